package com.obdazo.data.remote.contract;

/**
 * Response of saving a contract's base details: the id of the contract saved.
 */
public class ContractAddOrEditBean {

    private String state;
    private String desc;
    /**
     * Integer, so it stays null when not set. Check for null before unboxing to int, which would
     * throw NullPointerException.
     */
    private Integer contractId;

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

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }
}
