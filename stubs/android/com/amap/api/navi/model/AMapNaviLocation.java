// Stand-in for AMap's AMapNaviLocation, written from the app's calls (not AMap's code). The app
// only receives it in INaviInfoCallback.onLocationChange, which the stand-in never calls (it does
// not navigate), so it carries nothing.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
