/*
 * Shows a contract's bills in a swipeable list that can be refreshed and paged, filtered by
 * payment-state tags, and opens the receive-payment, edit and detail screens on top of it.
 * initData builds the tag row and the list and creates BillListPresenter, whose constructor hands
 * itself back through setPresenter. initListener wires the tag, refresh, paging and item clicks,
 * which call the presenter's getBillList or open another fragment, while a swipe-menu tap calls
 * deleteBill. The presenter reads the user id, contract id and selected states through the getters
 * here and answers with refreshList, loadMoreData, noData or deleteSuccess. Two values are kept
 * between a request and its answer: the size of the last page, which decides whether paging may go
 * on, and the row waiting to be deleted.
 */
package com.obdazo.func.contract.executing.bill;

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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.BillListBean;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * @desc 合同账单
 */
public class BillListFragment extends BaseFragment implements BillListContract.View {


    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tflBillType)
    TagFlowLayout tflBillType;
    @BindView(R.id.tvSelectAmount)
    TextView tvSelectAmount;

    private BillListAdapter mAdapter;

    /**
     * Tag labels for unpaid, paid and partly paid; a tag's index in this array is what
     * getSelectBillStateString sends as the state filter.
     */
    private String[] mBillState = new String[]{"未收款", "已收款", "部分已收"};

    private BillListContract.Presenter mPresenter;
    /**
     * Row index of the bill whose delete request is in flight; deleteSuccess removes the adapter
     * row at this index.
     */
    private int mDeletedPositon;
    private Unbinder unbinder;
    /**
     * Item count of the last page given to refreshList or loadMoreData; it starts at 0, so a
     * load-more before any page arrives stops at once.
     */
    private int lodeMoreListSize;


    /**
     *  接受item删除事件，执行删除逻辑
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge, int position) {
            swipeMenuBridge.closeMenu();
            // The position is kept because the presenter's success callback carries no row, and
            // the row is removed only after the server confirms.
            mDeletedPositon=position;
            mPresenter.deleteBill( mAdapter.getData().get(position).getId());
        }
    };

    /**
     *  构建侧滑菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Width comes from the dp_70 dimension resource, already converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            //生成一个删除按钮的SwipeItem
            SwipeMenuItem deleteItem = new SwipeMenuItem(baseContext)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu gets an item, so each row opens a single delete button and the
            // left menu stays empty.
            swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.contract_executing_bill_list_fragment, container, false);
        // Binding fills the four @BindView fields; the Unbinder is kept so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(getString(R.string.title_bill_list));
        // The receive-payment button opens SelectBillFragment with this fragment's arguments, or
        // shows an existing instance and hides this one.
        getTopBar().addRightTextButton(R.string.action_receive_payment, R.id.button_receive_payment)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, SelectBillFragment.class);
                        //如果尚未被创建，则new一个
                        if (fragment == null) {
                            SelectBillFragment selectBillFragment = SelectBillFragment.newInstance(getArguments());

                            // The true flag puts the transaction on the back stack, so Back
                            // returns to this list; the last four ids are the enter, exit and pop
                            // animations.
                            FragmentUtils.add(mSupportFragmentManager, selectBillFragment, mLayoutResId, true,
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right);
                        } else {
                            //如果已被创建，则直接将之前的Fragment显示
                            FragmentUtils.showHide(fragment, BillListFragment.this);
                        }
                    }
                });
        // First page with the current filters; mPresenter must already be set, which happens when
        // initData constructs the presenter.
        mPresenter.getBillList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static BillListFragment newInstance(Bundle arg) {
        BillListFragment fragment = new BillListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initData() {


        TagAdapter<String> tagAdapter = new TagAdapter<String>(Arrays.asList(mBillState)) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated with the flow layout as parent but not attached, so the TagFlowLayout
                // adds the view itself.
                TextView textView = (TextView) baseActivity.getLayoutInflater().inflate(R.layout.layout_label_tv, tflBillType, false);
                textView.setText(o);
                return textView;
            }
        };

        tflBillType.setAdapter(tagAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new BillListAdapter(R.layout.contract_executing_bill_list_rv_item);
        rv.setSwipeMenuCreator(swipeMenuCreator); // 绑定侧滑菜单
        rv.setOnItemMenuClickListener(mMenuItemClickListener); // 绑定删除监听
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());
        // The presenter is not stored here: its constructor calls setPresenter(this), which fills
        // mPresenter.
        new BillListPresenter(this);
    }

    @Override
    protected void initListener() {
        tflBillType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Shows how many state tags are selected; any click, selecting or deselecting,
                // reloads page 1 with the new filter.
                tvSelectAmount.setText(String.valueOf(tflBillType.getSelectedList().size()));
                mPresenter.getBillList(false);
                return true;
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBillList(false);
                // The indicator is closed right after the request is issued, and resetNoMoreData
                // lets paging work again after an earlier no-more-data stop.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page shorter than Constants.PAGE_SIZE is taken as the last one: if PAGE_SIZE
                // were 10, a reply of 7 bills stops paging here, while a reply of 10 asks for the
                // next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getBillList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BillListBean.ListBean listBean = (BillListBean.ListBean) adapter.getData().get(position);
                // billId is written into this fragment's own arguments Bundle, and that same
                // Bundle is then handed to BillEditDetailFragment.newInstance.
                getArguments().putInt("billId", listBean.getId());
                //查看当前的Fragment是否已经存在，没有就new一个
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, BillEditDetailFragment.class);
                //如果尚未被创建，则new一个
                if (fragment == null) {
                    BillEditDetailFragment subBillDetailFragment = BillEditDetailFragment.newInstance(getArguments());

                    FragmentUtils.add(mSupportFragmentManager, subBillDetailFragment, mLayoutResId, true,
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right);
                } else {
                    //如果已被创建，则直接将之前的Fragment显示

                    FragmentUtils.showHide(fragment, BillListFragment.this);
                }
            }
        });

        // A click on a child view of the row opens BillDetailFragment instead of the edit
        // fragment, passing billId the same way.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BillListBean.ListBean listBean = (BillListBean.ListBean) adapter.getData().get(position);
                getArguments().putInt("billId", listBean.getId());
                //查看当前的Fragment是否已经存在，没有就new一个
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, BillDetailFragment.class);
                //如果尚未被创建，则new一个
                if (fragment == null) {
                    BillDetailFragment subBillDetailFragment = BillDetailFragment.newInstance(getArguments());

                    FragmentUtils.add(mSupportFragmentManager, subBillDetailFragment, mLayoutResId, true,
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right);
                } else {
                    //如果已被创建，则直接将之前的Fragment显示
                    FragmentUtils.showHide(fragment, BillListFragment.this);
                }
            }
        });


    }

    @Override
    public Integer getUserId() {
        // Reads the "usedId" key; getInt returns 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        // Returns 0 when no "contractId" was put into the arguments.
        return getArguments().getInt("contractId");
    }

    @Override
    public String getSelectBillStateString() {
        // Joins the selected tag positions with a trailing comma in the set's iteration order,
        // e.g. the first and third tags give "0,2,"; with no tag selected an empty string is
        // returned.
        StringBuilder stringBuilder = new StringBuilder();
        Set<Integer> selectedList = tflBillType.getSelectedList();
        if (CollectionUtils.isNotEmpty(selectedList)) {
            for (Integer integer : selectedList) {
                stringBuilder.append(integer).append(",");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void refreshList(List<BillListBean.ListBean> list) {
        // The page size is recorded before display so onLoadMore can judge whether another page
        // may exist.
        lodeMoreListSize = list.size();
        // Replaces the whole list, as used for page 1.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<BillListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Appends the next page after the rows already shown.
        mAdapter.addData(list);
    }

    @Override
    public void deleteSuccess() {
        // Removes the row saved when the delete menu was tapped.
        mAdapter.removeAt(mDeletedPositon);
    }

    @Override
    public void noData() {
        // Empties the list before the no-data layout is set; lodeMoreListSize keeps its last value
        // here.
        mAdapter.setNewInstance(new ArrayList<>());
        View view = getLayoutInflater().inflate(R.layout.usual_no_data_layout, rv, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void setPresenter(BillListContract.Presenter presenter) {
        // Called from BillListPresenter's constructor.
        mPresenter = presenter;
    }
}
