/*
 * Lets the user pick up to Constants.MAX_SELECT images, shows them in a four-column grid, and
 * uploads them through UploadImagePresenter when the top-bar button is tapped. The adapter's list
 * is the one record of the selection: picker results replace it, and deletions made in the preview
 * screen arrive as a broadcast and remove items from it. Saved state restores the list, and
 * getImagePathList reads compressed paths from it. initData creates the presenter, which registers
 * through setPresenter, and uploadImageSuccess pops this screen off the back stack.
 */
package com.obdazo.func.install.construction.edit.image;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UploadImageFragment extends BaseFragment implements UploadImageContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;

    private Unbinder unbinder;
    /**
     * Created in onViewCreated. getImagePathList and the add-tile listener read it, so they need
     * the view to exist; onSaveInstanceState checks it for null.
     */
    private GridImageAdapter mAdapter;
    /**
     * Filled by getPictureStyle and reused whenever a selected image is previewed.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private UploadImageContract.Presenter mPresenter;//注入Presenter

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_upload_img_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_upload_photo);
        // 照片选择器风格
        getPictureStyle();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                4, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        // The span count of 4 has to match the layout manager's, and the 8dp gap is converted to
        // pixels for the current screen density.
        rv.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getContext(), 8), false));
        // The listener fires when the add tile is tapped and opens the gallery picker.
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Restores the selection that onSaveInstanceState saved under "selectorList", so a
        // recreated screen keeps the picked images; a fresh start leaves the list empty.
        if (savedInstanceState != null
                && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        // 设置最多添加数量
        mAdapter.setSelectMax(Constants.MAX_SELECT);
        rv.setAdapter(mAdapter);
        // Opens the full-screen preview at the tapped position, and the size check skips an empty
        // list. A delete made in the preview comes back through broadcastReceiver.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList1 = mAdapter.getData();
            if (selectList1.size() > 0) {
                PictureSelector.create(UploadImageFragment.this)
                        .setPictureStyle(mPictureParameterStyle)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList1);
            }
        });
        // Registered only while attached to an activity. The action string must match the one
        // checked in onReceive and the one used to unregister in onDestroy.
        if (getActivity() != null) {
            BroadcastManager.getInstance(getActivity()).registerReceiver(
                    broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        // Upload is handed to the presenter, which can read the selection and customer back
        // through getImagePathList and getCustomerId.
        getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.uploadImage();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Deletes the picker's cached files once the screen is left for good; a recreated screen
        // restores its selection and still uploads those compressed files.
        if (isRemoving() || baseActivity.isFinishing()) {
            PictureFileUtils.deleteAllCacheDirFile(baseContext);
        }
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the fragment is already detached, getContext() is null and unregistering is skipped.
        if (broadcastReceiver != null && getContext() != null) {
            BroadcastManager.getInstance(getContext()).unregisterReceiver(
                    broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved if the view was never created. The cast relies on the adapter's data
        // being an ArrayList of LocalMedia, which are Parcelable.
        if (mAdapter != null) {
            outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) mAdapter.getData());
        }
    }

    /**
     * The Bundle should carry customerId, which getCustomerId reads on every call.
     */
    public static UploadImageFragment newInstance(Bundle bundle) {
        UploadImageFragment uploadImageFragment = new UploadImageFragment();
        uploadImageFragment.setArguments(bundle);

        return uploadImageFragment;
    }

    @Override
    protected void initData() {
        // Not kept here; the presenter's constructor hands itself back through setPresenter.
        new UploadImagePresenter(this);
    }

    @Override
    protected void initListener() {
    }

    // 照片选择器风格
    private void getPictureStyle() {
        // Builds the picker's look from fixed colors and drawables. The color lookups go through
        // getContext(), so this must run while the fragment is attached, as it does from
        // onViewCreated.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格(可预览模式)
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.deep_black);
        // 设置类似微信标题栏 √ ^箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 设置类似微信 图片列表勾选样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 设置左返回键图标
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 标题栏右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 标题栏右侧取消按以及完成字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 标题栏右侧取消按以及完成字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选中图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册列表标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 图片列表选中效果单独切换背景
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 相册标题 left back 箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 微信 底部选中数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 微信 底部预览字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 微信 底部预览不可点击字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 微信 底部完成字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.white);
        // 微信 底部完成不可点击字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);

        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    public int getCustomerId() {
        // Read fresh from the arguments on each call, giving 0 if the key is missing. It requires
        // arguments to be set, as newInstance does.
        return getArguments().getInt("customerId");
    }

    @Override
    public List<String> getImagePathList() {
        // For three selected images this returns their three compressed paths in grid order. With
        // no selection it returns an empty list, never null.
        List<String> imagePathList = new ArrayList<>();
        List<LocalMedia> localMediaList = mAdapter.getData();
        // CollectionUtils.isNotEmpty also treats a null list as empty.
        if (CollectionUtils.isNotEmpty(localMediaList)) {
            for (LocalMedia localMedia : localMediaList) {
                // 取压缩后的路径
                imagePathList.add(localMedia.getCompressPath());
            }
        }
        return imagePathList;
    }

    @Override
    public void uploadImageSuccess() {
        // Pops the top entry of the activity's fragment back stack. When this screen was opened
        // from ImageMsgFragment with the back stack enabled, that returns to the image list.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(UploadImageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Static, and holds the adapter only weakly, so a pending picker result does not keep the
     * adapter or this fragment alive. If the adapter is gone, the result is dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each picked item's compression, crop, original-file, size and dimension
            // details.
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
            // The picker was given the current selection, so the result is the whole new selection
            // and replaces the list instead of being appended to it.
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

    /**
     * Handles deletions made in the external preview: the extras carry the deleted index, and the
     * item at that same index is removed from the grid.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // 刷新图片
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null or empty action is ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // getInt returns 0 when the key is missing, so the first item would be
                    // removed.
                    int position = extras.getInt("position");
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * Opens the gallery for images only, with the camera and four thumbnails per row, allowing at
     * most Constants.MAX_SELECT picks to match the adapter's limit. Passing mAdapter.getData()
     * pre-checks the images already chosen. Compression at quality 60 fills the compressed paths
     * that getImagePathList reads, and results go to MyResultCallback.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        // 进入相册
        PictureSelector.create(UploadImageFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(Constants.MAX_SELECT)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isCompress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .selectionData(mAdapter.getData())// 传入已选图片
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(new MyResultCallback(mAdapter));
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; everything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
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
                    // Like MyResultCallback, this replaces the whole list with the returned
                    // selection.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 0x01 each entry is checked on its own: each granted permission clears
        // the picker's image cache, and each denied one shows a toast. With one permission granted
        // and one denied, that gives one cache clear and one toast.
        if (requestCode == 0x01) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
                } else {
                    //如果拒绝了某项权限
                    Toast.makeText(getContext(),
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }
}
