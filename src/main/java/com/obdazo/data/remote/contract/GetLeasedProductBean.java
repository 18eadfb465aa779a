/*
 * Holds the parsed reply listing the device types leased under a contract and how many of each, as
 * ListBean rows beside state and desc.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the devices leased under a contract.
 */
public class GetLeasedProductBean {

    private String state;
    private String desc;
    /**
     * Null when the reply has no list, since nothing here sets it up.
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
     * One leased device type and its count.
     */
    public static class ListBean {

        private int id;
        /**
         * Device type as a plain string paired with itemCount; when the reply omits them, itemType
         * stays null and itemCount 0.
         */
        private String itemType;
        private int itemCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }
    }
}
