/*
 * Hosts the charge list for one contract and wires it to SelectChargePresenter, which it creates
 * in initData and which registers itself through setPresenter. Each resume and each pull-down
 * reloads page one through refreshList. Load more asks for the next page only when the last batch
 * was full. Tapping a row hands that ListBean to EventBus and pops this fragment off the fragment
 * manager. The getters answer the presenter's filter queries: the contract id comes from the
 * arguments and every other filter is null.
 */
package com.obdazo.func.invoice.apply;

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
import com.obdazo.data.remote.invoice.GetChargeBean;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists charge records page by page, with pull to refresh and load more; picking one posts it on
 * EventBus and closes the screen.
 */
public class SelectChargeFragment extends BaseFragment implements SelectChargeContract.View {
    @BindView(R.id.rv) SwipeRecyclerView rv;
    @BindView(R.id.srl) SmartRefreshLayout srl;
    private Unbinder unbinder;
    private SelectChargeAdapter mAdapter;
    private SelectChargeContract.Presenter mPresenter;
    /**
     * Holds the row count of the latest batch from refreshList or loadMoreData. The load-more
     * listener reads it to decide whether another page can exist.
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
        getTopBar().addRightImageButton(R.drawable.icon_filter, R.id.button_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen resets paging to page one and redraws
        // the list. It needs mPresenter, which is set only once initData has built the presenter.
        mPresenter.getChargeList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references here, before ButterKnife clears the
        // bound views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SelectChargeFragment newInstance(Bundle args) {
        SelectChargeFragment fragment = new SelectChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mAdapter = new SelectChargeAdapter();
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(baseContext));
        rv.addItemDecoration(new HorizontalItemDecoration());
        // The presenter constructor calls setPresenter(this), which is the only place mPresenter
        // gets assigned. The object needs no other reference kept.
        new SelectChargePresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getChargeList(false);
                // The pull spinner closes at once, without waiting for the reply; the presenter's
                // loading dialog covers the request. resetNoMoreData re-enables load more after an
                // earlier no-more-data state.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A batch shorter than PAGE_SIZE means the server had no more rows. For a page
                // size of N, a last batch of N-1 rows shows the toast and locks load more, while a
                // batch of exactly N asks for the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE){
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mPresenter.getChargeList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GetChargeBean.ListBean listBean = (GetChargeBean.ListBean) adapter.getData().get(position);
                // AssociateChargeFragment picks the charge up by its type.
                EventBus.getDefault().post(listBean);
                // The row is posted before the pop, so subscribers get it while this screen is
                // still being closed.
                FragmentUtils.pop(mSupportFragmentManager);
            }
        });
    }

    @Override
    public void refreshList(List<GetChargeBean.ListBean> list) {
        // Replaces the adapter's rows with this list. An empty list clears the screen and sets the
        // count to 0, which blocks load more.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetChargeBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Appends to the rows already shown. The count reflects only this batch, not the total.
        mAdapter.addData(list);
    }

    @Override
    public void setPresenter(SelectChargeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Integer getUserId() {
        return null;
    }

    @Override
    public Integer getContractId() {
        // Bundle.getInt returns 0 when the key is absent, so a fragment built without "contractId"
        // queries with contract id 0.
        return getArguments().getInt("contractId");
    }

    @Override
    public String getContractName() {
        return null;
    }

    @Override
    public String getContractNum() {
        return null;
    }

    @Override
    public Double getMinAmount() {
        return null;
    }

    @Override
    public Double getMaxAmount() {
        return null;
    }

    @Override
    public String getBeginTime() {
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public Integer getChargeMethod() {
        return null;
    }
}
