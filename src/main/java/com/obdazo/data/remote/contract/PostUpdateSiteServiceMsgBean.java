/*
 * Carries a site service update: user, customer and customer-service ids, a status, a charge flag,
 * opening and history pay-deadline times, start and end times, and a unit. Every field is boxed or
 * a string and starts null. toString prints every field, including the charge flag under its field
 * name.
 */
package com.obdazo.data.remote.contract;

public class PostUpdateSiteServiceMsgBean {

    private Integer userId;
    private Integer customerId;
    private Integer customerServiceId;
    private Integer status;
    /**
     * 是否收费
     */
    private Integer isCharge;
    private String openingTime;
    private String historyPayDeadline;
    /**
     * 暂停或迁移开始时间
     */
    private String startTime;
    /**
     * 恢复日期，恢复时间
     */
    private String endTime;
    private String unit;

    /**
     * isCharge has no accessor under its own name; this pair reads and writes it. For example,
     * setPaymentStatus(1) makes toString show isCharge=1.
     */
    public Integer getPaymentStatus() {
        return isCharge;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.isCharge = paymentStatus;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The parameter is named unitOfChargePeriod but is stored unchanged in unit, which getUnit
     * returns.
     */
    public void setUnit(String unitOfChargePeriod) {
        this.unit = unitOfChargePeriod;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(Integer customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getHistoryPayDeadline() {
        return historyPayDeadline;
    }

    public void setHistoryPayDeadline(String historyPayDeadline) {
        this.historyPayDeadline = historyPayDeadline;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Numbers print bare and strings print in single quotes. With only userId 7 set, the
        // output begins PostUpdateSiteServiceMsgBean{userId=7, customerId=null, and a null string
        // shows as 'null'.
        return "PostUpdateSiteServiceMsgBean{" +
                "userId=" + userId +
                ", customerId=" + customerId +
                ", customerServiceId=" + customerServiceId +
                ", status=" + status +
                ", isCharge=" + isCharge +
                ", openingTime='" + openingTime + '\'' +
                ", historyPayDeadline='" + historyPayDeadline + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
