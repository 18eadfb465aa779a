/*
 * Holds the reply of ClaimService.getClaimPermission (permission/childshiro): the state and desc
 * status pair plus one PermissionBean of int flags that say which claim actions the user may take.
 * Per that method's doc, the tag it sends picks claim review (1) or claim tracking (2), and both
 * answers arrive in this same shape.
 */
package com.obdazo.data.remote.claim;

public class ClaimPermissionBean {

    /**
     * Null until set; check it before reading any flag.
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
     * Every flag is an int, not a boolean, and reads 0 when never set. By the inline notes, 0 is
     * the denied value for every flag except swsh, whose note names 1 as the allowed value, so
     * compare each flag against the value its note gives instead of treating any nonzero as
     * granted.
     */
    public static class PermissionBean {

        private int lptj;//0不能理赔提交
        private int lpjd;//0不能理赔决定
        private int lpjz;//0不能理赔拒赔
        private int swsh;//1可审
        private int lpjl;//0不做经理审
        private int cwjl;//0不能财务经理
        private int cwzj;//0不能财务总监
        private int dsz;//0不能代审核
        private int lpgz;//0不能理赔追踪
        private int lpls;//0不能理赔历史

        public int getLptj() {
            return lptj;
        }

        public void setLptj(int lptj) {
            this.lptj = lptj;
        }

        public int getLpjd() {
            return lpjd;
        }

        public void setLpjd(int lpjd) {
            this.lpjd = lpjd;
        }

        public int getLpjz() {
            return lpjz;
        }

        public void setLpjz(int lpjz) {
            this.lpjz = lpjz;
        }

        public int getSwsh() {
            return swsh;
        }

        public void setSwsh(int swsh) {
            this.swsh = swsh;
        }

        public int getLpjl() {
            return lpjl;
        }

        public void setLpjl(int lpjl) {
            this.lpjl = lpjl;
        }

        public int getCwjl() {
            return cwjl;
        }

        public void setCwjl(int cwjl) {
            this.cwjl = cwjl;
        }

        public int getCwzj() {
            return cwzj;
        }

        public void setCwzj(int cwzj) {
            this.cwzj = cwzj;
        }

        public int getDsz() {
            return dsz;
        }

        public void setDsz(int dsz) {
            this.dsz = dsz;
        }

        public int getLpgz() {
            return lpgz;
        }

        public void setLpgz(int lpgz) {
            this.lpgz = lpgz;
        }

        public int getLpls() {
            return lpls;
        }

        public void setLpls(int lpls) {
            this.lpls = lpls;
        }
    }
}
