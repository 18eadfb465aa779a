/*
 * Carries the reply of SignService's sign/detail call: a desc string, one sign record and a list
 * of departments. The sign record has signBegin* fields plus signer, account and deptId fields,
 * but no end fields, unlike SignHistoryBean.ListBean. Each department entry gives an id, name,
 * parent id and type. Both nested classes are static, so each can be built without an outer
 * instance.
 */
package com.obdazo.data.remote.sign;

import java.util.List;

public class SignDetailBean {

    /**
     * Null until setSign is called, so check it before calling its getters.
     */
    private SignBean sign;
    private String desc;
    /**
     * Null until setDepts runs. This DeptsBean is its own type, separate from the
     * GetDepartmentBean.DeptsBean that CustomDepartmentBean lists.
     */
    private List<DeptsBean> depts;

    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<DeptsBean> getDepts() {
        return depts;
    }

    public void setDepts(List<DeptsBean> depts) {
        this.depts = depts;
    }

    public static class SignBean {

        /**
         * SignService.signOut and getSignDetail each take a signId Integer, and passing this int
         * autoboxes it. It reads 0 if never set, so 0 can't signal a missing id.
         */
        private int signId;
        private int suId;
        private String csName;
        private String csLoginName;
        private int deptId;
        private String signerName;
        private String signerTel;
        private String signBeginPic;
        private String signBeginTime;
        private String signBeginAddress;
        /**
         * Longitude and latitude are kept as strings, matching the String lng and lat form fields
         * that SignService.signIn and signOut send, so no number parsing happens in this bean.
         */
        private String signBeginLng;
        private String signBeginLat;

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

        public String getCsName() {
            return csName;
        }

        public void setCsName(String csName) {
            this.csName = csName;
        }

        public String getCsLoginName() {
            return csLoginName;
        }

        public void setCsLoginName(String csLoginName) {
            this.csLoginName = csLoginName;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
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
    }

    public static class DeptsBean {

        private int deptId;
        private String deptName;
        /**
         * deptParentId and type are ints that read 0 when unset. Nothing here checks that the
         * parent id matches another entry of the list.
         */
        private int deptParentId;
        private int type;

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public int getDeptParentId() {
            return deptParentId;
        }

        public void setDeptParentId(int deptParentId) {
            this.deptParentId = deptParentId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
