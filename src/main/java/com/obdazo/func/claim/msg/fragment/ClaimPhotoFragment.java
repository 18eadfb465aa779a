/*
 * Shows the photos of one claim in a three-column grid and opens ImageActivity when one is tapped.
 * The "position" argument picks the screen title, and the order and user IDs come from the same
 * Bundle. initData builds the grid and adapter and creates the presenter, and initListener
 * attaches the tap handler to that adapter. Each onResume sets the title and requests the photos
 * again. setPhotoList converts the received items into PhotoBean entries for the adapter.
 */
package com.obdazo.func.claim.msg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.claim.ClaimPhotoBean;
import com.obdazo.func.claim.msg.contract.ClaimPhotoContract;
import com.obdazo.func.claim.msg.presenter.ClaimPhotoPresenter;
import com.obdazo.func.claim.photo.ClaimPhotoAdapter;
import com.obdazo.image.ImageActivity;
import com.obdazo.utils.MTimeUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ClaimPhotoFragment extends BaseFragment implements ClaimPhotoContract.View {

    @BindView(R.id.rv_claimPhoto)
    RecyclerView rvClaimPhoto;

    private Bundle mArguments;

    /**
     * Read once in initData and null before then, so setTitle must not run earlier, or unboxing in
     * the switch throws.
     */
    private Integer mPositionType;

    private ClaimPhotoAdapter mPhotoAdapter;

    private ClaimPhotoContract.Presenter mPresenter;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.claim_photo_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        setTitle();
        mPresenter.getClaimPhoto();
    }

    private void setTitle() {
        // Only 0 and 1 have a case. A missing "position" key reads as 0 and gets the first title,
        // while any other value leaves the activity title as it was.
        switch (mPositionType) {
            case 0:
                setActivityTitle(R.string.title_site_survey);
                break;
            case 1:
                setActivityTitle(R.string.title_file_info);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ClaimPhotoFragment newInstance(Bundle bundle) {
        ClaimPhotoFragment fragment = new ClaimPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        mPositionType = getPositionType();

        // Three columns, so seven photos, for example, fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(baseContext, 3);

        mPhotoAdapter = new ClaimPhotoAdapter(baseContext, R.layout.claim_photo_rv_item);

        rvClaimPhoto.setAdapter(mPhotoAdapter);
        rvClaimPhoto.setLayoutManager(layoutManager);

        new ClaimPhotoPresenter(this);
    }

    @Override
    protected void initListener() {
        // Uses mPhotoAdapter, so it must run after initData has created it.
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ArrayList<PhotoBean> data = (ArrayList<PhotoBean>) adapter.getData();

                Intent intent = new Intent(baseContext, ImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("imageData", data);
                bundle.putInt("imagePosition", position);

                // The extras are nested: the receiving activity must first read the Bundle under
                // "bundle", then "imageData" and "imagePosition" inside it.
                intent.putExtra("bundle", bundle);

                startActivity(intent);
            }
        });
    }

    @Override
    public Integer getOrderId() {
        // A missing key falls back to -1, which is returned as null, so a stored -1 cannot be told
        // apart from no ID.
        int  orderId = mArguments.getInt("orderId", -1);
        return orderId == -1 ? null : orderId;
    }

    @Override
    public Integer getUserId() {
        int usedId = mArguments.getInt("usedId", -1);
        return usedId == -1 ? null : usedId;
    }

    @Override
    public Integer getPositionType() {
        // No sentinel here: a missing key yields 0.
        return mArguments.getInt("position");
    }

    @Override
    public void setPhotoList(List<ClaimPhotoBean.LpimgBean> data) {
        // Builds a fresh list on each call, and setNewData replaces the adapter's contents, so an
        // empty input clears the grid instead of leaving old photos.
        List<PhotoBean> photoBeans = new ArrayList<>();
        for (ClaimPhotoBean.LpimgBean lpimgBean : data) {
            PhotoBean bean = new PhotoBean();
            bean.setUrl(lpimgBean.getPicUrl());
            // The raw time is turned into display text by MTimeUtils.getStandardTime before it is
            // stored.
            bean.setImageTime(MTimeUtils.getStandardTime(lpimgBean.getPtime()));
            photoBeans.add(bean);
        }

        mPhotoAdapter.setNewData(photoBeans);
    }

    @Override
    public void setPresenter(ClaimPhotoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Work bound here ends at pause, and the next onResume requests the photos again.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
