/*
 * Shows one alarm-response work order and drives it through receiving, transferring to a teammate,
 * navigating to the customer and committing with an on-site judgement and photos. It is the View
 * side of a PoliceContract pair: initData builds a PolicePresenter with this view, onResume asks
 * for the detail, and getSuccess fills the screen and caches the customer coordinates, photo list
 * and review state that later clicks depend on. An AMap location client feeds onLocationChanged,
 * which keeps the latest good fix and, until the route is reported, requests a driving distance to
 * the customer. onDistanceSearched then hands that distance to the presenter. Committing needs a
 * good fix and uploaded photos, and after a rejected review also a Boolean EventBus event set to
 * true.
 */
package com.obdazo.func.outing.police;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.trace.TraceListener;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.outing.PoliceDetailBean;
import com.obdazo.image.ImageActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.photo.PhotoActivity;
import com.obdazo.photo.PhotoAdapter;
import com.obdazo.service.MapService;
import com.obdazo.utils.DialogUtils;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.TransferOrderDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment itself is the listener for location, navigation, trace and distance callbacks; most
 * navigation and trace callbacks are empty.
 */
public class PoliceFragment extends BaseFragment implements PoliceContract.View, AMapLocationListener, INaviInfoCallback, TraceListener, DistanceSearch.OnDistanceSearchListener {

    @BindView(R.id.btnNavi_police)
    Button btnNaviPolice;
    @BindView(R.id.btnTransfer_police)
    Button btnTransferPolice;
    @BindView(R.id.btnReceive_police)
    Button btnReceivePolice;
    @BindView(R.id.btnCommit_police)
    Button btnCommitPolice;
    @BindView(R.id.btnLookZone_police)
    Button btnLookZonePolice;
    @BindView(R.id.tvShopName_police)
    TextView tvShopNamePolice;
    @BindView(R.id.tvShopAddress_police)
    TextView tvShopAddressPolice;
    @BindView(R.id.tvUserAccount_police)
    TextView tvUserAccountPolice;
    @BindView(R.id.tvPoliceContent_police)
    TextView tvPoliceContentPolice;
    @BindView(R.id.tvReceiveTime_police)
    TextView tvReceiveTimePolice;
    @BindView(R.id.tvZoneNum_police)
    TextView tvZoneNumPolice;
    @BindView(R.id.tvDispatcher_police)
    TextView tvDispatcherPolice;
    @BindView(R.id.tvDispatchTime_police)
    TextView tvDispatchTimePolice;
    @BindView(R.id.tvReviewOpinion)
    TextView tvReviewOpinion;
    @BindView(R.id.tvDescReviewOpinion)
    TextView tvDescReviewOpinion;
    @BindView(R.id.tvCenterPoliceJudgement_police)
    TextView tvCenterPoliceJudgementPolice;
    @BindView(R.id.tvPoliceUnit_police)
    TextView tvPoliceUnitPolice;
    @BindView(R.id.tvPoliceArriveTime_police)
    TextView tvPoliceArriveTimePolice;
    @BindView(R.id.tvSitePoliceJudgement_police)
    TextView tvSitePoliceJudgementPolice;
    /**
     * Options for the on-site judgement menu; the chosen string is shown in
     * tvSitePoliceJudgementPolice and read back by getSiteJudgement.
     */
    @BindArray(R.array.site_judgement)
    String[] mSiteJudgement;
    @BindView(R.id.etFalseReason_police)
    EditText etFalseReasonPolice;
    @BindView(R.id.etDealContent_police)
    EditText etDealContentPolice;
    @BindView(R.id.etSiteDesc_police)
    EditText etSiteDescPolice;
    @BindView(R.id.rvPolice)
    RecyclerView rvPolice;
    Unbinder unbinder;
    // 分区图地址
    private String mArmingAreaImageUrl;
    // 门头保存的照片的地址
    private String mGatePhotoUrl;
    // 分区详情
    private ArrayList<PoliceDetailBean.FqzlBean> mArmingAreaData;
    /**
     * Customer coordinates stay as strings from the detail and are parsed with Double.parseDouble
     * only after an emptiness check, in startNavigation and onLocationChanged.
     */
    private String customerLng;
    private String customerLat;
    private String customerAddress;
    private PoliceContract.Presenter mPresenter;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Read from the arguments in initData and passed on through the getters, the photo screen and
     * MapService.
     */
    private int mUserId;
    private int mOrderType;
    private int mOrderId;
    /**
     * Comes from the "special" argument; when true the action buttons are hidden and no upload
     * button is added.
     */
    private boolean isCompleted;
    /**
     * Last fix whose error code was 0; null until the first good fix, and both navigation and
     * commit refuse to go on while it is null.
     */
    private AMapLocation mAmapLocation;
    private AMapLocationClient mLocationClient;
    /**
     * Review state from getDzzt; 0 blocks commit until fresh photos are flagged, and any non-null
     * value keeps getSuccess from showing the transfer button.
     */
    private Integer reviewPassed;
    private Integer mDeptId;
    /**
     * Set only by the Boolean EventBus event; consulted only when the review was rejected.
     */
    private boolean uploadFreshPhoto;
    private List<PoliceDetailBean.SxcjBean> mUploadImageList;
    private DistanceSearch mDistanceSearch;
    /**
     * Turns true once the presenter reports the trace upload, which stops further distance
     * queries.
     */
    private boolean uploadRoute;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps events arriving while the
        // view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.police_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_order_detail);
        if (!isCompleted) {
            getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload).setOnClickListener(view1 -> {
                        //上传照片
                        Intent intent = new Intent(baseContext, PhotoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", mOrderId);
                        // The photo screen always gets order type 104 here, not mOrderType.
                        bundle.putInt("orderType", 104);
                        bundle.putInt("usedId", mUserId);
                        intent.putExtra("jobInfo", bundle);
                        startActivity(intent);
                    }
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is null before initData creates it and after onDestroy clears it; both cases
        // skip starting location.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the photo or zone screen refreshes the photo
        // list and review state.
        mPresenter.getPoliceDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view because its results write into bound views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Cleared so a later onStart cannot restart a destroyed client.
            mLocationClient = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Boolean isEmpty) {
        // Any Boolean posted on the default bus lands here; the value is stored unchanged and only
        // true lets a commit through after a rejected review.
        uploadFreshPhoto = isEmpty;
    }

    public static PoliceFragment newInstance(final Bundle bundle) {
        final PoliceFragment policeFragment = new PoliceFragment();
        policeFragment.setArguments(bundle);
        return policeFragment;
    }

    @Override
    protected void initData() {
        // 初始化定位
        if (mLocationClient != null) {
            // An earlier client is destroyed before being replaced, so a repeated initData leaves
            // only one client delivering fixes.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(baseContext);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(clientOption);
        mLocationClient.setLocationListener(this);
        Bundle bundle = getArguments();
        // The arguments must be non-null; a missing key yields 0 or false.
        mUserId = bundle.getInt("usedId");
        mOrderType = bundle.getInt("orderType");
        mOrderId = bundle.getInt("orderId");
        isCompleted = bundle.getBoolean("special");
        // A completed order becomes read-only: every action button is hidden and the judgement
        // menu cannot be opened.
        if (isCompleted) {
            btnReceivePolice.setVisibility(View.GONE);
            btnCommitPolice.setVisibility(View.GONE);
            btnNaviPolice.setVisibility(View.GONE);
            btnTransferPolice.setVisibility(View.GONE);
            tvSitePoliceJudgementPolice.setClickable(false);
        }
        // 已上传照片列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotoAdapter = new PhotoAdapter(baseContext, R.layout.photo_rv_item);
        rvPolice.setAdapter(mPhotoAdapter);
        rvPolice.setLayoutManager(layoutManager);
        // mPresenter is assigned only through setPresenter; later calls on it rely on that having
        // happened.
        new PolicePresenter(this);
        mDistanceSearch = new DistanceSearch(baseContext);
        // Results of calculateRouteDistanceAsyn come back to onDistanceSearched.
        mDistanceSearch.setDistanceSearchListener(this);
    }

    @Override
    protected void initListener() {
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 上传过的照片浏览大图
            ArrayList<PhotoBean> data = (ArrayList<PhotoBean>) adapter.getData();
            Intent intent = new Intent(baseContext, ImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("imageData", data);
            bundle.putInt("imagePosition", position);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public Integer getDeptId() {
        // Null until getSuccess has stored the department from the detail.
        return mDeptId;
    }

    @Override
    public String getUserName() {
        Bundle bundle = getArguments();
        // Re-reads the arguments on every call; null if "userName" was not supplied.
        return bundle.getString("userName");
    }

    @Override
    public Integer getOrderType() {
        return mOrderType;
    }

    @Override
    public Integer getOrderId() {
        return mOrderId;
    }

    @Override
    public String getSiteJudgement() {
        // These four getters return trimmed field text, which the presenter can read when
        // committing.
        return tvSitePoliceJudgementPolice.getText().toString().trim();
    }

    @Override
    public String getMistakeReason() {
        return etFalseReasonPolice.getText().toString().trim();
    }

    @Override
    public String getDealContent() {
        return etDealContentPolice.getText().toString().trim();
    }

    @Override
    public String getSiteDesc() {
        return etSiteDescPolice.getText().toString().trim();
    }

    @Override
    public void getSuccess(PoliceDetailBean bean) {
        PoliceDetailBean.ChujingBean chujingBean = bean.getChujing();
        // Department and review state are cached here because commit and the button rules below
        // depend on them.
        mDeptId = chujingBean.getDeptId();
        reviewPassed = chujingBean.getDzzt();
        // 客户位置经纬度
        customerLng = chujingBean.getLng0();
        customerLat = chujingBean.getLat0();
        customerAddress = chujingBean.getYhdz();
        // 客户信息
        tvShopNamePolice.setText(chujingBean.getYhmc());
        tvShopAddressPolice.setText(chujingBean.getYhdz());
        tvUserAccountPolice.setText(chujingBean.getYhbh());
        // 显示接警时间
        tvReceiveTimePolice.setText(MTimeUtils.getStandardTime(chujingBean.getReceiveTime()));
        tvPoliceContentPolice.setText(chujingBean.getJqnr());
        // Zone number and position are joined with a space and trimmed, so "3" and "" shows as "3"
        // without a trailing space.
        String zoneString = chujingBean.getFqbh() + " " + chujingBean.getFqwz();
        tvZoneNumPolice.setText(zoneString.trim());
        tvDispatcherPolice.setText(chujingBean.getPfryName());
        tvDispatchTimePolice.setText(MTimeUtils.getStandardTime(chujingBean.getPfsj()));
        tvCenterPoliceJudgementPolice.setText(chujingBean.getJqpd());
        tvPoliceUnitPolice.setText(chujingBean.getCjyName());
        tvPoliceArriveTimePolice.setText(MTimeUtils.getStandardTime(chujingBean.getCjddsj()));
        // A server value replaces the field only when non-empty; otherwise the current text stays,
        // so input typed before a resume refresh survives an empty server value.
        tvSitePoliceJudgementPolice.setText(StringUtils.isEmpty(chujingBean.getSfwb())
                ? tvSitePoliceJudgementPolice.getText().toString().trim() : chujingBean.getSfwb());

        etFalseReasonPolice.setText(StringUtils.isEmpty(chujingBean.getWbyy())
                ? etFalseReasonPolice.getText().toString().trim() : chujingBean.getWbyy());
        etDealContentPolice.setText(StringUtils.isEmpty(chujingBean.getClnr())
                ? etDealContentPolice.getText().toString().trim(): chujingBean.getClnr());
        etSiteDescPolice.setText(StringUtils.isEmpty(chujingBean.getXcms())
                ? etSiteDescPolice.getText().toString().trim() : chujingBean.getXcms());
        // 分区图
        mArmingAreaImageUrl = chujingBean.getTuzi();
        // 门头照片地址
        mGatePhotoUrl = chujingBean.getMtzPhoto();
        // 已上传图片列表
        mUploadImageList = bean.getSxcj();
        // 分区详情
        mArmingAreaData = (ArrayList<PoliceDetailBean.FqzlBean>) bean.getFqzl();
        // 接受警单
        if (chujingBean.getSfjd() == 1) {
            btnReceivePolice.setVisibility(View.GONE);
            if (!isCompleted) {
                btnCommitPolice.setVisibility(View.VISIBLE);
                if (reviewPassed == null) {
                    btnTransferPolice.setVisibility(View.VISIBLE);
                }
            }
        }
        //判断图片上传
        if (mUploadImageList != null && !mUploadImageList.isEmpty()) {
            ArrayList<PhotoBean> uploadPhotoList = new ArrayList<>();
            for (PoliceDetailBean.SxcjBean bean1 : mUploadImageList) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setUrl(bean1.getPname());
                photoBean.setApprovalStatus(bean1.getShjg());
                uploadPhotoList.add(photoBean);
            }
            // The review opinion is taken from the first photo only and shown only when non-empty.
            PoliceDetailBean.SxcjBean sxcjBean = mUploadImageList.get(0);
            if (!StringUtils.isEmpty(sxcjBean.getShyj())) {
                tvDescReviewOpinion.setVisibility(View.VISIBLE);
                tvReviewOpinion.setVisibility(View.VISIBLE);
                tvReviewOpinion.setText(sxcjBean.getShyj());
            }
            mPhotoAdapter.setNewInstance(uploadPhotoList);
        }
    }

    @Override
    public void receiveSuccess() {
        if (mAmapLocation != null) {
            // With a fix, its coordinates are saved as strings under "longitude" and "latitude" in
            // a preferences file named after the order id; with no fix nothing is saved.
            SPUtils spUtils = SPUtils.getInstance(String.valueOf(getOrderId()));
            spUtils.put("longitude", String.valueOf(mAmapLocation.getLongitude()));
            spUtils.put("latitude", String.valueOf(mAmapLocation.getLatitude()));
        }
        btnReceivePolice.setVisibility(View.GONE);
        btnCommitPolice.setVisibility(View.VISIBLE);
        // Unlike getSuccess, the transfer button is shown here whatever the review state.
        btnTransferPolice.setVisibility(View.VISIBLE);
    }

    @Override
    public void commitSuccess() {
        // MapService measures from the start point saved on receiving to here and reports the
        // moving distance.
        Intent intent = new Intent(baseContext, MapService.class);
        intent.putExtra("orderId", mOrderId);
        intent.putExtra("usedId", mUserId);
        baseActivity.startService(intent);
        // The service is started before popping, so it runs after this screen is gone.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setTeammates(List<GetTeammatesBean.ListBean> teammates) {
        TransferOrderDialog dialog = new TransferOrderDialog(baseContext, teammates);
        dialog.setConfirmOnclickListener((name, id) -> {
            // The dialog closes before the transfer request goes out with the chosen teammate's
            // name and id.
            dialog.dismiss();
            mPresenter.transferOrder(name, id);
        });
        dialog.setCancelOnclickListener(() -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void transferSuccess() {
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void uploadRouteSuccess() {
        uploadRoute = true;
    }

    @OnClick({R.id.btnNavi_police, R.id.btnTransfer_police, R.id.btnReceive_police, R.id.btnCommit_police, R.id.btnLookZone_police, R.id.tvSitePoliceJudgement_police})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNavi_police:
                startNavigation();
                break;
            case R.id.btnTransfer_police:
                mPresenter.getTeammates();
                break;
            case R.id.btnReceive_police:
                mPresenter.receiveOrder();
                break;
            case R.id.btnCommit_police:
                // 结单时，需要定位成功
                if (mAmapLocation == null || mAmapLocation.getErrorCode() != 0) {
                    ToastUtils.showShort(R.string.desc_open_location_service);
                    return;
                }
                // 结单时，如果未上传照片，先补传照片
                if (mUploadImageList == null || mUploadImageList.isEmpty()) {
                    ToastUtils.showShort(R.string.desc_commit_photo_first);
                    return;
                }
                // Trace: reviewPassed 0 with uploadFreshPhoto false shows the toast; reviewPassed
                // null or 1 commits at once.
                if (reviewPassed != null && reviewPassed == 0) {
                    // 审核不通过时，必须有新照片才能提交
                    if (uploadFreshPhoto) {
                        mPresenter.commitOrder();
                    } else {
                        ToastUtils.showShort(R.string.desc_commit_photo_first);
                    }
                } else {
                    mPresenter.commitOrder();
                }
                break;
            case R.id.btnLookZone_police:
                Bundle bundle = new Bundle();
                // The zone screen gets the zone image url, the gate photo url and the zone details
                // under "special".
                bundle.putString("imageData", mArmingAreaImageUrl);
                bundle.putString("url", mGatePhotoUrl);
                bundle.putParcelableArrayList("special", mArmingAreaData);
                FragmentUtils.replace(this, DefenseAreaFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.tvSitePoliceJudgement_police:
                // Picking an item only changes the shown text; onFailed is ignored.
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(mSiteJudgement), new CommonDialogListener() {
                    @Override
                    public void onSuccess(final String siteJudgement, final int position) {
                        tvSitePoliceJudgementPolice.setText(siteJudgement);
                    }

                    @Override
                    public void onFailed(final String mText, final int position) {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 开启导航
     */
    private void startNavigation() {
        // Navigation needs both customer coordinates and a good fix, else a toast explains why it
        // stops.
        if (StringUtils.isEmpty(customerLng) || StringUtils.isEmpty(customerLat)) {
            ToastUtils.showShort("客户位置为空");
            return;
        }
        double mCustomerLongitude = Double.parseDouble(customerLng);
        double mCustomerLatitude = Double.parseDouble(customerLat);
        if (mAmapLocation != null && mAmapLocation.getErrorCode() == 0) {
            LatLng startLatlng = new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
            Poi start = new Poi(mAmapLocation.getAddress(), startLatlng, "");
            LatLng endLatlng = new LatLng(mCustomerLatitude, mCustomerLongitude);
            Poi end = new Poi(customerAddress, endLatlng, "");
            // 驾车导航
            AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
            params.setUseInnerVoice(true);
            AmapNaviPage.getInstance().showRouteActivity(baseActivity.getApplicationContext(), params, this);
        } else {
            ToastUtils.showShort("定位失败,请稍后再试");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mAmapLocation = aMapLocation;
            // Every good fix starts another async driving-distance query until uploadRoute is
            // true, so several may be in flight and each result is uploaded.
            if (!uploadRoute && !StringUtils.isEmpty(customerLat) && !StringUtils.isEmpty(customerLng)) {
                double mCustomerLatitude = Double.parseDouble(customerLat);
                double mCustomerLongitude = Double.parseDouble(customerLng);
                DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
                distanceQuery.addOrigins(new LatLonPoint(mAmapLocation.getLatitude(), mAmapLocation.getLongitude()));
                distanceQuery.setDestination(new LatLonPoint(mCustomerLatitude, mCustomerLongitude));
                distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
                mDistanceSearch.calculateRouteDistanceAsyn(distanceQuery);
            }
        }
    }

    @Override
    public void setPresenter(final PoliceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter streams bound with this end at PAUSE, so requests still running are disposed
        // when the fragment pauses.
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

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
        // 1000 is the AMap search success code; any other code is dropped silently.
        if (i == 1000) {
            List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
            if (distanceItems != null && !distanceItems.isEmpty()) {
                // With one origin only the first item matters; its distance in metres is
                // truncated, so 1234.7 becomes 1234.
                DistanceItem distanceItem = distanceItems.get(0);
                float distance = distanceItem.getDistance();
                mPresenter.uploadTraceRecord((int) distance);
            }
        }
    }

    @Override
    public View getCustomMiddleView() {
        // Returning null keeps the default views of the AMap navigation page.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    /**
     * The remaining navigation callbacks do nothing, since guidance runs inside the AMap page and
     * the distance comes from DistanceSearch.
     */
    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onRequestFailed(int i, String s) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Trace progress is ignored; no trace result feeds anything shown here.
     */
    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {

    }
}
