/*
 * Fetches the user's merchants for the map screen through the network service from NetWorkApi. The
 * constructor links it with the view: it registers itself through setPresenter, takes the view's
 * lifecycle transformer and obtains the service, so the view must be able to supply these at that
 * point. getAllMerchant runs the request on an IO thread and hands results to the view on the main
 * thread; onDestroy drops both references.
 */
package com.obdazo.func.map;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.map.MapService;
import com.obdazo.data.remote.outing.MerchantListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MapServicePresenter implements MapServiceContract.Presenter {

    /**
     * Taken once in the constructor; the fragment's transformer ends a request at its next PAUSE.
     */
    private final LifecycleTransformer            mLifecycle;
    private       MapService                      mMapService;
    private       MapServiceContract.View mView;

    public MapServicePresenter(MapServiceContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getAllMerchant() {
        mView.showLoadingDialog();
        // Comes from the fragment's arguments; it is 0 when no "usedId" value was set.
        Integer userId = mView.getUserId();
        mMapService.getAllMerchant(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<MerchantListBean>() {
                    @Override
                    public void accept(MerchantListBean merchantListBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" counts as success; a null or empty list then just
                        // closes the dialog and leaves the map unchanged, while any other state
                        // shows the server's desc text.
                        if (StringUtils.equals(merchantListBean.getState(), "200")) {
                            List<MerchantListBean.ListBean> mList = merchantListBean.getList();
                            if (mList != null && !mList.isEmpty()) {
                                mView.getResultSuccess(mList);
                            }
                        } else {
                            ToastUtils.showShort(merchantListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // Network or parsing failures show a generic message and are logged.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // getAllMerchant would fail on the null service after this, so it must not be called once
        // the fragment's view is destroyed.
        mMapService = null;
        mView = null;
    }

    /***
     * 初始化网络请求api
     */
    private void initService() {
        mMapService = NetWorkApi.getMapService();
    }

}
