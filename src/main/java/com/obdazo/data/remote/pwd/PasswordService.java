package com.obdazo.data.remote.pwd;

import com.obdazo.data.remote.UsualBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 修改密码的网络请求接口类
 */
public interface PasswordService {

    /**
     * 修改密码
     * @param username 用户名
     * @param oldPass 旧密码
     * @param newPass 新密码
     */
    @FormUrlEncoded
    @POST("api/app/c10")
    Observable<UsualBean> changePassword(@Field("username") String username, @Field("oldPass") String oldPass, @Field("newPass") String newPass);
}
