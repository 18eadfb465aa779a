/*
 * Uploads the screen's photos, together with their job and location fields, as one multipart
 * request. The constructor registers itself with the view through setPresenter and takes the
 * view's lifecycle transformer, so the view must be able to supply both at that point. uploadImage
 * pulls every value from the view, runs the request on an IO thread and reports back on the main
 * thread. uploadImage must not be called after onDestroy, which clears the view and service
 * references.
 */
package com.obdazo.photo;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.photo.PhotoRespBean;
import com.obdazo.data.remote.photo.PhotoService;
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

public class PhotoPresenter implements PhotoContract.Presenter {
    private Context mContext;
    private PhotoContract.View mView;
    private PhotoService mPhotoService;
    /**
     * Taken once from the view and applied with compose, so the upload subscription ends at the
     * lifecycle event the view chose.
     */
    private final LifecycleTransformer mLifecycle;

    public PhotoPresenter(Context context, PhotoContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mPhotoService = null;
    }

    @Override
    public void uploadImage() {
        int jobId = mView.getJobId();
        int jobType = mView.getJobType();
        int userId = mView.getUserId();
        String pos = mView.getPosition();
        String lng = mView.getLng();
        String lat = mView.getLat();
        List<String> pathList = mView.getImagePathList();
        // An empty list stops here with a toast, before the loading dialog is shown, so no dialog
        // is left open.
        if (pathList.isEmpty()) {
            ToastUtils.showShort("照片不能为空");
            return;
        }
        mView.showLoadingDialog();

        // Each path becomes one file part, and all parts use the same form name "pic" with each
        // file's own name; for example, two paths fill parts[0] and parts[1].
        MultipartBody.Part[] parts = new MultipartBody.Part[pathList.size()];
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            parts[i] = MultipartBody.Part.createFormData("pic", file.getName(), requestBody);
        }
        // Text fields are sent as separate request-body parts under the server's field names; the
        // int ids are converted to decimal strings first.
        Map<String, RequestBody> map = new ArrayMap<>();
        map.put("type", MHttpUtils.toRequestBody(String.valueOf(jobType)));
        map.put("id", MHttpUtils.toRequestBody(String.valueOf(jobId)));
        map.put("userId", MHttpUtils.toRequestBody(String.valueOf(userId)));
        map.put("pos", MHttpUtils.toRequestBody(pos));
        map.put("lng", MHttpUtils.toRequestBody(lng));
        map.put("lat", MHttpUtils.toRequestBody(lat));
        mPhotoService.uploadImages(parts, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PhotoRespBean>() {
                    @Override
                    public void accept(PhotoRespBean photoRespBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only the state string "200" counts as success. Any other state shows the
                        // server's desc, or a generic failure text when desc is empty.
                        if (StringUtils.equals("200", photoRespBean.getState())) {
                            mView.uploadSuccess();
                            ToastUtils.showShort(R.string.desc_upload_success);
                        } else {
                            if (StringUtils.isEmpty(photoRespBean.getDesc())) {
                                ToastUtils.showShort(R.string.desc_upload_failure);
                            } else {
                                ToastUtils.showShort(photoRespBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error also closes the dialog before the toast, so a
                        // failed request does not leave it showing.
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(mContext, throwable + "");
                    }
                });
    }

    @Override
    public void initData() {

    }

    // 初始化网络请求
    private void initService() {
        mPhotoService = NetWorkApi.getPhotoService();
    }
}
