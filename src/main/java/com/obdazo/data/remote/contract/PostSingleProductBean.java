/*
 * Builds a request to add products to a site: top-level ids, a tag and a status, plus a list of
 * SingleItemsBean entries that each pair a product id with a count. Because every field is a
 * wrapper type, unboxing a getter result into an int throws NullPointerException when that field
 * was never set.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Request body for adding single products to a site. tag 0 adds from the contract's products, 1
 * from the whole catalogue. Every field is boxed, so an unset value stays null.
 */
public class PostSingleProductBean {

    private Integer userId;
    /**
     * Only 0 and 1 carry meaning under the class comment, but the field accepts any Integer or
     * null.
     */
    private Integer tag;
    private Integer status;
    private Integer customerId;
    private Integer contractId;
    /**
     * The list is stored as given, so adding items to it after setSingleItems still changes this
     * request.
     */
    private List<SingleItemsBean> singleItems;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public List<SingleItemsBean> getSingleItems() {
        return singleItems;
    }

    public void setSingleItems(List<SingleItemsBean> singleItems) {
        this.singleItems = singleItems;
    }

    /**
     * One product to add and how many.
     */
    public static class SingleItemsBean {

        private Integer singleItemId;
        /**
         * singleItemCount is independent of singleItemId, and nothing here requires it to be
         * positive or set.
         */
        private Integer singleItemCount;

        public Integer getSingleItemId() {
            return singleItemId;
        }

        public void setSingleItemId(Integer singleItemId) {
            this.singleItemId = singleItemId;
        }

        public Integer getSingleItemCount() {
            return singleItemCount;
        }

        public void setSingleItemCount(Integer singleItemCount) {
            this.singleItemCount = singleItemCount;
        }
    }
}
