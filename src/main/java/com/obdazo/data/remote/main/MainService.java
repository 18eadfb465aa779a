package com.obdazo.data.remote.main;

import com.obdazo.data.remote.UsualBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <b>功能描述：</b>主界面接口
 */

public interface MainService {

    /**
     * 获取用户信息接口
     *
     * @param userName 用户名
     * @return UserInfoBean
     */
    @FormUrlEncoded
    @POST("login/info")
    Observable<UserInfoBean> getUserInfo(@Field("userName") String userName);

    /**
     * 获取待回复(未读)消息
     *
     * @param userID 人员id
     * @return 待回复消息列表
     */
    @FormUrlEncoded
    @POST("apimsg/loginpush")
    Observable<NotReceivedMsgBean> getNotReceivedMsg(@Field("userId") String userID);

    /**
     * 获取权限
     *
     * @param userID 人员id
     * @return 权限列表
     */
    @FormUrlEncoded
    @POST("permission/shiro")
    Observable<MainPermissionBean> getMainPermission(@Field("userId") Integer userID);

    /**
     * 人员在线活跃度
     *
     * @param userId 人员Id
     * @param dateStr 时间
     * @return
     */
    @FormUrlEncoded
    @POST("apimsg/online")
    Observable<UsualBean> uploadOnlineState(@Field("userId") Integer userId, @Field("msgTime") String dateStr);

    /**
     * 上传每段细小的距离
     *
     * @param userId
     * @param id
     * @param smallDistance
     * @return
     */
    @FormUrlEncoded
    @POST("bp/scheduledcalls")
    Observable<UsualBean> uploadMovingDistance(@Field("userId") Integer userId, @Field("orderId")Integer id, @Field("distance") Double smallDistance);

    /**
     * 人员修复程序上传数据
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("apimsg/save")
    Observable<UsualBean> uploadMsg(@FieldMap Map<String,String> params);
}
