package com.obdazo.data.local.event;

/**
 * Message about a one-key alarm test (e.g. from a push), shown to the user on the test screen.
 */
public class OneKeyTestEvent {

    private String msg;

    /**
     * The message is shown as given; null is not replaced here.
     */
    public OneKeyTestEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
