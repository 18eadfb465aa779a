/*
 * Shows a paged, pull-to-refresh list of leased products for the user id and contract id taken
 * from the fragment arguments. initData builds the adapter and constructs a LeaseProductPresenter
 * without keeping it, so mPresenter is set only when that presenter calls setPresenter. Results
 * come back through refreshList, loadMoreData and noData. The first page is requested on every
 * resume and on pull-down. Further pages are requested only while the last batch filled a whole
 * page. Requests are bound to end at pause, and the presenter is released when the view is
 * destroyed.
 */
package com.obdazo.func.contract.approval.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetLeasedProductBean;
import com.obdazo.func.contract.add.single.LeaseProductAdapter;
import com.obdazo.func.contract.add.single.LeaseProductContract;
import com.obdazo.func.contract.add.single.LeaseProductPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ContractLeaseProductFragment extends BaseFragment implements LeaseProductContract.View {
    private Unbinder unbinder;

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private LeaseProductContract.Presenter mPresenter;
    /**
     * Size of the most recent batch passed to refreshList or loadMoreData. A batch smaller than
     * Constants.PAGE_SIZE ends paging. It starts at 0, so a load-more before any result reports
     * that there is no more data.
     */
    private int lodeMoreListSize;
    private LeaseProductAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return (view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_single_product_lease);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on each resume, which also reissues a request that was cut off at
        // pause. It relies on mPresenter having been set through setPresenter before this point.
        mPresenter.getLeasedProduct(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void deleteSuccess() {

    }

    public static ContractLeaseProductFragment newInstance(Bundle args) {
        ContractLeaseProductFragment fragment = new ContractLeaseProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new LeaseProductAdapter(R.layout.contract_add_lease_product_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(mLayoutManager);

        // The instance is not stored here. mPresenter is assigned only through setPresenter.
        new LeaseProductPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getLeasedProduct(false);
                // The refresh indicator closes at once, not when the request completes.
                // resetNoMoreData re-enables load-more after an earlier no-more-data state.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // If PAGE_SIZE were 20, a last batch of 13 stops paging here. A batch of exactly
                // 20 requests another page, which may come back empty.
                if (lodeMoreListSize < Constants.PAGE_SIZE.intValue()) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getLeasedProduct(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Reads the key "usedId" as it stands. Bundle.getInt gives 0 when the key is absent, so
        // this never returns null.
        return getArguments().getInt("usedId");
    }

    @Override
    public void refreshList(List<GetLeasedProductBean.ListBean> listBeans) {
        // Records the batch size first, so the load-more check sees the first page's size after a
        // refresh.
        lodeMoreListSize = listBeans.size();
        // setNewInstance replaces the whole list, while loadMoreData appends to it.
        mAdapter.setNewInstance(listBeans);
    }

    @Override
    public void loadMoreData(List<GetLeasedProductBean.ListBean> listBeans) {
        lodeMoreListSize = listBeans.size();
        mAdapter.addData(listBeans);
    }

    @Override
    public Integer getContractId() {
        Integer contractId = getArguments().getInt("contractId");
        // Bundle.getInt returns 0 for a missing key, so 0 is mapped to null, meaning no contract.
        return contractId == 0 ? null : contractId;
    }

    @Override
    public void noData() {
        //添加无数据的界面，放入适配器的视图里
        View view = getLayoutInflater().inflate(R.layout.usual_add_tips_layout, rv, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void setPresenter(LeaseProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Subscriptions composed with this transformer end at onPause, so results that arrive
        // after pausing are dropped. onResume then requests again.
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
