package com.obdazo.data.remote.test;

import java.util.List;

/**
 * Response of the results of a one-key test: status in state and desc, alarms received in list.
 */
public class TestResultBean {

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
     * One alarm received during the test: zone number, alarm content and how many times it came
     * (jqnrcount).
     */
    public static class ListBean {

        /**
         * The zone number is text, so values like "01" and "1" stay distinct.
         */
        private String fqbh;
        private String jqnr;
        /**
         * A primitive int, so a row without a count reads 0.
         */
        private int jqnrcount;

        public String getFqbh() {
            return fqbh;
        }

        public void setFqbh(String fqbh) {
            this.fqbh = fqbh;
        }

        public String getJqnr() {
            return jqnr;
        }

        public void setJqnr(String jqnr) {
            this.jqnr = jqnr;
        }

        public int getJqnrcount() {
            return jqnrcount;
        }

        public void setJqnrcount(int jqnrcount) {
            this.jqnrcount = jqnrcount;
        }
    }
}
