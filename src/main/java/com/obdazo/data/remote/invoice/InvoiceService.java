package com.obdazo.data.remote.invoice;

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

/**
 * <b>功能描述</b> app接口
 */
public interface InvoiceService {
    /**
     * 已有发票查询接口
     *
     * @param contract 用户ID
     * @param pageNum  当前页
     * @param pagSize  一页显示条数
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/getinvoicelist")
    Observable<GetExistingInvoiceBean> getExistingInvoice(@Field("contract") String contract, @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pagSize);

    /**
     * 上传发票接口
     *
     * @param partList 红冲发票的Id
     * @param fileMap  上传文件类型
     * @return
     */
    @Multipart
    @POST("invoice/uploadinvoice")
    Observable<UsualBean> uploadInvoice(@Part MultipartBody.Part[] partList, @PartMap Map<String, RequestBody> fileMap);

    /**
     * 发票列表接口
     *
     * @param userID          用户Id
     * @param companyId       公司ID
     * @param status          状态 查看列表时，值为0；申请列表时值为1
     * @param tag             身份 1财务2普通用户
     * @param applicant       申请人 0查询所有，否则查询对应的申请人的发票
     * @param applicantAmount 申请金额
     * @param applicationTime 申请时间 格式2018-4-13
     * @param issueTime       上传发票时间
     * @param pageNum         当前页
     * @param pageSize        一页显示条数
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/invocerecordlist")
    Observable<GetInvoiceListBean> getInvoiceList(@Field("userId") Integer userID, @Field("companyId") Integer companyId, @Field("status") Integer status, @Field("tag") Integer tag, @Field("applicant") Integer applicant, @Field("invoiceAmount") Double applicantAmount, @Field("applicationTime") String applicationTime, @Field("issueTime") String issueTime, @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * 发票申请--> 通过收费查询（查询条件：所有字段）
     *
     * @param userId          用户ID
     * @param contractId      工程Id
     * @param contractName    工程名
     * @param contractNum     工程唯一编号
     * @param minAmount       输入的最小金额
     * @param maxAmount       输入的最大金额
     * @param beginTime       开始时间 格式2018-4-13
     * @param endTime         结束时间 格式同上
     * @param chargingMethod  记账方式:0代表全部；1=预存款，2=直接收款，3=资产盘点收款4=网银充值5=欠费代收6=直接记账7=为知预存8=保证金抵扣9=保证金抵扣账内收款
     * @param pageNum         页码
     * @param pageSize        页面显示条数
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/searchfee")
    Observable<GetChargeBean> getChargeList(@Field("userId") Integer userId, @Field("contractId") Integer contractId, @Field("contractName") String contractName, @Field("contractNum") String contractNum, @Field("minAmount") Double minAmount, @Field("maxAmount") Double maxAmount, @Field("beginTime") String beginTime, @Field("endTime") String endTime, @Field("chargingMethod") Integer chargingMethod, @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * 查看发票详情
     *
     * @param invoiceId 发票Id
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/getinvoicedetail")
    Observable<GetInvoiceDetailMsgBean> getInvoiceDetailMsg(@Field("invoiceId") Integer invoiceId);

    /**
     * 添加关联收款单
     *
     * @param userId          用户ID
     * @param invoiceRecordId 发票ID
     * @param feeId           收款单ID
     * @param splitAmount     输入的金额
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/addfee")
    Observable<UsualBean> addAssociatedBill(@Field("userId") Integer userId, @Field("invoiceRecordId") Integer invoiceRecordId, @Field("feeId") Integer feeId, @Field("splitAmount") Double splitAmount);

    /**
     * 查看关联收款单
     *
     * @param userId          用户ID
     * @param invoiceRecordId 发票ID
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/getrelatedfee")
    Observable<GetAssociatedBillBean> getAssociatedBill(@Field("userId") Integer userId, @Field("invoiceRecordId") Integer invoiceRecordId);

    /**
     * 删除关联收款单
     *
     * @param userId           用户ID
     * @param invoiceRelatedId 关联Id
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/delrelatedfee")
    Observable<UsualBean> deleteAssociatedBill(@Field("userId") Integer userId, @Field("invoiceRelatedId") Integer invoiceRelatedId);

    /**
     * 提交发票信息
     *
     * @param userId                  用户ID
     * @param invoiceId               发票ID
     * @param companyId               公司ID
     * @param invoiceType             发票类别 1专用发票，2普票
     * @param invoiceHeader           抬头类型 1单位2个人
     * @param companyName             抬头单位
     * @param taxpayerIdentificationN 纳税人识别号
     * @param receiptName             收票人姓名
     * @param receiptPhone            收票联系电话
     * @param receiptAddr             收票人地址
     * @param bankAccount             开户银行
     * @param bankAccountNumber       银行账号
     * @param registeredAddress       公司注册地址
     * @param registeredPhone         公司注册电话
     * @param receiveType             领票方式：1=本人领取，2=快递领取
     * @param invoiceAmount           发票金额
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/saveinvoicerecord")
    Observable<CommitInvoiceMsgBean> commitInvoiceMsg(@Field("userId") Integer userId, @Field("invoiceId") Integer invoiceId, @Field("companyId") Integer companyId, @Field("invoiceType") Integer invoiceType, @Field("invoiceHeader") Integer invoiceHeader, @Field("companyName") String companyName, @Field("taxpayerIdentificationNumber") String taxpayerIdentificationN, @Field("receiptName") String receiptName, @Field("receiptPhone") String receiptPhone, @Field("receiptAddr") String receiptAddr, @Field("bankAccount") String bankAccount, @Field("bankAccountNumber") String bankAccountNumber, @Field("registeredAddress") String registeredAddress, @Field("registeredPhone") String registeredPhone, @Field("receiveType") Integer receiveType, @Field("invoiceAmount") Double invoiceAmount);

    /**
     * 删除发票
     *
     * @param userId          用户ID
     * @param invoiceRecordId 发票ID
     * @return
     */
    @FormUrlEncoded
    @POST("invoice/delinvoicerecord")
    Observable<UsualBean> deleteInvoice(@Field("userId") Integer userId, @Field("invoiceRecordId") Integer invoiceRecordId);
}
