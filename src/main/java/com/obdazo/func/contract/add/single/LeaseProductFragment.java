/*
 * Lists the leased products of a contract in a swipeable, pull-to-refresh list where rows can be
 * deleted or added. The fragment is the view half of a presenter pair. initData builds the list
 * and creates LeaseProductPresenter, which registers itself back through setPresenter. The
 * presenter then pushes pages in through refreshList and loadMoreData. Page one is reloaded on
 * every resume, and the size of the last page received decides whether pulling up asks for
 * another. User and contract ids come from the arguments bundle, which is also handed on to the
 * add screen.
 */
package com.obdazo.func.contract.add.single;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.obdazo.data.remote.contract.GetLeasedProductBean;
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

public class LeaseProductFragment extends BaseFragment implements LeaseProductContract.View{

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Unbinder unbinder;
    private LeaseProductAdapter mAdapter;
    private LeaseProductContract.Presenter mPresenter;

    /**
     * Adapter position of the row whose delete was last requested; deleteSuccess takes no
     * argument, so the row to remove is remembered here.
     */
    private int mDeletePosition;
    /**
     * Row count of the last page passed to refreshList or loadMoreData, starting at 0; onLoadMore
     * compares it with Constants.PAGE_SIZE to decide whether another page can exist.
     */
    private int lodeMoreListSize;

    /**
     * 侧滑菜单点击事件
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The swiped row is closed before the request starts, and its position is recorded so
            // the row can be removed once the presenter reports success.
            menuBridge.closeMenu();
            mDeletePosition = adapterPosition;
            mPresenter.deleteLeasedProduct(mAdapter.getData().get(adapterPosition).getId());
        }
    };

    /**
     * 侧滑菜单创建参数
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Builds one red delete item on the right side of every row, 70dp wide from the
            // dimension resource and as tall as the row; leftMenu gets no items.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 创建侧滑菜单项
            SwipeMenuItem closeItem = new SwipeMenuItem(baseContext)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    // 各种文字和图标属性设置。
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(closeItem);
        }
    };

    /**
     * The bundle becomes the arguments; getUserId and getContractId read the "usedId" and
     * "contractId" ints from it.
     */
    public static LeaseProductFragment newInstance(Bundle bundle){
        LeaseProductFragment fragment=new LeaseProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.usual_list_fragment,container,false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_single_product_lease);
        // The add button replaces this fragment with the add screen, passing the same arguments
        // and adding the transaction to the back stack, so back returns here and onResume reloads
        // the list.
        getTopBar().addRightTextButton(R.string.action_add,R.id.button_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentUtils.replace(LeaseProductFragment.this,
                                AddLeaseProductFragment.newInstance(getArguments()),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the fragment resumes, which also picks up rows added on the
        // add screen after returning from it.
        mPresenter.getLeasedProduct(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager=new LinearLayoutManager(baseContext);
        mAdapter=new LeaseProductAdapter(R.layout.contract_add_lease_product_rv_item);
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalItemDecoration());
        // The presenter constructor calls setPresenter, so mPresenter is only set from here;
        // onResume, the listeners and the menu callback rely on initData having run first.
        new LeaseProductPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getLeasedProduct(false);
                // The refresh indicator closes at once rather than when the response arrives,
                // while the presenter's loading dialog covers the request. resetNoMoreData lets
                // load-more work again after an earlier no-more-data state.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page shorter than the page size means there is nothing beyond it. For example,
                // if PAGE_SIZE were 20 and the last page held 12 rows, 12 < 20, so a toast is
                // shown and load-more stays off until the next refresh. A full 20-row page lets
                // the next page be requested.
                if (lodeMoreListSize<Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    mPresenter.getLeasedProduct(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // The key is read as "usedId"; getInt returns 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public void refreshList(List<GetLeasedProductBean.ListBean> list) {
        lodeMoreListSize=list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetLeasedProductBean.ListBean> list) {
        lodeMoreListSize=list.size();
        mAdapter.addData(list);
    }

    @Override
    public Integer getContractId() {
        // Bundle.getInt yields 0 for a missing key, so 0 is taken as no contract and null is
        // returned instead.
        Integer id=getArguments().getInt("contractId");
        if (id==0){
            return null;
        }else {
            return id;
        }
    }

    @Override
    public void noData() {
        View view=getLayoutInflater().inflate(R.layout.usual_add_tips_layout,rv,false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void deleteSuccess() {
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(LeaseProductContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed of when the fragment pauses, so
        // their callbacks do not run after that point.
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
