/*
 * Data holder for the one-key test history response: a status pair and a list of past tests. Each
 * test row keeps its numeric id and status as ints, and its customer and time fields as raw
 * strings. It is filled and read only through plain getters and setters, and no value is checked
 * or converted. The times are not parsed, so comparing or sorting them is left to the caller.
 */
package com.obdazo.data.remote.test;

import java.util.List;

/**
 * Response of the one-key test history: status in state and desc, tests in list.
 */
public class OneKeyTestHistoryBean {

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
     * One test: id, customer account and name, status (1 passed) and its begin and end times.
     */
    public static class ListBean {

        /**
         * A primitive int, so a row that never gets an id reads as 0 rather than null.
         */
        private int id;
        private String yhbh;
        private String yhmc;
        /**
         * Also a primitive int, defaulting to 0 when never set; only the code value is held here,
         * with no check on which codes are allowed.
         */
        private int status;
        /**
         * Raw text with no format check; the accessors keep the underscore name as it stands.
         */
        private String begin_time;
        private String end_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
