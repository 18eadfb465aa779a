package com.obdazo.data.remote.charge;

import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.UsualPictureBean;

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

public interface ChargeService {

    /**
     * 按条件查询费用列表
     *
     * @param userId       用户id
     * @param contractName 合同名称
     * @param types        收费方式
     * @param companyName  分公司id
     * @param minCount     费用最小金额
     * @param maxcount     费用最大金额
     * @param begintime    费用开始时间
     * @param endtime      费用结束时间
     * @param page         页码
     * @param pageSize     页面大小
     */
    @FormUrlEncoded
    @POST("fee/feelist")
    Observable<GetChargeListBean> getChargeList(@Field("userId") Integer userId,
                                                @Field("contractName") String contractName,
                                                @Field("chargingMethod") Integer types,
                                                @Field("companyId") Integer companyName,
                                                @Field("mincount") Double minCount,
                                                @Field("maxcount") Double maxcount,
                                                @Field("begintime") String begintime,
                                                @Field("endtime") String endtime,
                                                @Field("pageNum") Integer page,
                                                @Field("pageSize") Integer pageSize);

    /**
     * 查找合同
     *
     * @param contractName 合同名称
     * @param userId       分公司id
     */
    @FormUrlEncoded
    @POST("site/searchcontract")
    Observable<GetContractListBean> getContractList(@Field("contract") String contractName,
                                                    @Field("companyId") Integer userId);

    /**
     * 修改费用基础信息
     *
     * @param userId          用户id
     * @param contractId      合同id
     * @param chargingMethod  分公司id
     * @param chargeType      费用图片id
     * @param chargeTime      费用发生时间
     * @param bankName        银行
     * @param bankNo          流水号
     * @param chargeAmount    费用金额
     * @param chargeIntroduce 费用说明
     */
    @FormUrlEncoded
    @POST("fee/savefee")
    Observable<UpdateChargeBaseMsgBean> updateBaseMsg(@Field("userId") Integer userId,
                                                      @Field("contractId") Integer contractId,
                                                      @Field("companyId") Integer chargingMethod,
                                                      @Field("feePicIds") String chargeType,
                                                      @Field("chargeTime") String chargeTime,
                                                      @Field("bankName") String bankName,
                                                      @Field("bankSerialNumber") String bankNo,
                                                      @Field("chargeAmount") Double chargeAmount,
                                                      @Field("bak") String chargeIntroduce);

    /**
     * 查询账单列表
     *
     * @param contractId 合同Id
     * @param page       页码
     * @param pageSize   页面大小
     */
    @FormUrlEncoded
    @POST("fee/getbillinglist")
    Observable<GetBillListBean> getBillList(@Field("contractId") Integer contractId,
                                            @Field("pageNum") Integer page,
                                            @Field("pageSize") Integer pageSize);

    /**
     * 关联新账单
     *
     * @param userId 用户Id
     * @param feeId  费用id
     * @param billId 账单id
     * @param money  关联金额
     */
    @FormUrlEncoded
    @POST("fee/addbilling")
    Observable<UsualBean> addAssociatedBill(@Field("userId") Integer userId,
                                            @Field("feeId") Integer feeId,
                                            @Field("billingId") Integer billId,
                                            @Field("splitAmount") Double money);

    /**
     * 查询已关联账单列表
     *
     * @param userId 用户Id
     * @param feeId  费用id
     * @param page   页码
     * @param pageSize  页面大小
     */
    @FormUrlEncoded
    @POST("fee/getrelatedbillinglist")
    Observable<GetAssociatedBillListBean> getAssociatedBillList(@Field("userId") Integer userId,
                                                                 @Field("feeId") Integer feeId,
                                                                 @Field("pageNum") Integer page,
                                                                 @Field("pageSize") Integer pageSize);

    /**
     * 删除已关联账单
     *
     * @param userId    用户Id
     * @param billingId 关联账单Id
     */
    @FormUrlEncoded
    @POST("fee/delrelatedbilling")
    Observable<UsualBean> deleteBill(@Field("userId") Integer userId,
                                     @Field("billingFeeId") Integer billingId);

    /**
     * 查询费用详情
     *
     * @param chargeId 费用Id
     */
    @FormUrlEncoded
    @POST("fee/feedetail")
    Observable<GetChargeMsgBean> getChargeMsg(@Field("feeId") Integer chargeId);

    /**
     * 删除费用
     *
     * @param userId 用户Id
     * @param chargeId 费用id
     */
    @FormUrlEncoded
    @POST("fee/delfee")
    Observable<UsualBean> deleteCharge(@Field("userId") Integer userId,
                                       @Field("feeId") Integer chargeId);

    /**
     * 图片上传
     */
    @Multipart
    @POST("fee/uploadfee")
    Observable<UsualPictureBean> uploadImage(@Part MultipartBody.Part[] parts, @PartMap Map<String, RequestBody> params);

}
