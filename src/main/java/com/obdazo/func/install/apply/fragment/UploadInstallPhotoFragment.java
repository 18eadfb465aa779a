/*
 * Lets the user pick or shoot photos for one order and uploads them with the device's current
 * location. Images chosen through PictureSelector land in GridImageAdapter, whose list feeds the
 * grid, the preview and getImagePathList; deletions made in the external preview come back as a
 * broadcast and are applied to the adapter. An AMap client created in initData and started in
 * onStart stores each result in mAmapLocation, and the upload button calls the presenter only
 * while that result has error code 0. The presenter pulls paths, arguments and location through
 * the getters; on success uploadImageSuccess clears the picker cache, posts ImageSuccessEvent and
 * pops the screen.
 */
package com.obdazo.func.install.apply.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.local.event.ImageSuccessEvent;
import com.obdazo.func.install.apply.presenter.UploadInstallPhotoPresenter;
import com.obdazo.usual.FullyGridLayoutManager;
import com.obdazo.usual.GlideEngine;
import com.obdazo.usual.GridImageAdapter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @func 上门安装 - 图纸信息 / 施工照片 - 上传照片（带定位）
 */
public class UploadInstallPhotoFragment extends BaseFragment implements UploadInstallPhotoContract.View,
        AMapLocationListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;

    private UploadInstallPhotoContract.Presenter mPresenter;
    /**
     * Created in onViewCreated; the add-picture listener, result callback, broadcast receiver and
     * getters all read its list.
     */
    private GridImageAdapter mAdapter;
    // 定位结果
    private AMapLocation mAmapLocation;
    // 定位客户端
    private AMapLocationClient mLocationClient;
    /**
     * Captured in initData; the id, type and position getters read it, with Bundle's default of 0
     * for a missing key.
     */
    private Bundle mArguments;

    /**
     * 外部预览删除图片后同步删除列表中的图片
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The position is an index into the preview list, which was opened with
                    // mAdapter.getData(), so it points at the same item here; a missing "position"
                    // extra reads as 0.
                    int position = extras.getInt("position");
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * selectionData hands over the current list, so the picker opens with those images already
     * chosen, and MyResultCallback replaces the adapter's list with the returned selection instead
     * of adding to it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        // 进入相册（可拍照）
        PictureSelector.create(UploadInstallPhotoFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .isWithVideoImage(false)
                .maxSelectNum(Constants.MAX_SELECT)
                .imageSpanCount(4)
                .selectionMode(2)
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .compressQuality(60)
                .selectionData(mAdapter.getData())
                .minimumCompressSize(300)
                .forResult(new MyResultCallback(mAdapter));
    };

    /**
     * Holds the adapter only through a weak reference, so a pending picker result does not keep it
     * alive; if it is gone, the result is dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    }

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

        // Four columns with 8 dp spacing; the adapter's limit uses the same Constants.MAX_SELECT
        // as the picker's maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                4, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getContext(), 8), false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        mAdapter.setSelectMax(Constants.MAX_SELECT);
        rv.setAdapter(mAdapter);
        // Opens the external preview at the tapped index; deletions made there come back through
        // broadcastReceiver.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                PictureSelector.create(UploadInstallPhotoFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
        if (getActivity() != null) {
            // The same action string has to be used in onDestroy to unregister this receiver.
            BroadcastManager.getInstance(getActivity()).registerReceiver(
                    broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }

        getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 上传需要定位成功，照片带经纬度和地址
                        if (mAmapLocation != null && mAmapLocation.getErrorCode() == 0) {
                            mPresenter.uploadImage();
                        } else {
                            ToastUtils.showShort(R.string.desc_open_location_service);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers the time before initData creates the client and after onDestroy
        // releases it.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter teardown runs before unbind releases the view fields.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null && getContext() != null) {
            BroadcastManager.getInstance(getContext()).unregisterReceiver(
                    broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        if (mLocationClient != null) {
            // The client is also set to null, so a later onStart cannot restart a destroyed
            // client.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 参数与图纸列表页相同："orderId"、"usedId"、"imageType"，可选 "position"
     */
    public static UploadInstallPhotoFragment newInstance(Bundle args) {
        UploadInstallPhotoFragment fragment = new UploadInstallPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();

        // High-accuracy mode with this fragment as listener; locating only begins in onStart.
        mLocationClient = new AMapLocationClient(baseContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);

        // The presenter's constructor registers itself through setPresenter and takes this
        // fragment's lifecycle transformer.
        new UploadInstallPhotoPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Each callback overwrites the previous result, failed ones included, so the upload check
        // always sees the latest outcome.
        mAmapLocation = amapLocation;
    }

    /**
     * Collects each selected image's compressed path in adapter order; an empty or null list gives
     * an empty result, which the presenter rejects with a toast.
     */
    @Override
    public List<String> getImagePathList() {
        List<String> pathList = new ArrayList<>();
        List<LocalMedia> mediaList = mAdapter.getData();
        if (CollectionUtils.isNotEmpty(mediaList)) {
            for (LocalMedia media : mediaList) {
                // 取压缩后的路径
                pathList.add(media.getCompressPath());
            }
        }
        return pathList;
    }

    @Override
    public Integer getImageType() {
        return mArguments.getInt("imageType", 0);
    }

    @Override
    public Integer getPositionType() {
        // The optional "position" reads as 0 when absent, so a Bundle with only orderId, usedId
        // and imageType sends position "0".
        return mArguments.getInt("position");
    }

    @Override
    public String getLng() {
        // Sent as the decimal text of the double, so 120.5 becomes "120.5".
        return String.valueOf(mAmapLocation.getLongitude());
    }

    @Override
    public String getLat() {
        return String.valueOf(mAmapLocation.getLatitude());
    }

    @Override
    public Integer getUserId() {
        return mArguments.getInt("usedId");
    }

    @Override
    public Integer getOrderId() {
        return mArguments.getInt("orderId");
    }

    @Override
    public String getLocation() {
        // The address of the latest location result, sent as the "pos" field.
        return mAmapLocation.getAddress();
    }

    /**
     * 上传成功：通知申请页 / 施工页照片已上传，并返回
     */
    @Override
    public void uploadImageSuccess() {
        // Clears the picker's cache directory once the server has accepted the files, then
        // notifies the listening screen and leaves.
        PictureFileUtils.deleteAllCacheDirFile(baseContext);
        EventBus.getDefault().post(new ImageSuccessEvent(true));
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(UploadInstallPhotoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this end at DESTROY_VIEW, so an upload keeps running while the
        // fragment is only paused.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
