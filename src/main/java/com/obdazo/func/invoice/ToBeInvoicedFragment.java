/*
 * Shows a swipeable, paged list of invoices still to be issued and connects it to an
 * InvoiceManagementContract presenter. initData builds the adapter and swipe menu and creates the
 * presenter. onResume and pull-to-refresh ask for the first page and load-more asks for the next
 * one; the presenter answers through refreshList or loadMoreData. A swiped row's delete button
 * remembers its position until deleteSuccess removes that row, and tapping a row opens or shows
 * ToBeInvoicedMsgFragment.
 */
package com.obdazo.func.invoice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.obdazo.data.remote.invoice.GetInvoiceListBean;
import com.obdazo.func.invoice.tobe.ToBeInvoicedMsgFragment;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ToBeInvoicedFragment extends BaseFragment implements InvoiceManagementContract.View {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private InvoiceAdapter mAdapter;
    private InvoiceManagementContract.Presenter mPresenter;

    private Unbinder unbinder;

    /**
     * Size of the latest page from refreshList or loadMoreData, starting at 0; a page shorter than
     * Constants.PAGE_SIZE means nothing further is available, so the next load-more stops without
     * a request.
     */
    private int lodeMoreListSize;
    /**
     * Adapter position of the row whose delete request is pending; set on menu click and read,
     * after unboxing, by deleteSuccess.
     */
    private Integer mDeletePosition;

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            mDeletePosition = adapterPosition;
            // Deletion goes through the presenter with the row's invoice id; the row stays on
            // screen until deleteSuccess confirms it.
            mPresenter.deleteInvoice(mAdapter.getData().get(adapterPosition).getInvoiceId());
        }
    };
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets one right-side button, as wide as R.dimen.dp_70 in pixels and as tall
            // as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            rightMenu.addMenuItem(new SwipeMenuItem(baseContext)
                    .setBackground(R.color.red)
                    .setText("\u5220\u9664")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the first page on every resume; false asks for a fresh page as pull-to-refresh
        // does, while true is passed only by load-more.
        mPresenter.getInvoiceList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // Unbinding nulls rv and srl, so nothing may touch them after this point.
        unbinder.unbind();
    }

    public static ToBeInvoicedFragment newInstance(Bundle args) {

        ToBeInvoicedFragment fragment = new ToBeInvoicedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // initListener uses mAdapter, so it depends on this method having run first.
        mAdapter = new InvoiceAdapter();
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(baseContext));
        rv.addItemDecoration(new HorizontalItemDecoration());

        // The presenter registers itself through setPresenter
        new InvoiceManagementPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(refreshLayout -> {
            mPresenter.getInvoiceList(false);
            // The spinner closes at once rather than when data arrives, and resetNoMoreData
            // re-enables load-more after an earlier short page switched it off.
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // Example: if the last page held fewer rows than Constants.PAGE_SIZE, a toast appears
            // and the footer is marked as having no more data; a full page triggers a request for
            // the next page instead.
            if (lodeMoreListSize < Constants.PAGE_SIZE) {
                ToastUtils.showShort(R.string.desc_no_more_data);
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mPresenter.getInvoiceList(true);
                refreshLayout.finishLoadMore();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The detail screen reads the invoice id from the shared arguments bundle.
            getArguments().putInt("invoiceId", mAdapter.getData().get(position).getInvoiceId());
            // An existing detail fragment is shown and this list hidden; otherwise a new one is
            // added to the mLayoutResId container on the back stack with slide animations.
            ToBeInvoicedMsgFragment toBeInvoicedMsgFragment = (ToBeInvoicedMsgFragment) FragmentUtils.findFragment(mSupportFragmentManager, ToBeInvoicedMsgFragment.class);
            if (toBeInvoicedMsgFragment == null) {
                toBeInvoicedMsgFragment = ToBeInvoicedMsgFragment.newInstance(getArguments());
                FragmentUtils.add(mSupportFragmentManager, toBeInvoicedMsgFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                FragmentUtils.showHide(toBeInvoicedMsgFragment, this);
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Reads the key "usedId" from the arguments; Bundle.getInt yields 0 when the key is
        // absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public Integer getInvoiceTag() {
        // This screen always supplies tag 0, and null for the applicant, status, time and amount
        // values below.
        return 0;
    }

    @Override
    public Integer getApplicantId() {
        return null;
    }

    @Override
    public Integer getStatus() {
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

    @Override
    public Double getInvoiceAmount() {
        return null;
    }

    @Override
    public void refreshList(List<GetInvoiceListBean.ListBean> list) {
        // Replaces the whole list; an empty list records 0, so the next load-more only reports
        // that there is no more data.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetInvoiceListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void deleteSuccess() {
        // Removes the row remembered by the menu click, so the list must not shift between that
        // click and this callback.
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(InvoiceManagementContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
