/*
 * Throttles clicks with one static timestamp shared by all callers: a click within 500 ms of the
 * last accepted click reports true.
 */
package com.obdazo.utils;

/**
 * class: 界面(Activity、Fragment)相关工具类
 */

public class ActivityUtils {
    /**
     * 上一次Acitivy的点击时间
     */
    private static long lastClickTime;

    /**
     * 判断一段时间内，是否多次快速点击
     * @return 500毫秒内重复点击时返回true
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeDiff = time - lastClickTime;
        if (0 <= timeDiff && timeDiff <= 500) {
            return true;
        }
        // Only accepted clicks move the timestamp, so rapid taps never extend the window.
        lastClickTime = time;
        return false;
    }

}
