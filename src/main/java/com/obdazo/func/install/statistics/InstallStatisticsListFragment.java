/*
 * Shows a page-by-page list of install statistics for a date range and category taken from the
 * fragment arguments. initData reads the arguments, builds the list and creates the presenter,
 * which registers itself through setPresenter. onViewCreated then sets the title and asks for page
 * one. Pull-to-refresh reloads page one, while load-more asks for the next page only when the last
 * batch was a full page. The presenter answers through refreshStatisticsList or addStatisticsList,
 * and each of them records the batch size that gates the next load-more.
 */
package com.obdazo.func.install.statistics;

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
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.install.StatisticsListBean;
import com.obdazo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * <p>描述：安装统计列表</p>
 */
public class InstallStatisticsListFragment extends BaseFragment implements InstallStatisticsListContract.View {

    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    Unbinder unbinder;

    private InstallStatisticsListContract.Presenter mPresenter;

    private InstallStatisticsListAdapter mAdapter;

    private String mStartDate;
    private String mEndDate;
    private int mPosition;

    /**
     * Activity titles indexed by position, so position must lie between 0 and 5; for example,
     * position 2 shows 已开通数.
     */
    private String[] TITLE = new String[]{"安装总数", "待施工数", "已开通数", "已布线数", "已挂机数", "已调试数"};

    /**
     * Size of the last batch received; it starts at 0 until the first response arrives.
     */
    private int lodeMoreListSize;

    /**
     * The bundle must carry startDate, endDate and position, which initData reads.
     */
    public static InstallStatisticsListFragment newInstance(Bundle bundle) {
        InstallStatisticsListFragment fragment = new InstallStatisticsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_statistics_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPosition and mPresenter are both set in initData, so it must have run before this
        // point.
        setActivityTitle(TITLE[mPosition]);
        mPresenter.getStatisticsList(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's view and service references before the bound views are released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // There is no null check here, so the fragment needs arguments, as newInstance gives it.
        Bundle arg = getArguments();
        mStartDate = arg.getString("startDate");
        mEndDate = arg.getString("endDate");
        mPosition = arg.getInt("position");

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        // The row layout must contain tvData, which the adapter fills.
        mAdapter = new InstallStatisticsListAdapter(R.layout.usual_string_rv_item);

        rvInstallList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(layoutManager);

        // The presenter constructor calls setPresenter on this view, which is the only place
        // mPresenter gets set; it also reads getFragmentLifecycle straight away.
        new InstallStatisticsListPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getStatisticsList(true, false);
                // The spinner closes at once instead of waiting for the response, and
                // resetNoMoreData lets load-more run again after an earlier end.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With a page size of 20, a last batch of 20 asks for the next page, while a batch
                // of 13, or 0 after an empty refresh, shows the no-more-data toast and turns
                // load-more off.
                if (lodeMoreListSize < Constants.PAGE_SIZE.intValue()) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getStatisticsList(false, true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    @Override
    public String getStartDate() {
        return mStartDate;
    }

    @Override
    public String getEndDate() {
        return mEndDate;
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void refreshStatisticsList(List<StatisticsListBean.ListBean> bean) {
        lodeMoreListSize = bean.size();
        // A refresh replaces every row, and its size decides whether load-more may fetch again.
        mAdapter.setNewData(bean);
    }

    @Override
    public void addStatisticsList(List<StatisticsListBean.ListBean> bean) {
        // Only the size of the appended batch counts here, not the total row count.
        lodeMoreListSize = bean.size();
        mAdapter.addData(bean);
    }

    @Override
    public void setPresenter(InstallStatisticsListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are ended when the fragment pauses.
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
