// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), written from the app's calls.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.core.http.AllenHttp;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    /** Cancels the version requests and downloads still running. */
    public void cancelAllMission() {
        AllenHttp.getHttpClient().dispatcher().cancelAll();
    }

    public void cancelAllMission(Context context) {
        cancelAllMission();
    }
}
