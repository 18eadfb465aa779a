/*
 * Measures how far the device has moved for an order and hands the result to MPushMsgService. Each
 * start command stores the order and user ids from its intent and runs one high-accuracy AMap
 * location fix. The service then reads the start coordinates saved under that order id, clears
 * them, and asks AMap DistanceSearch for the distance from the saved point to the current one. The
 * distance callback starts MPushMsgService with ACTION_DISTANCE and the two ids, so the extra keys
 * at the end must match that service's keys. Like MPushMsgService, it posts a foreground
 * notification in onCreate.
 */
package com.obdazo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算两个位置间距的服务
 */
public class MapService extends Service {
    /**
     * Differs from MPushMsgService's 1001, so each service keeps its own foreground notification.
     */
    private static final int MAP_SERVICE_ID = 1002;
    private AMapLocationClient mLocationClient;
    private DistanceSearch mDistanceSearch;
    /**
     * Overwritten by each start command and read later in the async callbacks. If a newer command
     * arrives before an earlier fix completes, the newer ids are the ones sent.
     */
    private int mUserId, mOrderId;

    public MapService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        LogUtils.e("onCreate");
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 25) {
            startForeground(MAP_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_ID = AppUtils.getAppPackageName();
            String CHANNEL_ONE_NAME = "共信地图服务";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_NONE);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("共信平台正在运行中")
                    .setPriority(Notification.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            startForeground(MAP_SERVICE_ID, notification);
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        LogUtils.e("onStartCommand");
        super.onStartCommand(intent, flags, startId);
        // Both ids default to 0 when absent. The user id key is the same text MPushMsgService
        // reads for its USER_ID.
        mOrderId = intent.getIntExtra("orderId", 0);
        mUserId = intent.getIntExtra("usedId", 0);
        startLocation();
        // If the process is killed, the system restarts the service and redelivers this intent, so
        // the ids are restored and a new fix is requested.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        LogUtils.e("onDestroy");
        // Releases the AMap client. Nulling it makes startLocation build a fresh one if the
        // service is created again.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 开启一次性定位确定终点位置
     */
    private void startLocation() {
        // The client is created once and reused across start commands until onDestroy.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        }
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();//配置信息
        locationClientOption.setOnceLocation(true);//设置为一次定位
        //设置是否开启定位缓存   可以的话开启  系统会将网络定位的结果缓存下来  再次定位的时候优先返回；不可以的话不开启，  定位的时候  会每次都去网络请求定位结果
        locationClientOption.setLocationCacheEnable(false);
        //设置网络定位都方式  高精   低功耗  设备
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(locationClientOption);//为定位设置配置  参数就是定位到option
        mLocationClient.setLocationListener(aMapLocationListener);//为定位设置监听者
        // Because once-location is set, each call produces one callback to aMapLocationListener,
        // and the distance step runs from that callback.
        mLocationClient.startLocation();//开启定位  一旦定位成功  回调定位监听  其中返回一个aLocation为定位结果
    }

    /**
     * The distance step runs only when the fix succeeded, meaning a non-null result with error
     * code 0, and a start point was saved for the current order.
     */
    AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            //继承AMapLocationListener，并实现该方法。当定位完成后，会调用该方法返回定位结果。
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                //定位失败
                LogUtils.e(aMapLocation);
                return;
            }
            // Preferences are kept in a file named after the order id, so order 42 reads file
            // "42". A missing coordinate comes back empty and ends the method.
            SPUtils spUtils = SPUtils.getInstance(String.valueOf(mOrderId));
            String startLong = spUtils.getString("longitude");
            String startLat = spUtils.getString("latitude");
            LogUtils.e(startLong + " exit " + startLat);
            if (StringUtils.isEmpty(startLong) || StringUtils.isEmpty(startLat)) {
                return;
            }
            // The file is cleared before the search, so each saved start point is measured at most
            // once. A later fix for the same order finds it empty and returns.
            spUtils.clear();
            mDistanceSearch = new DistanceSearch(MapService.this.getApplicationContext());
            mDistanceSearch.setDistanceSearchListener(distanceSearchListener);
            DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
            List<LatLonPoint> start = new ArrayList<>();
            // The saved strings are parsed as doubles, and LatLonPoint takes latitude first, then
            // longitude.
            start.add(new LatLonPoint(Double.parseDouble(startLat), Double.parseDouble(startLong)));
            distanceQuery.setOrigins(start);//起点位置  已保存的位置
            distanceQuery.setDestination(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));//终点位置  当前位置
            distanceQuery.setType(0);//默认距离测量  直线距离
            // The result arrives asynchronously in distanceSearchListener.
            mDistanceSearch.calculateRouteDistanceAsyn(distanceQuery);
            //到这儿就完成了，距离计算  完成 会回调 distanceSearchListener
            LogUtils.e(aMapLocation.getLongitude() + " now " + aMapLocation.getLatitude());
        }
    };
    /**
     * Forwards the distance to MPushMsgService. Any error code other than success is dropped
     * without a log.
     */
    DistanceSearch.OnDistanceSearchListener distanceSearchListener = new DistanceSearch.OnDistanceSearchListener() {
        @Override
        public void onDistanceSearched(DistanceResult distanceResult, int error) {
            //distanceResult为返回的结果  error状态码
            if (error == AMapException.CODE_AMAP_SUCCESS) {
                //成功返回
                try {
                    Log.i("amap", "onDistanceSearched " + distanceResult);
                    List<DistanceItem> items = distanceResult.getDistanceResults();
                    if (items == null) {
                        return;
                    }
                    // Only one origin was queried, so the first item holds its distance.
                    DistanceItem results = items.get(0);//第一个起点的结果
                    float distance = results.getDistance();
                    // Started the same way as MPushMsgService's own helpers, because that
                    // service's onCreate posts the foreground notification that
                    // startForegroundService expects.
                    Intent intentService = new Intent(getApplicationContext(), MPushMsgService.class);
                    intentService.setAction(MPushMsgService.ACTION_DISTANCE);
                    intentService.putExtra(USER_ID, mUserId);
                    intentService.putExtra(ORDER_ID, mOrderId);
                    intentService.putExtra(DISTANCE, distance);
                    if (Build.VERSION.SDK_INT >= 26) {
                        getApplicationContext().startForegroundService(intentService);
                    } else {
                        getApplicationContext().startService(intentService);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * These strings must equal MPushMsgService's USER_ID, ORDER_ID and DISTANCE keys, because its
     * onHandleIntent reads the extras by them.
     */
    private static final String ORDER_ID = "orderId";
    private static final String USER_ID = "usedId";
    private static final String DISTANCE = "distance";
}
