package com.obdazo.data.remote;

/**
 * The common reply of requests that only report success: state ("200" on success), desc (the
 * server's message) and, for a verification request, a token.
 */
public class UsualBean {

    /**
     * This is text, not a number, so compare it with "200" as a string.
     */
    private String state;
    private String desc;
    /**
     * Stays null unless the server sends it.
     */
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
