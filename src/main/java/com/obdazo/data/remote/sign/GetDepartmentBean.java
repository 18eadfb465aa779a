package com.obdazo.data.remote.sign;

import java.util.List;

/**
 * Response of the department list for sign-in: status in state and desc, departments in depts.
 */
public class GetDepartmentBean {

    private String state;
    private String desc;
    /**
     * Null until setDepts is called, so an absent department list is null, not empty.
     */
    private List<DeptsBean> depts;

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

    public List<DeptsBean> getDepts() {
        return depts;
    }

    public void setDepts(List<DeptsBean> depts) {
        this.depts = depts;
    }

    /**
     * A department: id, name, service type (the group it is shown in) and selected (1 when already
     * chosen).
     */
    public static class DeptsBean {

        /**
         * These are primitive ints, so an unset deptId, serviceType or selected reads 0. selected
         * 0 therefore covers both "not chosen" and "not given".
         */
        private int deptId;
        private String deptName;
        private int serviceType;
        private int selected;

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

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
