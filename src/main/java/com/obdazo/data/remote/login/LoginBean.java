/*
 * Holds the parsed portal login reply: state and desc give the outcome, and company lists the
 * account's companies. Each CompanyBean implements Parcelable so it can travel between screens.
 * writeToParcel writes id, companyName and app in that order, and the Parcel constructor reads
 * them back in the same order. CREATOR calls that constructor to rebuild each instance.
 */
package com.obdazo.data.remote.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of the portal login: status in state and desc, the account's companies in company.
 */
public class LoginBean {

    private String state;
    private String desc;
    private List<CompanyBean> company;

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

    public List<CompanyBean> getCompany() {
        return company;
    }

    public void setCompany(List<CompanyBean> company) {
        this.company = company;
    }

    /**
     * One company of the account; app is the address of that company's server. Passed to the
     * company list screen in a Bundle.
     */
    public static class CompanyBean implements Parcelable {

        private int id;
        private String companyName;
        private String app;

        public int getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getApp() {
            return app;
        }

        /**
         * Reads must match the order writeToParcel writes them: the int id, then companyName, then
         * app. A new field must go in at the same position in both methods, or the values shift.
         */
        protected CompanyBean(Parcel in) {
            id = in.readInt();
            companyName = in.readString();
            app = in.readString();
        }

        /**
         * Android finds this public static field by its name, CREATOR, to rebuild CompanyBean
         * objects from a Parcel; newArray returns an array of nulls.
         */
        public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
            @Override
            public CompanyBean createFromParcel(Parcel in) {
                return new CompanyBean(in);
            }

            @Override
            public CompanyBean[] newArray(int size) {
                return new CompanyBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(companyName);
            dest.writeString(app);
        }
    }
}
