/*
 * Loads single-product categories with their products and saves the products the user picked for a
 * contract, through AddSingleProductContract.View. Each request shows the loading dialog, runs on
 * the io scheduler and reports on the main thread. Each is composed with the lifecycle transformer
 * taken from the view in the constructor, and it hides the dialog on success, on a non-200 state
 * and on error. onDestroy clears the view and service references.
 */
package com.obdazo.func.contract.add.single;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSingleProductCategoryAndProductBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddProductPresenter implements AddSingleProductContract.Presenter {
    private AddSingleProductContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;

    public AddProductPresenter(AddSingleProductContract.View view) {
        mView = view;
        view.setPresenter(this);
        // Read after setPresenter, so the view already holds this presenter.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getProductCategoryAndProduct() {
        mView.showLoadingDialog();
        // The local is named usedId but holds the company id, which the category request sends
        // together with the constant "2".
        Integer usedId = mView.getCompanyId();
        Observable<GetSingleProductCategoryAndProductBean> result =
                mService.getSingleProductCategoryAndProduct("2", usedId);
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSingleProductCategoryAndProductBean>() {
                    @Override
                    public void accept(GetSingleProductCategoryAndProductBean getSingleProductCategoryAndProductBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(getSingleProductCategoryAndProductBean.getState(), "200")) {
                            List<GetSingleProductCategoryAndProductBean.ListBean> list = getSingleProductCategoryAndProductBean.getList();
                            // An empty or null list leaves the view's current data untouched.
                            if (CollectionUtils.isNotEmpty(list)) {
                                mView.setData(list);
                            }
                        } else {
                            // A non-200 response shows the server's desc text as a toast.
                            ToastUtils.showShort(getSingleProductCategoryAndProductBean.getDesc());
                        }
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
    public void saveAddedProductMsg() {
        mView.showLoadingDialog();
        Integer usedId = mView.getUserId();
        Integer contractId = mView.getContractId();
        // The view supplies the chosen product ids already joined into one string, and the
        // presenter passes it through unchanged.
        String commaSpliceProductIds = mView.getProductIds();
        // Arguments go in the order user id, product ids, contract id.
        Observable<UsualBean> result = mService.saveContractSingleProduct(usedId, commaSpliceProductIds, contractId);
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only the exact state "200" counts as success; anything else, including
                        // null, falls to the toast branch.
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.saveSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error signalled by the request ends here: the dialog is hidden, the
                        // error is logged and no retry is made.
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
        mView = null;
        mService = null;
    }

    /**
     * Takes the contract service from NetWorkApi; called once from the constructor.
     */
    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
