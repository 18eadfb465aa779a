package com.obdazo.data.remote.sign;

import java.util.List;

/**
 * Response of the departments staff are signed in to: status in state and desc, departments in
 * list.
 */
public class SignInDeptBean {

    private String state;
    private String desc;
    /**
     * Null until setList is called.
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
     * A department: id and name.
     */
    public static class ListBean {

        /**
         * Integer rather than int, so a missing id stays null. Unboxing it into an int throws
         * NullPointerException. The id in GetDepartmentBean.DeptsBean is a plain int.
         */
        private Integer deptId;
        private String deptName;

        public Integer getDeptId() {
            return deptId;
        }

        public void setDeptId(Integer deptId) {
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
