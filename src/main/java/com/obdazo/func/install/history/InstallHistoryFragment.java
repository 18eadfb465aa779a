/*
 * Shows a user's install history as a paged, searchable list. initData reads the user id from the
 * arguments, builds the adapter and creates the presenter, whose constructor registers itself here
 * through setPresenter. onViewCreated then loads page one, so initData must already have run.
 * Pull-to-refresh and the search dialog reload from page one. Pull-up asks for the next page only
 * while the last delivered page was full. Results arrive through refreshHistoricalOrderes or
 * addHistoricalOrderes.
 */
package com.obdazo.func.install.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.install.InstallHistoryBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class InstallHistoryFragment extends BaseFragment implements InstallHistoryContract.View {

    private InstallHistoryContract.Presenter mPresenter;
    private InstallHistoryAdapter mAdapter;
    /**
     * Size of the last page delivered by either refresh or load-more. It starts at 0, so a pull-up
     * before any page arrives reports no more data. A load-more that returns nothing calls neither
     * view method and leaves this value unchanged, so the next pull-up tries again.
     */
    private int lodeMoreListSize;
    private int mUserId;

    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    Unbinder unbinder;
    /**
     * Null until the first search. Every later request, including refresh and load-more, sends the
     * text entered most recently.
     */
    private String searchContent;

    public InstallHistoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.install_history_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_history);

        getTopBar().addRightImageButton(R.drawable.icon_search_white, R.id.button_search)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On confirm, the entered text becomes the filter and the list reloads
                        // from page one. Request code 1 comes back in both callbacks but is never
                        // checked.
                        DialogUtils.showQEditTextDialog(baseContext, "搜索内容", "请输入待搜索的内容", 1, new CommonDialogListener() {
                            @Override
                            public void onSuccess(String content, int requestCode) {
                                searchContent = content;
                                mPresenter.getHistoricalOrder(true, false);
                            }

                            @Override
                            public void onFailed(String msg, int requestCode) {

                            }
                        });
                    }
                });
        // Initial load of page one. mPresenter must be set by now, which the presenter constructor
        // called from initData does.
        mPresenter.getHistoricalOrder(true, false);
    }

    /**
     * Callers must store the user id as an int under "usedId". initData reads it from these
     * arguments and needs them to be non-null.
     */
    public static InstallHistoryFragment newInstance(Bundle bundle) {
        InstallHistoryFragment depositFragment = new InstallHistoryFragment();
        depositFragment.setArguments(bundle);
        return depositFragment;
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation ends at once, before the request completes, and the
                // presenter's loading dialog shows while it runs. resetNoMoreData re-enables
                // pull-up after an earlier no-more-data state.
                mPresenter.getHistoricalOrder(true, false);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载，上一页不足一页时没有更多数据
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The presenter raises its page counter and steps it back if this page fails
                    // or comes back empty.
                    mPresenter.getHistoricalOrder(false, true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the int stored under "usedId". getArguments is used without a null check.
        mUserId = getArguments().getInt("usedId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallHistoryAdapter(R.layout.install_history_rv_item);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        rvInstallList.addItemDecoration(dividerItemDecoration);
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(layoutManager);
        // mPresenter is not assigned here. The presenter's constructor calls setPresenter on this
        // fragment and captures getFragmentLifecycle.
        new InstallHistoryPresenter(baseContext, this);
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }


    @Override
    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public void refreshHistoricalOrderes(List<InstallHistoryBean.ListBean> result) {
        // Replaces the whole list. An empty result clears the view and sets the size to 0, which
        // stops further load-more until a refresh.
        lodeMoreListSize = result.size();
        mAdapter.setNewData(result);
    }

    @Override
    public void addHistoricalOrderes(List<InstallHistoryBean.ListBean> result) {
        lodeMoreListSize = result.size();
        // Appends the next page and records its size for the next pull-up check.
        mAdapter.addData(result);
    }

    @Override
    public void setPresenter(InstallHistoryContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references here. Requests in flight were
        // already disposed at pause through getFragmentLifecycle.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses. A page
        // still loading when the user leaves never reaches the view.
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
