/*
 * Runs as a foreground service and registers and unregisters receivers through KeepLiveManager
 * over its lifetime. onCreate picks how to go foreground by SDK level, onStartCommand asks for
 * foreground status again on every start and asks to be restarted if killed, and onDestroy
 * unregisters. Binding is not supported.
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

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.obdazo.R;

public class KeepliveService extends Service {

    /**
     * The same id is used on both SDK paths, so a single notification slot identifies this
     * service.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    @Override
    public void onCreate() {
        super.onCreate();
        // From KITKAT through N_MR1 an empty Notification is passed to startForeground; below
        // KITKAT neither branch runs and the service does not enter the foreground here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {

            startForeground(GRAY_SERVICE_ID, new Notification());

            //Android8.0以上
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The package name serves as the channel id, and the same value is passed to the
            // builder below so the notification lands on this channel.
            NotificationChannel channel = new NotificationChannel(AppUtils.getAppPackageName(), "KeepliveService", NotificationManager.IMPORTANCE_NONE);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);

            // The notification is ongoing at minimum priority, with a fixed running notice as its
            // title.
            Notification notifiaction = new NotificationCompat.Builder(getApplicationContext(), AppUtils.getAppPackageName())
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("共信平台正在运行中")
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            startForeground(GRAY_SERVICE_ID, notifiaction);

        }
        // This registration runs on every SDK level, including those where neither branch runs.
        KeepLiveManager.getInstance().registerReceiver(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeepLiveManager.getInstance().setServiceForeground(this);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeepLiveManager.getInstance().unRegisterReceiver(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }


}
