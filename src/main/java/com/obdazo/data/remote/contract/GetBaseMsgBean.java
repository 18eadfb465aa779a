/*
 * Holds one contract record together with two strings, state and desc, in a mutable bean made only
 * of getter and setter pairs, with no checks and no derived values. The nested ContractBean is a
 * flat record of the contract: its identity, owner and contact fields, start and end times,
 * billing and prepayment settings, two summed bill amounts, remaining-day counts and renewal
 * assignment. Nothing here ties one field to another. Each setter overwrites exactly one field and
 * each getter returns it as stored, so any consistency between fields depends on whoever fills the
 * bean.
 */
package com.obdazo.data.remote.contract;

public class GetBaseMsgBean {

    /**
     * Null until setContract is called, so on an unfilled outer bean getContract().getId() throws
     * NullPointerException.
     */
    private ContractBean contract;
    /**
     * state and desc are free-form strings; this class defines no allowed values for them and does
     * not check them.
     */
    private String state;
    private String desc;

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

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

    /**
     * Static nested class, so a ContractBean can be created and passed around without any outer
     * GetBaseMsgBean instance.
     */
    public static class ContractBean {

        /**
         * Every numeric field except renewalDepartmentId, renewalStaff and claimAmount is a
         * primitive. When never set, those fields read as 0 or 0.0, which cannot be told apart
         * from a real zero.
         */
        private int id;
        private String contractNum;
        private String contractName;
        private String contractOwner;
        private String IDCard;
        private String phone;
        private int salesman;
        /**
         * Times and dates are kept as Strings exactly as set. Nothing here parses them, checks
         * their format or checks that the start comes before the end.
         */
        private String contractStartTime;
        private String contractEndTime;
        private int settlementMethod;
        private int prepaidTime;
        /**
         * Pairs with the int prepaidTime. The two are set separately and never checked against
         * each other, so a count with no unit, or a unit with a count of 0, is accepted.
         */
        private String prepaidTiimeUnit;
        private String billingMonth;
        private String billingDate;
        private int contractStatus;
        private int operator;
        private String createTime;
        private String updateTime;
        private String comCode;
        private int companyId;
        private int siteNum;
        private String deptName;
        private String csName;
        /**
         * Both sums are stored as given, not computed from bill records. As doubles they carry
         * binary rounding, so a caller adding 0.1 and 0.2 itself gets 0.30000000000000004.
         */
        private double sumOfActualBillAmount;
        private double sumOfUncollectedBillAmount;
        /**
         * Both remaining-day counts are stored ints. Nothing recomputes them from the contract or
         * billing times, so they go stale if those times are changed through their setters.
         */
        private int remainingContractDays;
        private int remainingBillingDays;
        private int deptId;
        /**
         * Boxed Integer, so it stays null when no value was set, unlike the int fields above.
         */
        private Integer renewalDepartmentId;
        private Integer renewalStaff;
        private String renewalDepartmentName;
        private String renewalStaffName;
        private String lastBillingTime;
        private Integer claimAmount;

        /**
         * Returns the boxed value. Assigning it to an int while it is null throws
         * NullPointerException, so check for null first.
         */
        public Integer getClaimAmount() {
            return claimAmount;
        }

        public void setClaimAmount(Integer claimAmount) {
            this.claimAmount = claimAmount;
        }

        /**
         * Same rule as getClaimAmount: unboxing an unset renewal department id into an int throws
         * NullPointerException.
         */
        public Integer getRenewalDepartmentId() {
            return renewalDepartmentId;
        }

        public void setRenewalDepartmentId(Integer renewalDepartmentId) {
            this.renewalDepartmentId = renewalDepartmentId;
        }

        public Integer getRenewalStaff() {
            return renewalStaff;
        }

        public void setRenewalStaff(Integer renewalStaff) {
            this.renewalStaff = renewalStaff;
        }

        public String getRenewalDepartmentName() {
            return renewalDepartmentName;
        }

        public void setRenewalDepartmentName(String renewalDepartmentName) {
            this.renewalDepartmentName = renewalDepartmentName;
        }

        public String getRenewalStaffName() {
            return renewalStaffName;
        }

        public void setRenewalStaffName(String renewalStaffName) {
            this.renewalStaffName = renewalStaffName;
        }

        /**
         * Independent of ContractBillingRecordBean's field of the same name; setting one never
         * updates the other.
         */
        public String getLastBillingTime() {
            return lastBillingTime;
        }

        public void setLastBillingTime(String lastBillingTime) {
            this.lastBillingTime = lastBillingTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContractNum() {
            return contractNum;
        }

        public void setContractNum(String contractNum) {
            this.contractNum = contractNum;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getContractOwner() {
            return contractOwner;
        }

        public void setContractOwner(String contractOwner) {
            this.contractOwner = contractOwner;
        }

        /**
         * Under JavaBeans naming, a property whose name starts with two capitals keeps them, so
         * this getter and setter map to the property IDCard, not iDCard.
         */
        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSalesman() {
            return salesman;
        }

        public void setSalesman(int salesman) {
            this.salesman = salesman;
        }

        /**
         * deptId is a primitive that reads 0 when unset, while renewalDepartmentId is a nullable
         * Integer. The two are stored independently and never copied into each other.
         */
        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getContractStartTime() {
            return contractStartTime;
        }

        public void setContractStartTime(String contractStartTime) {
            this.contractStartTime = contractStartTime;
        }

        public String getContractEndTime() {
            return contractEndTime;
        }

        public void setContractEndTime(String contractEndTime) {
            this.contractEndTime = contractEndTime;
        }

        /**
         * settlementMethod and contractStatus are bare int codes. This class defines no constants
         * for them, so their values are whatever the caller stores.
         */
        public int getSettlementMethod() {
            return settlementMethod;
        }

        public void setSettlementMethod(int settlementMethod) {
            this.settlementMethod = settlementMethod;
        }

        public int getPrepaidTime() {
            return prepaidTime;
        }

        public void setPrepaidTime(int prepaidTime) {
            this.prepaidTime = prepaidTime;
        }

        public String getPrepaidTiimeUnit() {
            return prepaidTiimeUnit;
        }

        public void setPrepaidTiimeUnit(String prepaidTiimeUnit) {
            this.prepaidTiimeUnit = prepaidTiimeUnit;
        }

        public String getBillingMonth() {
            return billingMonth;
        }

        public void setBillingMonth(String billingMonth) {
            this.billingMonth = billingMonth;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getComCode() {
            return comCode;
        }

        public void setComCode(String comCode) {
            this.comCode = comCode;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getSiteNum() {
            return siteNum;
        }

        public void setSiteNum(int siteNum) {
            this.siteNum = siteNum;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getCsName() {
            return csName;
        }

        public void setCsName(String csName) {
            this.csName = csName;
        }

        public double getSumOfActualBillAmount() {
            return sumOfActualBillAmount;
        }

        public void setSumOfActualBillAmount(double sumOfActualBillAmount) {
            this.sumOfActualBillAmount = sumOfActualBillAmount;
        }

        public double getSumOfUncollectedBillAmount() {
            return sumOfUncollectedBillAmount;
        }

        public void setSumOfUncollectedBillAmount(double sumOfUncollectedBillAmount) {
            this.sumOfUncollectedBillAmount = sumOfUncollectedBillAmount;
        }

        public int getRemainingContractDays() {
            return remainingContractDays;
        }

        public void setRemainingContractDays(int remainingContractDays) {
            this.remainingContractDays = remainingContractDays;
        }

        public int getRemainingBillingDays() {
            return remainingBillingDays;
        }

        public void setRemainingBillingDays(int remainingBillingDays) {
            this.remainingBillingDays = remainingBillingDays;
        }
    }
}
