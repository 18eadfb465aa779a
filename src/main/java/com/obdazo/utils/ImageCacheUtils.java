/*
 * Fetches a remote image into Glide's disk cache and returns its cached File, using two different
 * request styles. Both block the calling thread until the download finishes and return null on any
 * exception.
 */
package com.obdazo.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * class 图片缓存 webp jpg
 */

public class ImageCacheUtils {

    /**
     * Glide 4.x
     * @param context
     * @param url
     * @return
     */
    public static File getCacheFileTo4x(final Context context, final String url) {
        try {
            // downloadOnly makes the request produce the cached File instead of a decoded image;
            // get() waits for it and cannot run on the main thread.
            return Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a failed download or an interrupted wait, gives null.
            return null;
        }
    }

    /**
     * Glide 3.x
     * @param context
     * @param url
     * @return
     */
    public static File getCacheFileTo3x(final Context context, final String url) {
        try {
            // SIZE_ORIGINAL requests the image at full size, so the unresized original is what
            // lands in the disk cache.
            return Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//提前将原图下载进磁盘缓存
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
