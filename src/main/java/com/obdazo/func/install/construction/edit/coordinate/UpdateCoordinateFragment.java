/*
 * Shows the current longitude and latitude from an AMap location client and, after a confirmation
 * dialog, asks the presenter to send them. initData builds the client and creates
 * UpdateCoordinatePresenter, which registers itself through setPresenter. onStart and onStop start
 * and stop locating. Each fix replaces mAmapLocation, which the getters read when the presenter
 * builds its request. The id and account come from the fragment arguments instead of from a field.
 */
package com.obdazo.func.install.construction.edit.coordinate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class UpdateCoordinateFragment extends BaseFragment implements UpdateCoordinateContract.View,
        AMapLocationListener {

    @BindView(R.id.tvActualLng)
    TextView tvActualLng;
    @BindView(R.id.tvActualLat)
    TextView tvActualLat;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    Unbinder unbinder;

    private UpdateCoordinateContract.Presenter mPresenter;

    /**
     * Latest fix from onLocationChanged. It is null until the first fix arrives and may carry a
     * nonzero error code.
     */
    private AMapLocation mAmapLocation;
    private AMapLocationClient mLocationClient;
    private String mUserAccount;
    private int mUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_construction_update_coordinate_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_coordinate_completion);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null before initData has built the client or after onDestroy has released it, so
        // locating is skipped in those states.
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service here. Pending requests were already disposed at
        // PAUSE through getFragmentLifecycle.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            // Nulling the field makes the onStart and onStop checks skip the released client.
            mLocationClient = null;
        }
    }

    @Override
    protected void initListener() {

    }

    public static UpdateCoordinateFragment newInstance(Bundle bundle) {
        UpdateCoordinateFragment fragment = new UpdateCoordinateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mLocationClient = new AMapLocationClient(baseContext);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // Only the location purpose is set; every other option keeps its default.
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        mLocationClient.setLocationOption(locationOption);
        mLocationClient.setLocationListener(this);

        // The constructor calls setPresenter and getFragmentLifecycle on this view, so the result
        // needs no assignment.
        new UpdateCoordinatePresenter(this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A failed fix is stored as well. The labels show whatever coordinates it holds, and the
        // click handler checks its error code before sending.
        mAmapLocation = amapLocation;
        tvActualLng.setText(String.valueOf(mAmapLocation.getLongitude()));
        tvActualLat.setText(String.valueOf(mAmapLocation.getLatitude()));
    }

    @OnClick(R.id.btnUpdate)
    public void onViewClicked() {
        DialogUtils.showQMessageDialog(baseContext, "", "确定要更新客户位置吗?",
                new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int flag) {
                        // Guards the getters, which dereference mAmapLocation. With no fix yet, or
                        // with a fix whose error code is nonzero, a toast is shown and nothing is
                        // sent.
                        if (mAmapLocation != null && mAmapLocation.getErrorCode() == 0) {
                            mPresenter.updateCoordinate();
                        } else {
                            ToastUtils.showShort(R.string.desc_positioning);
                        }
                    }

                    @Override
                    public void onFailed(String s, int flag) {

                    }
                });
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt yields 0 when the key is absent, and getString in getUserAccount yields
        // null.
        return getArguments().getInt("usedId");
    }

    @Override
    public String getUserAccount() {
        return getArguments().getString("userNum");
    }

    @Override
    public String getLng() {
        // Only reached through the click handler, after it has confirmed that a successful fix
        // exists.
        return String.valueOf(mAmapLocation.getLongitude());
    }

    @Override
    public String getLat() {
        return String.valueOf(mAmapLocation.getLatitude());
    }

    @Override
    public String getPosition() {
        // The address string comes straight from the last fix and is sent as the position.
        return mAmapLocation.getAddress();
    }

    @Override
    public void setPresenter(UpdateCoordinateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed at PAUSE, so a reply that arrives after the fragment is paused
        // never reaches the presenter's callbacks.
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
