package com.obdazo.data.remote.claim;

/**
 * Response of lp/lpcount. It holds the claim count, the amount already paid (lpje) and the total
 * damage amount (sbje). The amounts are ints here, while ssje and lpje in ClaimDetailBean are
 * doubles. A fractional amount in the JSON may therefore fail to map into these fields or be cut
 * to a whole number, depending on the JSON library.
 */
public class ClaimStatisticsBean {

    private int lpCount;
    private int sbje;
    private int lpje;
    private String state;
    private String desc;

    public int getLpCount() {
        return lpCount;
    }

    public void setLpCount(int lpCount) {
        this.lpCount = lpCount;
    }

    public int getSbje() {
        return sbje;
    }

    public void setSbje(int sbje) {
        this.sbje = sbje;
    }

    public int getLpje() {
        return lpje;
    }

    public void setLpje(int lpje) {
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
