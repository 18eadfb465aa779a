/*
 * Lists history contracts with pull-to-refresh and paged load-more. initData builds the adapter
 * and constructs HistoryPresenter, which registers itself through setPresenter. onViewCreated then
 * requests page one. The presenter answers through refreshList or loadMoreData, and both record
 * the page size that the load-more listener uses to decide whether another page exists.
 */
package com.obdazo.func.contract.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.ContractListBean;
import com.obdazo.func.contract.approval.ApprovalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class HistoryFragment extends BaseFragment implements HistoryContract.View {
    private Unbinder unbinder;

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    private ApprovalAdapter mAdapter;
    /**
     * Null until HistoryPresenter is constructed in initData, so the request in onViewCreated
     * relies on initData having run first.
     */
    private HistoryContract.Presenter mPresenter;
    /**
     * Size of the latest page delivered, starting at 0. A page shorter than PAGE_SIZE is treated
     * as the last one.
     */
    private int lodeMoreListSize;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(getString(R.string.title_contract_history));

        getTopBar().addRightTextButton(R.string.title_filter, R.id.button_filter)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mPresenter.getHistoryContractList(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter drop its view and service references before the bound views are
        // cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static HistoryFragment newInstance(Bundle extras) {
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new ApprovalAdapter(R.layout.contract_approve_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);

        // No reference is kept here because the constructor hands itself back via setPresenter.
        new HistoryPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page one. The refresh indicator is closed right after the request
                // starts, while the presenter's loading dialog covers the wait.
                mPresenter.getHistoryContractList(false);
                refreshLayout.finishRefresh();
                // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, if the last page held PAGE_SIZE - 3 items, no request is made and
                // the footer switches to no-more-data.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getHistoryContractList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }


    @Override
    public Integer getUserId() {
        // Reads the "usedId" key with getInt, so a missing key yields 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public void refreshList(List<ContractListBean.ListBean> list) {
        // Replaces the adapter contents, which drops the pages loaded earlier.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<ContractListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Appends below the existing rows.
        mAdapter.addData(list);
    }

    @Override
    public void setPresenter(HistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }


}
