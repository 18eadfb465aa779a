/*
 * Shows a site's service list with pull-to-refresh, page-by-page load-more, swipe-to-delete and
 * tap-to-edit, delegating each request to a presenter through SiteServiceMsgContract. The
 * presenter is constructed in initData and reaches mPresenter only through setPresenter. onResume
 * then asks for the first page, and the results come back through refreshList, loadMoreData or
 * deleteSuccess. Request streams are bound to the fragment's PAUSE event, so a reply still pending
 * when the fragment pauses is dropped. The top bar's add button and a row tap each open another
 * fragment in the same container, reusing an existing instance by showing it and hiding this one.
 */
package com.obdazo.func.contract.site.service;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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
import com.obdazo.data.remote.contract.GetSiteServiceListBean;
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

/**
 * 站点服务信息Fragment
 */

public class SiteServiceMsgFragment extends BaseFragment implements SiteServiceMsgContract
        .View {
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private Unbinder unbinder;

    private SiteServiceMsgAdapter mAdapter;
    private SiteServiceMsgContract.Presenter mPresenter;
    /**
     * 每次加载更多得到的列表大小，用于恰当显示没有更多数据提示
     */
    private int lodeMoreListSize;
    /**
     * Holds the index of the row whose delete was last requested. deleteSuccess removes exactly
     * this index, so it must still point at that row when the reply arrives.
     */
    private int mDeletePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.title_service_msg);
        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If a SiteAddServiceFragment already exists in the manager, it is shown
                        // and this fragment hidden. Otherwise a new one, built from this
                        // fragment's arguments, replaces the container content and is added to the
                        // back stack with slide animations.
                        Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, SiteAddServiceFragment.class);
                        if (fragment == null) {
                            SiteAddServiceFragment newFragment = SiteAddServiceFragment.newInstance(getArguments());
                            FragmentUtils.replace(mSupportFragmentManager, newFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            FragmentUtils.showHide(fragment, SiteServiceMsgFragment.this);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, which also restarts any request that the
        // PAUSE-bound lifecycle cut off.
        mPresenter.getSiteServiceList(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told to release its references first, then ButterKnife clears rv and
        // srl.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SiteServiceMsgFragment newInstance(Bundle bundle) {
        SiteServiceMsgFragment fragment = new SiteServiceMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        final LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new SiteServiceMsgAdapter(R.layout.contract_site_service_rv_item);

        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        // The instance is not kept here. It reaches mPresenter only when it calls setPresenter on
        // this view, which must happen before onResume uses mPresenter.
        new SiteServiceMsgPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getSiteServiceList(true, false);
                // The refresh indicator is closed right after the request is issued, not when the
                // reply arrives.
                refreshLayout.finishRefresh();
                //重置上拉加载更多控件的没有更多数据的状态
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // lodeMoreListSize is the size of the last page received from either refresh or
                // load-more. A page shorter than Constants.PAGE_SIZE means the end was reached, so
                // no request is made and the footer switches to no-more-data. The field starts at
                // 0, so load-more also stops here before any reply arrives.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getSiteServiceList(false, true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getArguments returns this fragment's own Bundle, so the keys written below stay
                // in its arguments after the edit screen opens.
                Bundle arguments = getArguments();
                GetSiteServiceListBean.ListBean item = (GetSiteServiceListBean.ListBean) adapter.getData().get(position);
                arguments.putString("serviceName", item.getServiceName());
                arguments.putString("time", item.getOpeningTime());
                arguments.putString("unit", item.getUnit());
                arguments.putInt("customerId", item.getCustomerId());
                arguments.putInt("serviceId", item.getId());
                arguments.putInt("special", item.getServiceSource());
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, EditSiteServiceFragment.class);
                if (fragment == null) {
                    EditSiteServiceFragment newFragment = EditSiteServiceFragment.newInstance(arguments);
                    FragmentUtils.replace(mSupportFragmentManager, newFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, SiteServiceMsgFragment.this);
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // The key read is "usedId"; Bundle.getInt gives 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getSiteId() {
        Integer siteId = getArguments().getInt("siteId");
        // A value of 0, which is also what getInt returns for a missing key, is mapped to null, so
        // an unset site id reaches the presenter as null rather than 0.
        if (siteId == 0)
            return null;
        return siteId;
    }

    @Override
    public void refreshList(List<GetSiteServiceListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // A refresh replaces the adapter's whole list with the first page.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetSiteServiceListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Load-more appends the page after the rows already shown.
        mAdapter.addData(list);
    }

    @Override
    public void deleteSuccess() {
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(SiteServiceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // The returned transformer ends bound streams when the fragment reaches PAUSE.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before the request is sent. The row itself stays until
            // deleteSuccess removes it.
            menuBridge.closeMenu();
            mDeletePosition = position;
            // The row's server id, not its position, identifies the service to delete.
            mPresenter.deleteSiteService(mAdapter.getData().get(position).getId());
        }
    };

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets a single right-side delete item as wide as the dp_70 dimension,
            // filling the row's full height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(baseContext)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//设置高度相当Item的高度。
            rightMenu.addMenuItem(deleteItem);
        }
    };
}
