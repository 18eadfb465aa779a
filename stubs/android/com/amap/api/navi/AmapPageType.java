// Stand-in for AMap's AmapPageType, written from the app's calls (not AMap's code).
package com.amap.api.navi;

public enum AmapPageType {
    /** Opens on the navigation screen. */
    NAVI
}
