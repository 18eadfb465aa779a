/*
 * Lists approvals already given, with pull-to-refresh, paging, opening a contract and revoking
 * with a remark. mPresenter is set only through setPresenter; initData creates an
 * ApprovedPresenter with this view, and BaseFragment.onViewCreated runs initData before this
 * class's onViewCreated asks for the first page, so the presenter must be handed over by then. The
 * presenter reads user, company, approval id and remark through the getters and answers through
 * refreshList, loadMoreData and success.
 */
package com.obdazo.approve;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetApproveListBean;
import com.obdazo.func.contract.approval.ContractDetailActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * Screen listing the approvals the user has already given; one can be revoked with a remark.
 */
public class ApprovedFragment extends BaseFragment implements ApprovedContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ApprovedContract.Presenter mPresenter;
    private WaitingApproveAdapter mAdapter;
    /**
     * Remark typed in the revoke dialog; set just before revoke() so getRemark returns it.
     */
    private String mRemark;
    /**
     * Id of the row last tapped, set on every child click, including the one that opens the
     * contract; getApprovalId returns it for the revoke.
     */
    private int mOrderId;
    /**
     * Size of the last page received; load-more asks for another page only after a full page, e.g.
     * were PAGE_SIZE 10, a page of 7 ends paging.
     */
    private int lodeMoreListSize;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the pending-approval layout; ButterKnife fills rv and srl from it and unbinder
        // clears them again.
        View view = inflater.inflate(R.layout.approve_waiting_fragment, container, false);
        unbinder = ButterKnife.bind(ApprovedFragment.this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.getApprovalList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After onDestroyView rv and srl are null, so nothing may touch them once unbind has run.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ApprovedFragment newInstance(Bundle args) {
        ApprovedFragment fragment = new ApprovedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Reuses WaitingApproveAdapter with the approved row layout; only tvRevoke is registered
        // here as a child click view.
        mAdapter = new WaitingApproveAdapter(baseContext, R.layout.approve_approved_rv_item);
        mAdapter.addChildClickViewIds(R.id.tvRevoke);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(baseContext));

        new ApprovedPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner stops at once rather than when data arrives, and resetNoMoreData
                // re-enables load-more after an earlier end of data.
                mPresenter.getApprovalList(false);
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Compares against the size of the previous page, so an exactly full last page
                // still triggers one more request, which may return nothing.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getApprovalList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds ListBean items, so the cast matches what refreshList
                // and loadMoreData put in.
                GetApproveListBean.ListBean listBean = (GetApproveListBean.ListBean) adapter.getData().get(position);
                mOrderId = listBean.getId();
                if (view.getId() == R.id.ll) {
                    Intent intent = new Intent(getContext(), ContractDetailActivity.class);
                    // contractId is stored in the fragment's own arguments bundle, so the detail
                    // screen gets it along with the user and company ids already there, and it
                    // stays for later taps.
                    getArguments().putInt("contractId", listBean.getOrderId());
                    intent.putExtras(getArguments());
                    startActivity(intent);
                } else if (view.getId() == R.id.tvRevoke) {
                    // Confirming stores the remark and starts the revoke; cancelling does nothing.
                    DialogUtils.showQEditTextDialog(baseContext,
                            getString(R.string.desc_remark), "", 1, new CommonDialogListener() {
                                @Override
                                public void onSuccess(String remark, int type) {
                                    mRemark = remark;
                                    mPresenter.revoke();
                                }

                                @Override
                                public void onFailed(String remark, int type) {
                                }
                            });
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Reads key "usedId" as spelled; Bundle.getInt gives 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public Integer getApprovalId() {
        return mOrderId;
    }

    @Override
    public String getRemark() {
        return mRemark;
    }

    @Override
    public void refreshList(List<GetApproveListBean.ListBean> list) {
        // The page size is recorded before the list is shown; setNewData replaces the rows, while
        // loadMoreData appends them.
        lodeMoreListSize = list.size();
        mAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<GetApproveListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void success() {
        // After a revoke the first page is loaded again and replaces the list.
        mPresenter.getApprovalList(false);
    }

    @Override
    public void setPresenter(ApprovedContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Overrides the base's DESTROY_VIEW binding, so streams composed with this transformer end
        // at onPause.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }
}
