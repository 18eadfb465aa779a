package com.obdazo.data.remote.claim;

import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;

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

public interface ClaimService {

    /**
     * 接口名 理赔申请
     * 接口方法 post
     * 接口地址 /lp/getlist
     * 功能说明 获取理赔单的信息，按照顺序返回
     * 支持范围 商务经理 业务经理 理赔员
     *
     * @param uid userId
     */
    @FormUrlEncoded
    @POST("lp/getlist")
    Observable<ClaimListBean> getClaimList(@Field("uid") Integer uid, @Field("tag") Integer tag);

    /**
     * 获取理赔拍照列表
     *
     * @param id   lp id
     * @param zpms 照片描述 用来区分照片是第几次，跟结案没关系（2表示提交理赔 3表示决定理赔 4 表示拒赔）
     */
    @FormUrlEncoded
    @POST("lp/picdetail")
    Observable<ClaimPhotoBean> getClaimPhoto(@Field("id") Integer id, @Field("zpms") Integer zpms);

    /**
     * 提交理赔申请
     *
     * @param id            理赔单id
     * @param uid           userId
     * @param isContact     是否联系客户
     * @param damageMoney   受损金额
     * @param repaireMoney  理赔金额
     * @param customerMoney 自付金额
     * @param damageDes     受损处及受损情况描述
     * @param isfastLp      是否快速理赔
     */
    @FormUrlEncoded
    @POST("lp/xckc")
    Observable<UsualBean> commitClaimOrder(@Field("id") Integer id, @Field("uid") Integer uid,
                                           @Field("lpyyj") Integer isContact, @Field("ssje") Double damageMoney,
                                           @Field("ssqkms") String damageDes, @Field("status") Integer isfastLp,
                                           @Field("customerssje") Double customerMoney, @Field("lpje") Double repaireMoney);

    /**
     * 理赔经理审核
     *
     * @param id 理赔单id
     * @param uid userId
     * @param isOk (0审核未通过 1审核通过)
     * @param note 审核备注
     */
    @FormUrlEncoded
    @POST("lp/lpjlcheck")
    Observable<UsualBean> manangerReview(@Field("id") Integer id, @Field("uid") Integer uid,
                                         @Field("jlsp") Integer isOk, @Field("jlspyj") String note);

    /**
     * 业务经理审核
     *
     * @param id 理赔单id
     * @param uid userId
     * @param isOk 理赔金额
     * @param note 审核备注
     */
    @FormUrlEncoded
    @POST("lp/swcheck")
    Observable<UsualBean> businessReview(@Field("id") Integer id, @Field("uid") Integer uid,
                                         @Field("lpje") Double isOk, @Field("swshyj") String note);

    /**
     * 运营总监审核
     *
     * @param id 理赔单id
     * @param uid userId
     * @param isOk (0审核未通过 1审核通过)
     * @param note 审核备注
     */
    @FormUrlEncoded
    @POST("lp/cwcheck")
    Observable<UsualBean> ceoReview(@Field("id") Integer id, @Field("uid") Integer uid,
                                    @Field("cwjlsp") Integer isOk, @Field("cwjlyj") String note);

    /**
     * 接口名 理赔推进情况
     * 接口方法 post
     * 接口地址 /lp/shflow
     * 功能说明 获取审核流程信息
     * 支持范围 商务经理 业务经理 理赔员
     *
     * @param id 理赔单id
     */
    @FormUrlEncoded
    @POST("lp/shflow")
    Observable<ClaimReviewRecordBean> getReviewRecord(@Field("id") Integer id);

    /**
     * 上传理赔图片
     */
    @Multipart
    @POST("lp/uplp")
    Observable<ClaimUploadPhotoBean> uploadImages(@Part MultipartBody.Part[] parts, @PartMap Map<String, RequestBody> params);

    /**
     * 接口名 理赔详情
     * 接口方法 post
     * 接口地址 /lp/detail
     * 功能说明 获取理赔单的详细信息
     * 支持范围 商务经理 业务经理 理赔员
     *
     * @param id 理赔单id
     */
    @FormUrlEncoded
    @POST("lp/detail")
    Observable<ClaimDetailBean> getClaimDetail(@Field("id") Integer id);

    /**
     * 接口名 业务经理领取任务
     * 接口方法 post
     * 接口地址 /lp/receive
     * 功能说明 领取客户理赔单
     * 支持范围 商务经理 业务经理 理赔员
     *
     * @param uid userId
     * @param id  理赔单id
     */
    @FormUrlEncoded
    @POST("lp/receive")
    Observable<UsualBean> receiveClaimOrder(@Field("id") Integer id, @Field("uid") Integer uid);

    /**
     * 接口名 理赔统计
     * 接口方法 post
     * 接口地址 /lp/lpcount
     * 功能说明 获取理赔统计信息
     * 入参说明 yhmc,yhbh为模糊查询,支持一次只能输入其中一条,startTime,endTime为时间段,必填
     * 出参说明 返回理赔单数lpCount,已赔付金额lpje,总的受损金额sbje
     * 支持范围 商务经理 业务经理 理赔员
     *
     * @param uid       userId
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @param userName  受保人
     * @param userCode  受保人编号
     */
    @FormUrlEncoded
    @POST("lp/lpcount")
    Observable<ClaimStatisticsBean> getStatisticsData(@Field("uid") Integer uid, @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime, @Field("yhmc") String userName,
                                                      @Field("yhbh") String userCode);

    /**
     * 理赔统计筛选
     *
     * @param uid       用户id
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @param userName  受保人名字
     * @param userCode  受保人编号
     */
    @FormUrlEncoded
    @POST("lp/jdgzfilter")
    Observable<ClaimListBean> getFilterData(@Field("uid") Integer uid, @Field("startTime") String startTime,
                                            @Field("endTime") String endTime, @Field("yhmc") String userName,
                                            @Field("yhbh") String userCode);

    /**
     * 获取理赔推进跟踪详情
     *
     * @param id lpId
     */
    @FormUrlEncoded
    @POST("lp/jdgzdetail")
    Observable<ProgressTrackingDetailBean> getProgressTrackingDetail(@Field("id") Integer id);

    /**
     * 获取理赔审查权限
     *
     * @param userId 用户id
     * @param tag    判断是理赔审查1 还是理赔跟踪2
     */
    @FormUrlEncoded
    @POST("permission/childshiro")
    Observable<ClaimPermissionBean> getClaimPermission(@Field("userId") Integer userId, @Field("tag") Integer tag);
}
