package com.obdazo.data.local.event;

/**
 * Posted when the base info of a charge has been saved, carrying the contract and the charge ids.
 */
public class ChargeBaseMsgEvent {

    /**
     * Boxed, so a listener can tell an id that was never set (null) from a real one.
     */
    private Integer contractId;
    private Integer chargeId;

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public Integer getChargeId() {
        return chargeId;
    }

    public void setChargeId(Integer chargeId) {
        this.chargeId = chargeId;
    }
}
