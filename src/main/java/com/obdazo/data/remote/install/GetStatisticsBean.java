/*
 * Holds a counts reply: six int totals plus a state and a desc string, each exposed through a
 * plain getter and setter.
 */
package com.obdazo.data.remote.install;

public class GetStatisticsBean {

    /**
     * Counts are ints with no bounds check, so unset ones read 0 and negatives are stored as
     * given. A sum across them that passes Integer.MAX_VALUE (2147483647) wraps around to a
     * negative number.
     */
    private int installCount;
    private int sgCount;
    private int ktCount;
    private int bxCount;
    private int gjCount;
    private int bjtsCount;
    private String state;
    private String desc;

    public int getInstallCount() {
        return installCount;
    }

    public void setInstallCount(int installCount) {
        this.installCount = installCount;
    }

    public int getSgCount() {
        return sgCount;
    }

    public void setSgCount(int sgCount) {
        this.sgCount = sgCount;
    }

    public int getKtCount() {
        return ktCount;
    }

    public void setKtCount(int ktCount) {
        this.ktCount = ktCount;
    }

    public int getBxCount() {
        return bxCount;
    }

    public void setBxCount(int bxCount) {
        this.bxCount = bxCount;
    }

    public int getGjCount() {
        return gjCount;
    }

    public void setGjCount(int gjCount) {
        this.gjCount = gjCount;
    }

    public int getBjtsCount() {
        return bjtsCount;
    }

    public void setBjtsCount(int bjtsCount) {
        this.bjtsCount = bjtsCount;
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
}
