/*
 * Holds the parsed reply listing a company's renewing departments as ListBean rows of id and name,
 * beside state and desc.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the renewing department list of a company.
 */
public class GetRenewDeptBean {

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
     * One department.
     */
    public static class ListBean {

        /**
         * Department id; 0 when the reply omits it, since that is the int default.
         */
        private int deptId;
        /**
         * Name shown for the department, null when absent.
         */
        private String deptName;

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
    }
}
