/*
 * Carries the reply of SignService's multipart sign/upsign call: a state string and a nested sign
 * object with two strings, up_ago and up_after.
 */
package com.obdazo.data.remote.sign;

public class SignPhotoBean {

    /**
     * Null until setSign runs, so read up_ago and up_after only after a null check.
     */
    private SignBean sign;
    private String state;

    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class SignBean {

        private String up_ago;
        private String up_after;

        public String getUp_ago() {
            return up_ago;
        }

        public void setUp_ago(String up_ago) {
            this.up_ago = up_ago;
        }

        public String getUp_after() {
            return up_after;
        }

        public void setUp_after(String up_after) {
            this.up_after = up_after;
        }
    }
}
