package com.obdazo.data.local.event;

/**
 * Posted after the service info of an install order has been saved; success tells whether it
 * worked.
 */
public class ServiceSuccessEvent {

    /**
     * No order id is carried, so listeners cannot tell which order this concerns.
     */
    private boolean success;

    public ServiceSuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
