/*
 * A read-only holder for the signed-in user's data: every field has only a getter, so values come
 * from parsing the reply alone. user nests a UserBean, which in turn lists the person's companies
 * as CompanyListBean entries.
 */
package com.obdazo.data.remote.main;

import java.util.List;

/**
 * Response of MainService.getUserInfo: the signed-in person in the chosen company.
 */
public class UserInfoBean {

    private String state;
    private String desc;
    /**
     * Stays null unless the reply carries a user, so check it before reading its fields.
     */
    private UserBean user;

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * deptIds is -1 while no department is chosen; type 1 is a user who needs none.
     */
    public static class UserBean {

        private int userId;
        private int companyId;
        private String companyName;
        private int signId;
        /**
         * If the reply leaves it out the field reads as 0, not -1.
         */
        private int deptIds;
        private String userName;
        private String deptName;
        /**
         * Reads as 0 when the reply leaves it out; only the value 1 is described above.
         */
        private int type;
        /**
         * Null when the reply leaves it out, so check it before iterating.
         */
        private List<CompanyListBean> companyList;

        public int getUserId() {
            return userId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getSignId() {
            return signId;
        }

        public int getDeptIds() {
            return deptIds;
        }

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getType() {
            return type;
        }

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        /**
         * A company the person belongs to.
         */
        public static class CompanyListBean {

            private int companyId;
            private String companyName;

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }
        }
    }
}
