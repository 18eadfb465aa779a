/*
 * Holds the form's fields with a no-arg constructor and plain getters and setters. Gson maps JSON
 * keys to field names, so renaming a field changes its key and a draft saved earlier loses that
 * value.
 */
package com.obdazo.data.local;

/**
 * Draft of the install-application base form, saved as JSON under "baseMsg" after a submit and read
 * back with Gson to refill the form. provinceCode and cityCode are the picker codes; the change
 * fields are only filled for an order of an existing customer.
 */
public class BaseMsgTempBean {

    /**
     * Text fields are Strings even when they hold ids or phone numbers, so values keep leading
     * zeros and whatever format the form gave.
     */
    private String installType;
    private String userAccount;
    private String contractName;
    private String shopName;
    /**
     * The two codes are ints, so a draft without them reads back as 0.
     */
    private int provinceCode;
    private int cityCode;
    private String areaName;
    private String shopAddress;
    private String customerName;
    private String customerPhone;
    private String salesManId;
    private String salesManPhone;
    private String bussinessUnit;
    private String serviceType;
    private String installRemark;
    private String excessState;
    /**
     * Not set by the long constructor; it stays 0 unless setIsCommitAgain is called or the JSON
     * holds it.
     */
    private int isCommitAgain;
    /**
     * The four change fields are not set by the long constructor either and stay null unless set
     * or read from JSON.
     */
    private String changeCustomer;
    private String changePhone;
    private String changeAddress;
    private String changeDeviceDetail;

    /**
     * Gson uses this constructor, then sets fields directly, so absent keys keep Java defaults:
     * null for Strings, 0 for ints.
     */
    public BaseMsgTempBean() {
    }

    /**
     * Arguments are positional and all but the two codes are Strings, so passing two of them in
     * the wrong order still compiles and fills the wrong fields; their order must match the field
     * list above.
     */
    public BaseMsgTempBean(String installType, String userAccount, String contractName,
            String shopName, int provinceCode, int cityCode, String areaName, String shopAddress,
            String customerName, String customerPhone, String salesManId, String salesManPhone,
            String bussinessUnit, String serviceType, String installRemark, String excessState) {
        this.installType = installType;
        this.userAccount = userAccount;
        this.contractName = contractName;
        this.shopName = shopName;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaName = areaName;
        this.shopAddress = shopAddress;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.salesManId = salesManId;
        this.salesManPhone = salesManPhone;
        this.bussinessUnit = bussinessUnit;
        this.serviceType = serviceType;
        this.installRemark = installRemark;
        this.excessState = excessState;
    }

    /**
     * Getters and setters only read and write the field, with no checks; Gson reads and writes the
     * fields themselves rather than calling these.
     */
    public String getInstallType() {
        return installType;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getSalesManId() {
        return salesManId;
    }

    public void setSalesManId(String salesManId) {
        this.salesManId = salesManId;
    }

    public String getSalesManPhone() {
        return salesManPhone;
    }

    public void setSalesManPhone(String salesManPhone) {
        this.salesManPhone = salesManPhone;
    }

    public String getBussinessUnit() {
        return bussinessUnit;
    }

    public void setBussinessUnit(String bussinessUnit) {
        this.bussinessUnit = bussinessUnit;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getInstallRemark() {
        return installRemark;
    }

    public void setInstallRemark(String installRemark) {
        this.installRemark = installRemark;
    }

    public String getExcessState() {
        return excessState;
    }

    public void setExcessState(String excessState) {
        this.excessState = excessState;
    }

    /**
     * Returns 0 for a bean built by either constructor until it is set.
     */
    public int getIsCommitAgain() {
        return isCommitAgain;
    }

    public void setIsCommitAgain(int isCommitAgain) {
        this.isCommitAgain = isCommitAgain;
    }

    /**
     * Null for a bean made by either constructor until a setter or the JSON fills it.
     */
    public String getChangeCustomer() {
        return changeCustomer;
    }

    public void setChangeCustomer(String changeCustomer) {
        this.changeCustomer = changeCustomer;
    }

    public String getChangePhone() {
        return changePhone;
    }

    public void setChangePhone(String changePhone) {
        this.changePhone = changePhone;
    }

    public String getChangeAddress() {
        return changeAddress;
    }

    public void setChangeAddress(String changeAddress) {
        this.changeAddress = changeAddress;
    }

    public String getChangeDeviceDetail() {
        return changeDeviceDetail;
    }

    public void setChangeDeviceDetail(String changeDeviceDetail) {
        this.changeDeviceDetail = changeDeviceDetail;
    }
}
