/*
 * Holds the save reply as state and desc strings plus two primitive ids, with nothing here linking
 * the ids to the strings.
 */
package com.obdazo.data.remote.contract;

/**
 * Response of saving a site's base details: the contract and the site (customer) ids.
 */
public class SaveSiteBaseMsgBean {

    private String state;
    private String desc;
    /**
     * Both ids are ints that read 0 if they were never set, so 0 cannot show that no id was
     * returned.
     */
    private int contractId;
    private int customerId;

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

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }
}
