package com.obdazo.data.remote.claim;

/**
 * Response of lp/lpcount. It holds the claim count, the amount already paid (lpje) and the total
 * damage amount (sbje). The amounts are doubles, as ssje and lpje are in ClaimDetailBean.
 */
public class ClaimStatisticsBean {

    private int lpCount;
    private double sbje;
    private double lpje;
    private String state;
    private String desc;

    public int getLpCount() {
        return lpCount;
    }

    public void setLpCount(int lpCount) {
        this.lpCount = lpCount;
    }

    public double getSbje() {
        return sbje;
    }

    public void setSbje(double sbje) {
        this.sbje = sbje;
    }

    public double getLpje() {
        return lpje;
    }

    public void setLpje(double lpje) {
        this.lpje = lpje;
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
