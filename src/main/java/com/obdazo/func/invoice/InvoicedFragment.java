/*
 * Lists issued invoices in a swipeable RecyclerView inside a pull-to-refresh layout, acting as the
 * view for InvoiceManagementPresenter. initData builds the adapter and swipe menu and creates the
 * presenter, which hands itself back through setPresenter; every onResume then reloads the first
 * page. Pulling down reloads page 1, and pulling up requests the next page only while the last
 * page received was full. Swiping a row offers a delete, and tapping a row opens the invoice
 * detail screen. Request ids come from the arguments bundle, plus a fixed invoice tag of 1 with
 * the other filters left null.
 */
package com.obdazo.func.invoice;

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
import com.obdazo.data.remote.invoice.GetInvoiceListBean;
import com.obdazo.func.invoice.detail.InvoiceDetailMsgFragment;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class InvoicedFragment extends BaseFragment implements InvoiceManagementContract.View {
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Unbinder unbinder;
    private InvoiceManagementContract.Presenter mPresenter;
    /**
     * Size of the last refreshed list or the last non-empty page appended. Load-more compares it
     * with Constants.PAGE_SIZE to decide whether another page may exist.
     */
    private int lodeMoreListSize;
    private InvoiceAdapter mAdapter;
    /**
     * Adapter position of the row whose delete request was sent last. deleteSuccess reads it to
     * remove that row.
     */
    private Integer mDeletePosition;
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the delete is requested. The row itself stays until the
            // server confirms.
            menuBridge.closeMenu();
            mDeletePosition = adapterPosition;
            mPresenter.deleteInvoice(mAdapter.getData().get(adapterPosition).getInvoiceId());
        }
    };
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // One item is added to the right menu only, so every row offers the same single
            // action. Its width comes from the dp_70 dimension resource and it fills the row's
            // height.
            int dimension = getResources().getDimensionPixelSize(R.dimen.dp_70);
            rightMenu.addMenuItem(new SwipeMenuItem(baseContext)
                    .setBackground(R.color.gray)
                    .setText("作废")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(dimension)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the first page each time the fragment resumes. This depends on mPresenter
        // already having been set by the presenter created in initData.
        mPresenter.getInvoiceList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service here, before ButterKnife clears the bound
        // views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static InvoicedFragment newInstance(Bundle bundle) {
        InvoicedFragment fragment = new InvoicedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mAdapter = new InvoiceAdapter();
        //设置Menu Creator。
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(baseContext));
        rv.addItemDecoration(new HorizontalItemDecoration());
        // The new presenter registers itself through setPresenter, which is the only place
        // mPresenter is assigned.
        new InvoiceManagementPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getInvoiceList(false);
                // The refresh indicator is closed as soon as the request starts, not when the
                // reply arrives. Resetting the no-more-data state lets pull-up work again after a
                // list has ended.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();//恢复上拉状态
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: if Constants.PAGE_SIZE were 10, a first page of 7 rows would end paging
                // with the no-more-data state. A full page of 10 would let page 2 be requested.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getInvoiceList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen reads the invoice id from the shared arguments bundle.
                getArguments().putInt("invoiceId", mAdapter.getData().get(position).getInvoiceId());
                // An existing detail screen is shown instead of being created again, so it is not
                // handed the arguments a second time. A new one is added over the container with
                // slide animations and placed on the back stack.
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, InvoiceDetailMsgFragment.class);
                if (fragment == null) {
                    fragment = InvoiceDetailMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, InvoicedFragment.this);
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Reads the key "usedId" exactly as written. Bundle.getInt returns 0 when the key is
        // absent, so a missing id is sent as 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        // Also 0 when the key is absent from the arguments.
        return getArguments().getInt("companyId");
    }

    @Override
    public Integer getInvoiceTag() {
        // This tab always requests invoice tag 1; the value is fixed and not read from the
        // arguments.
        return 1;
    }

    @Override
    public void refreshList(List<GetInvoiceListBean.ListBean> list) {
        // Replaces the adapter data with the given list and records its size for the next
        // load-more check.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetInvoiceListBean.ListBean> list) {
        // Appending keeps the earlier rows. The recorded size becomes this page's size, so a short
        // page stops further loading.
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void deleteSuccess() {
        // Removes the row at the position recorded when the delete was started from the swipe
        // menu.
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(InvoiceManagementContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Integer getStatus() {
        // This getter and the four after it return null, so the list request passes null for the
        // status, applicant, amount and time filters.
        return null;
    }

    @Override
    public Integer getApplicantId() {
        return null;
    }

    @Override
    public Double getInvoiceAmount() {
        return null;
    }

    @Override
    public String getApplicationTime() {
        return null;
    }

    @Override
    public String getIssuingTime() {
        return null;
    }
}
