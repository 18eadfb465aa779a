package com.obdazo.data.remote.contract;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of the bill preview of a contract: per site, the hourly services, pay-per-view services
 * and equipment costs that can be billed. The selected sites and lines go back to the server inside
 * PostBillMsgBean.
 */
public class BillBean {

    private String state;
    private String desc;
    /**
     * Unlike the line lists below, sites has no default and is null until set.
     */
    private List<SitesBean> sites;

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

    public List<SitesBean> getSites() {
        return sites;
    }

    public void setSites(List<SitesBean> sites) {
        this.sites = sites;
    }

    /**
     * One site of the bill with its three kinds of lines and their subtotals. The line lists start
     * empty (not null), so a new SitesBean can be filled with add.
     */
    public static class SitesBean {

        /**
         * Id of the site.
         */
        private Integer id;
        /**
         * Id of the site on a bill being committed (copied from id).
         */
        private Integer customerId;
        private String yhbh;
        private String yhmc;
        /**
         * The subtotals are stored as given and never recomputed from the lists. Changing or
         * selecting lines leaves them unchanged.
         */
        private double hourlyServiceAmount;
        private double payPerViewAmount;
        /**
         * Money held in double is binary floating point. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so round before showing or comparing sums.
         */
        private double equipmentCostAmount;
        /**
         * The lists start empty, but the setters accept any list, null included. The getters
         * return the same list object, so adding to a returned list changes this bean.
         */
        private List<HourlyServiceBean> hourlyService = new ArrayList<>();
        private List<PayPerViewBean> payPerView = new ArrayList<>();
        private List<EquipmentCostBean> equipmentCost = new ArrayList<>();

        /**
         * Integer, not int, so this returns null when no id was set. Unboxing that null into an
         * int throws NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Null until setCustomerId is called. Nothing in this class fills it from id.
         */
        public Integer getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }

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

        public double getHourlyServiceAmount() {
            return hourlyServiceAmount;
        }

        public void setHourlyServiceAmount(double hourlyServiceAmount) {
            this.hourlyServiceAmount = hourlyServiceAmount;
        }

        public double getPayPerViewAmount() {
            return payPerViewAmount;
        }

        public void setPayPerViewAmount(double payPerViewAmount) {
            this.payPerViewAmount = payPerViewAmount;
        }

        public double getEquipmentCostAmount() {
            return equipmentCostAmount;
        }

        public void setEquipmentCostAmount(double equipmentCostAmount) {
            this.equipmentCostAmount = equipmentCostAmount;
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
         * One hourly (time-based) service line: its amount for the period, the days left, and
         * isBillingStatus 1 when it was billed before. isSelected is kept on the device while the
         * user picks lines.
         */
        public static class HourlyServiceBean {

            /**
             * Id of the line; it goes back to the server with the selected lines of the bill.
             */
            private Integer id;
            private String serviceName;
            /**
             * Stored as received. It is not derived from beginTime, endTime or remainingTime.
             */
            private double serviceAmount;
            private String beginTime;
            private String endTime;
            /**
             * 0 until set. It is an int, so it holds whole days only.
             */
            private int remainingTime;
            /**
             * Every value but 1, including the default 0, reads as not billed before.
             */
            private int isBillingStatus;
            /**
             * False by default, so every line starts unpicked after it is built or read.
             */
            private boolean isSelected;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public double getServiceAmount() {
                return serviceAmount;
            }

            public void setServiceAmount(double serviceAmount) {
                this.serviceAmount = serviceAmount;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getRemainingTime() {
                return remainingTime;
            }

            public void setRemainingTime(int remainingTime) {
                this.remainingTime = remainingTime;
            }

            public int getIsBillingStatus() {
                return isBillingStatus;
            }

            public void setIsBillingStatus(int isBillingStatus) {
                this.isBillingStatus = isBillingStatus;
            }

            /**
             * By JavaBeans naming, isSelected/setSelected form a property called selected, while
             * the field is named isSelected. Tools that map by field and tools that map by
             * accessor see different names.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }

        /**
         * One pay-per-view service line: uses counted (count, of which sendCount given away) and
         * their cost. isSelected is kept on the device while the user picks lines.
         */
        public static class PayPerViewBean {

            /**
             * Id of the line; it goes back to the server with the selected lines of the bill.
             */
            private Integer id;
            private String serviceName;
            /**
             * count includes the given-away uses. For example, count 10 with sendCount 3 leaves 7
             * uses not given away. The class itself keeps no check that sendCount is at most
             * count.
             */
            private int count;
            private int sendCount;
            /**
             * Stored as received. It is not computed from count or sendCount.
             */
            private double sumCost;
            /**
             * Both times are kept as text and never parsed in this class.
             */
            private String startTime;
            private String endTime;
            /**
             * False by default, so a new or freshly read line is unpicked.
             */
            private boolean isSelected;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }

        /**
         * One equipment cost line: a single product and its discounted price. isSelected is kept on
         * the device while the user picks lines.
         */
        public static class EquipmentCostBean {

            /**
             * Id of the line; it goes back to the server with the selected lines of the bill.
             */
            private Integer id;
            private String singleItemName;
            /**
             * A double, so the same rounding care applies as for the subtotals.
             */
            private double discountPrice;
            private String createTime;
            /**
             * False by default, so a new or freshly read line is unpicked.
             */
            private boolean isSelected;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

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

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
