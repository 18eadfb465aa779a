package com.obdazo.data.remote.test;

/**
 * Response of the running-test lookup of a customer: id of the test, 0 when there is none.
 */
public class GetTestIdBean {

    private String state;
    private String desc;
    /**
     * A primitive int, so a response without an id also reads 0, the value that means no running
     * test.
     */
    private int id;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
