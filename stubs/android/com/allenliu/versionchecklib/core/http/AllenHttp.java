// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), written from the app's calls.
package com.allenliu.versionchecklib.core.http;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the version check, so that all its calls can be cancelled together.
 */
public class AllenHttp {

    private static final OkHttpClient sClient = new OkHttpClient();

    public static OkHttpClient getHttpClient() {
        return sClient;
    }
}
