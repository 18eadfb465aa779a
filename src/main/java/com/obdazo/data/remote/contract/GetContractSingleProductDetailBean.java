/*
 * Holds the parsed reply for one single product of a contract: state and desc plus one
 * SingleItemBean with warranty and prices.
 */
package com.obdazo.data.remote.contract;

/**
 * Response of the details of one single product of a contract.
 */
public class GetContractSingleProductDetailBean {

    private String state;
    private String desc;
    /**
     * Null when the reply has no singleItem object, so callers must check it before reading
     * prices.
     */
    private SingleItemBean singleItem;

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

    public SingleItemBean getSingleItem() {
        return singleItem;
    }

    public void setSingleItem(SingleItemBean singleItem) {
        this.singleItem = singleItem;
    }

    /**
     * One single product of a contract: warranty, guide price, discount (percent) and discounted
     * price.
     */
    public static class SingleItemBean {

        /**
         * Warranty length as a whole number, meaningful only together with warrantyUnit, which
         * names what it counts in.
         */
        private int warranty;
        private String warrantyUnit;
        private double price;
        /**
         * Percent as an int; nothing here derives discountPrice from it, so for price 100 and
         * discount 80 discountPrice holds whatever the reply sent rather than a computed 80.
         */
        private int discount;
        private double discountPrice;

        public int getWarranty() {
            return warranty;
        }

        public void setWarranty(int warranty) {
            this.warranty = warranty;
        }

        public String getWarrantyUnit() {
            return warrantyUnit;
        }

        public void setWarrantyUnit(String warrantyUnit) {
            this.warrantyUnit = warrantyUnit;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
