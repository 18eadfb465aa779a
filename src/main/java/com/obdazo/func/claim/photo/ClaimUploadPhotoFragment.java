/*
 * The fragment sets up a four-column photo grid whose add button opens the image picker. The
 * picker's result comes back through a callback that holds the adapter only weakly and replaces
 * its whole list. The presenter, created in initData, reads the order id, section, user id and
 * compressed photo paths through this fragment's getters. It shows or hides the loading dialog,
 * and calls uploadSuccess when the server accepts the photos. Requests made with
 * getFragmentLifecycle are bound to end when the view is destroyed. onDestroyView clears the
 * picker's cache files, releases the presenter and unbinds the views, in that order.
 */
package com.obdazo.func.claim.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.usual.FullyGridLayoutManager;
import com.obdazo.usual.GlideEngine;
import com.obdazo.usual.GridImageAdapter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks new photos for one section of a claim (the "position" argument: 0 site survey, 1 file
 * info) and uploads them from the title bar. On success the section code is posted on the event
 * bus, which ClaimCommitFragment records, and the screen is popped back to the photo list.
 */
public class ClaimUploadPhotoFragment extends BaseFragment implements ClaimUploadPhotoContract.View {

    @BindView(R.id.rv_claimUploadPhoto)
    RecyclerView rvClaimUploadPhoto;

    private Unbinder unbinder;
    private GridImageAdapter mAdapter;
    private ClaimUploadPhotoContract.Presenter mPresenter;
    /**
     * Cached from getArguments in initData; every getter below reads from it, so they rely on
     * initData having run.
     */
    private Bundle mArguments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.claim_upload_photo_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_add_photo);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                4, GridLayoutManager.VERTICAL, false);
        rvClaimUploadPhoto.setLayoutManager(manager);
        // Four columns with 8dp gaps between cells, converted to pixels for this screen; false
        // leaves out the outer edge spacing.
        rvClaimUploadPhoto.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getContext(), 8), false));
        // onAddPicClickListener is a field initialised when the fragment is constructed, so it
        // already exists here; it reads mAdapter only when clicked.
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        mAdapter.setSelectMax(Constants.MAX_SELECT);
        rvClaimUploadPhoto.setAdapter(mAdapter);
        // The upload button works only once initData has set mPresenter through the presenter's
        // constructor.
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
        // The picker's compressed files are only needed until the upload, so they go with the view.
        PictureFileUtils.deleteAllCacheDirFile(baseContext);
        // The presenter drops its view and service before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ClaimUploadPhotoFragment newInstance(Bundle arguments) {
        ClaimUploadPhotoFragment fragment = new ClaimUploadPhotoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData() {
        // Kept so the getters need not fetch the arguments again on each call.
        mArguments = getArguments();
        // The presenter registers itself through setPresenter.
        new ClaimUploadPhotoPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens the gallery with the camera button; the current choice is handed in, so the result
     * replaces the whole list.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        PictureSelector.create(ClaimUploadPhotoFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(Constants.MAX_SELECT)
                .imageSpanCount(4)
                .selectionMode(2)
                .isCamera(true)
                .isCompress(true)
                .compressQuality(60)
                .selectionData(mAdapter.getData())
                .minimumCompressSize(300)
                .forResult(new MyResultCallback(mAdapter));
    };

    /**
     * Holds the adapter weakly so a late picker result does not keep a destroyed screen alive.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // If the adapter has been collected the result is dropped; otherwise it replaces the
            // grid's list and redraws it.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling only logs, so the grid keeps its previous selection.
            LogUtils.i("PictureSelector Cancel");
        }
    }

    @Override
    public Integer getOrderId() {
        // -1 marks a missing order id and becomes null, as in ClaimPhotoFragment.
        int orderId = mArguments.getInt("orderId", -1);
        // For example, arguments without "orderId" give -1 and so null, while an order id of 57
        // returns 57.
        return orderId == -1 ? null : Integer.valueOf(orderId);
    }

    @Override
    public Integer getPositionType() {
        // getInt returns 0 when "position" is missing, so a missing section reads as 0, the
        // site-survey code.
        return mArguments.getInt("position");
    }

    @Override
    public Integer getUserId() {
        int userId = mArguments.getInt("usedId", -1);
        // Same -1 marker as getOrderId: a missing "usedId" key returns null instead of 0.
        return userId == -1 ? null : Integer.valueOf(userId);
    }

    @Override
    public List<String> getNewPhotoList() {
        List<String> photoList = new ArrayList<>();
        List<LocalMedia> mediaList = mAdapter.getData();
        // With no picked photos an empty list is returned, never null.
        if (CollectionUtils.isNotEmpty(mediaList)) {
            for (LocalMedia media : mediaList) {
                // 取压缩后的路径
                photoList.add(media.getCompressPath());
            }
        }
        return photoList;
    }

    @Override
    public void uploadSuccess() {
        // ClaimCommitFragment.onEvent takes the section code: 0 site survey, 1 file info.
        EventBus.getDefault().post(getPositionType());
        // The pop goes through the activity's support fragment manager, returning to the screen
        // below this one.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(ClaimUploadPhotoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the view is destroyed, so
        // their handlers do not run against cleared views.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        // Uses the base class's shared dialog; the presenter calls show and hide around each
        // upload.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
