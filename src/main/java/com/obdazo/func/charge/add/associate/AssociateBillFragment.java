/*
 * Shows the bills associated with one charge as a paged, swipe-to-delete list and lets the user
 * open the screen that adds more. A summary line built from the amounts in the fragment's
 * arguments sits above the list. Creating AssociateBillPresenter in initData wires it back in
 * through setPresenter. onResume and pull-to-refresh then ask it for page one and load-more asks
 * for the next page; it answers through refreshList, loadMoreData and deleteSuccess. The size of
 * the last page received decides whether load-more asks again, and the row index saved on a
 * swipe-menu tap tells deleteSuccess which row to drop.
 */
package com.obdazo.func.charge.add.associate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obdazo.data.remote.charge.GetAssociatedBillListBean;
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

public class AssociateBillFragment extends BaseFragment implements AssociateBillContract.View {

    /**
     * Set only through setPresenter, which the presenter's constructor calls; onResume and
     * onDestroyView assume initData has already created it.
     */
    private AssociateBillContract.Presenter mPresenter;
    private Unbinder unbinder;


    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    private AssociateBillAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.charge_associate_bill_fragment, container, false);
        // Fills the @BindView fields; the returned Unbinder clears them again in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.desc_associated_statement);

        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加对账单界面，已存在则直接显示
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, AddAssociateBillFragment.class);
                // Reuses an AddAssociateBillFragment already in the manager instead of adding a
                // second copy; a new one gets this fragment's own arguments, so it sees the same
                // ids and amounts.
                if (fragment == null) {
                    AddAssociateBillFragment f = AddAssociateBillFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, f, mLayoutResId, true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    // Shows the existing add screen and hides this one.
                    FragmentUtils.showHide(fragment, AssociateBillFragment.this);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one on every resume, so the list is current again after coming back from
        // the add screen.
        mPresenter.getBillList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's references to this view before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static AssociateBillFragment newInstance(Bundle args) {
        AssociateBillFragment f = new AssociateBillFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();

        // Bundle.getDouble yields 0.0 for a missing key, so without a totalAmount argument the
        // summary line is hidden.
        double totalAmount = bundle.getDouble("totalAmount");
        if (totalAmount > 0) {
            double amountReceived = bundle.getDouble("amountReceived");
            double uncollectedAmount = bundle.getDouble("uncollectedAmount");
            tv.setText("收费金额共" + totalAmount + "元, 已关联" + amountReceived + "元, 待关联" + uncollectedAmount + "元.");
        } else {
            tv.setVisibility(View.GONE);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);

        mAdapter = new AssociateBillAdapter();

        //设置侧滑菜单创建器
        rv.setSwipeMenuCreator(swipeMenuCreator);
        //设置侧滑菜单点击监听器
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        // The presenter registers itself through setPresenter in its constructor, so no reference
        // is kept here.
        new AssociateBillPresenter(this);

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBillList(false);
                // The refresh indicator closes as soon as the request starts, not when the reply
                // arrives; resetNoMoreData lets load-more run again after an earlier no-more-data
                // state.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A last page shorter than PAGE_SIZE means the server has no more rows. With a
                // page size of 10, a reply of 7 rows stops paging here, while a full 10 asks for
                // the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //加载更多
                    mPresenter.getBillList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            // Saved so deleteSuccess knows which row to remove once the server confirms; the id
            // sent is that of the row at the tapped position.
            mDeletePosition = adapterPosition;
            mPresenter.deleteBill(mAdapter.getData().get(adapterPosition).getId());
        }
    };
    /**
     * Size of the most recent page handed to refreshList or loadMoreData; starts at 0.
     */
    private int lodeMoreListSize;
    private int mDeletePosition;


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // One red delete item, 70dp wide and as tall as the row, is added to the right side of
            // every row whatever the viewType.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 各种文字和图标属性设置。
            SwipeMenuItem menu;
            menu = new SwipeMenuItem(baseContext).setBackground(R.color.red).setText("删除").setTextColor(Color.WHITE)
                    .setTextSize(16).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(menu); // 右侧添加一个菜单。
        }
    };

    @Override
    public Integer getUserId() {
        // Reads the argument under the key "usedId"; Bundle.getInt returns 0 when the key is
        // absent, as do the two getters below.
        return getArguments().getInt("usedId");
    }


    @Override
    public Integer getContractId() {
        return getArguments().getInt("contractId");
    }

    @Override
    public Integer getChargeId() {
        return getArguments().getInt("chargeId");
    }

    @Override
    public void refreshList(List<GetAssociatedBillListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Replaces the whole adapter content, unlike loadMoreData, which appends.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetAssociatedBillListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void deleteSuccess() {
        // Relies on mDeletePosition from the last menu tap; the presenter calls this only when the
        // server answers with state "200".
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(AssociateBillContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
