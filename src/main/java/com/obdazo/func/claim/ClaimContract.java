/*
 * Declares the claim menu's view–presenter pair: the presenter's getClaimPermission request, and
 * the view's user id getter and setPermissionList callback that fills the menu.
 */
package com.obdazo.func.claim;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

public interface ClaimContract {

  interface Presenter extends BasePresenter {
    void getClaimPermission();
  }

  interface View extends BaseView<ClaimContract.Presenter> {
    Integer getUserId();

    void setPermissionList(List<Integer> permissionList);
  }
}
