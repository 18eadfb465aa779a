/*
 * Builds and sends the photo upload for one claim section, and drives the view's loading dialog
 * and toasts around it. The constructor registers itself with the view and takes the fragment's
 * lifecycle transformer, so the view must be able to supply it at construction time. uploadImage
 * reads the new photo paths and ids from the view and sends them through ClaimService on an IO
 * thread. It handles the reply on the main thread. onDestroy drops the view and service
 * references.
 */
package com.obdazo.func.claim.photo;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimService;
import com.obdazo.data.remote.claim.ClaimUploadPhotoBean;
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
 * Uploads the new photos of one claim section in a single multipart request: the files under
 * "pic", with the claim id, the section (zpms, the same value lp/picdetail is asked with) and the
 * user id as text parts.
 */
public class ClaimUploadPhotoPresenter implements ClaimUploadPhotoContract.Presenter {

    private ClaimUploadPhotoContract.View mView;
    private ClaimService mClaimService;
    /**
     * Applied with compose so the request stream ends with the fragment lifecycle and its
     * callbacks are not delivered after that point.
     */
    private final LifecycleTransformer mLifecycle;

    public ClaimUploadPhotoPresenter(ClaimUploadPhotoContract.View view) {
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
        List<String> pathList = mView.getNewPhotoList();
        // With no photos nothing is sent and no dialog is shown.
        if (pathList.isEmpty()) {
            ToastUtils.showShort("照片不能为空");
            return;
        }
        mView.showLoadingDialog();
        // One part per path, all under the same form name "pic"; for example two paths give a
        // two-element array and the field is sent twice.
        MultipartBody.Part[] parts = new MultipartBody.Part[pathList.size()];
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i));
            // OkHttp reads the file when the body is written during the request, so an unreadable
            // path surfaces as a request failure in the error consumer.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[i] = MultipartBody.Part.createFormData("pic", file.getName(), requestBody);
        }
        // Text fields keyed by form name, sent beside the file parts.
        Map<String, RequestBody> map = new ArrayMap<>();
        map.put("id", MHttpUtils.toRequestBody(String.valueOf(mView.getOrderId())));
        map.put("zpms", MHttpUtils.toRequestBody(String.valueOf(mView.getPositionType())));
        map.put("uid", MHttpUtils.toRequestBody(String.valueOf(mView.getUserId())));
        mClaimService.uploadImages(parts, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimUploadPhotoBean>() {
                    @Override
                    public void accept(ClaimUploadPhotoBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" counts as success and calls uploadSuccess. The server's
                        // desc is toasted either way, so a rejected upload still shows its
                        // message. StringUtils.equals also accepts a null state.
                        if (StringUtils.equals("200", bean.getState())) {
                            mView.uploadSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any transport or parsing error hides the dialog and shows the generic
                        // network message, since no server text is available here.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the view and service; the presenter must not be used after this.
        mView = null;
        mClaimService = null;
    }

    private void initService() {
        mClaimService = NetWorkApi.getClaimService();
    }
}
