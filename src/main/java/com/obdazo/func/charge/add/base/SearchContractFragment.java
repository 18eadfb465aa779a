/*
 * Lets the user search contracts by typed text and pick one. After a one-second pause in typing, a
 * text change asks the presenter for contracts. The presenter reads the text and company id back
 * through the view and returns the list via setContractList, which shows one row per contract.
 * Tapping a row posts that contract on the default EventBus, where AddChargeBaseMsgFragment takes
 * it as the chosen contract, and then this screen is popped.
 */
package com.obdazo.func.charge.add.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obdazo.data.remote.charge.GetContractListBean;
import com.obdazo.usual.UsualStringAdapter;
import com.obdazo.widget.HorizontalItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SearchContractFragment extends BaseFragment implements SearchContractContract.View {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Unbinder unbinder;
    private UsualStringAdapter mAdapter;
    private SearchContractContract.Presenter mPresenter;

    /**
     * The latest list from the presenter, in the same order as the adapter rows, so a row position
     * maps directly to its contract.
     */
    private List<GetContractListBean.ListBean> mContractList;

    public static SearchContractFragment newInstance(Bundle args) {
        SearchContractFragment fragment = new SearchContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.charge_get_contract_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_search_contract);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new UsualStringAdapter(R.layout.usual_string_rv_item);

        rv.addItemDecoration(new HorizontalItemDecoration(1.0F));
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);

        // Creating the presenter registers it through setPresenter. The adapter is set up first so
        // that results can be shown.
        new SearchContractPresenter(this);
    }

    @Override
    protected void initListener() {
        // textChanges emits the current text on subscribe, and skip(1) drops it so no search runs
        // when the screen opens. debounce waits for one second without changes, so typing "ab"
        // quickly sends a single request. debounce delivers on another scheduler, so observeOn
        // moves delivery to the main thread before the presenter is called.
        RxTextView.textChanges(et)
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getFragmentLifecycle())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mPresenter.getContractList();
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
                // The position indexes mContractList directly. This holds because setContractList
                // builds the rows from that list in order.
                GetContractListBean.ListBean bean = mContractList.get(position);
                EventBus.getDefault().post(bean);
                FragmentUtils.pop(mSupportFragmentManager);
            }
        });
    }

    @Override
    public String getInputContent() {
        return et.getText().toString().trim();
    }

    @Override
    public Integer getCompanyId() {
        // Bundle.getInt gives 0 when companyId is missing from the arguments handed over by the
        // base-message form.
        return getArguments().getInt("companyId");
    }

    @Override
    public void setContractList(List<GetContractListBean.ListBean> list) {
        mContractList = list;
        List<String> strings = new ArrayList<>();
        for (GetContractListBean.ListBean bean : list) {
            // Each row is the contract name and number joined by a space, so name "A" and number
            // "N1" give "A N1".
            strings.add(bean.getContractName() + " " + bean.getContractNum());
        }
        mAdapter.setNewInstance(strings);

    }

    @Override
    public void setPresenter(SearchContractContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
