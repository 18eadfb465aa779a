// Stand-in for AMap's AmapNaviPage, written from the app's calls (not AMap's code). AMap's page
// is a whole navigation activity backed by its route servers; the stand-in only records the
// route it was asked for, which getLastParams() gives back.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastParams;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
    }

    /** The params of the last showRouteActivity call, or null if none was made. */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}
