// Stand-in for Tencent Bugly (com.tencent.bugly), written from the app's calls: the real SDK
// reports crashes and checks upgrades on Tencent's servers, which can't be reached here.
package com.tencent.bugly;

import android.content.Context;

/**
 * Crash reporting that reports nothing.
 */
public class Bugly {

    /**
     * The app id and debug flag are ignored.
     */
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
