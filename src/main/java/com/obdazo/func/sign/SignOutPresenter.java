/*
 * Signs a user out through two chained network calls. The first is a multipart upload of the photo
 * at the view's image path, with user, sign, position and a fixed type field. The second is a
 * sign-out request that reuses the up_after value from the upload reply. Every input is read from
 * the view at the start of signOut, and the outcome goes back through the view and a toast.
 */
package com.obdazo.func.sign;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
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

public class SignOutPresenter implements SignOutContract.Presenter {
    private SignService mSignService;
    private SignOutContract.View mView;
    /**
     * Read once here, so every request this presenter starts is bound to the same fragment
     * lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public SignOutPresenter(SignOutContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void signOut() {
        mView.showLoadingDialog();
        String imagePath = mView.getImagePath();
        Integer userId = mView.getUserId();
        Integer signId = mView.getSignId();
        String lng = mView.getLng();
        String lat = mView.getLat();
        String position = mView.getPosition();

        // The file is sent as the body of the "pic" part under its own file name.
        File image = new File(imagePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("pic", image.getName(), imageBody);


        // Each text field becomes its own form part under its map key. userId and signId go
        // through String.valueOf, so a null Integer is sent as the text "null".
        Map<String, RequestBody> maps = new ArrayMap<>();
        maps.put("type", MHttpUtils.toRequestBody("502"));
        maps.put("userId", MHttpUtils.toRequestBody(String.valueOf(userId)));
        maps.put("signId", MHttpUtils.toRequestBody(String.valueOf(signId)));
        maps.put("lng", MHttpUtils.toRequestBody(lng));
        maps.put("lat", MHttpUtils.toRequestBody(lat));
        maps.put("pos", MHttpUtils.toRequestBody(position));


        // Both the upload and the follow-up request run on the io scheduler. Only the final result
        // moves to the main thread, where the view and toasts are touched.
        mSignService.uploadImages(new MultipartBody.Part[]{imagePart}, maps)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .flatMap(new Function<SignPhotoBean, ObservableSource<UsualBean>>() {
                    @Override
                    public ObservableSource<UsualBean> apply(SignPhotoBean signPhotoBean) throws Exception {
                        SignPhotoBean.SignBean sign = signPhotoBean.getSign();
                        // The second call repeats the user, sign and position values from the
                        // upload and adds up_after from the upload's sign object.
                        return mSignService.signOut(userId, signId, sign.getUp_after(), lng, lat, position);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" counts as success. The server's desc is toasted in
                        // every case, so the user sees a message for both outcomes.
                        if (StringUtils.equals(usualBean.getState(), "200")){
                            mView.signOutSuccess();
                        }
                        ToastUtils.showShort(usualBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure of either request ends here. The dialog is hidden and a
                        // generic network message is shown instead of server text.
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
        // signOut dereferences both fields, so it must only be called before this.
        mSignService = null;
        mView = null;
    }

    private void initService() {
        mSignService = NetWorkApi.getSignService();
    }
}
