package com.obdazo.data.local.event;

/**
 * Filter of the executing-contract list, posted by its filter drawer. A null contractState means
 * any state.
 */
public class ExecutingFilterEvent {

    /**
     * Text filters are passed as entered; null and empty are not told apart here.
     */
    private String customerName;
    private String contractNum;
    /**
     * Boxed so that null can mean any state; an int would default to 0.
     */
    private Integer contractState;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }
}
