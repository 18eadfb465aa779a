/*
 * Mutable pair of a device-detail string and an integer order id; newOrderId is a primitive, so an
 * unset event reports 0 rather than null.
 */
package com.obdazo.data.local.event;

public class InstallOrderIdEvent {

    private String deviceDetail;
    private int newOrderId;

    public String getDeviceDetail() {
        return deviceDetail;
    }

    public void setDeviceDetail(String deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public int getNewOrderId() {
        return newOrderId;
    }

    public void setNewOrderId(int newOrderId) {
        this.newOrderId = newOrderId;
    }
}
