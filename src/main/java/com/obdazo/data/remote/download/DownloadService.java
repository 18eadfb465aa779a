/*
 * Retrofit endpoint that fetches any full URL as a streamed raw body, delivered through an RxJava
 * Flowable.
 */
package com.obdazo.data.remote.download;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * desc   : 服务器接口，专门用于下载
 */

public interface DownloadService {

    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String fileUrl);

}
