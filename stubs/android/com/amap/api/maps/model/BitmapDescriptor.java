// Stand-in for AMap's BitmapDescriptor, written from the app's calls (not AMap's code).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker image: a bitmap, or a drawable resource id the map view loads with its own context.
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }
}
