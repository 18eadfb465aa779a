/*
 * Pairs the review list screen with its presenter. The view supplies the user id and order type,
 * and it receives the matching order rows through setOrdereData.
 */
package com.obdazo.func.install.review.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;

import java.util.List;

/**
 * 安装审核列表契约类
 */
public interface InstallReviewContract {
	interface View extends BaseView<Presenter> {

		int getUserId();

		String getOrderType();

		void setOrdereData(List<InstallHistoricalOrderListBean.ListBean> data);

	}

	interface Presenter extends BasePresenter {
		void getReviewOrderByType();
	}
}
