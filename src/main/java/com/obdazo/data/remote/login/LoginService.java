/*
 * Posts the user name and password as the form fields userName and passWord to the login endpoint,
 * and emits the parsed LoginBean through an Observable.
 */
package com.obdazo.data.remote.login;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * 登录
     *
     * @param userName 用户名
     * @param pass     密码
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/login")
    Observable<LoginBean> login(@Field("userName") String userName, @Field("passWord") String pass);
}
