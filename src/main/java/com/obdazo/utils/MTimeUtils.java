/*
 * Cuts server timestamps down to display text with plain string edits and no date parsing.
 */
package com.obdazo.utils;

/**
 * 时间显示：服务端时间（如 2020-05-06T09:12:00.000+0800 或 2020-05-06 09:12:00）转成界面格式
 */
public class MTimeUtils {

    /**
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getStandardTime(String time) {
        if (time == null) {
            return "";
        }
        // "2020-05-06T09:12:00.000+0800" becomes "2020-05-06 09:12:00.000+0800" and is then cut to
        // "2020-05-06 09:12:00". Shorter strings pass through unchanged.
        String t = time.replace('T', ' ');
        return t.length() > 19 ? t.substring(0, 19) : t;
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String getSimplifyTime(String time) {
        String t = getStandardTime(time);
        // Keeps only the date, for example "2020-05-06".
        return t.length() > 10 ? t.substring(0, 10) : t;
    }
}
