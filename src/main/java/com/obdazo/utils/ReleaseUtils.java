/*
 * Recycles each Bitmap in a list that is not yet recycled, then empties the list. Other elements
 * are just removed, and a null list does nothing.
 */
package com.obdazo.utils;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 页面销毁时释放列表（图片先回收）
 */
public class ReleaseUtils {

    public static void releaseList(List<?> list) {
        if (list == null) {
            return;
        }
        for (Object o : list) {
            if (o instanceof Bitmap && !((Bitmap) o).isRecycled()) {
                ((Bitmap) o).recycle();
            }
        }
        list.clear();
    }
}
