/*
 * Holds the reply of ContractService.getContractPermission: a state and desc string plus a nested
 * PermissionBean of five integer flags, each reached through a plain getter and setter.
 */
package com.obdazo.data.remote.contract;

public class ContractPermissionBean {

    /**
     * The nested flag set stays null until it is set or filled from a reply, so check
     * getPermission for null before reading a flag.
     */
    private PermissionBean permission;
    private String desc;
    private String state;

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
     * The flags are primitive int, so a flag that is never set reads as 0, never null. What a
     * nonzero value means is decided outside this class.
     */
    public static class PermissionBean {

        private int contractAdd;
        private int siteAdd;
        private int contractHistory;
        private int contractImplement;
        private int contractApproval;

        public int getContractAdd() {
            return contractAdd;
        }

        public void setContractAdd(int contractAdd) {
            this.contractAdd = contractAdd;
        }

        public int getSiteAdd() {
            return siteAdd;
        }

        public void setSiteAdd(int siteAdd) {
            this.siteAdd = siteAdd;
        }

        public int getContractHistory() {
            return contractHistory;
        }

        public void setContractHistory(int contractHistory) {
            this.contractHistory = contractHistory;
        }

        public int getContractImplement() {
            return contractImplement;
        }

        public void setContractImplement(int contractImplement) {
            this.contractImplement = contractImplement;
        }

        public int getContractApproval() {
            return contractApproval;
        }

        public void setContractApproval(int contractApproval) {
            this.contractApproval = contractApproval;
        }
    }
}
