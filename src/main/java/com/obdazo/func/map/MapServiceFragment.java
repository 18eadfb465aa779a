/*
 * Shows a map centred on the device's location and overlays places on it. The toilet, refuel and
 * ATM buttons run a keyword search within 5000 metres of the last location fix, and the shop
 * button asks the presenter for merchants, which come back through getResultSuccess. Both result
 * paths clear the map, hide the detail bar and draw the items with PoiOverlay using the icon in
 * drawableId. Tapping a marker stores it and shows the detail bar, whose route button opens
 * driving navigation from the stored fix to that marker.
 */
package com.obdazo.func.map;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PoiOverlay;
import com.obdazo.data.remote.outing.MerchantListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class MapServiceFragment extends BaseFragment implements
        AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter,
        AMapLocationListener,
        PoiSearch.OnPoiSearchListener,
        MapServiceContract.View,
        INaviInfoCallback {

    @BindView(R.id.mapView_mapService)
    MapView mapViewMapService;
    @BindView(R.id.ivToilet)
    ImageView ivToilet;
    @BindView(R.id.ivRefuel)
    ImageView ivRefuel;
    @BindView(R.id.ivATM)
    ImageView ivATM;
    @BindView(R.id.ivShop)
    ImageView ivShop;
    @BindView(R.id.tvShopName_mapService)
    TextView tvShopNameMapService;
    @BindView(R.id.tvShopAddress_mapService)
    TextView tvShopAddressMapService;
    @BindView(R.id.btnRoute)
    Button btnRoute;
    @BindView(R.id.rl_MapService)
    ConstraintLayout rlMapService;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Arrow marker for the latest accepted fix; mAMap.clear() removes it along with the place
     * markers.
     */
    private Marker mLocationMarker;
    /**
     * Created in initData, started in onStart, stopped in onStop, destroyed and nulled in
     * onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private AMap mAMap;
    /**
     * Latest search; onPoiSearched compares each result's query with it so that stale results are
     * dropped.
     */
    private PoiSearch.Query mQuery;
    /**
     * Latest fix whose error code was 0, or null until one arrives; searching and routing both
     * need it.
     */
    private AMapLocation mAmapLocation;
    /**
     * Marker the user tapped last; the route button uses its title and position as the
     * destination.
     */
    private Marker mMarker;
    private MapServiceContract.Presenter mPresenter;
    /**
     * Icon for the next overlay. Each place button sets it just after starting its request; the
     * request answers asynchronously, so the result handler reads the new value.
     */
    private Integer        drawableId = R.drawable.icon_poi_marker;

    public MapServiceFragment() {
    }

    /**
     * The extras become the arguments from which getUserId later reads the "usedId" int.
     */
    public static MapServiceFragment newInstance(Bundle extras) {
        MapServiceFragment fragment = new MapServiceFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void initData() {
        //初始化定位
        mLocationClient = new AMapLocationClient(baseContext);
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationClient.setLocationOption(mOption);
        // Fixes arrive in onLocationChanged; the client is started only in onStart.
        mLocationClient.setLocationListener(this);
        //初始化AMap
        if (mAMap == null) {
            mAMap = mapViewMapService.getMap();
            mAMap.setOnMarkerClickListener(this);
            mAMap.setInfoWindowAdapter(this);
        }

        // The presenter's constructor calls setPresenter on this fragment, so mPresenter is filled
        // without using the result here.
        new MapServicePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_service_fragment, container, false);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        // The MapView must get onCreate before use; the lifecycle methods below forward resume,
        // pause, destroy and save-state to it.
        mapViewMapService.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_map_service);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLocationClient != null){
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //执行mMapView.onResume ()，实现地图生命周期管理
        mapViewMapService.onResume();
        // Each resume hides the detail bar, so a marker must be tapped again to show it.
        whetherToShowDetailInfo(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        //执行mMapView.onPause ()，实现地图生命周期管理
        mapViewMapService.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationClient != null){
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's view and service references before the views are unbound.
        mPresenter.onDestroy();
        //执行mMapView.onDestroy()，实现地图生命周期管理
        mapViewMapService.onDestroy();
        // After this the bound view fields are null, so nothing may touch them until the views are
        // bound again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Nulled after destroying, so the checks in onStart and onStop skip the client from
            // then on.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapViewMapService.onSaveInstanceState(outState);
    }

    @Override
    protected void initListener() {

    }

    /**
     * @return 获取登录的用户ID
     */
    @Override
    public Integer getUserId() {
        // Needs non-null arguments set through newInstance; when the "usedId" key is absent,
        // getInt returns 0.
        Bundle arguments = getArguments();
        return arguments.getInt("usedId");
    }

    @Override
    public void getResultSuccess(List<MerchantListBean.ListBean> mList) {
        // clear() removes every marker, the location arrow included, before the merchants are
        // drawn.
        mAMap.clear();
        whetherToShowDetailInfo(false);
        List<PoiItem> poiItems = new ArrayList<>();
        for (MerchantListBean.ListBean pacsInfo : mList) {
            String latPacs = pacsInfo.getLat();
            String lngPacs = pacsInfo.getLng();
            // Merchants with an empty latitude or longitude are skipped; non-empty values must
            // parse as doubles, or parseDouble throws.
            if (!StringUtils.isEmpty(latPacs) && !StringUtils.isEmpty(lngPacs)) {
                double latPacsDouble = Double.parseDouble(latPacs);
                double lngPacsDouble = Double.parseDouble(lngPacs);
                LatLonPoint latLonPoint = new LatLonPoint(latPacsDouble, lngPacsDouble);
                // For example, lat "31.2" and lng "121.5" give LatLonPoint(31.2, 121.5); the title
                // joins getYhbh and getYhmc with a space, and getYhdz becomes the snippet shown as
                // the address.
                PoiItem poiItem = new PoiItem(String.valueOf(pacsInfo.getId()),
                        latLonPoint,
                        pacsInfo.getYhbh() + " " + pacsInfo.getYhmc(),
                        pacsInfo.getYhdz());
                poiItems.add(poiItem);
            }
        }
        // Uses the shop icon set by the button that started the request.
        PoiOverlay poiOverlay = new PoiOverlay(baseContext, mAMap, poiItems, drawableId);
        poiOverlay.removeFromMap();
        poiOverlay.addToMap();
        poiOverlay.zoomToSpan();
    }

    @Override
    public void setPresenter(MapServiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer end at the next PAUSE, so a response that
        // arrives after the fragment pauses is not delivered.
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

    /**
     * Each place button shows the loading dialog first; onPoiSearched, the presenter's callbacks
     * or doSearchQuery without a fix close it again.
     */
    @OnClick({R.id.ivToilet, R.id.ivRefuel, R.id.ivShop, R.id.ivATM, R.id.btnRoute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivToilet:
                showLoadingDialog();
                doSearchQuery("厕所");
                // Set after starting the search; this still works because the results arrive later
                // on the main thread.
                drawableId = R.drawable.icon_toilet;
                break;
            case R.id.ivRefuel:
                showLoadingDialog();
                doSearchQuery("加油站");
                drawableId = R.drawable.icon_refuel;
                break;
            case R.id.ivShop:
                showLoadingDialog();
                // Merchants come from the server rather than from a place search, and arrive in
                // getResultSuccess.
                mPresenter.getAllMerchant();
                drawableId = R.drawable.icon_shop;
                break;
            case R.id.ivATM:
                showLoadingDialog();
                doSearchQuery("银行");
                drawableId = R.drawable.icon_atm;
                break;
            case R.id.btnRoute:
                // Needs a tapped marker, otherwise this throws; the detail bar holding this button
                // shows only after a marker tap. Without a location fix there is no start point.
                if (mAmapLocation == null) {
                    break;
                }
                // The start point is the last accepted fix, labelled with its address.
                Poi mStart = new Poi(mAmapLocation.getAddress(), new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude()), "");
                Poi mEnd = new Poi(mMarker.getTitle(), mMarker.getPosition(), "");
                // No waypoint is given and the page opens in driving navigation mode; the
                // navigation callbacks below do nothing.
                AmapNaviParams mAmapNaviParams = new AmapNaviParams(mStart, null, mEnd, AmapNaviType.DRIVER, AmapPageType.NAVI);
                mAmapNaviParams.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(baseActivity.getApplicationContext(), mAmapNaviParams, this);
                break;
            default:
                break;
        }
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(String mKeyWord) {
        // Keyword with empty category and city; it is stored in mQuery so that onPoiSearched can
        // tell whether a result is current.
        mQuery = new PoiSearch.Query(mKeyWord, "", "");
        // 设置每页最多返回多少条poi item
        mQuery.setPageSize(20);
        mQuery.setPageSize(0);

        // Only good fixes are kept (onLocationChanged), so any stored fix is a search centre.
        if (mAmapLocation != null) {
            PoiSearch mPoiSearch = new PoiSearch(baseContext, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            LatLonPoint lp = new LatLonPoint(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
            // 设置搜索区域为以lp点为圆心，其周围5000米范围
            mPoiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            mPoiSearch.searchPOIAsyn();// 异步搜索
        } else {
            // Without a fix no search runs, so the dialog opened by the click is closed here.
            hideLoadingDialog();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default handling, which shows the info window and so
        // calls getInfoWindow to fill the detail bar's texts.
        mMarker = marker;
        whetherToShowDetailInfo(true);
        return false;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Closed on every outcome, errors included.
        hideLoadingDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops results of an older query, e.g. when toilet and then refuel are tapped
                // before the first search answers.
                if (result.getQuery().equals(mQuery)) {// 是否是同一条
                    ArrayList<PoiItem> mResultPoiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // An empty first page leaves the current markers in place and only shows a
                    // toast.
                    if (mResultPoiItems == null || mResultPoiItems.size() <= 0) {
                        ToastUtils.showShort(R.string.desc_no_data);
                        return;
                    }

                    // Clears all markers, the location arrow included, before drawing the new
                    // places.
                    mAMap.clear();
                    whetherToShowDetailInfo(false);
                    PoiOverlay mPoiOverlay = new PoiOverlay(baseContext, mAMap, mResultPoiItems, drawableId);
                    mPoiOverlay.removeFromMap();
                    mPoiOverlay.addToMap();
                    mPoiOverlay.zoomToSpan();
                }
            } else {
                ToastUtils.showShort(R.string.desc_no_data);
            }
        } else {
            ToastUtils.showShort(R.string.desc_no_data);
            LogUtils.e(rCode);
        }
    }

    /**
     * 控制信息栏的显示
     *
     * @param flag flag
     */
    private void whetherToShowDetailInfo(boolean flag) {
        // Shows or hides the bar holding the name, address and route button.
        if (flag) {
            rlMapService.setVisibility(View.VISIBLE);
        } else {
            rlMapService.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes with a non-zero error code are ignored, so mAmapLocation only ever holds a
        // successful fix.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        mAmapLocation = aMapLocation;
        // Each accepted fix adds a new arrow marker centred on the position by the 0.5, 0.5
        // anchor.
        MarkerOptions mMarkerOptions = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_navi_arrow)))
                .position(new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude()));

        mLocationMarker = mAMap.addMarker(mMarkerOptions);
        mLocationMarker.showInfoWindow();

        // Jumps the camera, without animation, to the fix at zoom level 14.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 14.f);
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Copies the marker's title and snippet into the detail bar; returning null makes the map
        // fall back to getInfoContents, which also returns null, so the default window is drawn.
        tvShopNameMapService.setText(marker.getTitle());
        tvShopAddressMapService.setText(marker.getSnippet());
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Callbacks from the navigation page opened by the route button; none of them acts.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onPoiItemSearched(PoiItem item, int i) {
    }

    @Override
    public void onScaleAutoChanged(boolean isAuto) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onInitNaviFailure() {

    }
}
