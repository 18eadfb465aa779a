/*
 * Thin wrappers over android.util.Log.
 */
package com.obdazo.utils;

import android.content.Context;
import android.util.Log;

/**
 * 日志工具
 */
public class MLogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * 记录一条信息，带上发生的界面或服务
     */
    public static void logInfo(Context context, String msg) {
        // The tag is the class name of the caller, such as LoginActivity, or "obdazo" when there
        // is no context.
        Log.i(context == null ? "obdazo" : context.getClass().getSimpleName(), msg);
    }
}
