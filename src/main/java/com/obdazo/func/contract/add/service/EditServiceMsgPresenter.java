/*
 * Loads and saves one contract service for an EditServiceMsgContract.View. The constructor
 * registers itself with the view and takes the view's lifecycle transformer, which it applies to
 * every request. getServiceMsg fetches the detail by contract-service id and passes it to setData.
 * updateServiceMsg copies the form into a PostUpdateContractServiceMsgBean and posts it. Both
 * methods run the request on the io scheduler, deliver results on the main thread, hide the
 * loading dialog on every outcome, and treat only state "200" as success, toasting the server's
 * desc otherwise.
 */
package com.obdazo.func.contract.add.service;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractServiceDetailBean;
import com.obdazo.data.remote.contract.PostUpdateContractServiceMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EditServiceMsgPresenter implements EditServiceMsgContract.Presenter {

    /**
     * Set once by initService; this and mView are nulled in onDestroy, so the presenter is not
     * usable after that call.
     */
    private ContractService mService;
    private EditServiceMsgContract.View mView;
    private final LifecycleTransformer mLifecycle;

    public EditServiceMsgPresenter(EditServiceMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Taken once here and applied to every request this presenter makes.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getServiceMsg() {
        // Every path below hides this dialog again: success, non-200 state and error.
        mView.showLoadingDialog();
        final Integer contractServiceId = mView.getContractServiceId();
        mService.getContractServiceDetailMsg(contractServiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetContractServiceDetailBean>() {
                    @Override
                    public void accept(GetContractServiceDetailBean getContractServiceDetailBean) throws Exception {
                        mView.hideLoadingDialog();
                        // A state other than "200" leaves the form as it was and shows the
                        // server's desc.
                        if (StringUtils.equals(getContractServiceDetailBean.getState(), "200")) {
                            GetContractServiceDetailBean.ContractServiceBeanBean contractServiceBean = getContractServiceDetailBean.getContractServiceBean();
                            mView.setData(contractServiceBean);
                        } else {
                            ToastUtils.showShort(getContractServiceDetailBean.getDesc());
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
    public void updateServiceMsg() {
        mView.showLoadingDialog();

        // Fields are copied from the view in this order; only the discount and discounted-price
        // reads are wrapped against parse failures.
        PostUpdateContractServiceMsgBean postBean = new PostUpdateContractServiceMsgBean();
        postBean.setUserId(mView.getUserId());
        postBean.setContractId(mView.getContractId());
        postBean.setContractServiceId(mView.getContractServiceId());
        // A decimal discount such as "80.5", or an unparseable price, is refused before any
        // request, and the loading dialog is hidden.
        try {
            postBean.setDiscount(mView.getDiscount());
            postBean.setDiscountPrice(mView.getDiscountPrice());
        } catch (NumberFormatException e) {
            mView.hideLoadingDialog();
            ToastUtils.showShort("请输入正确的折扣和折后价");
            return;
        }
        // Blank quantity fields arrive here as 0.
        postBean.setPayCount(mView.getPurchaseQuantity());
        postBean.setPayCountUnit(mView.getPurchaseUnit());
        postBean.setSendCount(mView.getGiveAwayQuantity());
        postBean.setSendCountUnit(mView.getGiveAwayUnit());

        mService.updateContractServiceMsg(postBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            // updateSuccess posts the completion event and closes the screen; on
                            // any other state the form stays open for another try.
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
                });
    }

    @Override
    public void onDestroy() {
        // Running requests are not cancelled here; the lifecycle transformer ends them when the
        // view is destroyed.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
