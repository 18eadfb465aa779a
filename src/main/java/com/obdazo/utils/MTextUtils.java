/*
 * Shows null and the exact lowercase text "null" as empty; any other string is returned unchanged.
 */
package com.obdazo.utils;

/**
 * 文本工具
 */
public class MTextUtils {

    /**
     * @return 空值（null、"null"）显示为空字符串
     */
    public static String getUsefulStr(String str) {
        return str == null || "null".equals(str) ? "" : str;
    }
}
