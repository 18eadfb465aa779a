/*
 * Carries the reply of SignService's sign/signlist call: a desc string, a state string and a list
 * of sign entries. Each entry pairs a signBegin* group (time, address, coordinates, picture) with
 * a matching signEnd* group, along with signer name and phone. Unlike SignDetailBean.SignBean, it
 * has the end fields but no csName or deptId.
 */
package com.obdazo.data.remote.sign;

import java.util.List;

public class SignHistoryBean {

    private String desc;
    private String state;
    /**
     * Null until setList is called, so iterate only after a null check.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * signId and suId are primitive ints that read 0 when never set, so 0 can't mark a missing
         * id apart from a real one.
         */
        private int signId;
        private int suId;
        private String csLoginName;
        private String signBeginTime;
        private String signBeginAddress;
        private String signBeginLng;
        private String signBeginLat;
        /**
         * The signEnd* fields stay null until their own setters run, independent of the begin
         * fields, so an entry can hold begin values with no end values.
         */
        private String signEndPic;
        private String signEndTime;
        private String signEndAddress;
        /**
         * Coordinates are strings, like the lng and lat form fields of SignService.signIn and
         * signOut, so any numeric use needs parsing by the caller.
         */
        private String signEndLng;
        private String signEndLat;
        private String signerName;
        private String signerTel;
        /**
         * signBeginPic is declared after the end fields, but field order has no effect on its
         * getter, its setter or the other members.
         */
        private String signBeginPic;

        public int getSignId() {
            return signId;
        }

        public void setSignId(int signId) {
            this.signId = signId;
        }

        public int getSuId() {
            return suId;
        }

        public void setSuId(int suId) {
            this.suId = suId;
        }

        public String getCsLoginName() {
            return csLoginName;
        }

        public void setCsLoginName(String csLoginName) {
            this.csLoginName = csLoginName;
        }

        public String getSignBeginTime() {
            return signBeginTime;
        }

        public void setSignBeginTime(String signBeginTime) {
            this.signBeginTime = signBeginTime;
        }

        public String getSignBeginAddress() {
            return signBeginAddress;
        }

        public void setSignBeginAddress(String signBeginAddress) {
            this.signBeginAddress = signBeginAddress;
        }

        public String getSignBeginLng() {
            return signBeginLng;
        }

        public void setSignBeginLng(String signBeginLng) {
            this.signBeginLng = signBeginLng;
        }

        public String getSignBeginLat() {
            return signBeginLat;
        }

        public void setSignBeginLat(String signBeginLat) {
            this.signBeginLat = signBeginLat;
        }

        public String getSignEndPic() {
            return signEndPic;
        }

        public void setSignEndPic(String signEndPic) {
            this.signEndPic = signEndPic;
        }

        public String getSignEndTime() {
            return signEndTime;
        }

        public void setSignEndTime(String signEndTime) {
            this.signEndTime = signEndTime;
        }

        public String getSignEndAddress() {
            return signEndAddress;
        }

        public void setSignEndAddress(String signEndAddress) {
            this.signEndAddress = signEndAddress;
        }

        public String getSignEndLng() {
            return signEndLng;
        }

        public void setSignEndLng(String signEndLng) {
            this.signEndLng = signEndLng;
        }

        public String getSignEndLat() {
            return signEndLat;
        }

        public void setSignEndLat(String signEndLat) {
            this.signEndLat = signEndLat;
        }

        public String getSignerName() {
            return signerName;
        }

        public void setSignerName(String signerName) {
            this.signerName = signerName;
        }

        public String getSignerTel() {
            return signerTel;
        }

        public void setSignerTel(String signerTel) {
            this.signerTel = signerTel;
        }

        public String getSignBeginPic() {
            return signBeginPic;
        }

        public void setSignBeginPic(String signBeginPic) {
            this.signBeginPic = signBeginPic;
        }
    }
}
