/*
 * Lists the promotions a site has joined, with pull-to-refresh, load-more paging and a top-bar
 * button that opens AddPromotionsFragment on the same arguments. initData builds the adapter and
 * creates the presenter, which registers itself through setPresenter; onViewCreated then loads
 * page 1. Results come back through refreshList, which replaces the rows, or loadMoreData, which
 * appends them. Both record the size of the latest page in lodeMoreListSize, and the load-more
 * listener uses that size to decide whether another page can exist.
 */
package com.obdazo.func.contract.site.promotions;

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

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetAttendedSitePromotionsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class PromotionsFragment extends BaseFragment implements PromotionsContract.View {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private Unbinder unbinder;
    private PromotionsContract.Presenter mPresenter;
    private PromotionsAdapter mAdapter;

    /**
     * Row count of the most recent non-empty page delivered; it starts at 0, so a load-more before
     * any data arrives reports no more data.
     */
    private int lodeMoreListSize;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.desc_promotions);
        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this fragment's own arguments on, so the add screen sees the same
                        // "usedId" and "siteId" values. The true flag puts the replace on the back
                        // stack, which the add screen's saveSuccess pops.
                        FragmentUtils.replace(PromotionsFragment.this, AddPromotionsFragment.newInstance(getArguments()), true,
                                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });

        // Depends on mPresenter having been set by the presenter constructor in initData.
        mPresenter.getJoinedPromotions(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static PromotionsFragment newInstance(Bundle bundle) {
        PromotionsFragment promotionsFragment = new PromotionsFragment();
        promotionsFragment.setArguments(bundle);
        return promotionsFragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new PromotionsAdapter(R.layout.contract_promotions_rv_item);

        rv.setAdapter(mAdapter);
        rv.setLayoutManager(linearLayoutManager);

        new PromotionsPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getJoinedPromotions(false);
                // Ends the refresh animation right away; the request itself finishes later, behind
                // the loading dialog.
                refreshLayout.finishRefresh();
                // Clears any earlier no-more-data state so load-more works again on the fresh
                // list.
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A page shorter than Constants.PAGE_SIZE is taken as the last one. For example,
                // with a page size of 10, a last page of 7 rows stops paging, while a page of 10
                // rows asks for the next one.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getJoinedPromotions(true);
                    // As with refresh, the footer closes at once rather than when the page
                    // arrives.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getSiteId() {
        return getArguments().getInt("siteId");
    }

    @Override
    public void refreshList(List<GetAttendedSitePromotionsListBean.ListBean> listBeans) {
        // Page size of the refreshed list, which the load-more check reads.
        lodeMoreListSize = listBeans.size();
        mAdapter.setNewData(listBeans);
    }

    @Override
    public void loadMoreData(List<GetAttendedSitePromotionsListBean.ListBean> listBeans) {
        lodeMoreListSize = listBeans.size();
        // Appends after the existing rows rather than replacing them.
        mAdapter.addData(listBeans);
    }

    @Override
    public void setPresenter(PromotionsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this end at pause, before onDestroyView clears the presenter.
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
