// Stand-in for AMap's AmapNaviType, written from the app's calls (not AMap's code).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
