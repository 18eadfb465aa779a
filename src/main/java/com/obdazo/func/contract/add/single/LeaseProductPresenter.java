/*
 * Loads a user's leased products for a contract page by page and deletes single entries, both
 * through ContractService. Each request runs on the IO scheduler, returns to the main thread and
 * is composed with the view's lifecycle transformer, which is fetched once in the constructor. The
 * page counter pageNum is the only state kept between calls: a refresh resets it to 1 and each
 * load-more moves it on. A reply counts as successful only when its state string equals "200";
 * otherwise the server's desc text is toasted.
 */
package com.obdazo.func.contract.add.single;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetLeasedProductBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LeaseProductPresenter implements LeaseProductContract.Presenter {
    private ContractService mService;
    private LeaseProductContract.View mView;
    private final LifecycleTransformer mLifecycle;
    /**
     * Number of the last page requested, starting at 1. For example, a refresh asks for page 1,
     * and two load-mores ask for pages 2 and 3. If a third fails, the counter goes to 4 and back
     * to 3, so the next try asks for page 4 again.
     */
    private int pageNum=1;

    public LeaseProductPresenter(LeaseProductContract.View view) {
        this.mView = view;
        // Registering first lets the view hold its presenter as soon as this constructor returns;
        // the lifecycle transformer is read afterwards and reused for every request.
        this.mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getLeasedProduct(boolean isLoadMore) {
        if (isLoadMore){
            // The page number goes up before the request; it is rolled back when the request
            // fails, but not when it comes back empty.
            pageNum++;
        }else {
            pageNum=1;
        }
        // The loading dialog is shown before the ids are read, and both the success and the error
        // callback hide it again.
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId=mView.getContractId();
        mService.getLeasedProductList(userId,contractId,pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetLeasedProductBean>() {
                    @Override
                    public void accept(GetLeasedProductBean getLeasedProductBean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals is null-safe, so a missing state counts as failure
                        // and shows desc.
                        if (StringUtils.equals(getLeasedProductBean.getState(),"200")) {
                            List<GetLeasedProductBean.ListBean> list = getLeasedProductBean.getList();
                            // An empty or null list changes nothing on screen when loading more, a
                            // refresh clears the list, and noData is not called from here.
                            if (CollectionUtils.isNotEmpty(list)) {
                                if (isLoadMore) {
                                    mView.loadMoreData(list);
                                } else {
                                    mView.refreshList(list);
                                }
                            } else if (!isLoadMore) {
                                mView.refreshList(new ArrayList<>());
                            }
                        }else {
                            ToastUtils.showShort(getLeasedProductBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a load-more moved the counter forward, so only that case is rolled
                        // back.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void deleteLeasedProduct(Integer leasedProduct) {
        mView.showLoadingDialog();
        mService.deleteLeasedProduct(leasedProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(),"200")){
                            mView.deleteSuccess();
                        }
                        // The server's desc text is toasted whether or not the delete succeeded;
                        // the row is removed only on state "200".
                        ToastUtils.showShort(usualBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Clears both references, so no request may be started after this call.
        mView=null;
        mService=null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
