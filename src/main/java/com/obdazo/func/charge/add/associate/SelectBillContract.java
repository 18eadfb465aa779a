/*
 * Pairs the bill-selection screen with its presenter: the presenter fetches bill pages for the
 * view's contract and pushes them back as a fresh list or an appended page.
 */
package com.obdazo.func.charge.add.associate;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.charge.GetBillListBean;

import java.util.List;

public interface SelectBillContract {

	interface View extends BaseView<Presenter>{

		Integer getContractId();
		void refreshList(List<GetBillListBean.ListBean> newList);
		void loadMoreData(List<GetBillListBean.ListBean> newList);
	}

	interface Presenter extends BasePresenter{
		void getBillList(boolean isLoadMore);
	}
}
