/*
 * Shows contracts under review in a pull-to-refresh list with paging and opens a contract's detail
 * screen on tap. initData builds the adapter and creates the ApprovalPresenter, which registers
 * itself through setPresenter; onViewCreated then asks for the first page, and the refresh and
 * load-more listeners ask for a fresh list or the next page. The presenter calls back refreshList
 * or loadMoreData, and both record the size of the page just received in lodeMoreListSize so
 * load-more can tell whether another page may exist. User and company ids are read from the
 * fragment's arguments.
 */
package com.obdazo.func.contract.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.obdazo.data.remote.contract.ContractListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ApprovalFragment extends BaseFragment implements ApprovalContract.View {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Unbinder unbinder;
    private ApprovalContract.Presenter mPresenter;
    private ApprovalAdapter mAdapter;
    /**
     * Size of the last list handed over by the presenter; starts at 0.
     */
    private int lodeMoreListSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(getString(R.string.title_contract_under_review));

        // filter button in the top bar; no action yet
        getTopBar().addRightTextButton(R.string.title_filter, R.id.button_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // mPresenter is set by the presenter's constructor in initData and must already be in
        // place when this runs.
        mPresenter.getUnderApproveContractList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's references to this view before the bound views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ApprovalFragment newInstance(Bundle bundle) {
        ApprovalFragment approvalFragment = new ApprovalFragment();
        approvalFragment.setArguments(bundle);
        return approvalFragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new ApprovalAdapter(R.layout.contract_approve_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        new ApprovalPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getUnderApproveContractList(false);
                // The spinner closes as soon as the request is issued; the loading dialog, not the
                // refresh header, covers the wait.
                refreshLayout.finishRefresh();
                // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A page shorter than Constants.PAGE_SIZE is taken as the last one, so no request
                // is made and load-more stays off until the next refresh.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getUnderApproveContractList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractListBean.ListBean bean = (ContractListBean.ListBean) adapter.getData().get(position);
                // Writes the tapped contract's id into this fragment's own argument bundle, which
                // is then handed to the detail screen; each tap overwrites the previous id.
                getArguments().putInt("contractId", bean.getId());
                // Added to the back stack, so back returns to this list; the four animations are
                // enter, exit, pop-enter and pop-exit.
                FragmentUtils.replace(ApprovalFragment.this, ContractDetailFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Reads the "usedId" key; Bundle.getInt yields 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        // Also 0 when "companyId" is missing from the arguments.
        return getArguments().getInt("companyId");
    }

    @Override
    public void refreshList(List<ContractListBean.ListBean> data) {
        lodeMoreListSize = data.size();
        // Replaces all rows, so an empty list clears the screen.
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<ContractListBean.ListBean> data) {
        lodeMoreListSize = data.size();
        mAdapter.addData(data);
    }

    @Override
    public void setPresenter(ApprovalContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests stop when the view is destroyed, so a reply that arrives after leaving the screen
        // is dropped.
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
