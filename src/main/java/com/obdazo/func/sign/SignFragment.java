/*
 * Sign screen: shows the device's position on a map with its address, and opens the sign-in or
 * sign-out activity with that position. Each lifecycle call is forwarded from the fragment to the
 * map view. The fragment acts both as the map's location source and as the location client's
 * listener, so each fix goes to the address label, to mAmapLocation and on to the map's own dot.
 * The location client starts and stops with onStart and onStop and is destroyed with the fragment,
 * not with the view. Whether the button signs in or out depends on the signId stored in the
 * userInfo preferences.
 */
package com.obdazo.func.sign;

import android.content.Intent;
import android.graphics.Color;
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
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;

public class SignFragment extends BaseFragment implements AMapLocationListener, LocationSource {
    Unbinder unbinder;
    @BindView(R.id.mapView_sign)
    MapView mapViewSign;
    @BindView(R.id.tvAddress_sign)
    TextView tvAddressSign;
    @BindView(R.id.btnSign_sign)
    Button btnSignSign;

    private AMap mAMap;
    private OnLocationChangedListener mOnLocationChangedListener;
    private AMapLocationClient mLocationClient;
    private SPUtils mUserInfoSP;
    /**
     * Latest fix with error code 0; it stays null until the first such fix, which keeps the sign
     * button from proceeding.
     */
    private AMapLocation mAmapLocation;
    /**
     * Read from preferences in each onResume; -1 selects sign-in, and any other value selects
     * sign-out.
     */
    private int mSignId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // MapView needs onCreate with the saved state; its other lifecycle calls are forwarded in
        // onResume, onPause, onDestroyView and onSaveInstanceState.
        mapViewSign.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_sign_in);
        getTopBar().addRightTextButton(R.string.action_history, R.id.button_history)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args = new Bundle();
                        // The user id from preferences travels under the key usedId, which
                        // SignHistoryFragment.getUserId reads back.
                        args.putInt("usedId", mUserInfoSP.getInt("userId"));
                        // Swaps in the history list with slide animations and keeps this fragment
                        // on the back stack, so Back returns here.
                        FragmentUtils.replace(SignFragment.this,
                                SignHistoryFragment.newInstance(args),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks cover the time before initData creates the client and the time after
        // onDestroy clears it.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a value stored while this screen was hidden is reflected in
        // the button label.
        mSignId = mUserInfoSP.getInt("signId");
        if (mSignId != -1) {
            btnSignSign.setText(getString(R.string.action_sign_out));
        } else {
            btnSignSign.setText(getString(R.string.action_sign_in));
        }
        mapViewSign.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapViewSign.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAMap = null;
        mapViewSign.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Covers the case where the view bindings were already cleared and mapViewSign is null.
        if (mapViewSign != null) {
            mapViewSign.onSaveInstanceState(outState);
        }
    }

    public static SignFragment newInstance(Bundle args) {
        SignFragment fragment = new SignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mUserInfoSP = SPUtils.getInstance("userInfo");
        //初始化地图控制器对象
        if (mAMap == null) {
            // getMap is called only when no map is held yet; onDestroyView resets mAMap, so a new
            // view gets its own map.
            mAMap = mapViewSign.getMap();
        }

        MyLocationStyle locStyle = new MyLocationStyle();
        locStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_navi_arrow));
        // A transparent stroke and fill hide the accuracy circle, leaving just the arrow icon.
        locStyle.strokeColor(Color.TRANSPARENT);
        locStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(locStyle);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(18f));  // 设置地图的缩放级别

        // 设置定位监听
        mAMap.setLocationSource(this);

        // 设置可以显示定位按钮并且可触发定位,默认是flase
        mAMap.setMyLocationEnabled(true);
        //初始化定位
        mLocationClient = new AMapLocationClient(baseContext);

        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位场景
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        mLocationClient.setLocationOption(locationOption);
    }

    @OnClick(R.id.btnSign_sign)
    public void onViewClicked() {
        // Nothing opens until a successful fix exists; otherwise only a toast is shown.
        if (mAmapLocation != null) {
            Bundle bundle = new Bundle();
            // The user id comes from this fragment's arguments, which SignActivity fills from its
            // intent extras. Coordinates are sent as decimal strings, so a longitude of 116.4
            // becomes "116.4".
            bundle.putInt("usedId", getArguments().getInt("usedId"));
            bundle.putString("longitude", String.valueOf(mAmapLocation.getLongitude()));
            bundle.putString("latitude", String.valueOf(mAmapLocation.getLatitude()));
            bundle.putString("position", mAmapLocation.getAddress());
            // Same rule as the button label: a stored signId other than -1 leads to sign-out.
            if (mSignId != -1) {
                Intent intent = new Intent(baseContext, SignOutActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(baseContext, SignInActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else {
            ToastUtils.showShort(R.string.desc_positioning);
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes are dropped, so mAmapLocation and the address label keep the last good
        // position.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        mAmapLocation = aMapLocation;
        tvAddressSign.setText(aMapLocation.getAddress());

        // 显示系统小蓝点
        mOnLocationChangedListener.onLocationChanged(mAmapLocation);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mOnLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mOnLocationChangedListener = null;
    }

    @Override
    protected void initListener() {

    }

}
