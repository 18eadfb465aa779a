/*
 * Shows a site's single products in a swipe list with pull-to-refresh and load-more, and acts as
 * the view for the list presenter. initData reads the "tag" argument, sets up the adapter, swipe
 * menu and list, then builds the presenter, and onResume reloads page 1 on every resume. Swipe
 * deletes and switch taps store the row position in a field before calling the presenter, and
 * deleteSuccess and updateResult act on that stored position when the result arrives. The tag
 * picks the title, which add screen opens and the source passed to the presenter, and every
 * request is bound to end at pause.
 */
package com.obdazo.func.contract.site.single;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetSiteSingleProductListBean;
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

public class SingleProductFragment extends BaseFragment implements SingleProductContract.View {
    private Unbinder unbinder;
    private SingleProductAdapter mAdapter;
    private SingleProductContract.Presenter mPresenter;
    /**
     * Size of the last page delivered by refresh or load-more; a size below Constants.PAGE_SIZE
     * marks it as the last page.
     */
    private int lodeMoreListSize;
    /**
     * Row being deleted, set by the swipe menu click and read back by deleteSuccess.
     */
    private Integer mDeletePosition;
    private Integer mTag;
    /**
     * Row whose status switch was tapped, set by the child click listener and read back by
     * updateResult.
     */
    private Integer updatePosition;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed and only the row's id is sent for deletion; the row stays in the
            // list until deleteSuccess removes it.
            menuBridge.closeMenu();
            mDeletePosition = adapterPosition;
            GetSiteSingleProductListBean.ListBean item = mAdapter.getData().get(adapterPosition);
            mPresenter.deleteProduct(item.getId());
        }
    };
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // The view type argument is ignored, so every row gets the same single red delete item on
        // its right side.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
            int color = R.color.red;
            int textColor = Color.WHITE;
            int textSize = 16;
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // MATCH_PARENT 自适应高度，保持和内容一样高。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem card = new SwipeMenuItem(baseContext)
                    .setBackground(color)
                    .setText("删除")
                    .setTextColor(textColor)
                    .setTextSize(textSize)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(card);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mTag is assigned in initData, so unboxing it here needs that to have run first; 1
        // selects the buyout title, and any other value selects the lease title.
        int t = mTag;
        setActivityTitle(t == 1 ? R.string.desc_single_product_buyout : R.string.desc_single_product_lease);
        // The add button opens SiteAddSingleProductFragment for tag 1 and
        // SiteAddMoreSingleProductFragment otherwise, passing this fragment's arguments on; an
        // instance that already exists is shown instead of creating a second one.
        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTag == 1) {
                    SiteAddSingleProductFragment toFragment;
                    toFragment = (SiteAddSingleProductFragment) FragmentUtils.findFragment(mSupportFragmentManager, SiteAddSingleProductFragment.class);
                    if (toFragment == null) {
                        toFragment = SiteAddSingleProductFragment.newInstance(getArguments());
                        // The replace is added to the back stack, with slide animations for
                        // entering, leaving and popping.
                        FragmentUtils.replace(mSupportFragmentManager, toFragment, mLayoutResId, true,
                                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        FragmentUtils.showHide(toFragment, SingleProductFragment.this);
                    }
                } else {
                    SiteAddMoreSingleProductFragment toFragment;
                    toFragment = (SiteAddMoreSingleProductFragment) FragmentUtils.findFragment(mSupportFragmentManager, SiteAddMoreSingleProductFragment.class);
                    if (toFragment == null) {
                        toFragment = SiteAddMoreSingleProductFragment.newInstance(getArguments());
                        FragmentUtils.replace(mSupportFragmentManager, toFragment, mLayoutResId, true,
                                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        FragmentUtils.showHide(toFragment, SingleProductFragment.this);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume; because requests end at pause, a list load cut off
        // by leaving the screen is issued again on return.
        mPresenter.getBoughtProducts(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SingleProductFragment newInstance(Bundle bundle) {
        SingleProductFragment fragment = new SingleProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mTag = getArguments().getInt("tag");
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);

        mAdapter = new SingleProductAdapter();
        mAdapter.setDiffCallback(new DiffSingleProductCallBack());
        rv.setSwipeMenuCreator(this.swipeMenuCreator);
        rv.setOnItemMenuClickListener(this.mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());
        // mPresenter is assigned only through setPresenter; nothing else in this class sets it.
        new SingleProductPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes at once rather than when the reply arrives, and
                // resetNoMoreData lets load-more run again after a last page was reached.
                mPresenter.getBoughtProducts(false);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For a page size of 10, a last page of 7 rows stops here with a no-more-data
                // toast, while a full page of 10 asks for the next one.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getBoughtProducts(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                updatePosition = position;
                GetSiteSingleProductListBean.ListBean bean = (GetSiteSingleProductListBean.ListBean) adapter.getData().get(position);
                int status = bean.getStatus();//原来的状态
                // The requested status flips 1 to 0, and any other value, including 3, to 1.
                mPresenter.updateItemStatus(status == 1 ? 0 : 1, bean.getId());
            }
        });
    }

    @Override
    public Integer getUserId() {
        // The key is "usedId" as written; a missing key gives 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCustomerId() {
        Integer siteId = getArguments().getInt("siteId");
        // A site id of 0, which is also what a missing key gives, is passed on as null.
        return siteId == 0 ? null : siteId;
    }

    @Override
    public Integer getSource() {
        return mTag;
    }

    @Override
    public void refreshList(List<GetSiteSingleProductListBean.ListBean> list) {
        // Records the page size for the load-more check before replacing the rows.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetSiteSingleProductListBean.ListBean> list) {
        // A load-more page's size replaces the stored one, so the check sees the newest page.
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void noData() {
        // Sets an empty view with add tips; clicking it opens the same add screen as the top-bar
        // button, chosen by tag.
        View addTipsView = getLayoutInflater().inflate(R.layout.usual_add_tips_layout, rv, false);
        addTipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTag == 1) {
                    SiteAddSingleProductFragment toFragment;
                    toFragment = (SiteAddSingleProductFragment) FragmentUtils.findFragment(mSupportFragmentManager, SiteAddSingleProductFragment.class);
                    if (toFragment == null) {
                        toFragment = SiteAddSingleProductFragment.newInstance(getArguments());
                        FragmentUtils.replace(mSupportFragmentManager, toFragment, mLayoutResId, true,
                                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        FragmentUtils.showHide(toFragment, SingleProductFragment.this);
                    }
                } else {
                    SiteAddMoreSingleProductFragment toFragment;
                    toFragment = (SiteAddMoreSingleProductFragment) FragmentUtils.findFragment(mSupportFragmentManager, SiteAddMoreSingleProductFragment.class);
                    if (toFragment == null) {
                        toFragment = SiteAddMoreSingleProductFragment.newInstance(getArguments());
                        FragmentUtils.replace(mSupportFragmentManager, toFragment, mLayoutResId, true,
                                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        FragmentUtils.showHide(toFragment, SingleProductFragment.this);
                    }
                }
            }
        });
        mAdapter.setEmptyView(addTipsView);
    }

    @Override
    public void deleteSuccess() {
        // Removes the row at the position stored when the swipe menu was tapped.
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void updateResult(boolean result) {
        // On success the status is flipped locally instead of reloading: 1 becomes 0, and any
        // other value becomes 1. The new status is also the payload, so 1 matches GREEN_PAYLOAD
        // and 0 matches RED_PAYLOAD in the adapter's partial bind. A failed update leaves the row
        // unchanged.
        GetSiteSingleProductListBean.ListBean bean = (GetSiteSingleProductListBean.ListBean) mAdapter.getData().get(updatePosition);
        if (result) {
            int status = bean.getStatus();
            int state = status == 1 ? 1 : 0;
            bean.setStatus(state ^ 1);
            mAdapter.getData().set(updatePosition, bean);
            mAdapter.notifyItemChanged(updatePosition, state ^ 1);
        }
    }

    @Override
    public void setPresenter(SingleProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses.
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
