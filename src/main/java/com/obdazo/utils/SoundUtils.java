/*
 * Holds one shared instance around a Ringtone. stop halts the ringtone only when one is set and is
 * currently playing.
 */
package com.obdazo.utils;

import android.media.Ringtone;

/**
 * 提示音
 */
public class SoundUtils {
    private static SoundUtils soundUtils;
    private Ringtone ringtone;

    private SoundUtils() {
    }

    public static SoundUtils getInstance() {
        if (soundUtils == null) {
            soundUtils = new SoundUtils();
        }
        return soundUtils;
    }

    public void stop() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }
}
