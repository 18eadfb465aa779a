/*
 * Customer search screen: after the text in the search box has been still for one second, the
 * presenter requests customers matching it, and the returned customers are shown by name in a
 * list. The fragment keeps both the bean list and the adapter's name list, built in the same order
 * so that a tapped position indexes both. Tapping a name passes this fragment's arguments plus the
 * chosen bean to the permission screen, which replaces this one on the back stack. The presenter
 * is created in initData and registers itself through setPresenter, so initData has to run before
 * initListener and before any search fires.
 */
package com.obdazo.func.data;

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
import com.obdazo.usual.UsualStringAdapter;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 客户资料查询
 */
public class CustomerDataInquireFragment extends BaseFragment implements CustomerDataInquireContract.View {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvCustomer)
    RecyclerView rvCustomer;
    Unbinder unbinder;

    /**
     * Beans from the last successful search; this stays null until one arrives and keeps the old
     * results when a search returns an empty list.
     */
    private List<GetCustomerListBean.ListBean> mCustomerList;
    private UsualStringAdapter mAdapter;

    private CustomerDataInquireContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_data_inquire_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_customer_data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service here; a request still in flight would find
        // mView null, though the lifecycle bound to DESTROY_VIEW disposes it just before.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static CustomerDataInquireFragment newInstance(Bundle args) {
        CustomerDataInquireFragment fragment = new CustomerDataInquireFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new UsualStringAdapter(R.layout.usual_string_rv_item);
        rvCustomer.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvCustomer.setAdapter(mAdapter);
        rvCustomer.setLayoutManager(layoutManager);

        // The constructor calls setPresenter on this view, which is how mPresenter gets assigned;
        // the instance is not kept here.
        new CustomerDataInquirePresenter(this);
    }

    @Override
    protected void initListener() {
        // RxTextView emits the current text on subscribe, so skip(1) drops that first value;
        // debounce waits for one second without changes, so typing 'abc' quickly sends one
        // request, not three.
        RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getFragmentLifecycle())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mPresenter.getCustomerList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = adapter.getData();
                // Puts the chosen name in the search box, which also starts a debounced search.
                etSearch.setText(data.get(position));
                // Indexing works because setCustomerList builds the adapter data and mCustomerList
                // in the same order; position 2 names the third bean.
                GetCustomerListBean.ListBean bean = mCustomerList.get(position);

                Bundle bundle = new Bundle();
                // Copies the activity's extras so that keys read here, such as usedId, reach the
                // next screen too; the chosen customer travels under the key bean.
                bundle.putAll(CustomerDataInquireFragment.this.getArguments());
                bundle.putParcelable("bean", bean);
                // true adds the transaction to the back stack so Back returns to the search list;
                // the four animations are enter, exit, pop-enter and pop-exit.
                FragmentUtils.replace(CustomerDataInquireFragment.this,
                        CustomerDataPermissionFragment.newInstance(bundle),
                        true,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the usedId key is absent, so a missing id is sent to the
        // service as 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public String getInputContent() {
        // Trimmed so that whitespace-only input counts as empty, which the presenter treats as no
        // search at all.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void setCustomerList(List<GetCustomerListBean.ListBean> list) {
        // Replaces the whole list; names come from getYhmc, one per bean, so each adapter position
        // matches its bean index.
        mCustomerList = list;
        List<String> data = new ArrayList<>();
        for (GetCustomerListBean.ListBean bean : list) {
            data.add(bean.getYhmc());
        }
        mAdapter.setNewData(data);
    }

    @Override
    public void setPresenter(CustomerDataInquireContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx work bound to this transformer is disposed when the view is destroyed, so the search
        // box set once in initListener still searches after a pause.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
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
