/*
 * Holds the reply of getInquirePermission: state and desc strings plus a PermissionBean of six int
 * values, all 1 in the example, that a JSON converter fills by key name.
 */
package com.obdazo.data.remote.data;

public class CustomerDataInquirePermissionBean {

    /**
     * permission : {"cus_base":1,"cus_service":1,"cus_bjfq":1,"cus_spfq":1,"cus_fqtz":1,"cus_sbsm":1}
     * desc :
     * state : success
     */

    private PermissionBean permission;
    private String desc;
    private String state;

    /**
     * Null when the reply has no permission key, so check it before reading the values.
     */
    public PermissionBean getPermission() {
        return permission;
    }

    public void setPermission(PermissionBean permission) {
        this.permission = permission;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Each field name, underscores included, must equal its JSON key. A missing key leaves the
     * value at 0, the same as a sent 0, so an absent key and a 0 reply cannot be told apart.
     */
    public static class PermissionBean {
        /**
         * cus_base : 1
         * cus_service : 1
         * cus_bjfq : 1
         * cus_spfq : 1
         * cus_fqtz : 1
         * cus_sbsm : 1
         */

        private int cus_base;
        private int cus_service;
        private int cus_bjfq;
        private int cus_spfq;
        private int cus_fqtz;
        private int cus_sbsm;

        /**
         * Returns the stored int unchanged; no boolean mapping is done here, so callers decide
         * what a nonzero value means.
         */
        public int getCus_base() {
            return cus_base;
        }

        public void setCus_base(int cus_base) {
            this.cus_base = cus_base;
        }

        public int getCus_service() {
            return cus_service;
        }

        public void setCus_service(int cus_service) {
            this.cus_service = cus_service;
        }

        public int getCus_bjfq() {
            return cus_bjfq;
        }

        public void setCus_bjfq(int cus_bjfq) {
            this.cus_bjfq = cus_bjfq;
        }

        public int getCus_spfq() {
            return cus_spfq;
        }

        public void setCus_spfq(int cus_spfq) {
            this.cus_spfq = cus_spfq;
        }

        public int getCus_fqtz() {
            return cus_fqtz;
        }

        public void setCus_fqtz(int cus_fqtz) {
            this.cus_fqtz = cus_fqtz;
        }

        public int getCus_sbsm() {
            return cus_sbsm;
        }

        public void setCus_sbsm(int cus_sbsm) {
            this.cus_sbsm = cus_sbsm;
        }
    }
}
