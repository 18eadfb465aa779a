/*
 * Declares a Retrofit API for customer-data queries. Every call is a form-encoded POST that
 * returns an Observable of a bean type from this package, except getCustomerList, which returns
 * GetCustomerListBean. getCustomerList searches by userId and a customer string, and
 * getInquirePermission fetches permission values for a userId and tag. The remaining calls fetch
 * one record by id, or per-customer data by cuId; getDeviceDetail also takes a tag.
 */
package com.obdazo.data.remote.data;

import com.obdazo.data.remote.test.GetCustomerListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation and resolves each install or permission path against its
 * base URL. A request is sent on each subscription, and a null Integer or String argument is left
 * out of the form body rather than sent.
 */
public interface CustomerDataInquireService {


    /**
     * 获取用户列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("install/getcustomerinfo")
    Observable<GetCustomerListBean> getCustomerList(@Field("userId") Integer userId,
                                                    @Field("customer") String customer);


    /**
     * 获取用户数据查询权限
     *
     * @param userId
     * @param tag
     * @return
     */
    @FormUrlEncoded
    @POST("permission/childshiro")
    Observable<CustomerDataInquirePermissionBean> getInquirePermission(@Field("userId") Integer userId,
                                                                       @Field("tag") Integer tag);

    /**
     * 客户基础信息查询
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("install/getcusinfo")
    Observable<CustomerBaseMsgBean> getBaseMsg(@Field("id") Integer id);

    /**
     * 客户设备查询
     *
     * @param cuId
     * @param tag
     * @return
     */
    @FormUrlEncoded
    @POST("install/sbsmdetail")
    Observable<CustomerDeviceDetailBean> getDeviceDetail(@Field("cuId") Integer cuId,
                                                         @Field("tag") Integer tag);

    /**
     * 客户报警防区查询(详情)
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("install/bjfqdetail")
    Observable<CustomerAlarmAreaDetailBean> getAlarmAreaDetail(@Field("id") Integer id);

    /**
     * 客户报警防区查询(列表)
     *
     * @param cuId
     * @return
     */
    @FormUrlEncoded
    @POST("install/bjlist")
    Observable<CustomerAlarmAreaListBean> getAlarmAreaList(@Field("cuId") Integer cuId);

    /**
     * 视频防区查询(详情)
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("install/spfqdetail")
    Observable<CustomerVideoAreaDetailBean> getVideoAreaDetail(@Field("id") Integer id);

    /**
     * 视频防区查询(列表)
     *
     * @param cuId
     * @return
     */
    @FormUrlEncoded
    @POST("install/splist")
    Observable<CustomerVideoAreaListBean> getVideoAreaList(@Field("cuId") Integer cuId);

    /**
     * 防区图纸查询(详情)
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("install/fqtzdetail")
    Observable<CustomerImageBean> getDefenseAreaImage(@Field("id") Integer id);

    /**
     * 客户服务信息查询
     *
     * @param cuId
     * @return
     */
    @FormUrlEncoded
    @POST("install/cusfwxxinfo")
    Observable<CustomerServiceMsgBean> getServiceMsg(@Field("cuId") Integer cuId);
}
