package com.obdazo.data.remote.outing;

import java.util.List;

/**
 * Response of the staff list of a department: status in state and desc, people in list.
 */
public class GetTeammatesBean {

    private String state;
    private String desc;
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
     * A staff member: id and name.
     */
    public static class ListBean {

        /**
         * Integer, unlike the int csId of WorkerBean.ListBean. A missing id is null here, and
         * unboxing it throws NullPointerException.
         */
        private Integer csId;
        private String csName;

        public Integer getCsId() {
            return csId;
        }

        public void setCsId(Integer csId) {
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
