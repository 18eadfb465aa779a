/*
 * Holds the parsed device catalogue of a company as a two-level tree: category ListBean rows, each
 * with a list of SingleItemsBean products. Reaching a product takes getList, then getSingleItems
 * of the chosen category.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the single product (device) catalogue of a company: categories, each with its
 * products.
 */
public class GetSingleProductCategoryAndProductBean {

    private String state;
    private String desc;
    /**
     * Null when the reply has no list, as nothing here initialises it.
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
     * One category (dictValue is its name) with its products.
     */
    public static class ListBean {

        private String dictValue;
        /**
         * Products of this category; null rather than empty when the reply gives none, so each
         * category needs its own check.
         */
        private List<SingleItemsBean> singleItems;

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public List<SingleItemsBean> getSingleItems() {
            return singleItems;
        }

        public void setSingleItems(List<SingleItemsBean> singleItems) {
            this.singleItems = singleItems;
        }

        /**
         * One product of the catalogue.
         */
        public static class SingleItemsBean {

            /**
             * Catalogue product id; 0 if the reply omits it.
             */
            private int singleItemID;
            private String name;
            /**
             * type is a raw string and is not checked against the category's dictValue.
             */
            private String type;
            /**
             * version is kept as a separate string from name; nothing here joins the two.
             */
            private String version;
            /**
             * Guide price only; catalogue rows carry no discount, unlike contract product rows,
             * which carry discountPrice.
             */
            private double price;

            public int getSingleItemID() {
                return singleItemID;
            }

            public void setSingleItemID(int singleItemID) {
                this.singleItemID = singleItemID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
