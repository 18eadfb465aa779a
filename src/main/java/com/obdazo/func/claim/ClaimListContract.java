/*
 * Declares the claim list's view–presenter pair. The presenter offers an order request and a
 * filtered request; the view exposes user id, order type and a start and end date, and receives
 * rows through setClaimList.
 */
package com.obdazo.func.claim;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimListBean;

import java.util.List;

public interface ClaimListContract {

  interface Presenter extends BasePresenter {
    void getClaimOrder();

    void getFilterData();
  }

  interface View extends BaseView<ClaimListContract.Presenter> {
    int getUserId();

    int getOrderType();

    String getStartDate();

    String getEndDate();

    void setClaimList(List<ClaimListBean.ListBean> data);
  }
}
