/*
 * Lets a user take location-stamped photos for a job and upload them. initData reads the job, type
 * and user ids from the arguments, sets up an AMap location client that onStart starts, and builds
 * the presenter, which registers itself through setPresenter; each fix is kept in mAmapLocation.
 * The add tile opens the camera only when there is a good fix with an address. MyResultCallback
 * writes that address onto the newest compressed photo. The upload button calls the presenter,
 * which reads ids, coordinates and compressed paths back through the View getters. Deletions in
 * the external preview come back as a local broadcast that removes grid items.
 */
package com.obdazo.photo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.usual.FullyGridLayoutManager;
import com.obdazo.usual.GlideEngine;
import com.obdazo.usual.GridImageAdapter;
import com.obdazo.utils.FileUtil;
import com.obdazo.utils.ImageUtil;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoFragment extends BaseFragment implements PhotoContract.View,
        AMapLocationListener {

    private Context mContext;
    private PhotoContract.Presenter mPresenter;
    /**
     * Read from the fragment arguments in initData and used only to answer the presenter's getters
     * for the upload request.
     */
    private int mJobId, mJobType, mUserId;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    // 定位AMapLocation对象
    private AMapLocation mAmapLocation;
    // 位置监听客户端
    private AMapLocationClient mLocationClient;
    /**
     * Bound in onCreateView, so it can only be used between that call and onDestroyView.
     */
    @BindView(R.id.rv_photo)
    RecyclerView rv;
    // 照片适配器
    private GridImageAdapter mAdapter;
    // PictureSelector的参数风格
    private PictureParameterStyle mPictureParameterStyle;

    public PhotoFragment() {
        // Required empty public constructor
    }

    /**
     * 广播监听，预览图片更新动态删除
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Reacts only to the preview-delete action registered in onViewCreated; the position in
        // the bundle is used as an index into the adapter data.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Bundle.getInt returns 0 when the key is absent, so a bundle without a
                    // position removes the first item.
                    int position = bundle.getInt("position");
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * 实现 GridImageAdapter 接口
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener =
            new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    // The camera opens only with a successful fix (error code 0) and a non-empty
                    // address, because the result callback draws that address onto the photo;
                    // otherwise the user is asked to turn on location.
                    if (mAmapLocation != null &&
                            mAmapLocation.getErrorCode() == 0 &&
                            !StringUtils.isEmpty(getPosition())) {
                        // Compression is enabled because both the result callback and
                        // getImagePathList work from each item's compress path; the current
                        // adapter data is passed as the existing selection, and results go to
                        // MyResultCallback.
                        PictureSelector.create(PhotoFragment.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isWeChatStyle(true)
                                .isWithVideoImage(false)
                                .maxSelectNum(Constants.MAX_SELECT)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isCompress(true)
                                .compressQuality(60)
                                .selectionData(mAdapter.getData())
                                .minimumCompressSize(300)
                                .forResult(new MyResultCallback(mAdapter));
                    } else {
                        ToastUtils.showShort(R.string.desc_open_location_service);
                    }
                }
            };

    /**
     * Receives the camera result. It holds the adapter only weakly, so a pending callback does not
     * keep the grid alive, and it applies the result only if the adapter still exists.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each returned item's paths and flags; this loop changes nothing.
            for (LocalMedia media : result) {
                LogUtils.i("是否压缩:" + media.isCompressed());
                LogUtils.i("压缩:" + media.getCompressPath());
                LogUtils.i("原图:" + media.getPath());
                LogUtils.i("是否裁剪:" + media.isCut());
                LogUtils.i("裁剪:" + media.getCutPath());
                LogUtils.i("是否开启原图:" + media.isOriginal());
                LogUtils.i("原图路径:" + media.getOriginalPath());
                LogUtils.i("Android Q 特有Path:" + media.getAndroidQToPath());
                LogUtils.i("宽高: " + media.getWidth() + "x" + media.getHeight());
                LogUtils.i("Size: " + media.getSize());
            }

            // Only the last item of the result is watermarked, because it is taken as the newest
            // shot; an empty result skips the step.
            if (!result.isEmpty()) {
                // 获取最后一张照片
                String compressPath = result.get(result.size() - 1).getCompressPath();
                File file = new File(compressPath);
                // The compressed file is decoded and the current fix's address is drawn at the
                // lower left. The stamped bitmap is then saved, and its path replaces the item's
                // compress path, so the upload sends the stamped version.
                Bitmap inBitmap = FileUtil.fileToBitmap(getContext(), file);
                // 在左下角添加地址水印
                Bitmap bitmap = ImageUtil.drawTextToLeftBottom(getContext(), inBitmap,
                        getPosition(), 7,
                        Color.WHITE, 5, 5);
                // saveBitmap receives the original compressed path together with the bitmap;
                // whatever path it returns becomes the compress path that getImagePathList later
                // collects.
                String path = FileUtil.saveBitmap(getContext(), compressPath, bitmap);
                result.get(result.size() - 1).setCompressPath(path);
            }
            // setList replaces the grid contents with the whole result list; it does not append to
            // them.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            LogUtils.i("PictureSelector Cancel");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.photo_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_add_photo);

        // Upload needs a fix with error code 0, because the presenter reads longitude, latitude
        // and address from mAmapLocation through getLng, getLat and getPosition.
        getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAmapLocation != null && mAmapLocation.getErrorCode() == 0) {
                            mPresenter.uploadImage();
                        } else {
                            ToastUtils.showShort(R.string.desc_open_location_service);
                        }
                    }
                });

        // 获取PictureSelector的参数风格
        getPictureStyle();
        // Sets up a four-column vertical grid whose 8dp item spacing is converted to pixels for
        // this screen.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                4, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(),
                8), false));
        // The adapter's add tile reports taps to onAddPicClickListener, which opens the camera.
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);

        // Restores the selection saved in onSaveInstanceState under "selectorList", so the photos
        // survive recreation.
        if (savedInstanceState != null &&
                savedInstanceState
                        .getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        // Caps the grid at Constants.MAX_SELECT, the same limit that is given to the camera's
        // maxSelectNum.
        mAdapter.setSelectMax(Constants.MAX_SELECT);
        rv.setAdapter(mAdapter);

        // Tapping a photo opens the external preview at that index with the style built in
        // getPictureStyle; deletions made there come back through broadcastReceiver.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                PictureSelector.create(this)
                        .setPictureStyle(mPictureParameterStyle)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });

        // The receiver is registered only while the fragment is attached to an activity, and it is
        // unregistered in onDestroy under the same action string.
        if (getActivity() != null) {
            BroadcastManager.getInstance(getActivity())
                    .registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is created in initData, and startLocation is called on each onStart once that
        // client exists.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter from this view before the ButterKnife bindings are released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null && getContext() != null) {
            BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
        // Destroying the client and then nulling the field stops any later onStart from calling
        // startLocation on it.
        if (mLocationClient != null) {
            // 销毁定位客户端
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast requires the adapter's data list to be an ArrayList of Parcelable LocalMedia so
        // it can go into the bundle.
        if (mAdapter != null) {
            List<LocalMedia> selectList = mAdapter.getData();
            outState.putParcelableArrayList("selectorList",
                    (ArrayList<? extends Parcelable>) selectList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a PictureSelector result that arrives with CHOOSE_REQUEST. This path replaces
        // the grid data but, unlike MyResultCallback, adds no watermark.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectList) {
                        LogUtils.i("是否压缩:" + media.isCompressed());
                        LogUtils.i("压缩:" + media.getCompressPath());
                        LogUtils.i("原图:" + media.getPath());
                        LogUtils.i("是否裁剪:" + media.isCut());
                        LogUtils.i("裁剪:" + media.getCutPath());
                        LogUtils.i("是否开启原图:" + media.isOriginal());
                        LogUtils.i("原图路径:" + media.getOriginalPath());
                        LogUtils.i("Android Q 特有Path:" + media.getAndroidQToPath());
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Instances are made here so that the job bundle travels as fragment arguments and is
     * available again after recreation; initData reads the keys orderId, orderType and usedId from
     * it.
     */
    public static PhotoFragment newInstance(Bundle args) {
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getJobId() {
        return mJobId;
    }

    @Override
    public int getJobType() {
        return mJobType;
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    /**
     * getLng, getLat and getPosition read the latest fix directly, so mAmapLocation must already
     * be set by onLocationChanged; the upload button and the add tile check for it before these
     * are used.
     */
    @Override
    public String getLng() {
        return String.valueOf(mAmapLocation.getLongitude());
    }

    @Override
    public String getLat() {
        return String.valueOf(mAmapLocation.getLatitude());
    }

    @Override
    public String getPosition() {
        return mAmapLocation.getAddress();
    }

    // 获取照片路径集合
    @Override
    public List<String> getImagePathList() {
        // Collects each item's compress path in grid order; these are the files the presenter
        // uploads. A null or empty grid gives an empty list, which the presenter rejects.
        List<String> pathList = new ArrayList<>();
        List<LocalMedia> mediaList = mAdapter.getData();
        if (CollectionUtils.isNotEmpty(mediaList)) {
            for (LocalMedia media : mediaList) {
                pathList.add(media.getCompressPath());
            }
        }
        return pathList;
    }

    @Override
    public void uploadSuccess() {
        // After a successful upload, the picture cache directory is cleared, a true event is
        // posted on the default EventBus for its subscribers, and the hosting activity closes.
        PictureFileUtils.deleteAllCacheDirFile(baseContext);
        EventBus.getDefault().post(true);
        baseActivity.finish();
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
    public void setPresenter(PhotoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    protected void initData() {
        // Requires arguments set through newInstance; the job, type and user keys read as 0 when
        // they are absent.
        mContext = getActivity();

        // The location client is built here so onStart can start it. It is set for transport
        // purpose in high-accuracy mode and reports each fix to onLocationChanged.
        mLocationClient = new AMapLocationClient(baseContext);
        // 设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 定位场景与高精度模式
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mLocationClient.setLocationOption(option);
        // 设置监听
        mLocationClient.setLocationListener(this);

        // 获取参数
        Bundle args = getArguments();

        // 工作编号
        mJobId = args.getInt("orderId");
        // 工作类型
        mJobType = args.getInt("orderType");
        // 用户编号
        mUserId = args.getInt("usedId");

        // Constructing the presenter is enough to wire it up: its constructor calls setPresenter
        // on this fragment and reads getFragmentLifecycle.
        new PhotoPresenter(mContext, this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Each callback replaces the stored fix, failed ones included, which is why callers test
        // for getErrorCode() == 0 and not only for null.
        mAmapLocation = amapLocation;
    }

    /**
     * 获取PictureSelector的参数风格
     */
    private void getPictureStyle() {
        // Builds the PictureParameterStyle used by the external preview that opens on an item tap.
        // Its colors are resolved through getContext, so this must run while the fragment is
        // attached.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白字体)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启完成按钮的数字样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启数字勾选模式(仅针对选择模式为多选状态下生效)，显示选择数字,开启此功能后，选择按钮样式配置无效
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 设置相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 设置相册标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor =
                ContextCompat.getColor(getContext(), R.color.deep_black);
        // 相册标题向上箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册标题向下箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 相册标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册取消按钮文字颜色
        mPictureParameterStyle.pictureCancelTextColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册未完成文字颜色
        mPictureParameterStyle.pictureRightDefaultTextColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册完成文字颜色
        mPictureParameterStyle.pictureRightSelectedTextColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 未完成状态下完成按钮的背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle =
                R.drawable.picture_send_button_default_bg;
        // 未完成状态下完成按钮的背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle =
                R.drawable.picture_send_button_bg;
        // 相册列表选中图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 选择图片样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor =
                ContextCompat.getColor(getContext(), R.color.white);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor =
                ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color SDK Version >= 21生效
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each entry in the result is handled separately: each granted permission clears the image
        // cache directory and each denied one shows a toast, so several grants clear it several
        // times.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // 权限申请成功时清除图片缓存目录
                    PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
                } else {
                    Toast.makeText(getContext(), getString(R.string.picture_jurisdiction),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
