/*
 * Builds a request to change one contract service: three ids, a discount and a discount price, and
 * a pay quantity and a send quantity, each with its own unit string. The ids and discount fields
 * are wrappers and read null until set. payCount and sendCount are primitive doubles that read
 * 0.0, so an unset quantity cannot be told apart from an explicit zero.
 */
package com.obdazo.data.remote.contract;

/**
 * Request body for updating one service of a contract. Every field is boxed or a String except the
 * two quantities, so an unset value stays null.
 */
public class PostUpdateContractServiceMsgBean {

    private Integer userId;
    private Integer contractId;
    private Integer contractServiceId;
    /**
     * discount is a whole-number Integer while discountPrice is a Double. The code does not link
     * them, so setting one leaves the other as it was.
     */
    private Integer discount;
    private Double discountPrice;
    private double payCount;
    private String payCountUnit;
    /**
     * payCount and sendCount are doubles, so fractional amounts such as 1.5 are kept rather than
     * cut to whole numbers.
     */
    private double sendCount;
    private String sendCountUnit;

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

    public Integer getContractServiceId() {
        return contractServiceId;
    }

    public void setContractServiceId(Integer contractServiceId) {
        this.contractServiceId = contractServiceId;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getPayCount() {
        return payCount;
    }

    public void setPayCount(double payCount) {
        this.payCount = payCount;
    }

    public String getPayCountUnit() {
        return payCountUnit;
    }

    public void setPayCountUnit(String payCountUnit) {
        this.payCountUnit = payCountUnit;
    }

    public double getSendCount() {
        return sendCount;
    }

    public void setSendCount(double sendCount) {
        this.sendCount = sendCount;
    }

    public String getSendCountUnit() {
        return sendCountUnit;
    }

    public void setSendCountUnit(String sendCountUnit) {
        this.sendCountUnit = sendCountUnit;
    }
}
