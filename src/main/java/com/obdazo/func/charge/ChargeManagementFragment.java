/*
 * Shows a paged, pull-to-refresh list of charges and acts as the view half of a presenter. It
 * holds the current filter values, and the presenter reads them through the getters below on every
 * request. Filters arrive as a ChargeManagementEvent on the EventBus from the panel opened in the
 * side drawer; each event closes the drawer, stores the values and reloads page one. Tapping a row
 * writes its ids and amounts into the arguments and opens the detail screen. Swiping shows a
 * delete item whose row is removed only after the presenter reports success. mPresenter is null
 * until initData creates the presenter, which registers itself through setPresenter.
 */
package com.obdazo.func.charge;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.obdazo.data.local.event.ChargeManagementEvent;
import com.obdazo.data.remote.charge.GetChargeListBean;
import com.obdazo.func.charge.add.AddChargeFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChargeManagementFragment extends BaseFragment implements ChargeManagementContract.View {

    private ChargeManagementContract.Presenter mPresenter;
    private ChargeManagementAdapter mAdapter;
    private Unbinder unbinder;

    /**
     * Filter values stay null until the first filter event arrives, and the presenter passes them
     * to the request as they are.
     */
    private String mStartTime;
    private String mEndTime;
    private Double mMinimum;
    private Double mMaximum;
    private String mContractName;
    private Integer mChargingMethod;
    /**
     * Row count of the last page received; load-more compares it with the page size to decide
     * whether another page can exist.
     */
    private int lodeMoreListSize;
    /**
     * Position of the row whose delete request is pending; deleteSuccess reads it back.
     */
    private int mDeletePosition;

    @BindView(R.id.rv) SwipeRecyclerView rv;
    @BindView(R.id.srl) SmartRefreshLayout srl;

    @BindView(R.id.frameDrawer) FrameLayout frameDrawer;
    @BindView(R.id.drawerLayout) DrawerLayout drawerLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the fragment's whole life and is paired with unregister in
        // onDestroy, not with the view callbacks.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.charge_management_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_charge_management);
        View ibFilter = getTopBar().addRightImageButton(
                R.drawable.icon_filter, R.id.button_filter);
        ibFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing filter fragment is reused so its entered values remain; otherwise a
                // new one is created with empty arguments. Either way it is placed in the drawer
                // frame before the drawer opens.
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, ChargeManagementFilterFragment.class);
                if (fragment == null) {
                    fragment = ChargeManagementFilterFragment.newInstance(new Bundle());
                }
                FragmentUtils.replace(getChildFragmentManager(), fragment, R.id.frameDrawer);
                drawerLayout.openDrawer(frameDrawer);
            }
        });

        View btnAdd = getTopBar().addRightTextButton(R.string.action_add, R.id.button_add);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, AddChargeFragment.class);
                if (fragment == null) {
                    // The add screen gets this fragment's arguments, so it reads the same user and
                    // company ids.
                    fragment = AddChargeFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    // If the add screen already exists, it is shown and this fragment hidden,
                    // rather than adding a second copy.
                    FragmentUtils.showHide(fragment, ChargeManagementFragment.this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page using the current filters.
        mPresenter.getChargeList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ChargeManagementFragment newInstance(Bundle bundle) {
        ChargeManagementFragment fragment = new ChargeManagementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    public void onEvent(ChargeManagementEvent event) {
        drawerLayout.closeDrawer(frameDrawer);
        // All six filter values are replaced together; the presenter reads them back through the
        // getters on the reload below.
        mMinimum = event.getMinimum();
        mMaximum = event.getMaximum();
        mStartTime = event.getStartingDate();
        mEndTime = event.getEndDate();
        mContractName = event.getName();
        mChargingMethod = event.getChargeType();
        mPresenter.getChargeList(false);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new ChargeManagementAdapter();
        // The swipe menu creator and menu click listener are set before setAdapter because
        // SwipeRecyclerView rejects them once an adapter is set.
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        // The presenter registers itself with this view via setPresenter
        new ChargeManagementPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is finished right away instead of on the response; the
                // presenter's loading dialog covers the wait. resetNoMoreData lets load-more work
                // again after an earlier end of list.
                mPresenter.getChargeList(false);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A last page shorter than the page size means the server has no more rows. For
                // example, with a page size of 10 and 7 rows last received, this stops with a
                // toast instead of asking for the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getChargeList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The keys are written into this fragment's own arguments Bundle, and that Bundle
                // is then handed to the detail screen.
                GetChargeListBean.ListBean listBean = (GetChargeListBean.ListBean) adapter.getData().get(position);
                Bundle bundle = getArguments();
                bundle.putInt("chargeId", listBean.getId());
                bundle.putInt("status", listBean.getStatus());
                bundle.putInt("contractId", listBean.getContractId());
                bundle.putDouble("totalAmount", listBean.getChargeAmount());
                bundle.putDouble("amountReceived", listBean.getBillingContributedAmount());
                bundle.putDouble("uncollectedAmount", listBean.getBillingUncontributedAmount());

                Fragment fragment = FragmentUtils.findFragment(
                        mSupportFragmentManager, ChargeMsgFragment.class);
                // An existing detail fragment is only shown, with this one hidden; a new one is
                // created only if none is found.
                if (fragment == null) {
                    fragment = ChargeMsgFragment.newInstance(bundle);
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, ChargeManagementFragment.this);
                }
            }
        });
    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets a single right-side delete item, as wide as the dp_70 dimension and as
            // tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(baseContext)
                    .setBackground(R.drawable.shape_rect_deep_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem);
        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The position is stored because the row is removed later, in deleteSuccess, once the
            // server confirms the delete.
            menuBridge.closeMenu();
            mDeletePosition = position;
            mPresenter.deleteCharge(mAdapter.getData().get(position).getId());
        }
    };

    @Override
    public Integer getUserId() {
        // The value is read under the key "usedId"; Bundle.getInt returns 0 when that key is
        // absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getChargingMethod() {
        return mChargingMethod;
    }

    @Override
    public Integer getCompanyId() {
        // Returns 0 when the arguments have no "companyId".
        return getArguments().getInt("companyId");
    }

    @Override
    public String getContractName() {
        return mContractName;
    }

    @Override
    public Double getMinimum() {
        return mMinimum;
    }

    @Override
    public Double getMaximum() {
        return mMaximum;
    }

    @Override
    public String getStartingTime() {
        return mStartTime;
    }

    @Override
    public String getEndTime() {
        return mEndTime;
    }

    @Override
    public void refreshList(List<GetChargeListBean.ListBean> list) {
        // Both list callbacks record the page size for the load-more check. A refresh replaces the
        // adapter's data, while load-more appends to it.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetChargeListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void deleteSuccess() {
        // Removes the row at the position saved when the swipe delete was started.
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(ChargeManagementContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
