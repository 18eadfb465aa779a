/*
 * Wraps a list of integers; the constructor and the setter keep the caller's list reference
 * itself, so later changes to that list show through getMainPermissionList.
 */
package com.obdazo.data.local.event;

import java.util.List;

public class MainPermissionEvent {

    private List<Integer> mainPermissionList;

    public MainPermissionEvent(List<Integer> mainPermissionList) {
        this.mainPermissionList = mainPermissionList;
    }

    public List<Integer> getMainPermissionList() {
        return mainPermissionList;
    }

    public void setMainPermissionList(List<Integer> mainPermissionList) {
        this.mainPermissionList = mainPermissionList;
    }
}
