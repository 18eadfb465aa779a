/*
 * Declares the Retrofit calls for the test flow under oct/, plus one customer lookup under bp/.
 * The oct/ calls cover history, id fetch, sending and checking a verification code, start, submit,
 * remaining time and result. Each method POSTs a url-encoded form to a path relative to the base
 * URL and returns an RxJava Observable that sends nothing until subscribed.
 */
package com.obdazo.data.remote.test;

import com.obdazo.data.remote.UsualBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * checkCode is the only call that also sends a token, and it goes as an HTTP header rather than a
 * form field. getVerfiCode's Java parameter tel goes out under the form name phone.
 * getRemainingTime, getTestResult and getTestId each send one field and no userId. commitResult
 * and startTest both send an id, and startTest adds cuId. Retrofit leaves null arguments out of
 * the form.
 */
public interface OneKeyTestService {

    /***
     * 获取测试历史
     */
    @FormUrlEncoded
    @POST("oct/getall")
    Observable<OneKeyTestHistoryBean> getTestHistory(@Field("userId") Integer userId,
                                                     @Field("phone") String phone,
                                                     @Field("yhmc") String yhmc
    );

    /**
     * 获取编号
     */
    @FormUrlEncoded
    @POST("oct/gettestid")
    Observable<GetTestIdBean> getTestId(@Field("yhbh") String yhbh);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("oct/sendvalidation")
    Observable<UsualBean> getVerfiCode(@Field("userId") Integer userId,
                                       @Field("phone") String tel
    );

    /**
     * 测试验证码
     */
    @FormUrlEncoded
    @POST("oct/check")
    Observable<UsualBean> checkCode(@Header("token") String token,
                                    @Field("userId") Integer userId,
                                    @Field("code") String code
    );

    /***
     * 获取客户列表
     */
    @FormUrlEncoded
    @POST("bp/getcusomer")
    Observable<GetCustomerListBean> getCustomerList(@Field("userId") Integer userId,
                                                    @Field("yhmc") String yhmc
    );

    /**
     * 开始测试
     */
    @FormUrlEncoded
    @POST("oct/start")
    Observable<StartTestBean> startTest(@Field("userId") Integer userId,
                                                  @Field("phone") String phone,
                                                  @Field("cuId") Integer cuId,
                                                  @Field("id") Integer id);

    /**
     * 提交测试
     */
    @FormUrlEncoded
    @POST("oct/submit")
    Observable<UsualBean> commitResult(@Field("id") Integer id,
                                       @Field("status") Integer status,
                                       @Field("userId") Integer userId,
                                       @Field("beizhu") String beizhu,
                                       @Field("phone") String phone
    );


    /**
     * 剩余时间
     */
    @FormUrlEncoded
    @POST("oct/remainingtime")
    Observable<RemainingTimeBean> getRemainingTime(@Field("id") Integer id);

    /**
     * 测试结果
     */
    @FormUrlEncoded
    @POST("oct/getresult")
    Observable<TestResultBean> getTestResult(@Field("id") Integer id);

}
