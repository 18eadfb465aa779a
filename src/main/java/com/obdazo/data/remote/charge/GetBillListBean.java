package com.obdazo.data.remote.charge;

import com.obdazo.data.remote.contract.GetEditBillDetailBean;

import java.util.List;

/**
 * Response of fee/getbillinglist: one page of a contract's bills that a charge can be linked to.
 */
public class GetBillListBean {

    private String state;
    private String desc;
    /**
     * Rows reuse the contract billing record through ListBean, so any change to that record's
     * fields changes this response too. Only one page is held.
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
     * One bill: the same record as a contract billing record (id, billing period, receivable,
     * billStauts 0 unpaid / 1 paid / other partly paid, and the paid, unpaid, offer and bad debt
     * amounts). It is also posted on EventBus when the user picks it.
     */
    public static class ListBean extends GetEditBillDetailBean.ContractBillingRecordBean {
    }
}
