/*
 * Carries a company's bank accounts: state and desc, then a list whose entries pair an account's
 * id and bank name with the address of its payment QR code picture, kept as a string.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the bank accounts (with payment QR codes) of a company.
 */
public class GetBankListBean {

    private String state;
    private String desc;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One bank account and the address of its QR code picture.
     */
    public static class ListBean {

        /**
         * A primitive int, so an entry whose id was never set reads 0.
         */
        private int id;
        private String bankName;
        /**
         * Only the address is held here; the picture itself is not part of this object.
         */
        private String qrCodeUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }
    }
}
