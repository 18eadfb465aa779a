/*
 * Shows the install photos of an order in a three-column grid. initData reads the order id, user
 * id, image type and a list of InstallPicBean from the fragment arguments, turns each picture into
 * a PhotoBean with its URL and name, and installs the presenter. Tapping a photo opens
 * ImageActivity with the whole list and the tapped position. Tapping a photo's delete child asks
 * the presenter to delete that image by name and removes the row. The upload button in the top bar
 * replaces this fragment with UploadInstallPhotoFragment. onViewCreated reads topBar and
 * mImageType, which only initData sets, so initData must have run before it.
 */
package com.obdazo.func.install.apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.func.install.apply.contract.InstallImageMsgContract;
import com.obdazo.func.install.apply.presenter.InstallImageMsgPresenter;
import com.obdazo.image.ImageActivity;
import com.obdazo.photo.PhotoAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;

/**
 * @func 上门安装 - 进件资料 - 安装图片 - 安装图片界面
 */
public class InstallImageMsgFragment extends BaseFragment implements InstallImageMsgContract.View {

    /**
     * Set by ButterKnife.bind in onCreateView and set to null again by unbind in onDestroyView.
     */
    @BindView(R.id.rv_installImageMsg)
    RecyclerView rvInstallImageMsg;
    Unbinder unbinder;

    private InstallImageMsgContract.Presenter mPresenter;
    private PhotoAdapter mPhotoAdapter;

    private QMUITopBarLayout topBar;

    private int mOrderId;
    private int mUserId;
    private int mImageType;

    /**
     * The arguments must contain the keys that initData reads: orderId, usedId, imageType and
     * imageData.
     */
    public static InstallImageMsgFragment newInstance(Bundle args) {

        InstallImageMsgFragment fragment = new InstallImageMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getOrderId() {
        return mOrderId;
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public void setPresenter(InstallImageMsgContract.Presenter presenter) {

        mPresenter = presenter;
    }

    /**
     * Rx streams composed with this transformer stop when the fragment reaches onPause.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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

    /**
     * 加载布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.install_image_msg_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An image type of 0, which is also the default when the key is missing, gives the
        // install-image title; any other value gives the upload-photo title.
        if (mImageType == 0) {
            setActivityTitle(R.string.title_install_image_msg);
        } else {
            setActivityTitle(R.string.title_upload_photo);
        }

        topBar.addRightTextButton(R.string.action_upload, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes this fragment's arguments on to the upload screen and adds the
                        // change to the back stack; the four animations are enter, exit, pop-enter
                        // and pop-exit.
                        FragmentUtils.replace(InstallImageMsgFragment.this,
                                UploadInstallPhotoFragment.newInstance(getArguments()),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        topBar = getTopBar();
        // There is no null check, so creating the fragment without arguments throws here on the
        // first getInt.
        final Bundle bundle = getArguments();
        mOrderId = bundle.getInt("orderId");
        // Read under the key usedId, so callers must store the user id under that exact key.
        mUserId = bundle.getInt("usedId");
        mImageType = bundle.getInt("imageType", 0);

        final ArrayList<InstallHistoricalOrderDetailBean.InstallPicBean> picData
                = bundle.getParcelableArrayList("imageData");
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new PhotoAdapter(baseContext, R.layout.photo_rv_item);

        // A missing or empty list leaves the adapter with no data, so the grid shows empty. For
        // two pictures, two PhotoBeans are built in the same order, each with only its URL and
        // name set.
        if (picData != null && !picData.isEmpty()) {

            final ArrayList<PhotoBean> photoData = new ArrayList<>();
            for (InstallHistoricalOrderDetailBean.InstallPicBean pic : picData) {

                PhotoBean photoBean = new PhotoBean();
                photoBean.setUrl(pic.getPicUrl());
                photoBean.setImageName(pic.getPname());
                photoData.add(photoBean);
            }
            mPhotoAdapter.setNewInstance(photoData);
        }

        rvInstallImageMsg.setAdapter(mPhotoAdapter);
        rvInstallImageMsg.setLayoutManager(gridLayoutManager);
        // No presenter exists until this point, so a listener that calls mPresenter before
        // initData has run would hit null.
        rvInstallImageMsg.setHasFixedSize(true);
        // The presenter hands itself back through setPresenter
        new InstallImageMsgPresenter(this);

    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {

        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the full current list and the tapped index, so the viewer opens on that
                // photo and can page through the others.
                final ArrayList<PhotoBean> data = (ArrayList<PhotoBean>) adapter.getData();

                final Intent intent = new Intent(baseContext, ImageActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("imageData", data);
                bundle.putInt("imagePosition", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

        mPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The bean is read before removeAt because removal shifts the positions of the
                // rows after it. The delete request goes out by image name, and the row disappears
                // locally without waiting for the outcome.
                PhotoBean photoBean = (PhotoBean) adapter.getData().get(position);
                mPresenter.deleteImage(photoBean.getImageName());
                final ImageView ivDelete =
                        (ImageView) adapter.getViewByPosition(position, R.id.ivDelete_photo);
                ivDelete.setVisibility(View.GONE);
                adapter.removeAt(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before unbind; after unbind, rvInstallImageMsg is null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

}
