/*
 * Shows a paged, pull-to-refresh list of site drafts, where a row can be opened for editing or
 * swiped to delete. initData builds the list and creates the presenter, which calls setPresenter
 * back on this fragment. onViewCreated uses that presenter after calling the base method, so it
 * depends on initData having run by then. Refresh and load-more gestures go to the presenter,
 * which answers through refreshList, loadMoreData and deleteSuccess. The size of the last page
 * received decides whether another page is requested.
 */
package com.obdazo.func.contract.site.draft;

import android.graphics.Color;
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
import com.obdazo.data.remote.contract.GetSiteDraftBoxListBean;
import com.obdazo.func.contract.site.AddSiteFragment;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class SiteDraftBoxFragment extends BaseFragment implements SiteDraftBoxContract.View {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private Unbinder unbinder;

    private SiteDraftBoxAdapter mAdapter;

    private SiteDraftBoxContract.Presenter mPresenter;
    /**
     * Size of the latest page passed to refreshList or loadMoreData. A value below
     * Constants.PAGE_SIZE means there is no further page to ask for.
     */
    private int lodeMoreListSize;
    /**
     * Position of the row whose delete was last requested. deleteSuccess removes this position, so
     * it has to be set before deleteSite is called.
     */
    private int mDeletePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        // ButterKnife fills rv and srl here, and the returned unbinder clears them in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.action_draft_box);
        // Requests page 1 and replaces any rows already shown.
        mPresenter.getDraftBoxList(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SiteDraftBoxFragment newInstance(Bundle bundle) {
        SiteDraftBoxFragment fragment = new SiteDraftBoxFragment();
        // These arguments are read by getUserId and getCompanyId and reused when a draft is
        // opened, so later calls fail if a null bundle is passed.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new SiteDraftBoxAdapter(R.layout.contract_draft_rv_item);
        // Every row gets the single right-side delete item built by swipeMenuCreator. Tapping that
        // item goes to mMenuItemClickListener.
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        // The presenter's constructor calls setPresenter on this fragment and reads
        // getFragmentLifecycle straight away, so no assignment is needed here.
        new SiteDraftBoxPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getDraftBoxList(true, false);
                // finishRefresh runs as soon as the request is sent, not when it returns, while
                // the loading dialog covers the wait. resetNoMoreData turns load more back on
                // after an earlier end of list.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: if PAGE_SIZE were 10, a last page of 7 rows ends here with the
                // no-more-data toast. A full page of 10 asks the presenter for the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getDraftBoxList(false, true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetSiteDraftBoxListBean.ListBean listBean = (GetSiteDraftBoxListBean.ListBean) adapter.getData().get(position);
                // The site and contract ids are written into this fragment's own arguments bundle,
                // which is then handed to AddSiteFragment, so these keys also stay in this
                // fragment's arguments.
                Bundle bundle = getArguments();
                bundle.putInt("siteId", listBean.getId());
                bundle.putInt("contractId", listBean.getContractId());
                // The true flag adds the transaction to the back stack with enter, exit and pop
                // animations, so going back returns to this list.
                FragmentUtils.replace(SiteDraftBoxFragment.this,
                        AddSiteFragment.newInstance(bundle),
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right
                );
            }
        });
    }

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu closes at once. The row itself is removed only later, in deleteSuccess,
            // after the server reports state 200.
            menuBridge.closeMenu();
            mDeletePosition = position;
            mPresenter.deleteSite(mAdapter.getData().get(position).getId());
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // MATCH_PARENT 保持和Item一样高
            rightMenu.addMenuItem(new SwipeMenuItem(baseContext)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    @Override
    public Integer getUserId() {
        // getInt returns 0 when the key is absent from the arguments.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public void refreshList(List<GetSiteDraftBoxListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // setNewData replaces all rows, while loadMoreData below appends with addData.
        mAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<GetSiteDraftBoxListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void deleteSuccess() {
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(SiteDraftBoxContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Every request chain composed with this transformer completes when the fragment pauses,
        // so its callbacks do not run after that.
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
