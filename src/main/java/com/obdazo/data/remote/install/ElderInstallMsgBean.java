package com.obdazo.data.remote.install;

/**
 * Response of an existing-customer lookup by account: status in state and desc, the record in
 * customer.
 */
public class ElderInstallMsgBean {

    private String state;
    private String desc;
    /**
     * Typed as the empty subclass below, which carries exactly the fields of BaseMsgBean.CusBean,
     * so a change there changes this record too.
     */
    private CustomerBean customer;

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

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    /**
     * The customer record, the same record as BaseMsgBean.CusBean.
     */
    public static class CustomerBean extends BaseMsgBean.CusBean {
    }
}
