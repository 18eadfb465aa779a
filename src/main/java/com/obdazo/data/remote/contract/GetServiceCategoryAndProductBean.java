/*
 * Holds the parsed service catalogue of a company as a two-level tree: a list of category ListBean
 * rows, each holding a list of ProductservicesBean services. A caller walks getList, then
 * getProductservices of each category, to reach the services.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the service catalogue of a company: service categories, each with its services.
 */
public class GetServiceCategoryAndProductBean {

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
     * One category (dictValue is its name) with its services.
     */
    public static class ListBean {

        private String dictValue;
        /**
         * Services under this category; null rather than empty when the reply gives none, so the
         * inner loop needs its own check.
         */
        private List<ProductservicesBean> productservices;

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public List<ProductservicesBean> getProductservices() {
            return productservices;
        }

        public void setProductservices(List<ProductservicesBean> productservices) {
            this.productservices = productservices;
        }

        /**
         * One service of the catalogue with its guide price per unit.
         */
        public static class ProductservicesBean {

            /**
             * Service id in the catalogue; 0 if the reply omits it.
             */
            private int serviceID;
            private String name;
            /**
             * type is kept as a raw string apart from the category's dictValue; nothing here
             * checks that the two agree.
             */
            private String type;
            private String description;
            /**
             * Guide price per unit before any contract discount; catalogue rows carry no discount
             * or discounted price.
             */
            private double price;
            /**
             * Unit the price is quoted per, null when absent.
             */
            private String unit;

            public int getServiceID() {
                return serviceID;
            }

            public void setServiceID(int serviceID) {
                this.serviceID = serviceID;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
