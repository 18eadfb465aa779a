/*
 * Holds the parsed reply listing a company's renewing staff as ListBean rows of id and name,
 * beside state and desc.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the renewing staff list of a company.
 */
public class GetRenewerBean {

    private String state;
    private String desc;
    /**
     * Null when the reply has no list, as the field is never initialised.
     */
    private List<ListBean> list;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One staff member.
     */
    public static class ListBean {

        /**
         * Staff id paired with csName; it reads 0, and csName null, when the reply omits them.
         */
        private int csId;
        private String csName;

        public int getCsId() {
            return csId;
        }

        public void setCsId(int csId) {
            this.csId = csId;
        }

        public String getCsName() {
            return csName;
        }

        public void setCsName(String csName) {
            this.csName = csName;
        }
    }
}
