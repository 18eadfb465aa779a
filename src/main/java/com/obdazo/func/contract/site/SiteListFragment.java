/*
 * Shows a paged list of sites for a user and an optional contract, with pull-to-refresh,
 * load-more, a swipe "解绑" action that asks the presenter to disassociate a row, and navigation to
 * an edit screen or an associate screen. initData builds the adapter and creates the presenter,
 * which stores itself here through setPresenter. initListener uses both, so initData must run
 * before it. The presenter pushes each page back through refreshList or loadMoreData, which record
 * the page length in lodeMoreListSize. onLoadMore reads that value to decide whether another page
 * is worth requesting.
 */
package com.obdazo.func.contract.site;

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
import com.obdazo.data.remote.contract.GetAssociatedSiteListBean;
import com.obdazo.func.contract.executing.site.AssociateSiteFragment;
import com.obdazo.func.contract.executing.site.SiteMsgEditFragment;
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

public class SiteListFragment extends BaseFragment implements SiteListContract.View {
	@BindView(R.id.rv)
	SwipeRecyclerView    rv;
	@BindView(R.id.srl)
	SmartRefreshLayout   srl;
	/**
	 * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
	 * bound rv and srl fields.
	 */
	private  Unbinder    unbinder;
	private  SiteListAdapter mAdapter;
	private  SiteListContract.Presenter  mPresenter;
	@Override
	public View onCreateView ( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState ) {
		View mRootView = inflater.inflate(R.layout.usual_list_fragment,
																			container,
																			false);
		unbinder = ButterKnife.bind(this , mRootView);
		return mRootView;
	}
	@Override
	public void onDestroyView () {
		super.onDestroyView();
		// Clears the presenter's view and service references before the bound views are released.
		mPresenter.onDestroy();
		unbinder.unbind();
	}
	@Override
	protected void initListener () {
		srl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh ( RefreshLayout refreshLayout ) {
				mPresenter.getSiteList(false);
				// The spinner is closed at once rather than when the response arrives; the loading
				// dialog covers the wait instead.
				refreshLayout.finishRefresh();
				// Re-enables load-more after an earlier short page put the layout into its
				// no-more-data state.
				refreshLayout.resetNoMoreData();
			}
		});
		srl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore ( RefreshLayout refreshLayout ) {
				// A page shorter than Constants.PAGE_SIZE means the server has run out. The value
				// is 0 until the first page arrives, and an empty page does not update it.
				if ( lodeMoreListSize < Constants.PAGE_SIZE ) {
					// 不足则隐藏加载栏
					ToastUtils.showShort(R.string.desc_no_more_data);
					refreshLayout.finishLoadMoreWithNoMoreData();
				} else {
					mPresenter.getSiteList(true);
					refreshLayout.finishLoadMore();
				}
			}
		});
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick ( BaseQuickAdapter adapter , View view , int position ) {
				// Writes siteId and source into this fragment's own argument bundle, which already
				// carries usedId and contractId. The whole bundle is then handed to the edit
				// screen.
				GetAssociatedSiteListBean.ListBean item = ( GetAssociatedSiteListBean.ListBean ) adapter.getData().get(position);
				getArguments().putInt("siteId" , item.getId());
				getArguments().putInt("source" , item.getTag());
				// Reuses a SiteMsgEditFragment already in the manager. Otherwise it adds a new one
				// into mLayoutResId on the back stack, with slide animations.
				Fragment findFragment = FragmentUtils.findFragment(mSupportFragmentManager , SiteMsgEditFragment.class);
				if ( findFragment == null ) {
					SiteMsgEditFragment editFragment = SiteMsgEditFragment.newInstance(getArguments());
					FragmentUtils.add(mSupportFragmentManager ,
														editFragment ,
														mLayoutResId ,
														true ,
														R.anim.slide_in_right ,
														R.anim.slide_out_left ,
														R.anim.slide_in_left ,
														R.anim.slide_out_right);
				} else {
					FragmentUtils.showHide(findFragment , SiteListFragment.this);
				}
			}
		});
	}
	
	@Override
	public void onViewCreated ( View view , Bundle savedInstanceState ) {
		super.onViewCreated(view , savedInstanceState);
		setActivityTitle(R.string.title_site_list);
		// Adds a top-bar button that opens AssociateSiteFragment with the same arguments, using
		// the same find-or-add pattern as the row click.
		getTopBar().addRightTextButton(R.string.action_associate_site , R.id.button_associate)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick ( View v ) {
							Fragment findFragment = FragmentUtils.findFragment(mSupportFragmentManager , AssociateSiteFragment.class);
							if ( findFragment == null ) {
								AssociateSiteFragment fragment = AssociateSiteFragment.newInstance(getArguments());
								FragmentUtils.add(mSupportFragmentManager ,
																	fragment ,
																	mLayoutResId ,
																	true ,
																	R.anim.slide_in_right ,
																	R.anim.slide_out_left ,
																	R.anim.slide_in_left ,
																	R.anim.slide_out_right);
							} else {
								FragmentUtils.showHide(findFragment , SiteListFragment.this);
							}
						}
					});
	}
	@Override
	public void onResume () {
		super.onResume();
		// 获取列表
		mPresenter.getSiteList(false);
	}
	/**
	 * The bundle is expected to hold int values under "usedId" and "contractId", which getUserId
	 * and getContractId read back.
	 */
	public static SiteListFragment newInstance ( Bundle bundle ) {
		SiteListFragment fragment = new SiteListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected void initData () {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
		mAdapter = new SiteListAdapter(R.layout.contract_site_rv_item);
		rv.setSwipeMenuCreator(swipeMenuCreator);
		rv.setOnItemMenuClickListener(mMenuItemClickListener);
		rv.setAdapter(mAdapter);
		rv.setLayoutManager(linearLayoutManager);
		rv.addItemDecoration(new HorizontalItemDecoration());
		// the presenter registers itself through setPresenter
		new SiteListPresenter(this);
	}
	@Override
	public Integer getUserId () {
		// Bundle.getInt returns 0 for a missing key, and that 0 is passed on to the presenter as
		// is.
		return getArguments().getInt("usedId");
	}
	@Override
	public Integer getContractId () {
		Integer contractId = getArguments().getInt("contractId");
		// A missing or zero contractId is turned into null, so the request gets null instead of 0.
		if ( contractId == 0 ) {
			return null;
		}
		return contractId;
	}
	/**
	 * Length of the most recent page delivered by the presenter; onLoadMore reads it.
	 */
	private int lodeMoreListSize;
	@Override
	public void refreshList(List<GetAssociatedSiteListBean.ListBean> list ) {
		lodeMoreListSize = list.size();
		// Replaces every row, so a refresh drops any pages added by earlier load-more calls.
		mAdapter.setNewInstance(list);
	}
	@Override
	public void loadMoreData ( List<GetAssociatedSiteListBean.ListBean> list ) {
		lodeMoreListSize = list.size();
		mAdapter.addData(list);
	}
	/**
	 * Adapter index saved when the swipe action is tapped, and removed from the adapter once the
	 * server confirms the disassociation.
	 */
	private int mDisassociatePosition;
	@Override
	public void disassociateSuccess() {
		mAdapter.removeAt(mDisassociatePosition);
	}
	@Override
	public void setPresenter ( SiteListContract.Presenter presenter ) {
		mPresenter = presenter;
	}
	private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
		@Override
		public void onItemClick ( SwipeMenuBridge menuBridge , int position ) {
			// Closes the swipe menu first. The index of the row is kept, and the request is sent
			// with that row's site id.
			menuBridge.closeMenu();
			mDisassociatePosition = position;
			mPresenter.disassociateSite(( (GetAssociatedSiteListBean.ListBean ) mAdapter.getData().get(position) ).getId());
		}
	};
	private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
		
		@Override
		public void onCreateMenu ( SwipeMenu leftMenu , SwipeMenu rightMenu , int viewType ) {
			// Each row gets one right-side menu item, 70dp wide and as tall as the row.
			int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_70);
			SwipeMenuItem deleteItem = new SwipeMenuItem(baseContext)
						.setBackground(R.color.red)
						.setText("解绑")
						.setTextColor(Color.WHITE)
						.setTextSize(16)
						.setWidth(dimensionPixelSize)
						.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			rightMenu.addMenuItem(deleteItem);
		}
	};
	@Override
	public LifecycleTransformer getFragmentLifecycle () {
		// Requests wrapped with this transformer are disposed when the fragment pauses, so their
		// callbacks do not run after that.
		return bindUntilEvent(FragmentEvent.PAUSE);
	}
	@Override
	public void showLoadingDialog () {
		baseLoadingDialog.show();
	}
	@Override
	public void hideLoadingDialog () {
		baseLoadingDialog.dismiss();
	}
}
