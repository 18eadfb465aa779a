package com.obdazo.data.remote.report;

import java.util.List;

/**
 * Response of a department or staff list for report filters: status in state and desc, entries in
 * list.
 */
public class GetDeptListBean {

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
     * A department or person: id and name.
     */
    public static class ListBean {

        /**
         * Integer, so an entry without an id is null. Whether the id names a department or a
         * person depends on which list was requested.
         */
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
