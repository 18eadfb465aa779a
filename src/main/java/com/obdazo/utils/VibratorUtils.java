package com.obdazo.utils;

import android.content.Context;
import android.os.Vibrator;

import com.obdazo.MAppLike;

// 震动
public class VibratorUtils {
    private static VibratorUtils vibratorUtils;
    private boolean isShaking;
    private final Context context = MAppLike.sContext;
    private Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    private VibratorUtils() {
    }

    /**
     * Lazy singleton with no locking, so it assumes getInstance is only called from one thread.
     */
    public static VibratorUtils getInstance() {
        if (vibratorUtils == null) {
            vibratorUtils = new VibratorUtils();
        }
        return vibratorUtils;
    }

    /**
     * 开始震动
     *
     * @param shock  开始震动前的等待时间(毫秒)
     * @param time   震动时长(毫秒)
     * @param repeat 是否循环震动
     */
    public void startShake(long shock, long time, boolean repeat) {
        // A second start while a repeating pattern runs is ignored, so that pattern cannot be
        // changed without calling stopShake first.
        if (isShaking) return;
        long[] defalut_pattern = new long[]{shock, time};
        // Repeat index 0 loops the whole {wait, vibrate} pattern, and -1 plays it once.
        vibrator.vibrate(defalut_pattern, repeat ? 0 : -1);
        // Only a repeating pattern keeps the flag set, since a one-shot pattern ends on its own.
        isShaking = repeat;
    }

    public void stopShake() {
        vibrator.cancel();
        if (isShaking) {
            isShaking = false;
        }
    }
}
