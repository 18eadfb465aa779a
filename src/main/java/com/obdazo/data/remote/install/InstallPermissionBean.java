/*
 * Holds a response whose permission part is a PermissionBean of eleven int values, beside desc and
 * state strings, each reached through a plain getter and setter. Nothing is computed or checked,
 * so each value reads back exactly what was set, and an unset one reads 0.
 */
package com.obdazo.data.remote.install;

public class InstallPermissionBean {

    /**
     * Null until setPermission is called, so callers reading the values must check getPermission
     * for null first or get a NullPointerException.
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

    public static class PermissionBean {

        /**
         * All eleven values are primitive int, so a value that was never set reads 0, the same as
         * an explicit 0, and setters accept any int without a range check.
         */
        private int azsg;
        private int azjd;
        private int azfh;
        private int azls;
        private int azpf;
        private int aztj;
        private int cbsh;
        private int ldsh;
        private int ldsq;
        private int xdsh;
        private int xdsq;

        /**
         * Accessors appear in a different order from the field declarations; each pair still reads
         * and writes only its own field.
         */
        public int getAztj() {
            return aztj;
        }

        public void setAztj(int aztj) {
            this.aztj = aztj;
        }

        public int getXdsq() {
            return xdsq;
        }

        public void setXdsq(int xdsq) {
            this.xdsq = xdsq;
        }

        public int getLdsq() {
            return ldsq;
        }

        public void setLdsq(int ldsq) {
            this.ldsq = ldsq;
        }

        public int getXdsh() {
            return xdsh;
        }

        public void setXdsh(int xdsh) {
            this.xdsh = xdsh;
        }

        public int getLdsh() {
            return ldsh;
        }

        public void setLdsh(int ldsh) {
            this.ldsh = ldsh;
        }

        public int getCbsh() {
            return cbsh;
        }

        public void setCbsh(int cbsh) {
            this.cbsh = cbsh;
        }

        public int getAzfh() {
            return azfh;
        }

        public void setAzfh(int azfh) {
            this.azfh = azfh;
        }

        public int getAzpf() {
            return azpf;
        }

        public void setAzpf(int azpf) {
            this.azpf = azpf;
        }

        public int getAzsg() {
            return azsg;
        }

        public void setAzsg(int azsg) {
            this.azsg = azsg;
        }

        public int getAzjd() {
            return azjd;
        }

        public void setAzjd(int azjd) {
            this.azjd = azjd;
        }

        public int getAzls() {
            return azls;
        }

        public void setAzls(int azls) {
            this.azls = azls;
        }

    }
}
