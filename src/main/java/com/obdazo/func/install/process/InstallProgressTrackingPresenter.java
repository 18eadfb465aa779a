/*
 * Fetches the user's installation orders page by page, or as one filtered list, and pushes the
 * rows into the view. getHistoricalOrder keeps pageNum as the only paging state: page one on
 * refresh, the next page on load-more, and one step back if that load-more fails. getFilterData
 * parses the raw JSON reply into the same bean type and replaces the list. Both read their inputs
 * from the view at call time, run on the IO scheduler, handle replies on the main thread and end
 * with the lifecycle transformer taken from the view at construction.
 */
package com.obdazo.func.install.process;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.ProgressTrackingBean;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallProgressTrackingPresenter implements InstallProgressTrackingContract.Presenter {

    private final Context mContext;
    private InstallProgressTrackingContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private InstallService mInstallService;

    /**
     * 1-based index of the last page requested by getHistoricalOrder; getFilterData neither reads
     * nor changes it.
     */
    private  int pageNum = 1;

    public InstallProgressTrackingPresenter(Context context, InstallProgressTrackingContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        mInstallService = null;
        mView = null;

    }

    @Override
    public void getHistoricalOrder(boolean isRefresh, final boolean isLoadMore) {

        if (isLoadMore) {
            // The page number moves forward before the request and is moved back if the
            // load-more fails.
            pageNum++;
        } else {
            pageNum = 1;
        }


        mView.showLoadingDialog();
        // The user id and search text are read when the request is made, so a search entered in
        // the dialog takes effect on this call.
        Integer userId = mView.getUserId();
        String searchContent = mView.getSearchContent();

        mInstallService.getProgressTrackingList(userId, searchContent, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ProgressTrackingBean>() {
                    @Override
                    public void accept(ProgressTrackingBean progressTrackingBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" updates the list; any other state, including null,
                        // leaves it untouched.
                        if (StringUtils.equals(progressTrackingBean.getState(),"200")){
                            List<ProgressTrackingBean.ListBean> list = progressTrackingBean.getList();
                            // An empty load-more page changes nothing on screen and does not update
                            // the view's last page size; an empty refresh clears the list.
                            if (list != null && (!list.isEmpty() || !isLoadMore)) {
                                if (isLoadMore){
                                    mView.addHistoricalOrderes(list);
                                }else {
                                    mView.refreshHistoricalOrderes(list);
                                }
                            }
                        }
                        // The reply's description is shown as a toast after every response,
                        // whatever its state.
                        ToastUtils.showShort(progressTrackingBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        MLogUtils.logInfo(mContext,throwable+"");
                        // For example, after pages 1 and 2 a failed load-more had raised pageNum
                        // to 3. Stepping it back to 2 makes the next load-more ask for page 3
                        // again.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void getFilterData() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer filterType = mView.getFilterType();

        // Filtered data is always requested as page 1 with null as the third argument, and its
        // result replaces the whole list.
        mInstallService.getFilterData(userId, filterType, null,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject data) throws Exception {
                        mView.hideLoadingDialog();
                        // The JsonObject is serialized and parsed with Gson into
                        // ProgressTrackingBean, so filtered rows go through the same view method
                        // as the normal list.
                        String str = data.toString();
                        Gson gson = new Gson();
                        ProgressTrackingBean progressTrackingBean = gson.fromJson(str, ProgressTrackingBean.class);
                        if (StringUtils.equals(progressTrackingBean.getState(),"200")){
                            List<ProgressTrackingBean.ListBean> list = progressTrackingBean.getList();
                            // A null list leaves the screen as it was, while an empty list clears
                            // it.
                            if(list==null) return;
                            mView.refreshHistoricalOrderes(list);
                        }else {
                            ToastUtils.showShort(progressTrackingBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // Failures here are logged with LogUtils rather than MLogUtils, and there
                        // is no paging state to undo.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(mContext.getString(R.string.desc_network_error));
                    }
                });
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
