/*
 * Shows a paged list of executing contracts and lets the user narrow it through a filter panel in
 * a side drawer. initData creates the adapter and the presenter, whose constructor hands itself
 * back through setPresenter; onViewCreated then asks for page one. The presenter reads the user,
 * company and filter values back through the getters here and answers with refreshList or
 * loadMoreData. Those two also record the size of the last page, so onLoadMore can tell whether
 * another page may exist. The filter panel reports through an ExecutingFilterEvent on the default
 * EventBus, and onEvent turns that into a fresh page-one request.
 */
package com.obdazo.func.contract.executing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.local.event.ExecutingFilterEvent;
import com.obdazo.data.remote.contract.ContractListBean;
import com.obdazo.func.contract.approval.ApprovalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 执行中合同
 */
public class ExecutingContractFragment extends BaseFragment implements ExecutingContract.View {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.frameDrawer)
    FrameLayout frameDrawer;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    private Unbinder unbinder;
    private ExecutingContract.Presenter mPresenter;
    private ApprovalAdapter mAdapter;
    /**
     * Filter values sent with every request; they are only assigned in onEvent, so they stay null
     * until the first filter is confirmed and then keep their values across refreshes.
     */
    private String mCustomerName;
    private String mContractNum;
    private Integer mContractState;
    /**
     * Row count of the last list handed to refreshList or loadMoreData; onLoadMore compares it
     * with Constants.PAGE_SIZE to decide whether to ask the server at all.
     */
    private int lodeMoreListSize;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, so filter events are received for the
        // fragment's whole lifetime rather than only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contract_executing_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(getString(R.string.title_contract_executing));
        getTopBar().addRightTextButton(R.string.title_filter, R.id.button_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses a filter fragment found in mSupportFragmentManager, otherwise creates one
                // with empty arguments; either way it is placed in the drawer's frame through the
                // child fragment manager before the drawer opens.
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, ExecutingFilterFragment.class);
                if (fragment == null) {
                    fragment = ExecutingFilterFragment.newInstance(new Bundle());
                }
                FragmentUtils.replace(getChildFragmentManager(), fragment, R.id.frameDrawer);
                drawerLayout.openDrawer(frameDrawer);
            }
        });

        // Needs mPresenter to be set already, which happens only when initData constructs the
        // presenter.
        mPresenter.getExecutingContractList(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references here, so nothing may request data
        // through it afterwards.
        mPresenter.onDestroy();
        // Clears the bound view fields; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ExecutingContractFragment newInstance(Bundle args) {
        ExecutingContractFragment fragment = new ExecutingContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No thread mode is given, so this runs on the posting thread, which is the filter panel's
     * confirm click. It closes the drawer, copies all three filter values and reloads from page
     * one so paging restarts under the new filter.
     */
    @Subscribe
    public void onEvent(ExecutingFilterEvent event) {
        drawerLayout.closeDrawer(frameDrawer);
        mCustomerName = event.getCustomerName();
        mContractNum = event.getContractNum();
        mContractState = event.getContractState();
        mPresenter.getExecutingContractList(false);
    }


    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new ApprovalAdapter(R.layout.contract_approve_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(linearLayoutManager);
        // The constructor registers the instance through setPresenter; it is not stored here
        // otherwise.
        new ExecutingContractPresenter(this);
    }


    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getExecutingContractList(false);
                // The refresh indicator is finished at once rather than when the request
                // completes. resetNoMoreData re-enables load-more after an earlier end-of-list
                // state, since the list restarts at page one.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means the server has nothing more. For example, with a page
                // size of 20, a last page of 13 rows shows the toast and locks load-more until the
                // next refresh, while a full page of 20 requests the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getExecutingContractList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writes the tapped contract's id, its settlement method under the key
                // "paymentMethod", and its number into this fragment's own arguments Bundle. That
                // Bundle then becomes the detail fragment's arguments, so the arguments must have
                // been set, as newInstance does.
                ContractListBean.ListBean listBean = (ContractListBean.ListBean) adapter.getData().get(position);
                getArguments().putInt("contractId", listBean.getId());
                getArguments().putInt("paymentMethod", listBean.getSettlementMethod());
                getArguments().putString("contractNum", listBean.getContractNum());
                // A new detail fragment is added into mLayoutResId with slide animations and,
                // through the true flag, to the back stack. If one already exists in
                // mSupportFragmentManager, it is only shown while this fragment is hidden.
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, ExecutingContractDetailFragment.class);
                if (fragment == null) {
                    ExecutingContractDetailFragment fragment1 = ExecutingContractDetailFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment1, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, ExecutingContractFragment.this);
                }
            }
        });

    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 for a missing key, so an absent id reaches the request as 0
        // rather than null.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public String getCustomerName() {
        return mCustomerName;
    }

    @Override
    public String getContractNum() {
        return mContractNum;
    }

    @Override
    public Integer getContractState() {
        return mContractState;
    }

    @Override
    public void refreshList(List<ContractListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Replaces all current rows with list.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<ContractListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Appends list after the rows already shown.
        mAdapter.addData(list);
    }

    @Override
    public void setPresenter(ExecutingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses, so a
        // response arriving after that is dropped.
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
