/*
 * Groups a department name with a list of GetDepartmentBean.DeptsBean entries and a list of
 * selected department id strings.
 */
package com.obdazo.data.remote.sign;

import java.util.ArrayList;
import java.util.List;

public class CustomDepartmentBean {
    private String departmentName;
    /**
     * Both lists start empty, so the getters return non-null unless a setter was given null. The
     * getters hand out the field itself, so adding to the returned list changes this bean.
     */
    private List<GetDepartmentBean.DeptsBean> list = new ArrayList<>();
    private ArrayList<String> selectDeptIdList = new ArrayList<>();

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public List<GetDepartmentBean.DeptsBean> getList() {
        return list;
    }

    public void setList(List<GetDepartmentBean.DeptsBean> list) {
        this.list = list;
    }

    public ArrayList<String> getSelectDeptIdList() {
        return selectDeptIdList;
    }

    public void setSelectDeptIdList(ArrayList<String> selectDeptIdList) {
        this.selectDeptIdList = selectDeptIdList;
    }
}
