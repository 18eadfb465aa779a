package com.obdazo.data.remote.install;

import java.util.List;

/**
 * Response of a flow (SIM) card search: status in state and desc, cards in list.
 */
public class GetFlowCardListBean {

    private String state;
    private String desc;
    /**
     * Null until set; nothing here turns a missing list into an empty one.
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
     * A flow card, by its SIM number.
     */
    public static class ListBean {

        /**
         * Kept as a String, not a number, so leading zeros and long digit runs survive unchanged.
         */
        private String sim;

        public String getSim() {
            return sim;
        }

        public void setSim(String sim) {
            this.sim = sim;
        }
    }
}
