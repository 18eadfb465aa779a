/*
 * Shows a claim order's uploaded photos in a three-column grid and lets the user open one full
 * screen or switch to the upload screen. The fragment is the view half of ClaimPhotoContract.
 * initData builds the adapter and creates ClaimPhotoPresenter, whose constructor calls
 * setPresenter; mPresenter stays null until then, and onViewCreated uses it. The presenter reads
 * the order id and position from the fragment's arguments and answers through setPhotoList, which
 * turns each server record into a PhotoBean for the adapter. onDestroyView releases both the
 * presenter and the view bindings.
 */
package com.obdazo.func.claim.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.claim.ClaimPhotoBean;
import com.obdazo.image.ImageActivity;
import com.obdazo.utils.MTimeUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ClaimPhotoFragment extends BaseFragment implements ClaimPhotoContract.View{

    @BindView(R.id.rv_claimPhoto)
    RecyclerView rvClaimPhoto;

    private ClaimPhotoContract.Presenter mPresenter;
    private Bundle mArguments;
    private ClaimPhotoAdapter mPhotoAdapter;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View frag = inflater.inflate(R.layout.claim_take_photo_fragment, container, false);
        unbinder = ButterKnife.bind(this, frag);
        return frag;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Top title
        setActivityTitle(R.string.title_uploaded_photo);
        // The upload button replaces this fragment with the upload screen, passing the same
        // arguments so it targets the same order and position. The true flag adds the change to
        // the back stack.
        getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload)
                .setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        FragmentUtils.replace(ClaimPhotoFragment.this,
                                ClaimUploadPhotoFragment.newInstance(getArguments()),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });

        mPresenter.getClaimPhoto();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the presenter here ends its hold on this fragment once the view goes away.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ClaimPhotoFragment newInstance(Bundle arguments){
        ClaimPhotoFragment fragment = new ClaimPhotoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        GridLayoutManager layoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new ClaimPhotoAdapter(baseContext, R.layout.claim_photo_rv_item);
        rvClaimPhoto.setAdapter(mPhotoAdapter);
        rvClaimPhoto.setLayoutManager(layoutManager);

        // The instance is not stored here; its constructor calls setPresenter, which is how
        // mPresenter gets set.
        new ClaimPhotoPresenter(this);
    }

    @Override
    protected void initListener() {
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                ArrayList<PhotoBean> data = (ArrayList<PhotoBean>) adapter.getData();
                Intent intent = new Intent(baseContext, ImageActivity.class);
                Bundle bundle = new Bundle();

                // ImageActivity receives the whole list plus the tapped index, wrapped in a nested
                // bundle under the "bundle" extra.
                bundle.putParcelableArrayList("imageData", data);
                bundle.putInt("imagePosition", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public Integer getOrderId() {
        // A missing orderId maps to null via the -1 default, so a stored order id of -1 is
        // indistinguishable from an absent one.
        int orderId = mArguments.getInt("orderId", -1);

        return orderId == -1 ? null : Integer.valueOf(orderId);
    }

    @Override
    public Integer getUserId() {
        // Follows the same -1-to-null rule as getOrderId.
        int userId = mArguments.getInt("usedId", -1);

        return userId == -1 ? null : Integer.valueOf(userId);
    }

    @Override
    public Integer getPositionType() {
        // Unlike the ids, a missing position yields 0 rather than null.
        return mArguments.getInt("position");
    }

    @Override
    public void setPhotoList(List<ClaimPhotoBean.LpimgBean> lpimgBeanList) {
        List<PhotoBean> photoBeanList = new ArrayList<>();
        for (ClaimPhotoBean.LpimgBean lpimgBean : lpimgBeanList){
            PhotoBean photoBean = new PhotoBean();

            photoBean.setUrl(lpimgBean.getPicUrl());
            // Ptime is formatted for display by MTimeUtils.getStandardTime. The uri stays unset,
            // so the adapter loads from the url.
            photoBean.setImageTime(MTimeUtils.getStandardTime(lpimgBean.getPtime()));
            photoBeanList.add(photoBean);
        }

        // setNewInstance replaces the adapter's data with this list rather than appending to it.
        mPhotoAdapter.setNewInstance(photoBeanList);
    }

    @Override
    public void setPresenter(ClaimPhotoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer end when the fragment pauses, so results
        // arriving after onPause are not delivered.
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
}
