/*
 * Loads and saves one contract product on behalf of EditSingleProductFragment. The constructor
 * registers itself with the view, takes the view's lifecycle transformer and fetches the contract
 * service. Both requests show the loading dialog, run on the io scheduler, deliver on the main
 * thread and are bounded by that transformer. A reply with state "200" goes to setData or
 * updateSuccess; any other state shows its description as a toast, and failures are logged and
 * reported as a network error. onDestroy drops the view and service, so neither method may be
 * called afterwards.
 */
package com.obdazo.func.contract.add.single;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractSingleProductDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EditSingleProductPresenter implements EditSingleProductContract.Presenter {

    private EditSingleProductContract.View mView;
    private ContractService mService;
    /**
     * Taken once at construction; for EditSingleProductFragment it disposes streams when the
     * fragment pauses.
     */
    private final LifecycleTransformer mLifecycle;

    public EditSingleProductPresenter(EditSingleProductContract.View view) {
        mView = view;
        // Registering here means the view holds this presenter as soon as it is constructed.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void getProductMsg() {
        mView.showLoadingDialog();
        final Integer productId = mView.getProductId();
        mService.getContractSingleProductDetailMsg(productId).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        ).compose(
                mLifecycle
        ).subscribe(
                new Consumer<GetContractSingleProductDetailBean>() {
                    @Override
                    public void accept(GetContractSingleProductDetailBean getContractSingleProductDetailBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = getContractSingleProductDetailBean.getState();
                        // The state is compared as text; a null state does not equal "200" and
                        // falls through to the toast.
                        if (StringUtils.equals(state, "200")) {
                            mView.setData(getContractSingleProductDetailBean.getSingleItem());
                        } else {
                            ToastUtils.showShort(getContractSingleProductDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                }
        );

    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateSingleProductMsg() {
        mView.showLoadingDialog();
        final Integer userId = mView.getUserId();
        final Integer productId = mView.getProductId();
        final String discount = mView.getDiscount();
        final String discountedPrice = mView.getDiscountedPrice();
        // The discount is sent as a whole number. An empty or unparseable field, or a decimal
        // discount such as "7.5", is refused before any request, and the loading dialog is hidden.
        Integer discountValue;
        Double discountedPriceValue;
        try {
            // Example: discount "75" and discounted price "150" parse to 75 and 150.0; discount
            // "75%" or "" fails here.
            discountValue = Integer.valueOf(discount);
            discountedPriceValue = Double.valueOf(discountedPrice);
        } catch (NumberFormatException e) {
            mView.hideLoadingDialog();
            ToastUtils.showShort("请输入正确的折扣和折后价");
            return;
        }
        // The request carries user id, product id, discount and discounted price.
        mService.updateContractSingleProductMsg(
                userId, productId, discountValue, discountedPriceValue
        ).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        ).compose(
                mLifecycle
        ).subscribe(
                new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = usualBean.getState();
                        if (StringUtils.equals(state, "200")) {
                            mView.updateSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        // Clearing both references lets the view be collected; later calls would find them null.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
