package com.obdazo.data.remote.install;

/**
 * One review of an excess install order, built for display: the reviewing role as title, whether it
 * agreed, the opinion, the review date and, for the business review, the customer account.
 */
public class InstallExcessBean {

    private String title;
    /**
     * Plain boolean, false until set, so a review that never set it shows as not agreed.
     */
    private boolean agree;
    private String reviewOpinion;
    private String date;
    /**
     * Null until set; the class note ties it to the business review only.
     */
    private String userAccount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public String getReviewOpinion() {
        return reviewOpinion;
    }

    public void setReviewOpinion(String reviewOpinion) {
        this.reviewOpinion = reviewOpinion;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
