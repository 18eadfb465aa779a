package com.obdazo.data.remote.main;

/**
 * Response of MainService.getNotReceivedMsg; str is the server's summary of the unread messages.
 */
public class NotReceivedMsgBean {

    private String state;
    private String desc;
    /**
     * There are no setters, so all three fields come only from the parsed response.
     */
    private String str;

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public String getStr() {
        return str;
    }
}
