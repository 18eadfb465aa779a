package com.obdazo.data.remote.outing;

import com.google.gson.JsonObject;
import com.obdazo.data.remote.UsualBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 巡检、出警、报修、拆机的服务写在此处
 */

public interface OutingBusinessService {
    /**
     * 获取巡检/出警列表
     */
    @FormUrlEncoded
    @POST("bp/ywlist2")
    Observable<InspectionListBean> getInspectionList(@Field("userId") Integer userId,
                                                     @Field("type") Integer type,
                                                     @Field("customer") String customer,
                                                     @Field("status") Integer status);

    /**
     * 按处理标志获取列表（包括出警  报修  拆机）
     */
    @FormUrlEncoded
    @POST("bp/ywlist2")
    Observable<JsonObject> getMultiList(@Field("userId") Integer userId,
                                        @Field("type") Integer type,
                                        @Field("customer") String customer,
                                        @Field("clbz") Integer clbz);

    /**
     * 根据用户名获取用户列表
     */
    @FormUrlEncoded
    @POST("bp/getxjcustomer")
    Observable<CustomerMsgListBean> getCustomerListByName(@Field("userId") Integer userId,
                                                          @Field("yhmc") String yhmc,
                                                          @Field("yhbh") String yhbh);

    /**
     * 获取巡检/出警详情
     */
    @FormUrlEncoded
    @POST("bp/c12")
    Observable<JsonObject> getPoliceOrInspectionDetail(@Field("userId") Integer userId,
                                                       @Field("type") Integer type,
                                                       @Field("id") Integer id);

    /**
     * 上传行动轨迹
     */
    @FormUrlEncoded
    @POST("bp/savetrack")
    Observable<UsualBean> uploadTraceMsg(@Field("userId") Integer userId,
                                         @Field("orderId") Integer orderId,
                                         @Field("distance") String distance);

    /**
     * 接单操作
     */
    @FormUrlEncoded
    @POST("bp/c11")
    Observable<ReceiveOrderBean> receiveOrder(@Field("userId") Integer userId,
                                              @Field("type") Integer type,
                                              @Field("id") Integer id,
                                              @Field("signer") String signer);

    /**
     * 获取本部门同事
     */
    @FormUrlEncoded
    @POST("bp/getpersonfordeptsign")
    Observable<GetTeammatesBean> getTeammates(@Field("deptId") Integer deptId);

    /**
     * 提交报警任务报告
     */
    @FormUrlEncoded
    @POST("bp/c8")
    Observable<UsualBean> commitPolice(@Field("userId") Integer userId,
                                       @Field("id") Integer id,
                                       @Field("sfwb") String sfwb,
                                       @Field("wbyy") String wbyy,
                                       @Field("clnr") String clnr,
                                       @Field("xcms") String xcms);

    /**
     * 发起巡检任务
     */
    @FormUrlEncoded
    @POST("bp/sendxj")
    Observable<UsualBean> dispatchInspectionBySelf(@Field("userId") Integer userId,
                                                   @Field("cuId") Integer cuId,
                                                   @Field("yhmc") String yhmc,
                                                   @Field("xjnr") String xjnr);

    /**
     * 填写巡检报告
     */
    @FormUrlEncoded
    @POST("bp/c22")
    Observable<UsualBean> commitInspection(@Field("userId") Integer userId,
                                           @Field("id") Integer id,
                                           @Field("gzms") String gzms,
                                           @Field("jjfa") String jjfa,
                                           @Field("bz") String bz,
                                           @Field("lng") String lng,
                                           @Field("lat") String lat,
                                           @Field("pos") String pos);

    /**
     * 获取报修任务详情
     */
    @FormUrlEncoded
    @POST("bp/c16")
    Observable<RepairDetailBean> getRepairDetail(@Field("userId") Integer userId,
                                                 @Field("id") Integer id);

    /**
     * 填写维修报告
     */
    @FormUrlEncoded
    @POST("bp/c17")
    Observable<UsualBean> commitRepair(@Field("userId") Integer userId,
                                       @Field("id") Integer id,
                                       @Field("gzyy") String gzyy,
                                       @Field("jjfa") String jjfa,
                                       @Field("clqk") String clqk,
                                       @Field("wxlx") String wxlx);

    /**
     * 提交维修/报警留言
     */
    @FormUrlEncoded
    @POST("bp/c18")
    Observable<UsualBean> leaveComments(@Field("userId") Integer userId,
                                        @Field("id") Integer id,
                                        @Field("type") Integer type,
                                        @Field("note") String note);

    /**
     * 获取拆机详情
     */
    @FormUrlEncoded
    @POST("bp/c20")
    Observable<UninstallDetailBean> getUninstallDetail(@Field("userId") Integer userId,
                                                       @Field("id") Integer id);

    /**
     * 填写拆机报告
     */
    @FormUrlEncoded
    @POST("bp/c21")
    Observable<UsualBean> commitUninstall(@Field("userId") Integer userId,
                                          @Field("id") Integer id,
                                          @Field("sgjg") String sgjg,
                                          @Field("beizhu") String beizhu,
                                          @Field("sbs") String sbs,
                                          @Field("lng") String lng,
                                          @Field("lat") String lat,
                                          @Field("pos") String pos);

    /**
     * 转交部门工单
     */
    @FormUrlEncoded
    @POST("bp/transferorder")
    Observable<UsualBean> transferOrder(@Field("userId") Integer userId,
                                        @Field("orderId") Integer orderId,
                                        @Field("orderType") Integer orderType,
                                        @Field("transferCause") String cause,
                                        @Field("receiverId") Integer receiverId);
}
