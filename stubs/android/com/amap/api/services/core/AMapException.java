// Stand-in for AMap's search AMapException, written from the app's calls (not AMap's code).
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The result code a search listener gets when the search ran. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
