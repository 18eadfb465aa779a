// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), written from the app's calls.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST
}
