/*
 * Lets the user search customers by name and, after tapping one, either start a one-key test or
 * open that customer's test history. Text typed in the search box is debounced and then triggers
 * SelectCustomerPresenter. The presenter reads the user id from the arguments and the search text
 * back from this fragment, then returns customers to setCustomerList. mCustomerList and the
 * adapter's name list are kept in the same order, so a tapped row's position indexes both. The
 * fragment's own arguments are copied into the next screen's arguments, with the chosen customer
 * or name added.
 */
package com.obdazo.func.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.usual.UsualStringAdapter;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择用户页面
 */

public class SelectCustomerFragment extends BaseFragment implements SelectCustomerContract.View {
    Unbinder unbinder;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvCustomer)
    RecyclerView rvCustomer;
    private UsualStringAdapter mAdapter;
    private SelectCustomerContract.Presenter mPresenter;
    /**
     * Holds the beans from the latest search, index for index with the adapter's names. It is null
     * until the first result arrives.
     */
    private List<GetCustomerListBean.ListBean> mCustomerList;
    /**
     * Menu entries for the tapped customer: index 0 starts a test, and any other index opens the
     * history.
     */
    private String[] menuArray = {"开始测试", "查看测试记录"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_key_test_select_customer_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        setActivityTitle(R.string.title_select_customer);
        getTopBar().addRightTextButton(R.string.action_history, R.id.button_history)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the history with the arguments unchanged, so no userName key is
                        // set on this path.
                        FragmentUtils.replace(SelectCustomerFragment.this, OneKeyTestHistoryFragment.newInstance(getArguments()), true,
                                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
                        );
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static SelectCustomerFragment newInstance(Bundle args) {
        SelectCustomerFragment fragment = new SelectCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new UsualStringAdapter(R.layout.usual_string_rv_item);
        rvCustomer.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvCustomer.setAdapter(mAdapter);
        rvCustomer.setLayoutManager(manager);
        // The presenter registers itself through setPresenter and captures getFragmentLifecycle at
        // this point.
        new SelectCustomerPresenter(this);

    }

    @Override
    protected void initListener() {

        // textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
        // so no search runs on entry. debounce waits for one second without edits. For example,
        // typing "a" then "b" within a second yields one search, not two.
        RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CharSequence>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // The emitted text is not passed on; the presenter reads the trimmed
                        // search text through getCustomerName.
                        mPresenter.getCustomerList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);

                    }
                });

        //列表点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final List<String> customers = adapter.getData();
                // Setting the text also feeds the search stream above, so one second later a new
                // search runs for the chosen name.
                etSearch.setText(customers.get(position));
                // Uses the same position as the adapter's name list, since setCustomerList builds
                // the names in list order.
                final GetCustomerListBean.ListBean listBean = mCustomerList.get(position);
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(menuArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String msg, int position) {
                        // This position is the menu index and shadows the row position of the
                        // outer click.
                        if (position == 0) {
                            Bundle args = new Bundle();
                            args.putAll(getArguments());
                            // The test screen receives the chosen customer's bean alongside the
                            // incoming arguments.
                            args.putParcelable("bean", listBean);
                            FragmentUtils.replace(SelectCustomerFragment.this, OneKeyTestFragment.newInstance(args), true,
                                    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
                            );
                        } else {
                            Bundle args1 = new Bundle();
                            args1.putAll(getArguments());
                            // The history screen gets the search text as userName. After the
                            // setText above, this is the tapped name.
                            args1.putString("userName", getCustomerName());
                            FragmentUtils.replace(SelectCustomerFragment.this, OneKeyTestHistoryFragment.newInstance(args1), true,
                                    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
                            );
                        }
                    }

                    @Override
                    public void onFailed(String msg, int position) {

                    }
                });
            }
        });
    }

    @Override
    public Integer getUserId() {
        return getArguments().getInt("usedId");
    }

    @Override
    public String getCustomerName() {
        // Trimmed, so a query of only spaces is sent as an empty name.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void setCustomerList(List<GetCustomerListBean.ListBean> customerList) {
        // Keeps the beans so a later click can map a row position back to its bean. The presenter
        // never passes null here.
        mCustomerList = customerList;
        List<String> nameList = new ArrayList<>();
        for (GetCustomerListBean.ListBean bean : customerList) {
            nameList.add(bean.getYhmc());
        }
        mAdapter.setNewData(nameList);

    }


    @Override
    public void setPresenter(SelectCustomerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests started by the presenter end at the next PAUSE event.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
