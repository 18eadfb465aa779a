/*
 * Declares the contract module's HTTP calls as a Retrofit interface. Retrofit builds the
 * implementation, and each method turns its arguments into one POST to the relative path in its
 * annotation. It returns an RxJava Observable of the decoded reply, and nothing is sent until that
 * Observable is subscribed. Most calls are form-encoded, where each @Field argument becomes one
 * key of the body. A few send a whole Post bean as the body, and two upload files as multipart.
 * The interface holds no state, and every call carries its own ids.
 */
package com.obdazo.data.remote.contract;

import com.google.gson.JsonObject;
import com.obdazo.data.remote.UsualBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

//合同管理模块接口
public interface ContractService {

    @FormUrlEncoded
    @POST("approval/list")
    Observable<GetApproveListBean> getApprovalList(@Field("userId") Integer userId, @Field("companyId") Integer companyId,
                                                   @Field("tag") Integer tag,
                                                   @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * Progress is looked up by the pair orderId and orderType, so both are sent on each call.
     */
    @FormUrlEncoded
    @POST("approval/approvalprogress")
    Observable<ApproveScheduleBean> getApproveSchedule(@Field("userId") Integer userId, @Field("orderId") Integer orderId,
                                                       @Field("orderType") Integer orderType);

    /**
     * isAgree goes out as the text of the Integer, so 1 becomes "1". A null note leaves that key
     * out.
     */
    @FormUrlEncoded
    @POST("approval/saveapprovalopinion")
    Observable<UsualBean> saveApprove(@Field("userId") Integer userId, @Field("approvalId") Integer approvalId,
                                      @Field("isAgree") Integer isAgree,
                                      @Field("note") String note);

    /**
     * The reply of this submit is decoded into GetInvoiceListBean, so callers read the outcome
     * from that type.
     */
    @FormUrlEncoded
    @POST("contract/submitcontract")
    Observable<GetInvoiceListBean> submitContract(@Field("tag") Integer tag, @Field("userId") Integer userId,
                                                  @Field("contractId") Integer contractId);

    /**
     * The reply maps onto ContractPermissionBean, whose nested flags are plain ints.
     */
    @FormUrlEncoded
    @POST("permission/childshiro")
    Observable<ContractPermissionBean> getContractPermission(@Field("userId") Integer userId, @Field("tag") Integer tag);

    /**
     * Saves a contract's base fields in one form. Keys such as "IDCard" and "prepaidTiimeUnit" are
     * sent exactly as written in the annotations, so renaming a Java parameter changes nothing,
     * but editing an annotation string changes the request. A null id omits that key. claimAmount
     * becomes text through Double.toString, so 1500 goes out as "1500.0" and 12000000 as "1.2E7".
     */
    @FormUrlEncoded
    @POST("contract/savecontractinfo")
    Observable<ContractAddOrEditBean> commitBaseMsg(@Field("id") Integer id, @Field("userId") Integer userId, @Field("companyId") Integer companyId,
                                                    @Field("contractName") String contractName, @Field("contractOwner") String contractOwner,
                                                    @Field("IDCard") String IDCard,@Field("phone") String phone,
                                                    @Field("contractStartTime") String contractStartTime, @Field("contractEndTime") String contractEndTime,
                                                    @Field("settlementMethod") Integer settlementMethod, @Field("prepaidTime") Integer prepaidTime,
                                                    @Field("prepaidTiimeUnit") String prepaidTiimeUnit, @Field("billingMonth") String billingMonth,
                                                    @Field("billingDate") String billingDate, @Field("contractNum") String contractNum,
                                                    @Field("renewalDepartmentId") Integer renewalDepartmentId, @Field("renewalStaff") Integer renewalStaff,
                                                    @Field("claimAmount") Double claimAmount);

    /**
     * Search and paging share one call. tag is a String here but an Integer elsewhere; both reach
     * the form as plain text. Null filters are left out of the body.
     */
    @FormUrlEncoded
    @POST("contract/contractlist")
    Observable<ContractListBean> getContractList(@Field("userId") Integer userId, @Field("companyId") Integer companyId,
                                                 @Field("contractName") String contractName, @Field("contractNum") String contractNum,
                                                 @Field("settlementMethod") Integer settlementMethod, @Field("tag") String tag, @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * Pages through the sites linked to contractId.
     */
    @FormUrlEncoded
    @POST("contract/linkedsiteslist")
    Observable<GetAssociatedSiteListBean> getAssociatedSite(@Field("userId") Integer userId, @Field("contractId") Integer contractId,
                                                            @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * Unlinks a site by customerId and userId only; unlike associateSite, no contractId is sent.
     */
    @FormUrlEncoded
    @POST("contract/removesite")
    Observable<UsualBean> disassociateSite(@Field("userId") Integer userId, @Field("customerId") Integer customerId);

    /**
     * Counterpart of disassociateSite, which also takes the contractId.
     */
    @FormUrlEncoded
    @POST("contract/relatedsite")
    Observable<UsualBean> associateSite(@Field("userId") Integer userId, @Field("contractId") Integer contractId,
                                        @Field("customerId") Integer customerId);

    /**
     * Shares the path site/searchcontract with getContractSiteList, but sends contract and
     * companyId instead of yhmc and decodes into GetSiteListBean.
     */
    @FormUrlEncoded
    @POST("site/searchcontract")
    Observable<GetSiteListBean> getSiteList(@Field("contract") String contract, @Field("companyId") Integer companyId);

    @FormUrlEncoded
    @POST("contract/getcontractinfo")
    Observable<GetBaseMsgBean> getBaseMsg(@Field("userId") Integer userId, @Field("contractId") Integer contractId);

    /**
     * Same path and keys as getSingleProductCategoryAndProduct. The two differ only in the bean
     * the reply is decoded into, so choosing the method chooses the expected shape. The parameter
     * named unit is sent under the key "tag".
     */
    @FormUrlEncoded
    @POST("contract/getservicetype")
    Observable<GetServiceCategoryAndProductBean> getServiceCategoryAndProduct(@Field("tag") String unit, @Field("companyId") Integer companyId);

    @FormUrlEncoded
    @POST("contract/getservicetype")
    Observable<GetSingleProductCategoryAndProductBean> getSingleProductCategoryAndProduct(@Field("tag") String unit, @Field("companyId") Integer companyId);

    /**
     * serviceIds packs several ids into one String. Its separator is not set here and must match
     * what the server parses.
     */
    @FormUrlEncoded
    @POST("contract/savecontractservice")
    Observable<UsualBean> saveContractServiceMsg(@Field("serviceIds") String serviceIds, @Field("contractId") Integer contractId, @Field("userId") Integer userId);

    @FormUrlEncoded
    @POST("contract/contractservicelist")
    Observable<GetContractServiceListBean> getContractServiceList(@Field("contractId") Integer contractId, @Field("pageNum") Integer pageNum,
                                                                  @Field("pageSize") Integer pageSize);

    /**
     * One service record is fetched by its own contractServiceId, with no user or contract key.
     */
    @FormUrlEncoded
    @POST("contract/contractservicedetail")
    Observable<GetContractServiceDetailBean> getContractServiceDetailMsg(@Field("contractServiceId") Integer contractServiceId);

    @POST("contract/updateservice")
    Observable<UsualBean> updateContractServiceMsg(@Body PostUpdateContractServiceMsgBean postBean);

    @FormUrlEncoded
    @POST("contract/delservice")
    Observable<UsualBean> deleteContractService(@Field("contractServiceId") Integer contractServiceId);

    /**
     * The contract is passed under the generic key "id".
     */
    @FormUrlEncoded
    @POST("contract/contractsingleitemlist")
    Observable<GetSingleProductListBean> getContractSingleProductList(@Field("id") Integer id);

    /**
     * Like serviceIds, singleItemIds packs several ids into one String.
     */
    @FormUrlEncoded
    @POST("contract/savesingleitem")
    Observable<UsualBean> saveContractSingleProduct(@Field("userId") Integer userId, @Field("singleItemIds") String singleItemIds, @Field("contractId") Integer contractId);

    /**
     * Pages rent items for contractId from contract/getcontractdevicetype. getLeaseProductList
     * pages by companyId from contract/getdevicetype instead.
     */
    @FormUrlEncoded
    @POST("contract/getcontractdevicetype")
    Observable<GetLeasedProductBean> getLeasedProductList(@Field("userId") Integer userId, @Field("contractId") Integer contractId,
                                                          @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("contract/delcontractrentitem")
    Observable<UsualBean> deleteLeasedProduct(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("contract/getdevicetype")
    Observable<GetLeaseProductBean> getLeaseProductList(@Field("userId") Integer userId, @Field("companyId") Integer companyId,
                                                        @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * The whole PostLeaseProductBean goes as the body, so what is saved depends only on that
     * bean's fields.
     */
    @POST("contract/savecontractrentitem")
    Observable<UsualBean> saveLeaseProduct(@Body PostLeaseProductBean bean);

    /**
     * Paged by customerId, not contractId, although the reply type is
     * GetContractSingleProductBean.
     */
    @FormUrlEncoded
    @POST("site/getcontractsingleitemlist")
    Observable<GetContractSingleProductBean> getContractSingleProduct(@Field("userId") Integer userId, @Field("customerId") Integer customerId,
                                                                      @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * The key "contractsingleItemId" has a lowercase s and is sent verbatim.
     */
    @FormUrlEncoded
    @POST("contract/singleitemdetil")
    Observable<GetContractSingleProductDetailBean> getContractSingleProductDetailMsg(@Field("contractsingleItemId") Integer contractsingleItemId);

    /**
     * discount is an Integer but discountPrice is a Double, so a price of 25.5 goes out as "25.5"
     * and a price of 30 as "30.0".
     */
    @FormUrlEncoded
    @POST("contract/updatesingleitem")
    Observable<UsualBean> updateContractSingleProductMsg(@Field("userId") Integer userId, @Field("id") Integer id, @Field("discount") Integer discount, @Field("discountPrice") Double discountPrice);

    @FormUrlEncoded
    @POST("contract/delsingleitem")
    Observable<UsualBean> deleteSingleProduct(@Field("id") Integer id, @Field("userId") Integer userId);

    /**
     * Differs from getAttendedContractPromotions only in path and reply type. Both page by
     * contractId.
     */
    @FormUrlEncoded
    @POST("contract/getpromotionlist")
    Observable<GetContractPromotionsBean> getContractPromotions(@Field("userId") Integer userId, @Field("contractId") Integer contractId,
                                                                @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * promotionIds carries the chosen promotions as one String.
     */
    @FormUrlEncoded
    @POST("contract/savecontractpromotion")
    Observable<UsualBean> saveContractPromotions(@Field("userId") Integer userId, @Field("contractId") Integer contractId, @Field("promotionIds") String promotionIds);

    /**
     * One call serves both save and edit, told apart only by id. When id is null, Retrofit leaves
     * that key out of the form.
     */
    @FormUrlEncoded
    @POST("contract/saveinvoice")
    Observable<UsualBean> saveOrEditInvoiceMsg(@Field("id") Integer id, @Field("userId") Integer userId, @Field("contractId") Integer contractId,
                                               @Field("invoiceHeader") Integer invoiceHeader, @Field("invoiceType") Integer invoiceType,
                                               @Field("companyName") String companyName, @Field("taxpayerIdentificationNumber") String taxpayerIdentificationNumber,
                                               @Field("receiptName") String receiptName, @Field("receiptPhone") String receiptPhone,
                                               @Field("bankAccount") String bankAccount, @Field("bankAccountNumber") String bankAccountNumber,
                                               @Field("receiptAddr") String receiptAddr, @Field("registeredAddress") String registeredAddress,
                                               @Field("registeredPhone") String registeredPhone);

    @FormUrlEncoded
    @POST("contract/getinvoicedetail")
    Observable<GetInvoiceMsgBean> getInvoiceDetailMsg(@Field("invoiceId") Integer invoiceId);

    @FormUrlEncoded
    @POST("contract/invoicelist")
    Observable<GetInvoiceListBean> getInvoiceList(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("contract/delinvoice")
    Observable<UsualBean> deleteInvoice(@Field("id") Integer id);

    /**
     * The reply is ContractStatusBean, which holds one Integer per contract section plus state and
     * desc.
     */
    @FormUrlEncoded
    @POST("contract/getcontractstatus")
    Observable<ContractStatusBean> getContractStatus(@Field("contractId") Integer contractId);

    /**
     * Pages the draft sites of a company.
     */
    @FormUrlEncoded
    @POST("site/getdraftlist")
    Observable<GetSiteDraftBoxListBean> getSiteDraftBoxList(@Field("userId") Integer userId, @Field("companyId") Integer companyId,
                                                            @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("site/deletedraftsite")
    Observable<UsualBean> deleteDraftBoxSite(@Field("customerId") Integer customerId);

    @FormUrlEncoded
    @POST("contract/deldraftcontract")
    Observable<UsualBean> deleteDraftBoxContract(@Field("userId") Integer userId, @Field("contractId") Integer contractId);

    @FormUrlEncoded
    @POST("site/sitedetail")
    Observable<GetSiteBaseMsgBean> getSiteBaseMsg(@Field("customerId") Integer customerId, @Field("userId") Integer userId);

    /**
     * Keys such as yhbh, yhmc, yhdz, lxr and lxdh are sent verbatim. The reply is
     * SaveSiteBaseMsgBean rather than UsualBean.
     */
    @FormUrlEncoded
    @POST("site/savecustomer")
    Observable<SaveSiteBaseMsgBean> saveSiteBaseMsg(@Field("userId") Integer userId, @Field("id") Integer id, @Field("yhbh") String yhbh,
                                                    @Field("contractNum") String contractNum, @Field("yhmc") String yhmc,
                                                    @Field("yhdz") String yhdz, @Field("lxr") String lxr,
                                                    @Field("lxdh") String lxdh);

    /**
     * Also posts to site/searchcontract, but with yhmc as the only key.
     */
    @FormUrlEncoded
    @POST("site/searchcontract")
    Observable<GetContractListBean> getContractSiteList(@Field("yhmc") String yhmc);

    /**
     * tag is sent alongside the paging keys to filter the site's single items.
     */
    @FormUrlEncoded
    @POST("site/getcustomersingleitemlist")
    Observable<GetSiteSingleProductListBean> getSiteSingleProductList(@Field("userId") Integer userId, @Field("customerId") Integer customerId,
                                                                      @Field("tag") Integer tag, @Field("pageNum") Integer pageNum,
                                                                      @Field("pageSize") Integer pageSize);

    /**
     * Body call; the single items to save come from the fields of PostSingleProductBean.
     */
    @POST("site/savecustomersingleitem")
    Observable<UsualBean> saveSiteSingleProduct(@Body PostSingleProductBean bean);

    /**
     * The item is chosen by customerSingleItemId, and status is sent as the text of the Integer.
     */
    @FormUrlEncoded
    @POST("site/updatesitesingleItem")
    Observable<UsualBean> updateSingleProductMsg(@Field("userId") Integer userId, @Field("status") Integer status,
                                                 @Field("customerSingleItemId") Integer customerSingleItemId);

    /**
     * Differs from getAttendedPromotionsList only in path and reply type.
     */
    @FormUrlEncoded
    @POST("site/getpromotionslist")
    Observable<GetSitePromotionsListBean> getPromotionsList(@Field("userId") Integer userId, @Field("customerId") Integer customerId,
                                                            @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("site/getsitepromotionslist")
    Observable<GetAttendedSitePromotionsListBean> getAttendedPromotionsList(@Field("userId") Integer userId, @Field("customerId") Integer customerId,
                                                                            @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * promotionIds packs the chosen promotions for customerId into one String.
     */
    @FormUrlEncoded
    @POST("site/savepromotion")
    Observable<UsualBean> saveAttendedPromotions(@Field("userId") Integer userId, @Field("customerId") Integer customerId, @Field("promotionIds") String promotionIds);

    @FormUrlEncoded
    @POST("site/delsingleitem")
    Observable<UsualBean> deleteSiteSingleProduct(@Field("userId") Integer userId, @Field("customerSingleItemId") Integer customerSingleItemId);

    /**
     * Body call; adds a site service described by PostSiteServiceBean.
     */
    @POST("site/savesiteservice")
    Observable<UsualBean> addSiteServiceMsg(@Body PostSiteServiceBean bean);

    @FormUrlEncoded
    @POST("site/getsiteservicelist")
    Observable<GetSiteServiceListBean> getSiteServiceList(@Field("userId") Integer userId, @Field("customerId") Integer customerId,
                                                          @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * The reply is kept as a Gson JsonObject tree instead of a typed bean, so callers read its
     * members by name and must handle absent ones. unit is sent under a key of the same name.
     */
    @FormUrlEncoded
    @POST("site/getsiteservicedetail")
    Observable<JsonObject> getSiteServiceMsg(@Field("userId") Integer userId, @Field("customerServiceId") Integer customerServiceId,
                                             @Field("unit") String unit);

    /**
     * Body call; the service to update is identified inside PostUpdateSiteServiceMsgBean.
     */
    @POST("site/updatecustomerservice")
    Observable<UsualBean> updateSiteServiceMsg(@Body PostUpdateSiteServiceMsgBean bean);

    @FormUrlEncoded
    @POST("site/delcustomerservice")
    Observable<UsualBean> deleteSiteService(@Field("userId") Integer userId, @Field("siteServiceId") Integer siteServiceId);

    /**
     * Pages the contract attachments of contractId.
     */
    @FormUrlEncoded
    @POST("contract/contractattachment")
    Observable<GetAnnexListBean> getAnnexList(@Field("userId") Integer userId, @Field("contractId") Integer contractId, @Field("pageNum") Integer pageNum,
                                              @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("contract/deletecontractattachment")
    Observable<UsualBean> deleteAnnex(@Field("userId") Integer userId, @Field("contractAttachmentId") Integer contractAttachmentId);

    /**
     * tag is sent with the submit and reaches the form as text.
     */
    @FormUrlEncoded
    @POST("site/submitsite")
    Observable<UsualBean> commitSiteMsg(@Field("customerId") Integer customerId, @Field("userId") Integer userId, @Field("tag") Integer tag);

    @FormUrlEncoded
    @POST("contract/getcontractpromotionlist")
    Observable<GetAttenedContractPromotionsBean> getAttendedContractPromotions(@Field("userId") Integer userId, @Field("contractId") Integer contractId,
                                                                               @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("billing/getbank")
    Observable<GetBankListBean> getBankList(@Field("companyId") Integer companyId);

    @FormUrlEncoded
    @POST("contract/getrenewaldepartments")
    Observable<GetRenewDeptBean> getRenewDept(@Field("userId") Integer userId, @Field("companyId") Integer companyId);

    /**
     * Narrows the renewal staff list by deptId in addition to userId and companyId.
     */
    @FormUrlEncoded
    @POST("contract/getrenewalwtafflist")
    Observable<GetRenewerBean> getRenewer(@Field("userId") Integer userId, @Field("companyId") Integer companyId,
                                          @Field("deptId") Integer deptId);

    /**
     * Multipart upload. Each element of parts becomes its own part, and each map entry becomes a
     * part named by its key. Retrofit rejects a null key or value in the map with an
     * IllegalArgumentException, so omit empty entries instead of putting null.
     */
    @Multipart
    @POST("contract/uploadcontract")
    Observable<UsualBean> uploadFiles(@Part MultipartBody.Part[] parts, @PartMap Map<String, RequestBody> params);

    /**
     * The key "billStauts" is sent as spelled and takes a String, not an Integer.
     */
    @FormUrlEncoded
    @POST("billing/billinglist")
    Observable<BillListBean> getBillList(@Field("userId") Integer userId, @Field("contractId") Integer contractId,
                                         @Field("billStauts") String billStauts,
                                         @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    /**
     * prepaidTime is a Double here but an Integer in commitBaseMsg, so 3 goes out as "3.0" here
     * and "3" there.
     */
    @FormUrlEncoded
    @POST("billing/billing")
    Observable<BillBean> getBill(@Field("userId") Integer userId, @Field("contractId") Integer contractId,
                                 @Field("deadline") String deadline,
                                 @Field("daysRemaining") Integer daysRemaining, @Field("prepaidTime") Double prepaidTime,
                                 @Field("prepaidTiimeUnit") String prepaidTiimeUnit);

    /**
     * Body call; the reply is decoded into CommitBillBean rather than UsualBean.
     */
    @POST("billing/savebilling")
    Observable<CommitBillBean> commitBill(@Body PostBillMsgBean bean);

    @FormUrlEncoded
    @POST("billing/billingdetail")
    Observable<GetBillDetailBean> getBillDetail(@Field("userId") Integer userId, @Field("id") Integer id);

    /**
     * The bill is chosen by contractBillingRecordId.
     */
    @FormUrlEncoded
    @POST("billing/deletebilling")
    Observable<UsualBean> deleteBill(@Field("userId") Integer userId, @Field("contractBillingRecordId") Integer contractBillingRecordId);

    /**
     * Built the same way as uploadFiles, including the rule that the map may hold no null key or
     * value.
     */
    @Multipart
    @POST("billing/charge")
    Observable<UsualBean> commitCharge(@Part MultipartBody.Part[] parts, @PartMap Map<String, RequestBody> map);

    /**
     * badDebtAmount and offerAmount are Doubles, and a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("billing/editContractBilling")
    Observable<UsualBean> editBillDetail(@Field("userId") Integer userId, @Field("id") Integer id,
                                         @Field("badDebtAmount") Double badDebtAmount, @Field("offerAmount") Double offerAmount);

    /**
     * Takes the same userId and id pair as editBillDetail.
     */
    @FormUrlEncoded
    @POST("billing/editbillingdetail")
    Observable<GetEditBillDetailBean> getEditBillDetail(@Field("userId") Integer userId, @Field("id") Integer id);
}
