/*
 * Loads, deletes and updates a customer's single products for a view, and pushes each reply back
 * through that view's callbacks. Every request reads its ids from the view, runs on the io
 * scheduler, delivers on the main thread and is cut off by the view's lifecycle transformer. A
 * loading dialog is shown before each request and hidden in both the success and the error
 * callback. The state shared across calls is the page index used for paging, plus the view and
 * service references, which onDestroy clears.
 */
package com.obdazo.func.contract.site.single;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSiteSingleProductListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SingleProductPresenter implements SingleProductContract.Presenter {
    private SingleProductContract.View mView;
    private ContractService mService;

    /**
     * Taken once from the view in the constructor. Composing it into each request ends the
     * subscription at the lifecycle event the view picked, so no callback runs after that event.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Page index counted from 1. A refresh resets it to 1 and a load more adds one.
     */
    private int pageNum = 1;

    /**
     * Construction wires both sides: the view receives this presenter through setPresenter, and
     * the view must already be able to supply its lifecycle transformer at this point.
     */
    public SingleProductPresenter(SingleProductContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getBoughtProducts(boolean isLoadMore) {
        mView.showLoadingDialog();
        if (isLoadMore) {
            // The page index goes up before the request and is rolled back if the request
            // fails with an error, so a retry asks for the same page again.
            pageNum++;
        } else {
            pageNum = 1;
        }
        Integer userId = mView.getUserId();
        Integer customerId = mView.getCustomerId();
        Integer source = mView.getSource();
        mService.getSiteSingleProductList(userId, customerId, source, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSiteSingleProductListBean>() {
                    @Override
                    public void accept(GetSiteSingleProductListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" counts as success. Any other state shows the server's
                        // desc text and leaves the list as it is.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetSiteSingleProductListBean.ListBean> list = bean.getList();
                            // An empty or null page calls noData for a refresh and a load more
                            // alike, so the view decides how to treat a page with nothing on it.
                            if (null == list || list.isEmpty()) {
                                mView.noData();
                            } else {
                                if (isLoadMore) {
                                    mView.loadMoreData(list);
                                }else{
                                    mView.refreshList(list);
                                }
                            }

                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Example: at page 3, a load more raises the index to 4. An error here
                        // puts it back to 3, so the next load more asks for 4 again.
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
    public void deleteProduct(Integer id) {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        mService.deleteSiteSingleProduct(userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.deleteSuccess();
                        }
                        // The server's desc is toasted whether or not the delete succeeded. On
                        // state 200, deleteSuccess runs before the toast.
                        ToastUtils.showShort(bean.getDesc());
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
    public void updateItemStatus(Integer itemId, Integer status) {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();

        mService.updateSingleProductMsg(userId, itemId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // updateResult reports both outcomes to the view, while deleteProduct
                            // reports only success.
                            mView.updateResult(true);
                        } else {
                            mView.updateResult(false);
                        }
                        ToastUtils.showShort(bean.getDesc());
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
    public void onDestroy() {
        // After this, every public method would dereference null, so the view must not call the
        // presenter once it has called onDestroy.
        mView = null;
        mService = null;
    }

    /**
     * One service instance is fetched at construction and reused by all three requests.
     */
    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
