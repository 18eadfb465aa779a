/*
 * Fetches pages of associated sites and disassociates sites through ContractService. Each request
 * runs on an io thread, and its result comes back to the view on the main thread. The constructor
 * registers itself with the view and takes the view's lifecycle transformer, so every request is
 * disposed when the fragment pauses. pageNum is shared by refresh and load-more, and onDestroy
 * drops the view and service references.
 */
package com.obdazo.func.contract.site;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetAssociatedSiteListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SiteListPresenter implements SiteListContract.Presenter {
	private SiteListContract.View mView;
	private ContractService mService;
	/**
	 * The page index is 1-based. For example, a refresh sets it to 1, a load-more raises it to 2,
	 * and a failed load-more sets it back to 1.
	 */
	private int pageNum = 1;
	private final LifecycleTransformer  mLifecycle;
	
	public SiteListPresenter ( SiteListContract.View view ) {
		mView = view;
		mView.setPresenter(this);
		// The transformer is taken once here and applied to every request the presenter makes.
		mLifecycle = mView.getFragmentLifecycle();
		initService();
	}
	
	@Override
	public void onStart () {
	
	}
	@Override
	public void getSiteList ( final boolean isLoadMore ) {
		if ( isLoadMore ) {
			// The page is raised before the call and is rolled back if the request fails, so
			// the next load-more asks for the same page again.
			pageNum += 1;
		}else {
			pageNum = 1;
		}
		mView.showLoadingDialog();
		Integer userId = mView.getUserId();
		Integer contractId = mView.getContractId();
		
		mService.getAssociatedSite(userId , contractId , pageNum , Constants.PAGE_SIZE)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(mLifecycle)
					.subscribe(new Consumer<GetAssociatedSiteListBean>() {
						@Override
						public void accept ( GetAssociatedSiteListBean getAssociatedSiteListBean ) throws Exception {
							mView.hideLoadingDialog();
							// Success is signalled by the state string "200". Any other state
							// shows the server's desc text and leaves the list as it is.
							if ( StringUtils.equals(getAssociatedSiteListBean.getState() , "200") ) {
								List<GetAssociatedSiteListBean.ListBean> list = getAssociatedSiteListBean.getList();
								if ( list == null || list.isEmpty() ) {
									// On refresh, an empty or null page clears the rows on screen.
									// On load-more it changes nothing.
									if ( !isLoadMore ) {
										mView.refreshList(new ArrayList<GetAssociatedSiteListBean.ListBean>());
									}
									return;
								}
								if ( isLoadMore ) {
									// Appends the rows below the existing ones; refreshList would
									// replace them.
									mView.loadMoreData(list);
								}else {
									mView.refreshList(list);
								}
							} else {
								ToastUtils.showShort(getAssociatedSiteListBean.getDesc());
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept ( Throwable throwable ) throws Exception {
							if ( isLoadMore ) {
								// Undoes the increment made before the request, so the same page
								// is asked for again on the next load-more.
								pageNum -= 1;
							}
							mView.hideLoadingDialog();
							LogUtils.e(throwable);
							ToastUtils.showShort(R.string.desc_network_error);
						}
					});
	}
	
	@Override
	public void disassociateSite (Integer siteId) {
		mView.showLoadingDialog();
		Integer userId = mView.getUserId();
		mService.disassociateSite(userId, siteId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(mLifecycle)
					.subscribe(new Consumer<UsualBean>() {
						@Override
						public void accept ( UsualBean usualBean ) throws Exception {
							mView.hideLoadingDialog();
							if (StringUtils.equals(usualBean.getState(), "200")) {
								// Only a "200" state removes the row. The server's desc text is
								// shown for success and failure alike.
								mView.disassociateSuccess();
							}
							ToastUtils.showShort(usualBean.getDesc());
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept ( Throwable throwable ) throws Exception {
							mView.hideLoadingDialog();
							LogUtils.e(throwable);
							ToastUtils.showShort(R.string.desc_network_error);
						}
					});
	}
	@Override
	public void onDestroy () {
		// After this, any further getSiteList or disassociateSite call would dereference null
		// fields.
		mView = null;
		mService = null;
	}
	private void initService () {
		mService = NetWorkApi.getContractService();
	}
}
