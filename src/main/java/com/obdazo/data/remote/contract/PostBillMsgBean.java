/*
 * Carries the values for a bill submission: user and contract ids, settlement method, remaining
 * days, prepaid time and unit, deadline, billing amount and a list of site entries. Every field is
 * boxed or a reference, so any field left unset stays null.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

public class PostBillMsgBean {

    private Integer userId;
    private Integer contractId;
    private Integer settlementMethod;
    private Integer daysRemaining;
    /**
     * Double here, unlike ContractBean's int prepaidTime. Java will not widen and box an int to
     * Double in one step, so an int 3 must be passed as 3.0 or cast to double.
     */
    private Double prepaidTime;
    private String prepaidTiimeUnit;
    private String deadline;
    private Double billingAmount;
    private List<BillBean.SitesBean> sites;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public Integer getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(Integer settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public Integer getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(Integer daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public Double getPrepaidTime() {
        return prepaidTime;
    }

    public void setPrepaidTime(Double prepaidTime) {
        this.prepaidTime = prepaidTime;
    }

    public String getPrepaidTiimeUnit() {
        return prepaidTiimeUnit;
    }

    public void setPrepaidTiimeUnit(String prepaidTiimeUnit) {
        this.prepaidTiimeUnit = prepaidTiimeUnit;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public Double getBillingAmount() {
        return billingAmount;
    }

    public void setBillingAmount(Double billingAmount) {
        this.billingAmount = billingAmount;
    }

    public List<BillBean.SitesBean> getSites() {
        return sites;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSites.
     */
    public void setSites(List<BillBean.SitesBean> sites) {
        this.sites = sites;
    }
}
