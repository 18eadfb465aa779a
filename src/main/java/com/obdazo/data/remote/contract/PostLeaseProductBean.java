package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Request body for saving the devices leased under a contract. Every field is boxed or a reference,
 * so an unset value stays null.
 */
public class PostLeaseProductBean {

    private Integer userId;
    private Integer companyId;
    private Integer contractId;
    /**
     * The setter keeps the caller's list itself, so changes made after setting show in this body.
     */
    private List<DeviceTypeBean> deviceType;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public List<DeviceTypeBean> getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(List<DeviceTypeBean> deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * One device type and how many are leased.
     */
    public static class DeviceTypeBean {

        /**
         * The device type goes by its text name; no id is carried.
         */
        private String name;
        /**
         * Boxed, so reading it into an int while null throws NullPointerException; nothing here
         * checks it is positive.
         */
        private Integer count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }
}
