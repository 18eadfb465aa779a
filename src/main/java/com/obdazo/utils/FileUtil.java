/*
 * Writes a Bitmap to a file path and shrinks an image file into a smaller Bitmap. Both methods
 * print the stack trace and report failure by return value, an empty string or null, instead of
 * throwing.
 */
package com.obdazo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import id.zelory.compressor.Compressor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * 将Bitmap保存至指定目录
     *
     * @param context
     * @param fileDir    本地文件路径，如 SDCard（路径前缀）/Demo/Images/（文件夹）/ID.png（保存文件名）
     * @param fileBitmap
     * @return 处理成功返回传入的文件路径，异常返回""
     */
    public static String saveBitmap(Context context, String fileDir, Bitmap fileBitmap) {
        try {
            // fileDir is the full file path including the name; if its folder does not exist the
            // stream cannot open, and the method returns "".
            FileOutputStream fos = new FileOutputStream(fileDir);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // The data is always written as JPEG at quality 100, whatever extension fileDir has.
            fileBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return fileDir;
    }

    /**
     * 压缩照片，file转Bitmap
     *
     * @param context
     * @param file
     */
    public static Bitmap fileToBitmap(Context context, File file) {
        Bitmap bitmap = null;
        try {
            // The image is scaled to fit at most 640x480 px and encoded as WEBP at quality 75.
            bitmap = new Compressor(context)
                    .setMaxWidth(640) //宽度
                    .setMaxHeight(480)//高度
                    .setQuality(75) //质量
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()) //该目录的绝对路径
                    .compressToBitmap(file);
        } catch (IOException e) {
            // On failure the null set above is returned, so callers must check for it.
            e.printStackTrace();
        }
        return bitmap;
    }
}
