/*
 * Turns the view's selected photo paths and ids into one multipart request and reports the
 * outcome. uploadInvoice reads everything from the view at call time and sends it on the io
 * scheduler. The result is delivered on the main thread through the view's lifecycle transformer.
 * A state of 200 pops the screen, and the server's desc is toasted in either case.
 */
package com.obdazo.func.invoice.tobe;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.obdazo.utils.MHttpUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 待开发票 - 上传开具的发票
 */
public class ToBeInvoicedMsgPresenter implements ToBeInvoicedMsgContract.Presenter {

    private ToBeInvoicedMsgContract.View mView;
    private InvoiceService mService;
    private final LifecycleTransformer mLifecycle;

    public ToBeInvoicedMsgPresenter(ToBeInvoicedMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Fetched once here; each request composes with it to stay tied to the fragment's
        // lifecycle.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getInvoiceService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void uploadInvoice() {
        mView.showLoadingDialog();

        List<String> imagePathList = mView.getImagePathList();
        // One part per path, all under the form name pic with the file's own name; an empty
        // selection still sends the request, with no parts.
        MultipartBody.Part[] parts = new MultipartBody.Part[imagePathList.size()];
        for (int i = 0; i < imagePathList.size(); i++) {
            File file = new File(imagePathList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[i] = MultipartBody.Part.createFormData("pic", file.getName(), requestBody);
        }

        // The ids travel as separate text parts keyed userId and invoiceId.
        Map<String, RequestBody> params = new ArrayMap<>();
        params.put("userId", MHttpUtils.toRequestBody(String.valueOf(mView.getUserId())));
        params.put("invoiceId", MHttpUtils.toRequestBody(String.valueOf(mView.getInvoiceId())));

        mService.uploadInvoice(parts, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals is null-safe, so a missing state counts as failure;
                        // desc is shown in both cases.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.uploadSuccess();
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
        // Both references are dropped; uploadInvoice must not run after this, since it
        // dereferences them.
        mView = null;
        mService = null;
    }
}
