/*
 * Registers a TimingReceiver for the system's once-a-minute time tick and unregisters it on
 * request. The single shared instance also keeps the service passed to setServiceForeground until
 * unRegisterReceiver clears it.
 */
package com.obdazo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obdazo.receiver.TimingReceiver;

/**
 * 保活：服务运行期间接收每分钟的时间广播
 */
public class KeepLiveManager {
    private static KeepLiveManager instance;
    private TimingReceiver mReceiver;
    private Service mService;

    private KeepLiveManager() {
    }

    public static KeepLiveManager getInstance() {
        if (instance == null) {
            instance = new KeepLiveManager();
        }
        return instance;
    }

    public void registerReceiver(Context context) {
        mReceiver = new TimingReceiver();
        // TIME_TICK reaches only receivers registered at runtime, so this has to be done in code.
        context.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void unRegisterReceiver(Context context) {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        mService = null;
    }

    /**
     * 记下在前台运行的服务
     */
    public void setServiceForeground(Service service) {
        mService = service;
    }
}
