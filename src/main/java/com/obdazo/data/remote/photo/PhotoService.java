package com.obdazo.data.remote.photo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 图片上传的网络请求接口类
 */
public interface PhotoService {

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("bp/up")
    Observable<PhotoRespBean> uploadImages(@Part MultipartBody.Part[] files, @PartMap Map<String, RequestBody> params);

}
