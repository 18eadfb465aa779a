/*
 * Declares the Retrofit calls for signing: department lookup and selection, picture upload, sign
 * in and sign out, the history list and the detail of one entry. Each method POSTs to a path
 * relative to the Retrofit base URL and returns an RxJava Observable, so no request is sent until
 * something subscribes.
 */
package com.obdazo.data.remote.sign;

import com.obdazo.data.remote.UsualBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface SignService {
    /***
     * 签到获取部门
     */
    @FormUrlEncoded
    @POST("sign/getselectdept")
    Observable<GetDepartmentBean> getDepartment(@Field("userId") Integer userId);


    /***
     * 提交签到部门
     */
    @FormUrlEncoded
    @POST("sign/selectdept")
    Observable<UsualBean> setDepartment(@Field("userId") Integer userId, @Field("deptIds") String deptIds);


    /**
     * 上传签到
     */
    @Multipart
    @POST("sign/upsign")
    Observable<SignPhotoBean> uploadImages(
            @Part MultipartBody.Part[] filePart,
            @PartMap Map<String, RequestBody> params);

    /**
     * 签到记录
     */
    @FormUrlEncoded
    @POST("sign/signlist")
    Observable<SignHistoryBean> getSignHistory(@Field("userId") Integer userId);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("sign/sign")
    Observable<SignInBean> signIn(@Field("userId") Integer userId,
                                  @Field("signBeginPic") String signBeginPic,
                                  @Field("lng") String lng,
                                  @Field("lat") String lat,
                                  @Field("pos") String pos,
                                  @Field("bak") String bak,
                                  @Field("product") String product,
                                  @Field("versionCode") Integer versionCode,
                                  @Field("versionName") String versionName
    );

    /**
     * 签退
     */
    @FormUrlEncoded
    @POST("sign/signout")
    Observable<UsualBean> signOut(@Field("userId") Integer userId,
                                  @Field("signId") Integer signId,
                                  @Field("signEndPic") String signEndPic,
                                  @Field("lng") String lng,
                                  @Field("lat") String lat,
                                  @Field("pos") String pos
    );

    /**
     * 签到详情
     */
    @FormUrlEncoded
    @POST("sign/detail")
    Observable<SignDetailBean> getSignDetail(@Field("userId") Integer userId,
                                             @Field("signId") Integer signId
    );

}
