/*
 * Holds the reply of MainService.getMainPermission: a desc text, a state string, and a nested
 * PermissionBean with one int per app module. The object is filled through its setters, and
 * readers go from getPermission to each module's getter. The class checks nothing and supplies no
 * defaults. So permission stays null until it is set, and every int reads 0 until it is set.
 */
package com.obdazo.data.remote.main;

public class MainPermissionBean {
    /**
     * permission : {"customer":1,"fee":0,"map":1,"contract":1,"oneClick":1,"install":1,"weixiu":0,"chaiji":0,"chujing":1,"xunjian":1}
     * desc : 执行成功！
     * state : ok
     */

    private PermissionBean permission;
    /**
     * Message text from the server, such as the success message in the sample above; it is kept as
     * received and never parsed here.
     */
    private String desc;
    /**
     * Result marker, "ok" in the sample; this class never compares it, so any test against "ok"
     * happens in the caller.
     */
    private String state;

    /**
     * Returns null until setPermission runs, so check it before reading any module flag.
     */
    public PermissionBean getPermission() {
        return permission;
    }

    public void setPermission(PermissionBean permission) {
        this.permission = permission;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Flat set of int flags named by their JSON keys. The sample above shows only the values 0 and
     * 1. The keys invoice, lipei, dingwei and report are missing from that sample, so for them an
     * int never assigned reads 0, the same as an explicit 0.
     */
    public static class PermissionBean {
        /**
         * customer : 1//客户信息
         * fee : 0//收款单
         * map : 1//地图
         * contract : 1//合同信息
         * oneClick : 1//智分巡检(一键)
         * install : 1//安装施工
         * weixiu : 0//维修(维保)
         * chaiji : 0//拆机管理
         * chujing : 1//出入管理
         * xunjian : 1//智分巡检
         * 出入管理：chujing
         * 地      图：map
         * 客户信息：customer
         * 维      修：weixiu
         * 合同信息 ：contract
         * 施工检测：install
         * 智分巡检：xunjian
         * 拆机管理：chaiji
         * 一键巡检：oneClick
         * 收  款  单：fee
         * 发  票  ：invoice
         * 赔      偿：lipei
         * 站点定位：dingwei
         */

        private int customer;//客户信息
        /**
         * Each flag is a plain int, not a boolean, so a value other than 0 or 1 passes through
         * unchanged; no range is enforced here.
         */
        private int fee;//收款单
        private int map;//地图
        private int contract;//合同信息
        private int oneClick;//一键巡检
        private int install;//安装施工
        private int weixiu;//维修(维保)
        private int chaiji;//拆机管理
        private int chujing;//出入管理
        private int xunjian;//智分巡检
        /**
         * invoice appears in the key list above but not in the sample values, so its 0 default
         * cannot be told apart from a sent 0.
         */
        private int invoice;//发票
        private int lipei;//赔偿
        private int dingwei;//站点定位
        private int report;//报表统计

        public int getCustomer() {
            return customer;
        }

        public void setCustomer(int customer) {
            this.customer = customer;
        }

        /**
         * getInvoice and setInvoice sit out of field order, between customer and fee; their order
         * has no effect on behaviour.
         */
        public int getInvoice() {
            return invoice;
        }

        public void setInvoice(int invoice) {
            this.invoice = invoice;
        }

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public int getMap() {
            return map;
        }

        public void setMap(int map) {
            this.map = map;
        }

        public int getContract() {
            return contract;
        }

        public void setContract(int contract) {
            this.contract = contract;
        }

        public int getOneClick() {
            return oneClick;
        }

        public void setOneClick(int oneClick) {
            this.oneClick = oneClick;
        }

        public int getInstall() {
            return install;
        }

        public void setInstall(int install) {
            this.install = install;
        }

        public int getChaiji() {
            return chaiji;
        }

        public void setChaiji(int chaiji) {
            this.chaiji = chaiji;
        }

        public int getWeixiu() {
            return weixiu;
        }

        public void setWeixiu(int weixiu) {
            this.weixiu = weixiu;
        }

        public int getChujing() {
            return chujing;
        }

        public void setChujing(int chujing) {
            this.chujing = chujing;
        }

        public int getXunjian() {
            return xunjian;
        }

        public void setXunjian(int xunjian) {
            this.xunjian = xunjian;
        }

        public int getLipei() {
            return lipei;
        }

        public void setLipei(int lipei) {
            this.lipei = lipei;
        }

        public int getDingwei() {
            return dingwei;
        }

        public void setDingwei(int dingwei) {
            this.dingwei = dingwei;
        }

        /**
         * Returns 0 unless the field was filled some way other than a setter, because this class
         * declares no setter for report.
         */
        public int getReport() {
            return report;
        }
    }
}
