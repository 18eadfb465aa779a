/*
 * Screen for picking charge-voucher photos into a four-column grid and uploading them from a
 * title-bar button. The picker result replaces the adapter's list. The presenter, built in
 * initData, reads the user id and file paths back from this fragment when the button is pressed.
 * On success the fragment posts the server's id string on the default EventBus and pops itself.
 * The presenter is never held anywhere but mPresenter, which its constructor fills through
 * setPresenter.
 */
package com.obdazo.func.charge.add.base;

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

import com.blankj.utilcode.util.FragmentUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.usual.FullyGridLayoutManager;
import com.obdazo.usual.GlideEngine;
import com.obdazo.usual.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收费 - 上传收费凭证照片；上传成功后把照片id（String）通过EventBus交给基本信息界面
 */
public class UploadChargePhotoFragment extends BaseFragment implements UploadChargePhotoContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;

    private Unbinder unbinder;
    private GridImageAdapter mAdapter;
    private UploadChargePhotoContract.Presenter mPresenter;

    /**
     * The arguments must carry the user id under the key "usedId", which getUserId reads.
     */
    public static UploadChargePhotoFragment newInstance(Bundle args) {
        UploadChargePhotoFragment fragment = new UploadChargePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.charge_upload_photo_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_charge_photo);
        // The click handler uses mPresenter, which is set only once initData has built the
        // presenter.
        getTopBar().addRightTextButton(R.string.action_upload_photo, R.id.button_upload_photo)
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
        // The presenter drops its view and service before the view bindings are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Four columns, laid out vertically, without reversing the item order.
        rv.setLayoutManager(new FullyGridLayoutManager(baseContext, 4, GridLayoutManager.VERTICAL, false));
        mAdapter = new GridImageAdapter(baseContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // selectionData hands the current picks to the gallery, so the result is the whole
                // new selection, not an addition to it.
                PictureSelector.create(UploadChargePhotoFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constants.MAX_SELECT)
                        .isCamera(true)
                        .isCompress(true)
                        .selectionData(mAdapter.getData())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // setList swaps in the full result and notifyDataSetChanged
                                // redraws the whole grid. A cancel changes nothing.
                                mAdapter.setList(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Same cap as maxSelectNum in the picker, so the grid and the gallery allow the same
        // number of photos.
        mAdapter.setSelectMax(Constants.MAX_SELECT);
        rv.setAdapter(mAdapter);

        // Not stored here: the constructor calls setPresenter, which keeps it in mPresenter.
        new UploadChargePhotoPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the key is missing, so this never returns null; a missing
        // id is sent as 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public List<String> getImagePathList() {
        List<String> imagePathList = new ArrayList<>();
        // Paths follow the adapter's order, which is the order of the upload parts.
        for (LocalMedia media : mAdapter.getData()) {
            // 有压缩图时取压缩后的路径
            imagePathList.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return imagePathList;
    }

    @Override
    public void uploadImageSuccess(String imgIds) {
        // The id string is posted as a plain String, so any subscriber on the default bus that
        // takes a String receives it. The fragment is popped right after.
        EventBus.getDefault().post(imgIds);
        FragmentUtils.pop(mSupportFragmentManager);
    }

    @Override
    public void setPresenter(UploadChargePhotoContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
