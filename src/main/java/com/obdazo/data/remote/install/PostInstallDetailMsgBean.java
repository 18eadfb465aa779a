/*
 * Holds the request body that InstallService.editOrderMsg posts whole, rather than as form fields.
 * It has a top-level id and uid plus two nested groups: one of install fields and one of fee and
 * service fields. The converter on the Retrofit instance serializes this object. No field or
 * accessor carries a naming annotation, so renaming one can change what the server receives.
 */
package com.obdazo.data.remote.install;

public class PostInstallDetailMsgBean {

    /**
     * Defaults to 0 because it is a primitive, so an edit built without setId still carries an id,
     * just the value 0.
     */
    private int id;
    /**
     * Like id, a primitive that cannot be absent; if it is never set it goes out as 0.
     */
    private int uid;
    /**
     * Null until setInstall is called; getInstall returns this same reference, so later changes
     * made through it alter this payload.
     */
    private InstallBean install;
    /**
     * Also null until set; nothing here requires both groups, so a caller may fill only one.
     */
    private FwxxBean fwxx;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public InstallBean getInstall() {
        return install;
    }

    public void setInstall(InstallBean install) {
        this.install = install;
    }

    public FwxxBean getFwxx() {
        return fwxx;
    }

    public void setFwxx(FwxxBean fwxx) {
        this.fwxx = fwxx;
    }

    /**
     * Static nested, so it can be created without an outer instance; it only stores values, with
     * no checks or defaults beyond Java's own.
     */
    public static class InstallBean {

        /**
         * One of only two int fields in this group; the other fields are strings, which stay null
         * until set.
         */
        private int cxtj;
        private String azlx;
        private String yhbh;
        private String htmc;
        private String yhmc;
        private String yhdz;
        private String fzr;
        private String fzrdh;
        private String ywydh;
        private String ywbm;
        private String fwlx;
        private String azbz;
        /**
         * A primitive int here, whereas InstallService.setCheckState takes sfcb as a boxed Integer
         * that may be left out of its form; in this body it cannot be left out and defaults to 0.
         */
        private int sfcb;
        /**
         * province, city and county are separate strings set one at a time; nothing here checks
         * that they agree with each other or with yhdz.
         */
        private String province;
        private String city;
        private String county;
        private String bgfzr;
        private String bgfzrdh;
        private String bgdz;
        private String bgsbmx;

        public int getCxtj() {
            return cxtj;
        }

        public void setCxtj(int cxtj) {
            this.cxtj = cxtj;
        }

        public String getAzlx() {
            return azlx;
        }

        public void setAzlx(String azlx) {
            this.azlx = azlx;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getHtmc() {
            return htmc;
        }

        public void setHtmc(String htmc) {
            this.htmc = htmc;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getFzrdh() {
            return fzrdh;
        }

        public void setFzrdh(String fzrdh) {
            this.fzrdh = fzrdh;
        }

        public String getYwydh() {
            return ywydh;
        }

        public void setYwydh(String ywydh) {
            this.ywydh = ywydh;
        }

        public String getYwbm() {
            return ywbm;
        }

        public void setYwbm(String ywbm) {
            this.ywbm = ywbm;
        }

        public String getFwlx() {
            return fwlx;
        }

        public void setFwlx(String fwlx) {
            this.fwlx = fwlx;
        }

        public String getAzbz() {
            return azbz;
        }

        public void setAzbz(String azbz) {
            this.azbz = azbz;
        }

        public int getSfcb() {
            return sfcb;
        }

        public void setSfcb(int sfcb) {
            this.sfcb = sfcb;
        }

        public String getBgfzr() {
            return bgfzr;
        }

        public void setBgfzr(String bgfzr) {
            this.bgfzr = bgfzr;
        }

        public String getBgfzrdh() {
            return bgfzrdh;
        }

        public void setBgfzrdh(String bgfzrdh) {
            this.bgfzrdh = bgfzrdh;
        }

        public String getBgdz() {
            return bgdz;
        }

        public void setBgdz(String bgdz) {
            this.bgdz = bgdz;
        }

        public String getBgsbmx() {
            return bgsbmx;
        }

        public void setBgsbmx(String bgsbmx) {
            this.bgsbmx = bgsbmx;
        }
    }

    /**
     * Every amount here except zje is a double, so each defaults to 0.0 and holds binary
     * floating-point values; for example, 0.1 plus 0.2 gives 0.30000000000000004 if a caller sums
     * them.
     */
    public static class FwxxBean {

        /**
         * A String, unlike the double amounts below; nothing here computes it from them, so the
         * text the caller sets is passed through unchanged and may disagree with their sum.
         */
        private String zje;
        private double qtf;
        private double mdf;
        private double azf;
        private double xcf;
        private double spfwf;
        private double bjfwf;
        private double lpe;
        /**
         * month and sbsx are ints, so they hold whole numbers only and default to 0 when unset.
         */
        private int month;
        private int sbsx;
        /**
         * The only other string in this group, stored as given with no format check.
         */
        private String sbmx;

        public String getZje() {
            return zje;
        }

        public void setZje(String zje) {
            this.zje = zje;
        }

        public double getQtf() {
            return qtf;
        }

        public void setQtf(double qtf) {
            this.qtf = qtf;
        }

        public double getMdf() {
            return mdf;
        }

        public void setMdf(double mdf) {
            this.mdf = mdf;
        }

        public double getAzf() {
            return azf;
        }

        public void setAzf(double azf) {
            this.azf = azf;
        }

        public double getXcf() {
            return xcf;
        }

        public void setXcf(double xcf) {
            this.xcf = xcf;
        }

        public double getSpfwf() {
            return spfwf;
        }

        public void setSpfwf(double spfwf) {
            this.spfwf = spfwf;
        }

        public double getBjfwf() {
            return bjfwf;
        }

        public void setBjfwf(double bjfwf) {
            this.bjfwf = bjfwf;
        }

        public double getLpe() {
            return lpe;
        }

        public void setLpe(double lpe) {
            this.lpe = lpe;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getSbsx() {
            return sbsx;
        }

        public void setSbsx(int sbsx) {
            this.sbsx = sbsx;
        }

        public String getSbmx() {
            return sbmx;
        }

        public void setSbmx(String sbmx) {
            this.sbmx = sbmx;
        }
    }
}
