/*
 * Holds the reply of getServiceMsg: state and desc strings and a FwxxBean record that a JSON
 * converter fills by mapping keys to field names. Dates arrive as text and counters as ints. No
 * field is parsed, validated or derived from another, so every rule about these values lives in
 * the code that reads them.
 */
package com.obdazo.data.remote.data;

public class CustomerServiceMsgBean {

    /**
     * fwxx : {"id":6,"cuId":183,"fhrq":"","jgrq":"","fwStart":"2018-01-03 00:00:00.0","fwEnd":"2019-01-03 00:00:00.0","jfzq":1,"yybfsj":"","yycfsj":"","zsqk":"","dqcs":0,"csjgzq":0,"xjzq":6,"updateTime":"2018-01-03 15:01:01.0","lwrq":"","ctrq":"","bjywlx":"","spywlx":"","bxlx":"","ycyb":"","fwzq":1}
     * state : success
     * desc :
     */

    private FwxxBean fwxx;
    /**
     * Status text, success in the example; nothing here compares it.
     */
    private String state;
    private String desc;

    /**
     * Null when the reply lacks fwxx, so check it before reading any of its fields.
     */
    public FwxxBean getFwxx() {
        return fwxx;
    }

    public void setFwxx(FwxxBean fwxx) {
        this.fwxx = fwxx;
    }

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

    /**
     * One service record. Int fields read 0 and String fields read null when their key is absent,
     * while the example sends empty strings for unset text, so code must handle both null and
     * empty.
     */
    public static class FwxxBean {
        /**
         * id : 6
         * cuId : 183
         * fhrq :
         * jgrq :
         * fwStart : 2018-01-03 00:00:00.0
         * fwEnd : 2019-01-03 00:00:00.0
         * jfzq : 1
         * yybfsj :
         * yycfsj :
         * zsqk :
         * dqcs : 0
         * csjgzq : 0
         * xjzq : 6
         * updateTime : 2018-01-03 15:01:01.0
         * lwrq :
         * ctrq :
         * bjywlx :
         * spywlx :
         * bxlx :
         * ycyb :
         * fwzq : 1
         */

        private int id;
        /**
         * cuId matches the key that getServiceMsg sends as its form field, 183 in the example,
         * while id belongs to the record itself, 6 in the example.
         */
        private int cuId;
        private String fhrq;
        private String jgrq;
        /**
         * fwStart and fwEnd are date-time text with a trailing fraction digit. Comparing them as
         * strings gives the right order only while both keep that fixed-width form, so parse them
         * before any arithmetic on the span between them.
         */
        private String fwStart;
        private String fwEnd;
        /**
         * jfzq is an int, 1 in the example, and no range is enforced.
         */
        private int jfzq;
        private String yybfsj;
        private String yycfsj;
        private String zsqk;
        /**
         * dqcs and csjgzq are ints, both 0 in the example, and xjzq is 6. A missing key also gives
         * 0, so a 0 does not prove the server sent a value.
         */
        private int dqcs;
        private int csjgzq;
        private int xjzq;
        /**
         * updateTime uses the same date-time text form as fwStart and is never parsed here.
         */
        private String updateTime;
        private String lwrq;
        private String ctrq;
        private String bjywlx;
        private String spywlx;
        private String bxlx;
        private String ycyb;
        private int fwzq;
        /**
         * nbzfwf has no entry in the example above, so a reply without that key leaves it at 0.
         */
        private int nbzfwf;

        /**
         * The nbzfwf accessors come before those for id. Their position does not matter, since
         * mapping goes by field name.
         */
        public int getNbzfwf() {
            return nbzfwf;
        }

        public void setNbzfwf(int nbzfwf) {
            this.nbzfwf = nbzfwf;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCuId() {
            return cuId;
        }

        public void setCuId(int cuId) {
            this.cuId = cuId;
        }

        public String getFhrq() {
            return fhrq;
        }

        public void setFhrq(String fhrq) {
            this.fhrq = fhrq;
        }

        public String getJgrq() {
            return jgrq;
        }

        public void setJgrq(String jgrq) {
            this.jgrq = jgrq;
        }

        public String getFwStart() {
            return fwStart;
        }

        public void setFwStart(String fwStart) {
            this.fwStart = fwStart;
        }

        public String getFwEnd() {
            return fwEnd;
        }

        public void setFwEnd(String fwEnd) {
            this.fwEnd = fwEnd;
        }

        public int getJfzq() {
            return jfzq;
        }

        public void setJfzq(int jfzq) {
            this.jfzq = jfzq;
        }

        public String getYybfsj() {
            return yybfsj;
        }

        public void setYybfsj(String yybfsj) {
            this.yybfsj = yybfsj;
        }

        public String getYycfsj() {
            return yycfsj;
        }

        public void setYycfsj(String yycfsj) {
            this.yycfsj = yycfsj;
        }

        public String getZsqk() {
            return zsqk;
        }

        public void setZsqk(String zsqk) {
            this.zsqk = zsqk;
        }

        public int getDqcs() {
            return dqcs;
        }

        public void setDqcs(int dqcs) {
            this.dqcs = dqcs;
        }

        public int getCsjgzq() {
            return csjgzq;
        }

        public void setCsjgzq(int csjgzq) {
            this.csjgzq = csjgzq;
        }

        public int getXjzq() {
            return xjzq;
        }

        public void setXjzq(int xjzq) {
            this.xjzq = xjzq;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getLwrq() {
            return lwrq;
        }

        public void setLwrq(String lwrq) {
            this.lwrq = lwrq;
        }

        public String getCtrq() {
            return ctrq;
        }

        public void setCtrq(String ctrq) {
            this.ctrq = ctrq;
        }

        public String getBjywlx() {
            return bjywlx;
        }

        public void setBjywlx(String bjywlx) {
            this.bjywlx = bjywlx;
        }

        public String getSpywlx() {
            return spywlx;
        }

        public void setSpywlx(String spywlx) {
            this.spywlx = spywlx;
        }

        public String getBxlx() {
            return bxlx;
        }

        public void setBxlx(String bxlx) {
            this.bxlx = bxlx;
        }

        public String getYcyb() {
            return ycyb;
        }

        public void setYcyb(String ycyb) {
            this.ycyb = ycyb;
        }

        public int getFwzq() {
            return fwzq;
        }

        /**
         * Stores any int, including a negative one, with no check.
         */
        public void setFwzq(int fwzq) {
            this.fwzq = fwzq;
        }
    }
}
