/*
 * Holds one contract device entry, with its ids, type, amount and a list of named items. The class
 * provides get and set methods for each field and readable toString output, and nests the item
 * type as a static class.
 */
package com.obdazo.data.local;

import java.util.List;

public class ContractDeviceBean {
  /**
   * The numeric fields are primitive ints that default to 0, while their getters return Integer
   * and their setters take Integer. A getter therefore never returns null, and passing null to a
   * setter throws NullPointerException when the value is unboxed.
   */
  private int deviceSingleItemId;
  private int deviceId;
  private String deviceType;
  private int deviceAmount;
  /**
   * This is null until setItemBeanList is called, and it keeps the list reference it is given.
   */
  private List<ContractDeviceItemBean> itemBeanList;

    public Integer getDeviceSingleItemId() {
        return deviceSingleItemId;
    }

    public void setDeviceSingleItemId(Integer deviceSingleItemId) {
        this.deviceSingleItemId = deviceSingleItemId;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public List<ContractDeviceItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public void setItemBeanList(List<ContractDeviceItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getDeviceAmount() {
        return deviceAmount;
    }

    public void setDeviceAmount(Integer deviceAmount) {
        this.deviceAmount = deviceAmount;
    }

    /**
     * Unlike the outer class, itemId here is a boxed Integer field, so it stays null until set and
     * its getter can return null.
     */
    public static class ContractDeviceItemBean{
        private String itemName;
        private Integer itemId;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        @Override
        public String toString() {
            return "ContractDeviceItemBean{" +
                    "itemName='" + itemName + '\'' +
                    ", itemId=" + itemId +
                    '}';
        }
    }

    /**
     * This output leaves out deviceSingleItemId. The item list prints through each
     * ContractDeviceItemBean.toString, or prints as null when the list is unset.
     */
    @Override
    public String toString() {
        return "ContractDeviceBean{" +
                "deviceType='" + deviceType + '\'' +
                ", deviceId=" + deviceId +
                ", deviceAmount=" + deviceAmount +
                ", itemBeanList=" + itemBeanList +
                '}';
    }
}
