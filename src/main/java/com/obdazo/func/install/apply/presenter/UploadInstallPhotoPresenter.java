/*
 * Builds one multipart upload from values the view exposes and reports the outcome back to it. The
 * constructor links itself to the view and takes the view's lifecycle transformer once.
 * uploadImage reads paths and form fields through the view's getters and sends them through
 * InstallService on an IO thread, then handles the reply on the main thread. onDestroy drops the
 * view and service references.
 */
package com.obdazo.func.install.apply.presenter;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallImageMsgBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.apply.fragment.UploadInstallPhotoContract;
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
 * Presenter for the install photo upload screen: sends the chosen photos of one order with the
 * image type, position type and the location they were taken at.
 */
public class UploadInstallPhotoPresenter implements UploadInstallPhotoContract.Presenter {

    private UploadInstallPhotoContract.View mView;

    private final LifecycleTransformer mLifecycle;

    private InstallService mInstallService;

    public UploadInstallPhotoPresenter(UploadInstallPhotoContract.View view) {
        mView = view;
        // The view gets its presenter first; the transformer is then fetched once and reused by
        // every upload.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void uploadImage() {
        List<String> imagePathList = mView.getImagePathList();
        // An empty selection stops here with a toast before the loading dialog shows, so no dialog
        // is left open.
        if (imagePathList.isEmpty()) {
            ToastUtils.showShort("照片不能为空");
            return;
        }
        mView.showLoadingDialog();

        // Each path becomes one part under the same field name "pic", carrying the file's own
        // name, so two photos give two "pic" parts; OkHttp reads each file only when the request
        // body is written.
        MultipartBody.Part[] parts = new MultipartBody.Part[imagePathList.size()];
        for (int i = 0; i < imagePathList.size(); i++) {
            File file = new File(imagePathList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[i] = MultipartBody.Part.createFormData("pic", file.getName(), requestBody);
        }

        // Every text field is its own request body, and the Integer ids and types are turned into
        // text first, so order 15 is sent as "15".
        Map<String, RequestBody> map = new ArrayMap<>();
        map.put("id", MHttpUtils.toRequestBody(String.valueOf(mView.getOrderId())));
        map.put("userId", MHttpUtils.toRequestBody(String.valueOf(mView.getUserId())));
        map.put("type", MHttpUtils.toRequestBody(String.valueOf(mView.getImageType())));
        map.put("position", MHttpUtils.toRequestBody(String.valueOf(mView.getPositionType())));
        // These three read the view's location result, which the upload button only lets through
        // once a successful result exists.
        map.put("pos", MHttpUtils.toRequestBody(mView.getLocation()));
        map.put("lng", MHttpUtils.toRequestBody(mView.getLng()));
        map.put("lat", MHttpUtils.toRequestBody(mView.getLat()));

        // The call runs on the IO scheduler with callbacks on the main thread, and the lifecycle
        // transformer ends the stream at the view's bound event, after which neither callback
        // runs.
        mInstallService.uploadImages(parts, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallImageMsgBean>() {
                    @Override
                    public void accept(InstallImageMsgBean bean) throws Exception {
                        // The dialog closes on both outcomes; only state "200" counts as success,
                        // and the server's desc is shown either way.
                        mView.hideLoadingDialog();
                        if (StringUtils.equals("200", bean.getState())) {
                            mView.uploadImageSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this the presenter no longer reaches the fragment, so uploadImage must not be
        // called again.
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
