package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the approval schedule request: the approval of one order with its steps.
 */
public class ApproveScheduleBean {

    private String state;
    private String desc;
    /**
     * Null until set. Check it before calling getFlow on it.
     */
    private ApprovalBean approval;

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

    public ApprovalBean getApproval() {
        return approval;
    }

    public void setApproval(ApprovalBean approval) {
        this.approval = approval;
    }

    /**
     * One approval and its steps in order.
     */
    public static class ApprovalBean {

        /**
         * The steps keep the order of the list. There is no default, so flow is null until set.
         */
        private List<FlowBean> flow;

        public List<FlowBean> getFlow() {
            return flow;
        }

        public void setFlow(List<FlowBean> flow) {
            this.flow = flow;
        }

        /**
         * One approval step: the approver, the result (isAgree 1 agreed, any other value refused)
         * and the operation time.
         */
        public static class FlowBean {

            private String csName;
            /**
             * An int, so it is 0 until set, and 0 reads as refused under the rule above.
             */
            private int isAgree;
            private String optime;

            public String getCsName() {
                return csName;
            }

            public void setCsName(String csName) {
                this.csName = csName;
            }

            public int getIsAgree() {
                return isAgree;
            }

            public void setIsAgree(int isAgree) {
                this.isAgree = isAgree;
            }

            public String getOptime() {
                return optime;
            }

            public void setOptime(String optime) {
                this.optime = optime;
            }
        }
    }
}
