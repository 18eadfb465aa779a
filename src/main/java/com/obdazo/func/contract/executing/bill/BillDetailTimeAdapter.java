/*
 * Fills one hourly-service row of a site's bill with the service name and the billed amount as
 * plain text. The period is shown as the last billing time to the current billing time, both
 * shortened by MTimeUtils.getSimplifyTime and joined by 至.
 */
package com.obdazo.func.contract.executing.bill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetBillDetailBean;
import com.obdazo.utils.MTimeUtils;

public class BillDetailTimeAdapter extends BaseQuickAdapter<GetBillDetailBean.ContractBillingRecordBean.SitesBean.HourlyServiceBean, BaseViewHolder> {

    public BillDetailTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetBillDetailBean.ContractBillingRecordBean.SitesBean.HourlyServiceBean bean) {

        baseViewHolder.setText(R.id.tvServiceName, bean.getServiceName())
                .setText(R.id.tvAmount, String.valueOf(bean.getBillingAmount()))
                .setText(R.id.tvDate, MTimeUtils.getSimplifyTime(bean.getLastBillingTime()) + " 至 " + MTimeUtils.getSimplifyTime(bean.getBillingTime()));

        // The warning view is made visible only when getIsBillingStatus returns 1, and no other
        // branch changes its visibility.
        if (bean.getIsBillingStatus() == 1) baseViewHolder.setVisible(R.id.tvWarning, true);
    }
}
