package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Request body for adding services to a site. tag 0 adds from the contract's services, 1 from the
 * whole catalogue. Every field is boxed, so an unset value stays null.
 */
public class PostSiteServiceBean {

    private Integer userId;
    /**
     * Null when unset, which is neither 0 nor 1; nothing here rejects other values.
     */
    private Integer tag;
    private Integer customerId;
    /**
     * The setter keeps the caller's list, not a copy.
     */
    private List<ServicesBean> services;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    /**
     * One service to add and how many.
     */
    public static class ServicesBean {

        private Integer serviceId;
        /**
         * Boxed, so unboxing a null count throws NullPointerException; nothing checks it is
         * positive or that a serviceId appears once.
         */
        private Integer serviceCount;

        public Integer getServiceId() {
            return serviceId;
        }

        public void setServiceId(Integer serviceId) {
            this.serviceId = serviceId;
        }

        public Integer getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(Integer serviceCount) {
            this.serviceCount = serviceCount;
        }
    }
}
