/*
 * Plain mutable holder for twelve text fields: amounts, fees, a service month, device detail, an
 * own flag and remarks. Every value, including the amounts and the isOwn flag, is kept as a String
 * with no parsing, validation or arithmetic. Callers must therefore convert and check the values
 * themselves. All fields start null.
 */
package com.obdazo.data.local.event;

public class ServiceMsgTempBean {

    /**
     * Independent of the fee fields below; no setter recomputes it, so it matches their sum only
     * if the caller makes it so.
     */
    private String totalAmount;
    private String claimAmount;
    private String alarmServiceFee;
    private String videoServiceFee;
    private String lineFee;
    private String installFee;
    private String ownFee;
    private String otherFee;
    private String serviceMonth;
    private String deviceDetail;
    /**
     * A flag stored as text, not a boolean; this class gives no meaning to particular values.
     */
    private String isOwn;
    private String remarks;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public String getAlarmServiceFee() {
        return alarmServiceFee;
    }

    public void setAlarmServiceFee(String alarmServiceFee) {
        this.alarmServiceFee = alarmServiceFee;
    }

    public String getVideoServiceFee() {
        return videoServiceFee;
    }

    public void setVideoServiceFee(String videoServiceFee) {
        this.videoServiceFee = videoServiceFee;
    }

    public String getLineFee() {
        return lineFee;
    }

    public void setLineFee(String lineFee) {
        this.lineFee = lineFee;
    }

    public String getInstallFee() {
        return installFee;
    }

    public void setInstallFee(String installFee) {
        this.installFee = installFee;
    }

    public String getOwnFee() {
        return ownFee;
    }

    public void setOwnFee(String ownFee) {
        this.ownFee = ownFee;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public String getServiceMonth() {
        return serviceMonth;
    }

    public void setServiceMonth(String serviceMonth) {
        this.serviceMonth = serviceMonth;
    }

    public String getDeviceDetail() {
        return deviceDetail;
    }

    public void setDeviceDetail(String deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public String getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(String isOwn) {
        this.isOwn = isOwn;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
