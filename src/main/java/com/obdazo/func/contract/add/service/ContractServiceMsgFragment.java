/*
 * Shows the services attached to one contract as a paged, swipeable list. ServiceMsgPresenter is
 * created in initData; it fills the list through refreshList, loadMoreData or noData and confirms
 * deletions through deleteSuccess. The top-bar add button opens AddContractServiceFragment with
 * this fragment's arguments. Tapping a row opens EditContractServiceFragment with the row's id and
 * serviceId added, and swiping a row reveals a delete action. lodeMoreListSize and mDeletePosition
 * carry state from a user action to the presenter's later callback.
 */
package com.obdazo.func.contract.add.service;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetContractServiceListBean;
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

public class ContractServiceMsgFragment extends BaseFragment implements ServiceMsgContract.View {

    /**
     * Size of the last page received; load-more compares it with Constants.PAGE_SIZE to decide
     * whether another page can exist.
     */
    private int lodeMoreListSize;
    /**
     * Adapter position of the row whose delete request is pending. deleteSuccess removes this
     * position, and only the most recent request is kept.
     */
    private int mDeletePosition;

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private Unbinder unbinder;
    private ServiceMsgContract.Presenter mPresenter;
    private ServiceMsgAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_service_msg);
        // The add screen replaces this one and is put on the back stack, so going back returns to
        // this list.
        final View buttonAdd = getTopBar().addRightTextButton(R.string.action_add, R.id.button_add);
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same arguments bundle is passed on, so the add screen reads its ids from the
                // keys this list was given.
                final AddContractServiceFragment fragment = AddContractServiceFragment.newInstance(getArguments());
                FragmentUtils.replace(
                        ContractServiceMsgFragment.this,
                        fragment,
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
                );
            }
        });
        // false marks a fresh first page, as opposed to the true used by load-more.
        mPresenter.getServiceList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ContractServiceMsgFragment newInstance(@Nullable Bundle args) {
        ContractServiceMsgFragment fragment = new ContractServiceMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getServiceList(false);
                // The refresh indicator closes as soon as the request is issued, not when data
                // arrives. resetNoMoreData re-enables load-more after an earlier end of list.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means the list is exhausted. If the page size were 10, a last
                // page of 7 rows would end paging, while exactly 10 rows would ask for the next
                // page even if that page then comes back empty.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getServiceList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This fragment's own arguments bundle is modified and shared with the edit
                // screen, so id and serviceId remain in it afterwards and are overwritten by the
                // next tap.
                final Bundle arguments = getArguments();
                final GetContractServiceListBean.ListBean bean = (GetContractServiceListBean.ListBean) adapter.getData().get(position);
                arguments.putInt("id", bean.getId());
                arguments.putInt("serviceId", bean.getServiceId());

                final EditContractServiceFragment fragment = EditContractServiceFragment.newInstance(arguments);
                FragmentUtils.replace(
                        ContractServiceMsgFragment.this,
                        fragment,
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
                );
            }
        });
    }

    @Override
    protected void initData() {
        final LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        // The adapter and swipe menu are set up here, before the presenter is created, so the
        // presenter's callbacks find mAdapter ready.
        mAdapter = new ServiceMsgAdapter(R.layout.contract_service_rv_item);
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        new ServiceMsgPresenter(this);
    }

    @Override
    public Integer getContractId() {
        // getInt returns 0 for an absent key; that case and an explicit 0 both come back as null.
        final Integer contractId = getArguments().getInt("contractId");
        if (contractId == 0) return null;
        return contractId;
    }

    @Override
    public void refreshList(List<GetContractServiceListBean.ListBean> list) {
        // Replaces every row and records this page's size for the next load-more check.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetContractServiceListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Appends after the existing rows; a page of 0 rows sets the size to 0, so the next pull
        // ends paging.
        mAdapter.addData(list);
    }

    @Override
    public void noData() {
        // Inflated against rv without attaching, so the adapter can show the add-tips layout in
        // place of rows.
        final View emptyView = getLayoutInflater().inflate(R.layout.usual_add_tips_layout, rv, false);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void deleteSuccess() {
        mAdapter.remove(mDeletePosition);
    }

    @Override
    public void setPresenter(ServiceMsgContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the swiped row first, then remembers its position for deleteSuccess and asks
            // the presenter to delete it by the row's server id.
            menuBridge.closeMenu();
            mDeletePosition = position;
            mPresenter.deleteService(mAdapter.getData().get(position).getId());
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets the same single red delete button, as wide as the dp_70 dimension and
            // as tall as the row.
            final int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            final SwipeMenuItem deleteItem = new SwipeMenuItem(baseContext)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(height);
            // 添加菜单到右侧
            rightMenu.addMenuItem(deleteItem);
        }
    };
}
