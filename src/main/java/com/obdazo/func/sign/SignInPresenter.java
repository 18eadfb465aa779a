/*
 * Signs a user in by chaining two requests. First, the photo is uploaded as multipart form data
 * together with type, user and location fields. Then the image reference returned by the upload is
 * sent, with the remark and the app package and version details, to the sign-in call. The view
 * supplies every input and receives the sign id and start time on success. Both the upload and the
 * flatMap step run on IO threads, and only the final subscriber runs on the main thread.
 */
package com.obdazo.func.sign;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.sign.SignInBean;
import com.obdazo.data.remote.sign.SignPhotoBean;
import com.obdazo.data.remote.sign.SignService;
import com.obdazo.utils.MHttpUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignInPresenter implements SignInContract.Presenter {

    private SignInContract.View mView;
    private SignService mSignService;
    private final LifecycleTransformer mLifecycle;

    public SignInPresenter(SignInContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void signIn() {
        // Returns early once onDestroy has cleared the view.
        if (mView == null) {
            return;
        }
        mView.showLoadingDialog();
        // A fixed value sent as the upload's type field.
        String type = "501";
        String remark = mView.getRemark();
        String lng = mView.getLng();
        String lat = mView.getLat();
        String pos = mView.getPosition();
        Integer userId = mView.getUserId();
        //根据路径获取图片 File图片
        String imagePath = mView.getImagePath();
        // new File throws NullPointerException on a null path, so signIn must only run after the
        // view has stored a photo path.
        File file = new File(imagePath);
        //创建RequestBody
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //MultipartBody.Part实例
        MultipartBody.Part part = MultipartBody.Part.createFormData("pic", file.getName(), imgFile);
        // Each text field becomes its own RequestBody keyed by name. userId goes through
        // String.valueOf, so a null Integer would be sent as "null".
        Map<String, RequestBody> requestBodayMap = new ArrayMap<>();
        requestBodayMap.put("type", MHttpUtils.toRequestBody(type));
        requestBodayMap.put("userId", MHttpUtils.toRequestBody(String.valueOf(userId)));
        requestBodayMap.put("lng", MHttpUtils.toRequestBody(lng));
        requestBodayMap.put("lat", MHttpUtils.toRequestBody(lat));
        requestBodayMap.put("pos", MHttpUtils.toRequestBody(pos));
        // A single-element array, so the service receives the one photo under the form field
        // "pic".
        mSignService.uploadImages(new MultipartBody.Part[]{part}, requestBodayMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .flatMap(new Function<SignPhotoBean, ObservableSource<SignInBean>>() {
                    @Override
                    public ObservableSource<SignInBean> apply(SignPhotoBean signPhotoBean) throws Exception {
                        SignPhotoBean.SignBean signBean = signPhotoBean.getSign();
                        // The sign-in call receives this server-side image reference, not the
                        // local file path.
                        String image = signBean.getUp_after();
                        // Uses the locals captured above instead of reading the view again, so the
                        // sign-in values match those sent with the upload.
                        return mSignService.signIn(userId, image, lng, lat,
                                pos, remark, AppUtils.getAppPackageName(),
                                AppUtils.getAppVersionCode(), AppUtils.getAppVersionName());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SignInBean>() {
                    @Override
                    public void accept(SignInBean signInBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = signInBean.getState();
                        boolean equalsResult = StringUtils.equals(state, "200");
                        // Only state "200" reports success to the view, but the server's desc
                        // message is toasted in every case.
                        if (equalsResult) {
                            int signId = signInBean.getSignID();
                            String signTime = signInBean.getSignBeginTime();
                            mView.signInSuccess(signId, signTime);
                        }
                        ToastUtils.showShort(signInBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures of the upload, the flatMap step or the sign-in request all end
                        // here with a generic network-error toast.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(com.obdazo.R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mSignService = null;
        mView = null;
    }

    private void initService() {
        mSignService = NetWorkApi.getSignService();
    }
}
