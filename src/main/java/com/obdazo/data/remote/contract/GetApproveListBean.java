package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the approval list request: one page of approvals waiting for the user or already
 * handled.
 */
public class GetApproveListBean {

    private String state;
    private String desc;
    /**
     * Null until set. Check it before looping.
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
     * One approval: the order it is about (orderId, orderName), who started it, when, and its steps
     * so far.
     */
    public static class ListBean {

        /**
         * The id of the approval itself. orderId below is the order it is about, so the two are
         * not interchangeable.
         */
        private int id;
        private int orderId;
        private String orderName;
        private String initiator;
        private String createTime;
        /**
         * Holds only the steps taken so far, so it can be shorter than the full chain. It is null
         * until set.
         */
        private List<FlowBean> flow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getInitiator() {
            return initiator;
        }

        public void setInitiator(String initiator) {
            this.initiator = initiator;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<FlowBean> getFlow() {
            return flow;
        }

        public void setFlow(List<FlowBean> flow) {
            this.flow = flow;
        }

        /**
         * One step already taken on the approval: the approver, the result (isAgree 1 agreed, any
         * other value refused) and the operation time.
         */
        public static class FlowBean {

            /**
             * Same fields as ApproveScheduleBean's FlowBean, but a separate type. One cannot be
             * passed where the other is expected.
             */
            private String csName;
            /**
             * An int, so it is 0 until set, and 0 reads as refused.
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
