/*
 * Carries the reply of ContractService.getContractStatus: six Integer fields for contract info,
 * services, single items, rent items, invoice and attachments, plus state and desc strings. Gson
 * fills each field from the JSON key named in its @SerializedName.
 */
package com.obdazo.data.remote.contract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractStatusBean {

    /**
     * These fields are boxed Integer, so a key missing from the reply leaves null. Unboxing to int
     * or comparing with an int literal throws, so check for null first.
     */
    @SerializedName("contractInfo")
    @Expose
    private Integer contractInfo;
    @SerializedName("contractService")
    @Expose
    private Integer contractService;
    @SerializedName("contractSingleItem")
    @Expose
    private Integer contractSingleItem;
    @SerializedName("contractRentItem")
    @Expose
    private Integer contractRentItem;
    @SerializedName("invoice")
    @Expose
    private Integer invoice;
    @SerializedName("sxContractAttachment")
    @Expose
    private Integer sxContractAttachment;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("desc")
    @Expose
    private String desc;

    public Integer getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(Integer contractInfo) {
        this.contractInfo = contractInfo;
    }

    public Integer getContractService() {
        return contractService;
    }

    public void setContractService(Integer contractService) {
        this.contractService = contractService;
    }

    public Integer getContractSingleItem() {
        return contractSingleItem;
    }

    public void setContractSingleItem(Integer contractSingleItem) {
        this.contractSingleItem = contractSingleItem;
    }

    public Integer getContractRentItem() {
        return contractRentItem;
    }

    public void setContractRentItem(Integer contractRentItem) {
        this.contractRentItem = contractRentItem;
    }

    public Integer getInvoice() {
        return invoice;
    }

    public void setInvoice(Integer invoice) {
        this.invoice = invoice;
    }

    public Integer getSxContractAttachment() {
        return sxContractAttachment;
    }

    public void setSxContractAttachment(Integer sxContractAttachment) {
        this.sxContractAttachment = sxContractAttachment;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
