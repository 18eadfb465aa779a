/*
 * Draws a text watermark onto a copy of a bitmap and leaves the original bitmap unchanged.
 */
package com.obdazo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 图片水印
 */
public class ImageUtil {

    /**
     * 在图片左下角画文字
     *
     * @param size          文字大小(dp)
     * @param color         文字颜色
     * @param paddingLeft   距左边(dp)
     * @param paddingBottom 距下边(dp)
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                              int paddingLeft, int paddingBottom) {
        // Canvas can draw only on a mutable bitmap, which is why a mutable ARGB_8888 copy is made.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(SizeUtils.dp2px(size));
        // The y coordinate is the text baseline, so paddingBottom is measured to the baseline. For
        // example, a 1000 px tall image with 10 dp padding at density 3 puts the baseline at 970
        // px. Null text draws nothing.
        new Canvas(result).drawText(text == null ? "" : text, SizeUtils.dp2px(paddingLeft),
                result.getHeight() - SizeUtils.dp2px(paddingBottom), paint);
        return result;
    }
}
