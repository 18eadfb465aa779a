package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the bill list of a contract.
 */
public class BillListBean {

    private String state;
    private String desc;
    /**
     * Null until set. A missing list and an empty page are different values here.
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
     * One bill: a contract billing record (receivable, billStauts 0 unpaid / 1 paid / other partly
     * paid, paid and unpaid amounts, creator and department) plus its creation time.
     */
    public static class ListBean extends GetEditBillDetailBean.ContractBillingRecordBean {

        /**
         * Added on top of the inherited record fields. A change to the parent class also changes
         * what each bill in this list carries.
         */
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
