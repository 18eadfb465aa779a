/*
 * Uploads a set of local image files for one customer as a single multipart request and reports
 * the outcome to its view. The constructor registers itself with the view, takes the view's
 * lifecycle transformer and fetches the install service. uploadImage reads the customer id and
 * file paths from the view, builds the request, runs it on the IO scheduler and delivers the
 * result on the main thread. onDestroy drops the view and the service, so no upload may start
 * after it.
 */
package com.obdazo.func.install.construction.edit.image;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallImageMsgBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.utils.MHttpUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImagePresenter implements UploadImageContract.Presenter {

    private UploadImageContract.View mView;

    /**
     * Supplied by the view and composed into the upload stream, so the subscription ends at
     * whatever lifecycle event the view chose for it.
     */
    private final LifecycleTransformer mLifecycle;

    private InstallService mInstallService;

    public UploadImagePresenter(UploadImageContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void uploadImage() {
        mView.showLoadingDialog();

        int customerId = mView.getCustomerId();
        List<String> imagePathList = mView.getImagePathList();
        List<MultipartBody.Part> pictureParts = new ArrayList<>(imagePathList.size());

        // Each path becomes its own part under the shared form name "pic", carrying the file's own
        // name; two paths give two "pic" parts. An empty list still sends a request, holding only
        // the id field.
        for (int i = 0; i < imagePathList.size(); i++) {
            File tempFile = new File(imagePathList.get(i));
            RequestBody imageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("pic", tempFile.getName(), imageRequestBody);
            pictureParts.add(part);
        }
        // The service takes an array, so the list is copied into one sized exactly to the path
        // count.
        MultipartBody.Part[] partArray = new MultipartBody.Part[imagePathList.size()];
        pictureParts.toArray(partArray);

        Map<String, RequestBody> otherParams = new ArrayMap<>();
        otherParams.put("id", MHttpUtils.toRequestBody(String.valueOf(customerId)));

        mInstallService.uploadImage(partArray, otherParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallImageMsgBean>() {
                    @Override
                    public void accept(InstallImageMsgBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only a state of "200" counts as success, but the server's desc is
                        // toasted whether or not it succeeded.
                        if (StringUtils.equals("200", bean.getState())) {
                            mView.uploadImageSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any failure of the request lands here: the dialog is closed, a generic
                        // network message is shown, and the real error goes only to the log.
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(e);

                    }
                });
    }

    @Override
    public void onDestroy() {
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
