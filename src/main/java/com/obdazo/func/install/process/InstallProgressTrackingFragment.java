/*
 * Shows a user's installation orders as a pageable list with a row of five filter tags and a
 * search button, and opens the detail screen for a tapped order. initData reads the user id from
 * the arguments, wires up the adapter and creates the presenter, which calls back setPresenter to
 * fill mPresenter; the request in onViewCreated needs it set by then. The presenter reads the user
 * id, search text and filter type back through the getters and pushes rows into
 * refreshHistoricalOrderes or addHistoricalOrderes. isAll records whether the unfiltered list is
 * showing, and only then do pull-to-refresh and load-more make requests.
 */
package com.obdazo.func.install.process;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.install.ProgressTrackingBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class InstallProgressTrackingFragment extends BaseFragment implements InstallProgressTrackingContract.View {

    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;
    @BindView(R.id.fl_progressTracking)
    TagFlowLayout flProgressTracking;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private int mUserId;
    private InstallProgressTrackingAdapter mAdapter;
    private InstallProgressTrackingContract.Presenter mPresenter;
    private String searchContent;
    private Integer mFilterType;
    /**
     * Size of the last page handed to the view. Load-more asks for another page only when this
     * size reached Constants.PAGE_SIZE, and takes a shorter page as the end of the list.
     */
    private int lodeMoreListSize;
    /**
     * Tag labels, index-aligned with the cases of the tag click listener: index 0 shows the full
     * list, and indexes 1 to 4 map to filter types 42 to 45.
     */
    private String[] mVals = new String[]{"所 有", "已布线", "已挂机", "报警系统已调试", "视频设备已开通"};
    /**
     * Starts true because onViewCreated loads the full list.
     */
    private boolean isAll = true;

    public static InstallProgressTrackingFragment newInstance(Bundle args) {

        InstallProgressTrackingFragment fragment = new InstallProgressTrackingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.install_progress_tracking_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // The argument key is "usedId", the same key used when starting the detail activity;
        // Bundle.getInt yields 0 when the key is absent.
        mUserId = arguments.getInt("usedId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallProgressTrackingAdapter(R.layout.install_history_rv_item);
        rvInstallList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(layoutManager);
        // The presenter's constructor calls setPresenter on this fragment, so the new object is
        // kept through mPresenter even though it is not assigned here.
        new InstallProgressTrackingPresenter(baseContext, this);
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag is inflated with attachToRoot false, because the TagFlowLayout adds the
                // returned view itself.
                TextView tv = (TextView) baseActivity.getLayoutInflater().inflate(R.layout.layout_label_tv,
                        flProgressTracking,
                        false
                );
                tv.setText(o);
                return tv;
            }
        };
        flProgressTracking.setAdapter(tagAdapter);
    }

    @Override
    protected void initListener() {
        flProgressTracking.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag 0 reloads page one of the full list and keeps any search text. Tags 1 to 4
                // set mFilterType and request filtered data, which always asks for page 1 and
                // passes no search text.
                switch (position) {
                    case 0:
                        isAll = true;
                        mPresenter.getHistoricalOrder(true, false);
                        break;
                    case 1:
                        isAll = false;
                        mFilterType = 42;
                        mPresenter.getFilterData();
                        break;
                    case 2:
                        isAll = false;
                        mFilterType = 43;
                        mPresenter.getFilterData();
                        break;
                    case 3:
                        isAll = false;
                        mFilterType = 44;
                        mPresenter.getFilterData();
                        break;
                    case 4:
                        isAll = false;
                        mFilterType = 45;
                        mPresenter.getFilterData();
                        break;
                    default:
                }
                return true;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean travels to the detail activity as a Parcelable, together with the
                // user id.
                ProgressTrackingBean.ListBean item = (ProgressTrackingBean.ListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("usedId", mUserId);
                bundle.putParcelable("progressBean", item);
                Intent intent = new Intent(baseContext, InstallProgressTrackingDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // While a filter is active, a pull only ends the spinner and reloads nothing.
                if (isAll) {
                    mPresenter.getHistoricalOrder(true, false);
                }
                refreshLayout.finishRefresh();
                // Clearing the no-more-data flag lets load-more be tried again after a refresh.
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isAll) {
                    // With a page size of 10, for example, a last page of 7 rows counts as the
                    // end: the user sees a toast and the footer switches to no-more-data.
                    if (lodeMoreListSize < Constants.PAGE_SIZE) {
                        ToastUtils.showShort(R.string.desc_no_more_data);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mPresenter.getHistoricalOrder(false, true);
                        // The indicator ends right away; the request runs asynchronously and its
                        // rows arrive later through addHistoricalOrderes.
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_progress_tracking);
        // The search dialog's result becomes searchContent and triggers a fresh load of page one;
        // its failure callback does nothing.
        getTopBar().addRightImageButton(R.drawable.icon_search_white, R.id.button_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showQEditTextDialog(
                        baseContext,
                        "搜索内容",
                        "请输入待搜索的内容",
                        1,
                        new CommonDialogListener() {
                            @Override
                            public void onSuccess(String msg, int type) {
                                searchContent = msg;
                                mPresenter.getHistoricalOrder(true, false);
                            }

                            @Override
                            public void onFailed(String msg, int type) {
                            }
                        }
                );
            }
        });
        mPresenter.getHistoricalOrder(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter releases its view and service before ButterKnife clears the bound fields.
        mPresenter.onDestroy();
        unbinder.unbind();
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
    public Integer getFilterType() {
        return mFilterType;
    }

    @Override
    public void refreshHistoricalOrderes(List<ProgressTrackingBean.ListBean> list) {
        // The page size is recorded before display so the next load-more can decide whether more
        // rows may exist.
        lodeMoreListSize = list.size();
        mAdapter.setNewData(list);
    }

    @Override
    public void addHistoricalOrderes(List<ProgressTrackingBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void setPresenter(InstallProgressTrackingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses, so
        // replies arriving after that never reach the view.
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
