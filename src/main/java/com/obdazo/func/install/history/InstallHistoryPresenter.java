/*
 * Fetches install-history pages and feeds them back to the view. The constructor registers itself
 * on the view and captures the view's lifecycle transformer. Each getHistoricalOrder call reads
 * the current user id and search text from the view, requests one page on an I/O thread and
 * handles the result on the main thread. pageNum is the only paging state shared between calls.
 */
package com.obdazo.func.install.history;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallHistoryBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InstallHistoryPresenter implements InstallHistoryContract.Presenter {

    private final Context mContext;
    /**
     * Captured once at construction and composed into every request, so each request ends at
     * whatever lifecycle event the view chose.
     */
    private final LifecycleTransformer mLifecycle;
    private InstallHistoryContract.View mView;
    /**
     * One-based page index; it is advanced before the request is sent and stepped back if a
     * load-more fails or returns nothing.
     */
    private int pageNum = 1;
    private InstallService mInstallService;

    /**
     * Registering on the view here means the caller keeps no reference to the new presenter; the
     * view holds it through setPresenter.
     */
    public InstallHistoryPresenter(Context context, InstallHistoryContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getHistoricalOrder(boolean refresh, boolean loadMore) {
        if (loadMore) {
            // The page number is decremented again when the request fails or returns nothing.
            pageNum++;
        } else {
            // Any call without loadMore restarts at page one, whether refresh is true or false.
            pageNum = 1;
        }
        // The success and error callbacks both hide this dialog as their first step.
        mView.showLoadingDialog();
        Integer mUserId = mView.getUserId();
        String searchContent = mView.getSearchContent();
        mInstallService.getHistoryList(mUserId, searchContent, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoryBean>() {
                               @Override
                               public void accept(InstallHistoryBean installHistoryBean) throws Exception {
                                   mView.hideLoadingDialog();
                                   // The state is compared as the string "200". Any other state
                                   // leaves the list untouched and steps the page back on
                                   // load-more.
                                   if (StringUtils.equals(installHistoryBean.getState(), "200")) {
                                       List<InstallHistoryBean.ListBean> result = installHistoryBean.getList();
                                       // An empty or missing list clears the view on refresh and
                                       // steps the page back on load-more.
                                       if (result != null && !result.isEmpty()) {
                                           if (loadMore) {
                                               mView.addHistoricalOrderes(result);
                                           } else {
                                               mView.refreshHistoricalOrderes(result);
                                           }
                                       } else if (loadMore) {
                                           pageNum--;
                                       } else {
                                           mView.refreshHistoricalOrderes(new ArrayList<InstallHistoryBean.ListBean>());
                                       }
                                   } else if (loadMore) {
                                       // Example: with pageNum 3, a load-more raises it to 4; a
                                       // non-200 state or an error sets it back to 3, so the next
                                       // pull-up asks for page 4 again.
                                       pageNum--;
                                   }
                                   // The server's desc text is shown after every response,
                                   // whatever its state.
                                   ToastUtils.showShort(installHistoryBean.getDesc());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoadingDialog();
                                   // The error is only logged and toasted; the list keeps what it
                                   // showed before.
                                   MLogUtils.logInfo(mContext, "" + throwable);
                                   if (loadMore) {
                                       pageNum--;
                                   }
                                   ToastUtils.showShort(R.string.desc_network_error);
                               }
                           }
                );
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // After this the presenter must not be used again, since getHistoricalOrder reads both
        // fields.
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        // Looked up once per presenter from NetWorkApi.
        mInstallService = NetWorkApi.getInstallService();
    }
}
