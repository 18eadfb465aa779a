/*
 * Holds a parsed reply listing a contract's invoice titles, each a ListBean that can be written
 * into and rebuilt from an Android Parcel. The parcel round trip runs through writeToParcel on the
 * sending side and CREATOR with the Parcel constructor on the receiving side, and both keep one
 * fixed field order: three ints, then nine strings.
 */
package com.obdazo.data.remote.contract;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of the invoice titles of a contract (also the reply of submitting a contract, where only
 * state and desc are read).
 */
public class GetInvoiceListBean {

    private String state;
    private String desc;
    /**
     * Null when the reply carries no list, because nothing here initialises it.
     */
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
     * One invoice title of a contract. invoiceType 0 is an ordinary invoice, other values a VAT
     * special invoice; invoiceHeader 0 is a person, other values a company. Parcelable, as it is
     * handed to the detail screen in a Bundle.
     */
    public static class ListBean implements Parcelable {

        /**
         * id, invoiceType and invoiceHeader are the three ints at the head of the parcel, in this
         * order.
         */
        private int id;
        private int invoiceType;
        private int invoiceHeader;
        /**
         * The nine strings from companyName to receiptAddr go into the parcel in field order; any
         * may be null, which writeString and readString carry over as null.
         */
        private String companyName;
        private String taxpayerIdentificationNumber;
        private String registeredAddress;
        private String registeredPhone;
        private String bankAccount;
        private String bankAccountNumber;
        private String receiptName;
        private String receiptPhone;
        private String receiptAddr;

        /**
         * Leaves the ints at 0 and the strings null, so an empty record reads as an ordinary
         * invoice for a person.
         */
        public ListBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected ListBean(Parcel in) {
            // Each read must match the write at the same position; swapping the first two reads
            // would, for a record written with invoiceType 1 and invoiceHeader 0, give back
            // invoiceType 0 and invoiceHeader 1.
            this.id = in.readInt();
            this.invoiceType = in.readInt();
            this.invoiceHeader = in.readInt();
            this.companyName = in.readString();
            this.taxpayerIdentificationNumber = in.readString();
            this.registeredAddress = in.readString();
            this.registeredPhone = in.readString();
            this.bankAccount = in.readString();
            this.bankAccountNumber = in.readString();
            this.receiptName = in.readString();
            this.receiptPhone = in.readString();
            this.receiptAddr = in.readString();
        }

        /**
         * Android looks this field up by the name CREATOR, so it must stay public, static and
         * named this way for Parcel to rebuild ListBean objects.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which reads the fields in write order.
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, used when Parcel reads arrays
                // of this type.
                return new ListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public int getInvoiceHeader() {
            return invoiceHeader;
        }

        public void setInvoiceHeader(int invoiceHeader) {
            this.invoiceHeader = invoiceHeader;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTaxpayerIdentificationNumber() {
            return taxpayerIdentificationNumber;
        }

        public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
            this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public void setRegisteredAddress(String registeredAddress) {
            this.registeredAddress = registeredAddress;
        }

        public String getRegisteredPhone() {
            return registeredPhone;
        }

        public void setRegisteredPhone(String registeredPhone) {
            this.registeredPhone = registeredPhone;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public String getReceiptName() {
            return receiptName;
        }

        public void setReceiptName(String receiptName) {
            this.receiptName = receiptName;
        }

        public String getReceiptPhone() {
            return receiptPhone;
        }

        public void setReceiptPhone(String receiptPhone) {
            this.receiptPhone = receiptPhone;
        }

        public String getReceiptAddr() {
            return receiptAddr;
        }

        public void setReceiptAddr(String receiptAddr) {
            this.receiptAddr = receiptAddr;
        }

        @Override
        public int describeContents() {
            // 0 says the parcel holds no file descriptors, which matches writeToParcel writing
            // only ints and strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.invoiceType);
            dest.writeInt(this.invoiceHeader);
            dest.writeString(this.companyName);
            dest.writeString(this.taxpayerIdentificationNumber);
            dest.writeString(this.registeredAddress);
            dest.writeString(this.registeredPhone);
            dest.writeString(this.bankAccount);
            dest.writeString(this.bankAccountNumber);
            dest.writeString(this.receiptName);
            dest.writeString(this.receiptPhone);
            dest.writeString(this.receiptAddr);
        }
    }
}
