/*
 * Submits a charge for the chosen bills. It reads the amount, remark, bank, bill ids and voucher
 * photos from the view and posts them as one multipart request through ContractService. The
 * constructor registers itself with the view and takes its lifecycle transformer, so a reply
 * arriving after that lifecycle ends is dropped. commit shows the loading dialog, and each reply
 * path hides it before toasting.
 */
package com.obdazo.func.contract.executing.bill;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.utils.MHttpUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 扫码收费：提交所选账单的收款金额、备注、银行及收款凭证
 */
class FeeMsgPresenter implements FeeMsgContract.Presenter {

    private FeeMsgContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;

    protected FeeMsgPresenter(FeeMsgContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void commit() {
        // A null amount means the input row is empty. Returning before showLoadingDialog leaves no
        // dialog to hide.
        Double chargeAmount = mView.getChargeAmount();
        if (chargeAmount == null) {
            ToastUtils.showShort("请输入收款金额");
            return;
        }
        mView.showLoadingDialog();
        // 每张收款凭证一个part，字段名均为 pic
        List<String> imagePathList = mView.getImagePathList();
        // An empty voucher list is allowed and gives a zero-length part array, so the charge is
        // then sent without files.
        MultipartBody.Part[] parts = new MultipartBody.Part[imagePathList.size()];
        for (int i = 0; i < imagePathList.size(); i++) {
            File file = new File(imagePathList.get(i));
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[i] = MultipartBody.Part.createFormData("pic", file.getName(), fileBody);
        }
        Map<String, RequestBody> map = new ArrayMap<>();
        map.put("userId", MHttpUtils.toRequestBody(String.valueOf(mView.getUserId())));
        map.put("contractId", MHttpUtils.toRequestBody(String.valueOf(mView.getContractId())));
        // getBillIds returns the comma-joined string stored under billIds in the fragment
        // arguments, and it is sent unchanged.
        map.put("billIds", MHttpUtils.toRequestBody(mView.getBillIds()));
        // String.valueOf on the Double gives Java's form, e.g. 150.5 becomes "150.5" and 200
        // becomes "200.0".
        map.put("chargeAmount", MHttpUtils.toRequestBody(String.valueOf(chargeAmount)));
        map.put("remark", MHttpUtils.toRequestBody(mView.getRemark()));
        map.put("bankId", MHttpUtils.toRequestBody(String.valueOf(mView.getBankId())));

        mService.commitCharge(parts, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Success is only state "200". In every case the dialog is hidden first
                        // and the server's desc is toasted afterwards.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.commitSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network or parse failures get the generic network message rather than
                        // server text.
                        mView.hideLoadingDialog();
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops references; commit must not be called once the view is destroyed.
        mView = null;
        mService = null;
    }
}
