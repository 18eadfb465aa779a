/*
 * Shows the user's contract drafts as a paged, swipe-to-delete list and opens a tapped draft in
 * the add-contract screen. initData builds the list and creates the presenter, whose constructor
 * hands itself back through setPresenter; onViewCreated then loads page one. Pull-to-refresh and
 * load-more ask the presenter for pages, and it answers through refreshList, loadMoreData and
 * deleteSuccess. The size of the last page received decides whether another page can exist, and
 * the row index of a pending delete is kept until the server confirms it.
 */
package com.obdazo.func.contract.add.draft;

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
import com.obdazo.data.remote.contract.ContractListBean;
import com.obdazo.func.contract.add.AddContractFragment;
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
 * 草稿箱 --列表页
 */
public class ContractDraftBoxFragment extends BaseFragment implements DraftBoxContract.View {

    /**
     * Set by the presenter's constructor through setPresenter, so it stays null until initData has
     * run.
     */
    private DraftBoxContract.Presenter mPresenter;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Unbinder unbinder;
    private DraftBoxAdapter mAdapter;
    /**
     * Row index of the draft whose delete request is in flight; deleteSuccess removes this row.
     */
    private int mDeletePosition;
    /**
     * Row count of the most recent page delivered, compared with Constants.PAGE_SIZE to decide
     * whether load more should request another page.
     */
    private int lodeMoreListSize;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.action_draft_box);

        // Needs mPresenter from initData; first=true and isLoadMore=false ask for page one and
        // replace the whole list.
        mPresenter.getDraftBoxList(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();

    }

    /**
     * The arguments must hold the "usedId" and "companyId" ints read by getUserId and
     * getCompanyId; the same bundle is later passed on when a draft is opened.
     */
    public static ContractDraftBoxFragment newInstance(Bundle args) {
        ContractDraftBoxFragment fragment = new ContractDraftBoxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        //添加swipe
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new DraftBoxAdapter(R.layout.contract_draft_rv_item);
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        //presenter在构造时通过setPresenter注册到view
        new DraftBoxPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped draft's id is written into this fragment's own argument bundle, which
                // is then handed over, so the add-contract screen receives the same user and
                // company ids plus contractId.
                ContractListBean.ListBean listBean = (ContractListBean.ListBean) adapter.getData().get(position);
                Bundle arguments = getArguments();
                arguments.putInt("contractId", listBean.getId());
                FragmentUtils.replace(ContractDraftBoxFragment.this, AddContractFragment.newInstance(arguments), false,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });
        // The spinner is finished at once rather than when the response arrives; resetNoMoreData
        // re-enables load more after an earlier finishLoadMoreWithNoMoreData.
        srl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mPresenter.getDraftBoxList(true, false);
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        });
        srl.setOnLoadMoreListener((@NonNull RefreshLayout refreshLayout) -> {
            // A page shorter than PAGE_SIZE means the end was reached: if PAGE_SIZE were 10, a
            // refresh returning 7 rows stores 7 and the next pull stops without a request. An
            // empty load-more page never reaches loadMoreData, so the previous count stays.
            if (lodeMoreListSize < Constants.PAGE_SIZE.intValue()) {
                ToastUtils.showShort(R.string.desc_no_more_data);
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mPresenter.getDraftBoxList(false, true);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 侧滑删除item
     */
    private OnItemMenuClickListener mMenuItemClickListener = (bridge, position) -> {
        // The menu is closed and the position saved so deleteSuccess can remove the row once the
        // server confirms; the list itself is not changed here.
        bridge.closeMenu();
        mDeletePosition = position;
        mPresenter.deleteDraft(mAdapter.getData().get(position).getId());
    };

    /**
     * 创建item的menu
     */
    private SwipeMenuCreator swipeMenuCreator = (SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) -> {
        // One red delete button, 70dp wide and as tall as the row, is added to the right menu
        // only.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(baseContext)
                .setBackground(R.color.red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    };


    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the key is absent, so a missing id is sent to the server as
        // 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    /**
     * 刷新列表
     *
     * @param list 列表
     */
    @Override
    public void refreshList(List<ContractListBean.ListBean> list) {
        // Recorded before the adapter update so load more can tell whether this page was full.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<ContractListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void deleteSuccess() {
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(DraftBoxContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 生命周期
     *
     * @return 绑定到PAUSE事件的transformer
     */
    @NonNull
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // The presenter composes every request with this transformer, so a request still running
        // when the fragment pauses is disposed and its callbacks do not run.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * 显示loadding dialog
     */
    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    /**
     * hide loadding dialog
     */
    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
