/*
 * Sign-in screen: a button opens the camera, and the compressed photo path it returns triggers the
 * presenter's signIn. The presenter then reads the remark, user id, coordinates, position and
 * photo path back from this fragment. The user id and location come from the arguments passed
 * through newInstance, and the remark comes from the text field. On success the sign id, time,
 * position and remark are saved to the "userInfo" preferences, which the sign-out screen reads,
 * and the host activity finishes. The presenter is created in initData and registers itself
 * through setPresenter.
 */
package com.obdazo.func.sign;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.usual.GlideEngine;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class SignInFragment extends BaseFragment implements SignInContract.View {


    @BindView(R.id.btn)
    Button btnSignIn;
    @BindView(R.id.et)
    EditText etRemarkSignIn;
    /**
     * Returned by bind in onCreateView and released last in onDestroyView.
     */
    Unbinder unbinder;
    private Bundle mArguments;
    private SignInContract.Presenter mPresenter;
    /**
     * Set only by the camera callback and null until a photo has been taken.
     */
    private String mCompressPath;
    /**
     * The "userInfo" preferences file, shared with the sign-out screen, which reads the keys
     * written in signInSuccess.
     */
    private SPUtils mUserInfoSP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_in_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_sign_in);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the picture library's cached files for this context, then releases the presenter
        // and the view bindings.
        PictureFileUtils.deleteAllCacheDirFile(baseContext);
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SignInFragment newInstance(Bundle bundle) {
        SignInFragment signInFragment = new SignInFragment();
        signInFragment.setArguments(bundle);
        return signInFragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        mUserInfoSP = SPUtils.getInstance("userInfo");
        // The presenter's constructor calls setPresenter on this fragment and asks for
        // getFragmentLifecycle, so the object needs no assignment here.
        new SignInPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Opens the camera for a single image with compression at quality 60 and the library's
        // minimum compress size set to 300. The result arrives in MyResultCallback.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isCompress(true)
                .compressQuality(60)
                .minimumCompressSize(300)
                .forResult(new MyResultCallback());
    }

    @Override
    public String getRemark() {
        // Trimmed so surrounding spaces are not sent; an empty field yields an empty string.
        return etRemarkSignIn.getText().toString().trim();
    }

    @Override
    public Integer getUserId() {
        // Reads the int stored under "usedId"; Bundle.getInt returns 0 when that key is absent.
        return mArguments.getInt("usedId");
    }

    @Override
    public String getLng() {
        return mArguments.getString("longitude");
    }

    @Override
    public String getLat() {
        return mArguments.getString("latitude");
    }

    @Override
    public String getPosition() {
        return mArguments.getString("position");
    }

    @Override
    public String getImagePath() {
        // Null until MyResultCallback stores a path.
        return mCompressPath;
    }

    @Override
    public void signInSuccess(int signId, String signTime) {
        // The sign-out screen later shows or reads these keys; position and remark are read again
        // from the arguments and the text field at this moment.
        mUserInfoSP.put("signId", signId);
        mUserInfoSP.put("signTime", signTime);
        mUserInfoSP.put("signPosition", getPosition());
        mUserInfoSP.put("signRemark", getRemark());
        baseActivity.finish();
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Ends presenter request streams when this fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles request code 1 only. Each granted entry clears the image cache, and each denied
        // entry shows its own toast, so two denials show two toasts.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
                } else {
                    Toast.makeText(getContext(),
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * set callback List<LocalMedia>
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first result's compressed path is used, and signIn starts immediately with
            // it.
            if (CollectionUtils.isNotEmpty(result)) {
                mCompressPath = result.get(0).getCompressPath();
                mPresenter.signIn();
            }
            // Logs each picked item's compression, crop, path, dimension and size details.
            for (LocalMedia media : result) {
                Log.i("PictureSelector", "是否压缩:" + media.isCompressed());
                Log.i("PictureSelector", "压缩:" + media.getCompressPath());
                Log.i("PictureSelector", "原图:" + media.getPath());
                Log.i("PictureSelector", "绝对路径:" + media.getRealPath());
                Log.i("PictureSelector", "是否裁剪:" + media.isCut());
                Log.i("PictureSelector", "裁剪:" + media.getCutPath());
                Log.i("PictureSelector", "是否开启原图:" + media.isOriginal());
                Log.i("PictureSelector", "原图路径:" + media.getOriginalPath());
                Log.i("PictureSelector", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("PictureSelector", "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i("PictureSelector", "Size: " + media.getSize());
            }
        }

        @Override
        public void onCancel() {
            // Cancelling leaves mCompressPath unchanged and starts no sign-in.
            Log.i("PictureSelector", "PictureSelector Cancel");
        }
    }
}
