/*
 * Lets the user search sites by contract name and pick one, then hands the chosen contract number
 * back to the previous screen. Typing is debounced and triggers the presenter's getSiteList, which
 * reads the search text and company id back from this view and calls setCustomerList with the
 * results. Picking a row posts a ContractMsgEvent on EventBus carrying that row's contract number,
 * then pops this fragment off the back stack. The presenter is built in initData and registers
 * itself through setPresenter.
 */
package com.obdazo.func.contract.site.associate;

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
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.GetSiteListBean;
import com.obdazo.usual.UsualStringAdapter;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联站点
 */

public class AssociateSiteFragment extends BaseFragment implements AssociateSiteContract.View{
    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new UsualStringAdapter(R.layout.usual_string_rv_item);
        rvCustomer.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvCustomer.setAdapter(mAdapter);
        rvCustomer.setLayoutManager(linearLayoutManager);
        // Constructing the presenter is enough to wire it up: its constructor calls setPresenter
        // on this fragment, which fills mPresenter.
        new AssociateSitePresenter(this);
    }

    @Override
    protected void initListener() {
        // Searches run one second after typing stops. skip(1) drops the value textChanges emits at
        // once on subscribe, so opening the screen sends no request. The subscription ends when
        // the view is destroyed.
        RxTextView.textChanges(etSearch).skip(1).debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).compose(getFragmentLifecycle())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mPresenter.getSiteList();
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
                // The row text has the form "contractNum contractName", as built in
                // setCustomerList, and is copied into the search box.
                List<String> strings = adapter.getData();
                etSearch.setText(strings.get(position));
                // mSiteList and the adapter's strings are built in the same order, so the same
                // position picks the matching bean.
                GetSiteListBean.ListBean bean = mSiteList.get(position);
                ContractMsgEvent contractMsgEvent = new ContractMsgEvent();
                contractMsgEvent.setString(bean.getContractNum());
                EventBus.getDefault().post(contractMsgEvent);
                // SiteBaseMsgFragment keeps the posted contract number and writes it into its
                // contract field when it resumes after this pop.
                FragmentUtils.pop(baseActivity.getSupportFragmentManager());
            }
        });
    }

    private AssociateSiteContract.Presenter mPresenter;
    private Unbinder unbinder;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.rvCustomer)
    RecyclerView rvCustomer;

    private UsualStringAdapter mAdapter;

    /**
     * Results from the last non-empty response, in adapter order; null until the first results
     * arrive.
     */
    private List<GetSiteListBean.ListBean> mSiteList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_associate_site_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getContractName() {
        // The text is trimmed, so a box holding only spaces yields an empty string and the
        // presenter sends no request.
        return etSearch.getText().toString().trim();
    }

    @Override
    public Integer getCompanyId() {
        // Bundle.getInt gives 0 when "companyId" is absent.
        return getArguments().getInt("companyId");
    }

    @Override
    public void setCustomerList(List<GetSiteListBean.ListBean> siteList) {
        mSiteList = siteList;
        List<String> list = new ArrayList<>();
        for (GetSiteListBean.ListBean bean : siteList) {
            // Example: a bean with contract number "C1" and name "North" is shown as "C1 North".
            list.add(bean.getContractNum() + " " + bean.getContractName());
        }
        mAdapter.setNewData(list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.action_associate_site);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told before the views are unbound; it drops its references to this view
        // and to its service.
        mPresenter.onDestroy();
        unbinder.unbind();
    }
    @Override
    public void setPresenter(AssociateSiteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests and text watching stop when the view is destroyed, so the search box set once
        // in initListener still searches after a pause.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

    /**
     * The arguments should carry "companyId" for getCompanyId; SiteBaseMsgFragment passes its own
     * arguments here.
     */
    public static AssociateSiteFragment newInstance(Bundle args) {
        AssociateSiteFragment fragment = new AssociateSiteFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
