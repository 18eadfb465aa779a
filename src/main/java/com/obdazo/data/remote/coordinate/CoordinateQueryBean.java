/*
 * Holds a parsed customer-lookup response for coordinate completion and carries its customer
 * record between Android components. The outer class only stores the status fields and the nested
 * customer. The nested class writes its eight fields into a Parcel in a fixed order. Its Parcel
 * constructor, reached through CREATOR, reads them back in that same order. No field is validated
 * or converted, so the coordinates stay as the text the response held.
 */
package com.obdazo.data.remote.coordinate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response of a customer lookup for coordinate completion: status in state and desc, the customer
 * in customer.
 */
public class CoordinateQueryBean {

    private String state;
    private String desc;
    private CustomerBean customer;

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

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    /**
     * Customer whose position is completed: account yhbh, name, address, contact and phone, status
     * (1 active, else frozen) and the coordinates as text. Parcelable, so it can be handed to the
     * update screen.
     */
    public static class CustomerBean implements Parcelable {

        private String yhbh;
        private String yhmc;
        private int status;
        private String yhdz;
        private String lxr;
        private String lxdh;
        private String lng;
        private String lat;

        /**
         * Empty constructor so an instance can be created and then filled through the setters;
         * until status is set it reads as 0.
         */
        public CustomerBean() {
        }

        /**
         * Rebuilds a customer by reading the values in exactly the order writeToParcel writes
         * them: seven strings with one int in third place. Reading in any other order would shift
         * values into the wrong fields or read the int from a string slot.
         */
        protected CustomerBean(Parcel in) {
            this.yhbh = in.readString();
            this.yhmc = in.readString();
            this.status = in.readInt();
            this.yhdz = in.readString();
            this.lxr = in.readString();
            this.lxdh = in.readString();
            this.lng = in.readString();
            this.lat = in.readString();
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        @Override
        public int describeContents() {
            // 0 declares that the parceled data holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract with the Parcel constructor, so a field added here
            // must be read at the same position there.
            dest.writeString(this.yhbh);
            dest.writeString(this.yhmc);
            dest.writeInt(this.status);
            dest.writeString(this.yhdz);
            dest.writeString(this.lxr);
            dest.writeString(this.lxdh);
            dest.writeString(this.lng);
            dest.writeString(this.lat);
        }

        /**
         * Parcelable requires this static CREATOR field to recreate CustomerBean objects from a
         * Parcel.
         */
        public static final Parcelable.Creator<CustomerBean> CREATOR = new Parcelable.Creator<CustomerBean>() {
            @Override
            public CustomerBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which does the ordered reads.
                return new CustomerBean(source);
            }

            @Override
            public CustomerBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new CustomerBean[size];
            }
        };
    }
}
