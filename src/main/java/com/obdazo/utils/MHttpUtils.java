/*
 * Wraps a string as a text/plain request body for a form field; null becomes an empty body.
 */
package com.obdazo.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 上传文件时的表单字段
 */
public class MHttpUtils {

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
