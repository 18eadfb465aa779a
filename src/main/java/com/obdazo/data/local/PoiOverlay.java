/*
 * Turns a list of AMap POI search results into map markers and frames them with the camera. The
 * constructor only stores the context, map, POI list and icon id. addToMap creates one marker per
 * POI and records it in mPoiMarkers, and removeFromMap removes exactly those recorded markers and
 * empties the list. zoomToSpan works from mPois, not from the markers, so it can run before or
 * after addToMap. Calling addToMap twice without removeFromMap in between draws each POI twice,
 * and both copies are tracked.
 */
package com.obdazo.data.local;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一组POI画成地图标记：标题为POI名称，摘要为地址，图标为给定的图片资源
 */
public class PoiOverlay {
    private final Context mContext;
    private final AMap mAMap;
    private final List<PoiItem> mPois;
    /**
     * Unboxed when the icon is decoded, so a null id throws only when addToMap runs, not at
     * construction.
     */
    private final Integer mDrawableId;
    /**
     * Only markers added through this overlay, so removeFromMap leaves any other markers on the
     * map untouched.
     */
    private final List<Marker> mPoiMarkers = new ArrayList<>();

    public PoiOverlay(Context context, AMap aMap, List<PoiItem> pois, Integer drawableId) {
        mContext = context;
        mAMap = aMap;
        mPois = pois;
        mDrawableId = drawableId;
    }

    /**
     * 添加标记到地图
     */
    public void addToMap() {
        for (PoiItem poiItem : mPois) {
            LatLonPoint point = poiItem.getLatLonPoint();
            // The icon bitmap is decoded from resources again for every POI, so ten POIs mean ten
            // decodes of the same drawable.
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(poiItem.getTitle())
                    .snippet(poiItem.getSnippet())
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), mDrawableId))));
            mPoiMarkers.add(marker);
        }
    }

    /**
     * 去掉本覆盖物添加的标记
     */
    public void removeFromMap() {
        for (Marker marker : mPoiMarkers) {
            marker.remove();
        }
        // Emptying the list lets addToMap be called again later without old, already removed
        // markers staying tracked.
        mPoiMarkers.clear();
    }

    /**
     * 移动镜头，使所有POI都在视野内
     */
    public void zoomToSpan() {
        // Stops the bounds builder from being built with zero points.
        if (mPois.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (PoiItem poiItem : mPois) {
            builder.include(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
        }
        // The 100 is the padding in pixels kept between the POIs' bounds and the edge of the map
        // view.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
