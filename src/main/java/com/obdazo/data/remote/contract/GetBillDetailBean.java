/*
 * Carries one bill in full: state and desc, then a billing record that reuses the fields of
 * GetEditBillDetailBean.ContractBillingRecordBean, the base that BillListBean.ListBean also
 * extends, and adds the sites billed. Each site holds three subtotals and three line lists, for
 * hourly services, pay-per-view and equipment costs, nested as classes inside SitesBean. Unlike
 * BillBean, the preview of billable lines, these nested classes carry no ids and no isSelected
 * flag, and the site's lists start null rather than empty.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the details of one bill: the billing record with its sites and lines.
 */
public class GetBillDetailBean {

    private String state;
    private String desc;
    /**
     * Null until set, so getContractBillingRecord can return null; callers check it before reading
     * the sites.
     */
    private ContractBillingRecordBean contractBillingRecord;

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

    public ContractBillingRecordBean getContractBillingRecord() {
        return contractBillingRecord;
    }

    public void setContractBillingRecord(ContractBillingRecordBean contractBillingRecord) {
        this.contractBillingRecord = contractBillingRecord;
    }

    /**
     * The billing record (the same fields as on the edit screen) plus the sites billed.
     */
    public static class ContractBillingRecordBean extends GetEditBillDetailBean.ContractBillingRecordBean {

        /**
         * Reads null until set; the getter returns this list itself, so changes made through it
         * change the record.
         */
        private List<SitesBean> sites;

        public List<SitesBean> getSites() {
            return sites;
        }

        public void setSites(List<SitesBean> sites) {
            this.sites = sites;
        }

        /**
         * One site billed with its subtotals (serviceAmount is the hourly services) and its lines.
         */
        public static class SitesBean {

            private String yhbh;
            private String yhmc;
            /**
             * BillBean.SitesBean names these subtotals hourlyServiceAmount and equipmentCostAmount
             * where this class has serviceAmount and deviceAmount, so code moving values between
             * the two maps the names by hand.
             */
            private double serviceAmount;
            /**
             * The subtotals are doubles that read 0.0 when unset; this class does not compute them
             * from the lines, so a subtotal and the sum of its lines agree only as far as the
             * values set agree.
             */
            private double payPerViewAmount;
            private double deviceAmount;
            /**
             * Unlike BillBean.SitesBean, these lists have no initializer, so they read null until
             * set and a caller adding a line first has to set a list.
             */
            private List<HourlyServiceBean> hourlyService;
            private List<PayPerViewBean> payPerView;
            private List<EquipmentCostBean> equipmentCost;

            public String getYhbh() {
                return yhbh;
            }

            public void setYhbh(String yhbh) {
                this.yhbh = yhbh;
            }

            public String getYhmc() {
                return yhmc;
            }

            public void setYhmc(String yhmc) {
                this.yhmc = yhmc;
            }

            public double getServiceAmount() {
                return serviceAmount;
            }

            public void setServiceAmount(double serviceAmount) {
                this.serviceAmount = serviceAmount;
            }

            public double getPayPerViewAmount() {
                return payPerViewAmount;
            }

            public void setPayPerViewAmount(double payPerViewAmount) {
                this.payPerViewAmount = payPerViewAmount;
            }

            public double getDeviceAmount() {
                return deviceAmount;
            }

            public void setDeviceAmount(double deviceAmount) {
                this.deviceAmount = deviceAmount;
            }

            public List<HourlyServiceBean> getHourlyService() {
                return hourlyService;
            }

            public void setHourlyService(List<HourlyServiceBean> hourlyService) {
                this.hourlyService = hourlyService;
            }

            public List<PayPerViewBean> getPayPerView() {
                return payPerView;
            }

            public void setPayPerView(List<PayPerViewBean> payPerView) {
                this.payPerView = payPerView;
            }

            public List<EquipmentCostBean> getEquipmentCost() {
                return equipmentCost;
            }

            public void setEquipmentCost(List<EquipmentCostBean> equipmentCost) {
                this.equipmentCost = equipmentCost;
            }

            /**
             * One hourly service line billed for a period; isBillingStatus 1 when it was billed
             * before.
             */
            public static class HourlyServiceBean {

                private String serviceName;
                /**
                 * This line has billingAmount, lastBillingTime and billingTime where BillBean's
                 * hourly line has serviceAmount, beginTime and endTime, so the two classes cannot
                 * be filled from each other field by field.
                 */
                private double billingAmount;
                private String lastBillingTime;
                private String billingTime;
                /**
                 * An int that reads 0 when unset, which is not the value 1 that marks a line
                 * billed before.
                 */
                private int isBillingStatus;

                public String getServiceName() {
                    return serviceName;
                }

                public void setServiceName(String serviceName) {
                    this.serviceName = serviceName;
                }

                public double getBillingAmount() {
                    return billingAmount;
                }

                public void setBillingAmount(double billingAmount) {
                    this.billingAmount = billingAmount;
                }

                public String getLastBillingTime() {
                    return lastBillingTime;
                }

                public void setLastBillingTime(String lastBillingTime) {
                    this.lastBillingTime = lastBillingTime;
                }

                public String getBillingTime() {
                    return billingTime;
                }

                public void setBillingTime(String billingTime) {
                    this.billingTime = billingTime;
                }

                public int getIsBillingStatus() {
                    return isBillingStatus;
                }

                public void setIsBillingStatus(int isBillingStatus) {
                    this.isBillingStatus = isBillingStatus;
                }
            }

            /**
             * One pay-per-view line billed: given-away uses and the cost.
             */
            public static class PayPerViewBean {

                private String serviceName;
                /**
                 * Only the given-away count is kept; the use count that BillBean's pay-per-view
                 * line holds in count has no field here, and the line has startTime but no end
                 * time.
                 */
                private int sendCount;
                /**
                 * sumCost reads 0.0 when unset and, as a double, holds decimals only
                 * approximately, so a sum of costs can differ from the decimal total in the last
                 * digits; for example 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double sumCost;
                private String startTime;

                public String getServiceName() {
                    return serviceName;
                }

                public void setServiceName(String serviceName) {
                    this.serviceName = serviceName;
                }

                public int getSendCount() {
                    return sendCount;
                }

                public void setSendCount(int sendCount) {
                    this.sendCount = sendCount;
                }

                public double getSumCost() {
                    return sumCost;
                }

                public void setSumCost(double sumCost) {
                    this.sumCost = sumCost;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * One equipment cost line billed.
             */
            public static class EquipmentCostBean {

                /**
                 * The same three fields as DeviceBillBean.CustomerSingleItemsBean, and as
                 * BillBean's equipment line minus id and isSelected, but a separate class, so
                 * values move between them only by copying each field.
                 */
                private String singleItemName;
                private double discountPrice;
                private String createTime;

                public String getSingleItemName() {
                    return singleItemName;
                }

                public void setSingleItemName(String singleItemName) {
                    this.singleItemName = singleItemName;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
