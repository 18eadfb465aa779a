/*
 * Models the rows of a grouped product list built on the linkage library's BaseGroupedItem. One
 * constructor makes a header row from a flag and header text; the other wraps a ProductBean as an
 * item row. ProductBean adds a selection flag, a selected quantity, an item id and a price to the
 * library's ItemInfo.
 */
package com.obdazo.data.remote.contract;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class LocalSingleProductCategoryAndProductBean extends BaseGroupedItem<LocalSingleProductCategoryAndProductBean.ProductBean> {

    public LocalSingleProductCategoryAndProductBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LocalSingleProductCategoryAndProductBean(ProductBean productBean) {
        super(productBean);
    }

    public static class ProductBean extends ItemInfo {

        /**
         * isSelected and selectedAmount are set separately. Setting the amount to 3 does not mark
         * the product selected, and deselecting does not reset the amount.
         */
        private boolean isSelected;
        private int selectedAmount;
        private String name;
        private int singleItemID;
        private String version;
        private double price;

        /**
         * Passes name and version only to ItemInfo. The name and version fields declared here stay
         * null until setName and setVersion are called.
         */
        public ProductBean(String name, String version) {
            super(name, version);
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getSelectedAmount() {
            return selectedAmount;
        }

        public void setSelectedAmount(int selectedAmount) {
            this.selectedAmount = selectedAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSingleItemID() {
            return singleItemID;
        }

        public void setSingleItemID(int singleItemID) {
            this.singleItemID = singleItemID;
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
