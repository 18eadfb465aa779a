package com.obdazo;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps the context the screens and services use, and leaves the app.
 */
public class MAppLike extends Application {
    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before anything else in the process can read it. Utils.init has to come
        // before any other utilcode call.
        sContext = this;
        Utils.init(this);
    }

    /**
     * 退出应用：关闭所有界面并结束进程，下次启动重新读取所选公司的服务地址
     */
    public static void exit() {
        ActivityUtils.finishAllActivities();
        // Killing the process drops static state such as sContext, so the next start runs onCreate
        // again.
        Process.killProcess(Process.myPid());
    }
}
