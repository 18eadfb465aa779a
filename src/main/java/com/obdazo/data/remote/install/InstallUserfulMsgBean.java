package com.obdazo.data.remote.install;

import java.util.List;

/**
 * Response of a dictionary lookup (options of a form field): status in state and desc, values in
 * list.
 */
public class InstallUserfulMsgBean {

    private String state;
    private String desc;
    /**
     * Null until set; nothing here turns a missing list into an empty one.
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
     * One dictionary value.
     */
    public static class ListBean {

        /**
         * The value is plain text, shown and sent back as is.
         */
        private String dictValue;

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
