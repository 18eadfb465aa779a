/*
 * Sign-out screen: it shows the sign time, position and remark saved by the sign-in screen and
 * asks for confirmation. It then opens the camera and hands the compressed photo to the
 * presenter's signOut. The user id and sign id come from the "userInfo" preferences, while
 * coordinates and position come from the fragment arguments. On success the stored sign id is
 * removed, an alias action is passed to the push helper, and the host activity finishes. The
 * presenter is built in initData and registers itself through setPresenter.
 */
package com.obdazo.func.sign;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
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
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.push.TagAliasOperatorHelper;
import com.obdazo.usual.GlideEngine;
import com.obdazo.utils.DialogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class SignOutFragment extends BaseFragment implements SignOutContract.View {


    @BindView(R.id.tvSignTime_signOut)
    TextView tvSignTimeSignOut;
    @BindView(R.id.tvSignSignPosition_signOut)
    TextView tvSignSignPositionSignOut;
    @BindView(R.id.tvRemark_signOut)
    TextView tvRemarkSignOut;
    @BindView(R.id.btnSignOut)
    Button btnSignOut;
    /**
     * Bindings from onCreateView, released in onDestroyView after the presenter.
     */
    Unbinder unbinder;

    private Bundle mArguments;
    private SignOutContract.Presenter mPresenter;
    /**
     * Null until the camera callback stores a compressed path.
     */
    private String mCompressPath;
    /**
     * The same "userInfo" preferences file that the sign-in screen writes in signInSuccess.
     */
    private SPUtils mUserInfoSp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_out_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_sign_out);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the picture library's cached files, then detaches the presenter and the view
        // bindings.
        PictureFileUtils.deleteAllCacheDirFile(baseContext);
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SignOutFragment newInstance(Bundle bundle) {
        SignOutFragment signOutFragment = new SignOutFragment();
        signOutFragment.setArguments(bundle);
        return signOutFragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        mUserInfoSp = SPUtils.getInstance("userInfo");
        // Fills the labels from values written at sign-in; the bound text views must already exist
        // when initData runs.
        tvSignTimeSignOut.setText(mUserInfoSp.getString("signTime"));
        tvSignSignPositionSignOut.setText(mUserInfoSp.getString("signPosition"));
        tvRemarkSignOut.setText(mUserInfoSp.getString("signRemark"));
        new SignOutPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btnSignOut)
    public void onViewClicked() {
        // Opens the camera only when the dialog reports success; onFailed is empty, so that
        // outcome does nothing.
        DialogUtils.showQMessageDialog(baseContext, getString(R.string.title_sign_out), "确定要签退吗?", new CommonDialogListener() {
            @Override
            public void onSuccess(String value, int type) {
                // SignOutFragment.this is needed because a plain this here would be the anonymous
                // listener. The camera settings match sign-in: one image, quality 60 and minimum
                // compress size 300.
                PictureSelector.create(SignOutFragment.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(1)
                        .isCompress(true)
                        .compressQuality(60)
                        .minimumCompressSize(300)
                        .forResult(new MyResultCallback());
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    @Override
    public Integer getUserId() {
        // Unlike the sign-in screen, the user id is read from preferences rather than from the
        // arguments.
        return mUserInfoSp.getInt("userId");
    }

    @Override
    public Integer getSignId() {
        // The sign id stored by signInSuccess on the sign-in screen.
        return mUserInfoSp.getInt("signId");
    }

    @Override
    public String getLng() {
        // Coordinates and position come from the arguments passed through newInstance.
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
        return mCompressPath;
    }

    @Override
    public void signOutSuccess() {
        // Only signId is removed; signTime, signPosition and signRemark stay in the preferences
        // until the next sign-in overwrites them.
        mUserInfoSp.remove("signId");
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // The push helper receives action 3 flagged as an alias action, along with its shared
        // sequence value.
        tagAliasBean.action = 3;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(baseActivity.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        baseActivity.finish();
    }

    @Override
    public void setPresenter(SignOutContract.Presenter presenter) {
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
        // entry shows its own toast.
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

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first item's compressed path is used, and signOut starts immediately after
            // it is stored.
            if (CollectionUtils.isNotEmpty(result)) {
                mCompressPath = result.get(0).getCompressPath();
                mPresenter.signOut();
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
            // Cancelling leaves mCompressPath unchanged and starts no sign-out.
            Log.i("PictureSelector", "PictureSelector Cancel");
        }
    }
}
