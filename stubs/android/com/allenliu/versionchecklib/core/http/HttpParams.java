// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), written from the app's calls.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/**
 * Request parameters, sent as a query (GET) or form fields (POST).
 */
public class HttpParams extends LinkedHashMap<String, Object> {
}
