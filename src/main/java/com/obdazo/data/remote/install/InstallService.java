/*
 * Declares the install module's HTTP API as a Retrofit interface; the app builds an implementation
 * with Retrofit.create, and each method returns an RxJava Observable that emits the parsed
 * response body. Nearly every endpoint is a form-encoded POST whose @Field parameters become form
 * fields. Results arrive as the beans of this package, as the shared UsualBean, or, for the sort
 * and filter data, as a raw Gson JsonObject. Order edits post a PostInstallDetailMsgBean as the
 * whole request body. Two endpoints upload images as multipart, and device names are fetched by a
 * parameterless GET.
 */
package com.obdazo.data.remote.install;

import com.google.gson.JsonObject;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.sign.SignInDeptBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface InstallService {

    //Install 模块的权限
    @POST("permission/childshiro")
    @FormUrlEncoded
    Observable<InstallPermissionBean> getInstallPermission(@Field("userId") Integer userId,
                                                           @Field("tag") Integer tag);

    //获取安装信息订单
    @POST("install/list")
    @FormUrlEncoded
    Observable<InstallHistoricalOrderListBean> getHistoricalOrder(@Field("userId") String userId,
                                                                  @Field("state") String state,
                                                                  @Field("sfjj") Integer sfjj,
                                                                  @Field("pageNum") Integer pageNum,
                                                                  @Field("pageSize") Integer pageSize);

    //获取订单排序筛选数据
    @POST("install/ordersort")
    @FormUrlEncoded
    Observable<JsonObject> getFilterData(@Field("userId") Integer userId,
                                         @Field("clbz") Integer clbz,
                                         @Field("sfjj") Integer sfjj,
                                         @Field("tag") Integer tag);

    //设置调度
    @POST("install/sendorders2")
    @FormUrlEncoded
    Observable<UsualBean> dispatchOrCancelOrder(@Field("id") Integer id,
                                                @Field("userId") Integer userId,
                                                @Field("state") Integer state,
                                                @Field("sgy") Integer sgy,
                                                @Field("pfbz") String pfbz,
                                                @Field("planAdmisTimeStr") String planAdmisTimeStr,
                                                @Field("deptId") Integer deptId);

    //获取历史订单
    @POST("install/historylist")
    @FormUrlEncoded
    Observable<InstallHistoryBean> getHistoryList(@Field("userId") Integer userId,
                                                  @Field("search") String search,
                                                  @Field("pageNum") Integer pageNum,
                                                  @Field("pageSize") Integer pageSize);

    //获取客户进度跟踪列表
    @POST("install/schedulelist")
    @FormUrlEncoded
    Observable<ProgressTrackingBean> getProgressTrackingList(@Field("userId") Integer userId,
                                                             @Field("search") String search,
                                                             @Field("pageNum") Integer pageNum,
                                                             @Field("pageSize") Integer pageSize);

    //获取进度跟踪详情
    @POST("install/progressdetails")
    @FormUrlEncoded
    Observable<ProgressTrackingDetailBean> getProgressTrackingDetail(@Field("id") Integer id);

    //接收安装工单
    @POST("install/receive")
    @FormUrlEncoded
    Observable<UsualBean> receiveOrder(@Field("userId") Integer userId,
                                       @Field("id") Integer id,
                                       @Field("tag") Integer tag);

    //安装订单列表
    @POST("install/installlist")
    @FormUrlEncoded
    Observable<InstallHistoricalOrderListBean> getInstallConstructionList(@Field("userId") String userId);

    //获取历史订单详情
    @POST("install/orderdetail")
    @FormUrlEncoded
    Observable<InstallHistoricalOrderDetailBean> getHistoricalOrderDetail(@Field("id") int id);

    //删除安装工单
    @POST("install/delete")
    @FormUrlEncoded
    Observable<UsualBean> deleteOrder(@Field("id") int id,
                                      @Field("userId") int userId);

    //编辑指定安装的部分信息
    @POST("install/edit")
    Observable<UsualBean> editOrderMsg(@Body PostInstallDetailMsgBean postInstallDetailMsgBean);

    //撤销安装工单
    @POST("install/recall")
    @FormUrlEncoded
    Observable<UsualBean> recallOrder(@Field("id") Integer id,
                                      @Field("userId") Integer userId);

    //设置安装单的审核/计量等内容
    @POST("install/check")
    @FormUrlEncoded
    Observable<UsualBean> setCheckState(@Field("id") Integer id,
                                        @Field("zgsh") Integer zgsh,
                                        @Field("zgshyj") String zgshyj,
                                        @Field("swsh") Integer swsh,
                                        @Field("swshyj") String swshyj,
                                        @Field("jlsh") Integer jlsh,
                                        @Field("jlshyj") String jlshyj,
                                        @Field("sfcb") Integer sfcb,
                                        @Field("tag") Integer tag,
                                        @Field("userId") Integer userId,
                                        @Field("yhbh") String yhbh,
                                        @Field("cbbh") Integer cbbh,
                                        @Field("flag") Integer flag);

    //安装老订单填写安装基本信息
    @POST("install/saveoldorder")
    @FormUrlEncoded
    Observable<PostInstallBaseMsgBean> setOldOrderBaseMsg(@FieldMap Map<String, Object> stringObjectMap);

    //安装新订单填写安装基本信息
    @POST("install/saveneworder")
    @FormUrlEncoded
    Observable<PostInstallBaseMsgBean> setNewOrderBaseMsg(@FieldMap Map<String, Object> stringObjectMap);

    //安装新订单填写安装服务信息
    @POST("install/saveinstallfwxx")
    @FormUrlEncoded
    Observable<UsualBean> setNewOrderServiceMsg(@FieldMap Map<String, Object> upLoadMap);

    //获取签到部门
    @POST("install/getsigndept")
    @FormUrlEncoded
    Observable<SignInDeptBean> getSignInDept(@Field("type") Integer type);

    //获取派单时的安装工列表
    @POST("install/getkhzksgy")
    @FormUrlEncoded
    Observable<GetConstructionWorkerListBean> getConstructionWorkerList(@Field("userId") Integer userId);

    //上传图片
    @Multipart
    @POST("install/upinsall")
    Observable<InstallImageMsgBean> uploadImages(@Part MultipartBody.Part[] parts,
                                                 @PartMap() Map<String, RequestBody> stringRequestBodyMap);

    //获取用户基本信息
    @POST("install/getcusinfo")
    @FormUrlEncoded
    Observable<BaseMsgBean> getBaseMsg(@Field("id") Integer id);

    //保存用户信息
    @POST("install/editcustomer")
    @FormUrlEncoded
    Observable<UsualBean> saveBaseMsg(@Field("id") Integer id,
                                      @Field("yhmc") String yhmc,
                                      @Field("htmc") String htmc,
                                      @Field("yhlx") String yhlx,
                                      @Field("zyfw") String zyfw,
                                      @Field("yhdz") String yhdz,
                                      @Field("dzfw") String dzfw,
                                      @Field("lxr") String lxr,
                                      @Field("lxdh") String lxdh,
                                      @Field("email") String email,
                                      @Field("ywy") Integer ywy,
                                      @Field("sgy") Integer sgy,
                                      @Field("ykdh") String ykdh,
                                      @Field("djl") String djl,
                                      @Field("djldh") String djldh,
                                      @Field("txfs") String txfs,
                                      @Field("rcno") String rcno);

    //获取用户设备信息
    @POST("install/sbxxlist")
    @FormUrlEncoded
    Observable<PoliceDeviceListBean> getPoliceDeviceList(@Field("cuId") Integer cuId);

    //删除用户设备信息(警报)
    @POST("install/delbjsb")
    @FormUrlEncoded
    Observable<UsualBean> deletePoliceDevice(@Field("id") Integer id);

    //保存用户设备信息(警报)
    @POST("install/savesbxx")
    @FormUrlEncoded
    Observable<UsualBean> savePoliceDeviceMsg(@Field("id") Integer id,
                                              @Field("cuId") Integer cuId,
                                              @Field("sbmc") String sbmc,
                                              @Field("sbxh") String sbxh,
                                              @Field("sbsl") Integer sbsl,
                                              @Field("status") Integer status,
                                              @Field("ownership") Integer ownership);

    //获取指定设备的信息(警报)
    @POST("install/bjsbdetail")
    @FormUrlEncoded
    Observable<PoliceDeviceDetailMsgBean> getPoliceDeviceMsg(@Field("id") Integer id);

    //获取用户报警防区信息
    @POST("install/bjlist")
    @FormUrlEncoded
    Observable<AlarmZoneListBean> getAlarmZoneList(@Field("cuId") Integer cuId);

    //删除报警防区(警报)
    @POST("install/delbjfq")
    @FormUrlEncoded
    Observable<UsualBean> deleteAlarmZone(@Field("id") Integer id);

    //保存报警防区(警报)
    @POST("install/savefqzl")
    @FormUrlEncoded
    Observable<UsualBean> saveAlarmZone(@Field("id") Integer id,
                                        @Field("cuId") Integer cuId,
                                        @Field("fqbh") String fqbh,
                                        @Field("fqlx") String fqlx,
                                        @Field("fqwz") String fqwz,
                                        @Field("sbxh") String sbxh,
                                        @Field("ttsl") Integer ttsl,
                                        @Field("ttlx") String ttlx,
                                        @Field("beizhu") String beizhu);

    //获取指定区域的信息(警报)
    @POST("install/bjfqdetail")
    @FormUrlEncoded
    Observable<AlarmZoneDetailBean> getAlarmZoneDetail(@Field("id") Integer id);

    //获取设备说明信息
    @POST("install/sbsmdetail")
    @FormUrlEncoded
    Observable<DeviceDescDetailBean> getDeviceDescDetail(@Field("cuId") Integer cuId);

    //保存设备说明信息
    @POST("install/savesbzl")
    @FormUrlEncoded
    Observable<UsualBean> saveDeviceDetail(@Field("cuId") Integer cuId,
                                           @Field("zjxh") String zjxh,
                                           @Field("zjwz") String zjwz,
                                           @Field("dywz") String dywz);

    //获取设备名称信息
    @GET("install/getsbmc")
    Observable<GetDeviceNameBean> getDeviceName();

    //获取设备型号信息(按设备名称)
    @POST("install/getsbxh")
    @FormUrlEncoded
    Observable<GetDeviceModelBean> getDeviceModel(@Field("sbmc") String sbmc);

    //获取视频设备信息
    @POST("install/spsblist")
    @FormUrlEncoded
    Observable<VideoDeviceListBean> getVideoDeviceList(@Field("cuId") Integer cuId);

    //删除视频设备
    @POST("install/delspsb")
    @FormUrlEncoded
    Observable<UsualBean> deleteVideoDevice(@Field("id") Integer id);

    //保存视频设备
    @POST("install/savespsb")
    @FormUrlEncoded
    Observable<UsualBean> saveVideoDeviceMsg(@Field("id") Integer id,
                                             @Field("cuId") Integer cuId,
                                             @Field("sbmc") String sbmc,
                                             @Field("sbxh") String sbxh,
                                             @Field("sbsl") Integer sbsl,
                                             @Field("sbgs") String sbgs);

    //获取视频防区列表
    @POST("install/splist")
    @FormUrlEncoded
    Observable<VideoZoneListBean> getVideoZoneList(@Field("cuId") Integer cuId);

    //获取视频设备详细信息
    @POST("install/spsbdetail")
    @FormUrlEncoded
    Observable<VideoDeviceDetailMsgBean> getVideoDeviceMsg(@Field("id") Integer id);

    //删除指定视频防区
    @POST("install/delspfq")
    @FormUrlEncoded
    Observable<UsualBean> deleteVideoZone(@Field("id") Integer id);

    //保存视频区域信息
    @POST("install/savefqzlsp")
    @FormUrlEncoded
    Observable<UsualBean> saveVideoZone(@Field("id") Integer id,
                                        @Field("cuId") Integer cuId,
                                        @Field("fqbh") String fqbh,
                                        @Field("azwz") String azwz,
                                        @Field("jkqy") String jkqy,
                                        @Field("sbmc") String sbmc,
                                        @Field("sbxh") String sbxh,
                                        @Field("sbsl") Integer sbsl,
                                        @Field("ldfq") String ldfq,
                                        @Field("beizhu") String beizhu);

    //获取视频防区的详情
    @POST("install/spfqdetail")
    @FormUrlEncoded
    Observable<VideoZoneDetailBean> getVideoAreaMsg(@Field("id") Integer id);

    //获取防区的图纸
    @POST("install/fqtzdetail")
    @FormUrlEncoded
    Observable<ZoneImageBean> getZoneImage(@Field("id") Integer id);

    //删除区域的图纸
    @POST("install/picdel")
    @FormUrlEncoded
    Observable<UsualBean> deleteImage(@Field("pname") String pname,
                                      @Field("id") Integer id,
                                      @Field("userId") Integer userId);

    //上传图片（防区用接口）
    @Multipart
    @POST("install/uploadfqtz")
    Observable<InstallImageMsgBean> uploadImage(@Part MultipartBody.Part[] parts,
                                                @PartMap() Map<String, RequestBody> stringRequestBodyMap);

    //获取施工人员
    @POST("install/getperson")
    @FormUrlEncoded
    Observable<WorkerBean> getWorker(@Field("yhbh") Integer yhbh,
                                     @Field("userId") Integer userId,
                                     @Field("tag") Integer tag);

    //确认提交
    @POST("install/updateclbz")
    @FormUrlEncoded
    Observable<UsualBean> confirmCommit(@Field("id") Integer id,
                                        @Field("userId") Integer userId,
                                        @Field("type") Integer type);

    //获取部门工作人员列表
    @POST("bp/getpersonfordeptsign")
    @FormUrlEncoded
    Observable<GetTeammatesBean> getTeammates(@Field("deptId") Integer deptId);

    //获取总量的数据
    @POST("install/installcount")
    @FormUrlEncoded
    Observable<GetStatisticsBean> getStatisticsData(@Field("startTime") String startTime,
                                                    @Field("endTime") String endTime,
                                                    @Field("groupId") Integer groupId);

    //获取统计数据列表
    @POST("install/installcountlist")
    @FormUrlEncoded
    Observable<StatisticsListBean> getStatisticsList(@Field("startTime") String startTime,
                                                     @Field("endTime") String endTime,
                                                     @Field("groupId") Integer groupId,
                                                     @Field("tag") Integer tag,
                                                     @Field("pageNum") Integer pageNum,
                                                     @Field("pageSize") Integer pageSize);

    //完成安装工单的施工步骤
    @POST("install/installation")
    @FormUrlEncoded
    Observable<UsualBean> commitConstructionResult(@Field("userId") Integer userId,
                                                   @Field("id") Integer id,
                                                   @Field("sgbz") String sgbz,
                                                   @Field("sgjg") Integer sgjg,
                                                   @Field("azry") String azry);

    //获取流量卡的信息
    @POST("install/getllk")
    @FormUrlEncoded
    Observable<GetFlowCardListBean> getFlowCardList(@Field("sim") String sim);

    //获取客户服务信息
    @POST("install/cusfwxxinfo")
    @FormUrlEncoded
    Observable<ServiceBean> getServiceMsg(@Field("cuId") Integer cuId);

    //保存客户服务信息
    @POST("install/savecusfwxx")
    @FormUrlEncoded
    Observable<UsualBean> saveServiceMsg(@Field("id") Integer id,
                                         @Field("cuId") Integer cuId,
                                         @Field("jgrq") String jgrq,
                                         @Field("yybfsj") String yybfsj,
                                         @Field("yycfsj") String yycfsj);

    //获取实用信息
    @POST("install/getmainscope")
    @FormUrlEncoded
    Observable<InstallUserfulMsgBean> getUsefulMsg(@Field("tag") Integer tag);

    //获取老人信息
    @POST("install/getcustomer")
    @FormUrlEncoded
    Observable<ElderInstallMsgBean> getElderOrderMsg(@Field("yhbh") String yhbh);

    //设置工单是否加急
    @POST("install/isurgent")
    @FormUrlEncoded
    Observable<UsualBean> changeDispatchExcessState(@Field("id") Integer id,
                                                    @Field("userId") Integer userId,
                                                    @Field("sfjj") Integer sfjj);

}
