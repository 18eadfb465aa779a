package com.obdazo.data.remote.contract;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * Grouped list item for the linkage library on the service pickers. It is either a header row,
 * built from a flag and a category title, or a content row that wraps one ProductBean.
 */
public class LocalServiceCategoryAndProductBean extends BaseGroupedItem<LocalServiceCategoryAndProductBean.ProductBean> {

    /**
     * A header row with its category title.
     */
    public LocalServiceCategoryAndProductBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * A content row wrapping one service.
     */
    public LocalServiceCategoryAndProductBean(ProductBean productBean) {
        super(productBean);
    }

    /**
     * One catalogue service shown on the picker, with the selection state (isSelected, or
     * selectedAmount where a count is picked) kept on the item.
     */
    public static class ProductBean extends ItemInfo {

        /**
         * Both selection fields live on the item itself, so the same ProductBean shown in two rows
         * shares one state.
         */
        private boolean isSelected;
        /**
         * Used where a count is picked; it starts at 0 and nothing here keeps it at or above 0 or
         * ties it to isSelected.
         */
        private int selectedAmount;
        /**
         * An int, so an id never set reads 0.
         */
        private int serviceID;
        /**
         * getName here returns only this field, so a fresh item reads null even though a name went
         * to the constructor.
         */
        private String name;
        private String description;
        /**
         * Price per unit as a double; totals over selectedAmount can show binary rounding, e.g. 3
         * * 0.1 gives 0.30000000000000004.
         */
        private double price;
        private String unit;

        /**
         * The name and group go to ItemInfo only; this class's own name stays unset until setName.
         */
        public ProductBean(String name, String group) {
            super(name, group);
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public int getSelectedAmount() {
            return selectedAmount;
        }

        public void setSelectedAmount(int selectedAmount) {
            this.selectedAmount = selectedAmount;
        }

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
