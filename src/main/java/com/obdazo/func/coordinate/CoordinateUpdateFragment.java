/*
 * Shows the customer from the lookup screen next to the device's live position and lets the user
 * overwrite the customer's stored coordinates with that position. initData sets up a location
 * client, reads the customer and user id from the arguments, fills the labels and creates the
 * presenter. Fixes arrive in onLocationChanged and are kept in mAmapLocation; the client is
 * started in onStart, stopped in onStop and destroyed in onDestroy. The update button asks for
 * confirmation and, if a valid fix exists, has the presenter send it using the getters below.
 */
package com.obdazo.func.coordinate;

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
import com.obdazo.data.remote.coordinate.CoordinateQueryBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * @Desc 坐标更新
 */
public class CoordinateUpdateFragment extends BaseFragment
        implements CoordinateUpdateContract.View, AMapLocationListener {

    @BindView(R.id.tvUserAccount_coordinateUpdate)
    TextView tvUserAccountCoordinateUpdate;
    @BindView(R.id.tvShopName_coordinateUpdate)
    TextView tvShopNameCoordinateUpdate;
    @BindView(R.id.tvState_coordinateUpdate)
    TextView tvStateCoordinateUpdate;
    @BindView(R.id.tvAddress_coordinateUpdate)
    TextView tvAddressCoordinateUpdate;
    @BindView(R.id.tvContact_coordinateUpdate)
    TextView tvContactCoordinateUpdate;
    @BindView(R.id.tvPhone_coordinateUpdate)
    TextView tvPhoneCoordinateUpdate;
    @BindView(R.id.tvLng_coordinateUpdate)
    TextView tvLngCoordinateUpdate;
    @BindView(R.id.tvLat_coordinateUpdate)
    TextView tvLatCoordinateUpdate;
    @BindView(R.id.tvActualLng_coordinateUpdate)
    TextView tvActualLngCoordinateUpdate;
    @BindView(R.id.tvActualLat_coordinateUpdate)
    TextView tvActualLatCoordinateUpdate;
    @BindView(R.id.btnUpdate_coordinate)
    Button btnUpdateCoordinate;

    Unbinder unbinder;

    //用户id
    private int mUserId;

    //用户编号
    private String mUserAccount;

    //定位服务客户端
    private AMapLocationClient mLocationClient;

    //地理位置
    private AMapLocation mAmapLocation;

    //P层
    private CoordinateUpdateContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.coordinate_update_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_coordinate_completion);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check skips starting when the client has not been created yet or was released in
        // onDestroy.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            // Location updates stop while the screen is hidden and resume in onStart.
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Nulling the destroyed client keeps later onStart or onStop calls from touching it.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public static CoordinateUpdateFragment newInstance(Bundle args) {
        CoordinateUpdateFragment coordinateUpdateFragment = new CoordinateUpdateFragment();
        coordinateUpdateFragment.setArguments(args);
        return coordinateUpdateFragment;
    }

    @Override
    protected void initData() {
        //初始化定位服务
        mLocationClient = new AMapLocationClient(baseContext);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        // The option with the Sport purpose and this fragment as listener are both set before
        // onStart starts location.
        mLocationClient.setLocationOption(clientOption);
        mLocationClient.setLocationListener(this);

        //获取用户信息
        Bundle arguments = getArguments();
        // Reads the keys written by CoordinateCompletionFragment.querySuccess, "usedId" and
        // "special"; the arguments must exist and hold a customer, or the lines below throw.
        mUserId = arguments.getInt("usedId");
        CoordinateQueryBean.CustomerBean customerBean = (CoordinateQueryBean.CustomerBean) arguments.getParcelable("special");

        //展示用户信息
        mUserAccount = customerBean.getYhbh();
        tvUserAccountCoordinateUpdate.setText(mUserAccount);
        tvShopNameCoordinateUpdate.setText(customerBean.getYhmc());
        // Status 1 shows the active label and any other value shows the frozen label.
        tvStateCoordinateUpdate.setText(customerBean.getStatus() == 1 ? "激活" : "冻结");
        tvAddressCoordinateUpdate.setText(customerBean.getYhdz());
        tvContactCoordinateUpdate.setText(customerBean.getLxr());
        tvPhoneCoordinateUpdate.setText(customerBean.getLxdh());
        // These are the customer's stored coordinates; the actual ones come from the location
        // client in onLocationChanged.
        tvLngCoordinateUpdate.setText(customerBean.getLng());
        tvLatCoordinateUpdate.setText(customerBean.getLat());

        //初始化P层
        new CoordinateUpdatePresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix replaces the previous one, failed fixes included, so an update needs the latest
        // fix to have error code 0.
        mAmapLocation = aMapLocation;
        //展示当前所在位置信息
        tvActualLngCoordinateUpdate.setText(String.valueOf(mAmapLocation.getLongitude()));
        tvActualLatCoordinateUpdate.setText(String.valueOf(mAmapLocation.getLatitude()));
    }

    @OnClick(R.id.btnUpdate_coordinate)
    public void onViewClicked() {
        DialogUtils.showQMessageDialog(baseContext, "", "确定要更新客户位置吗?",
                new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int which) {
                        // The update goes ahead only with a fix whose error code is 0; with no fix
                        // yet, or a failed one, the user is asked to turn on location.
                        if (mAmapLocation == null || mAmapLocation.getErrorCode() != 0) {
                            ToastUtils.showShort(R.string.desc_open_location_service);
                        } else {
                            // updateCoordinate reads getLng, getLat and getPosition, which use
                            // mAmapLocation without a null check, so it is reached only after the
                            // check above.
                            mPresenter.updateCoordinate();
                        }
                    }

                    @Override
                    public void onFailed(String content, int which) {

                    }
                });
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public String getUserAccount() {
        return mUserAccount;
    }

    @Override
    public String getLng() {
        // For example, a longitude of 113.27 is sent as the string "113.27".
        return String.valueOf(mAmapLocation.getLongitude());
    }

    @Override
    public String getLat() {
        return String.valueOf(mAmapLocation.getLatitude());
    }

    @Override
    public String getPosition() {
        // The address text of the latest fix is sent as the position.
        return mAmapLocation.getAddress();
    }

    @Override
    public void setPresenter(CoordinateUpdateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Disposes the presenter's pending update when the fragment pauses.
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
