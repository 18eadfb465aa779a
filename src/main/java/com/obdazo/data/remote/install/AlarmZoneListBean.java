package com.obdazo.data.remote.install;

import com.obdazo.data.remote.outing.PoliceDetailBean;

import java.util.List;

/**
 * Response of the alarm-zone list of an install order: status in state and desc, zones in list.
 */
public class AlarmZoneListBean {

    private String state;
    private String desc;
    /**
     * Null until set; nothing here turns a missing list into an empty one. Each row has only the
     * fields of PoliceDetailBean.FqzlBean.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Alarm zone row, the same record as PoliceDetailBean.FqzlBean; id is the key of its detail.
     */
    public static class ListBean extends PoliceDetailBean.FqzlBean {
    }
}
