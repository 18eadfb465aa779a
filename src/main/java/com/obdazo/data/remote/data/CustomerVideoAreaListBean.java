package com.obdazo.data.remote.data;

import com.obdazo.data.remote.install.VideoZoneListBean;

import java.util.List;

/**
 * Response of a customer video-zone list request: status in state and desc, zones in list.
 */
public class CustomerVideoAreaListBean {

    private String state;
    private String desc;
    /**
     * Null until set; nothing here turns a missing list into an empty one. Each row has only the
     * fields of VideoZoneListBean.ListBean.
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
     * Video zone row, the same record as VideoZoneListBean.ListBean; id is the key of its detail.
     */
    public static class ListBean extends VideoZoneListBean.ListBean {
    }
}
