package com.obdazo.data.local.event;

/**
 * Posted after the pictures of an order have been uploaded; success tells whether it worked.
 */
public class ImageSuccessEvent {

    private boolean success;

    /**
     * Set once here. Only the outcome is carried, with no order id.
     */
    public ImageSuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
