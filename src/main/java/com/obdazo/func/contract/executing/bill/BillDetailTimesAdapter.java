/*
 * Fills one pay-per-view row of a site's bill: the service name, the total cost, the free count
 * and the start time. It shows the free-count label in the shared child row layout that the other
 * two child adapters leave untouched.
 */
package com.obdazo.func.contract.executing.bill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetBillDetailBean;
import com.obdazo.utils.MTimeUtils;

public class BillDetailTimesAdapter extends BaseQuickAdapter<GetBillDetailBean.ContractBillingRecordBean.SitesBean.PayPerViewBean, BaseViewHolder> {

    public BillDetailTimesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetBillDetailBean.ContractBillingRecordBean.SitesBean.PayPerViewBean bean) {

        // The free-count text is made visible on every row. For example, a send count of 2 reads
        // 含赠送: 2次.
        baseViewHolder.setText(R.id.tvServiceName, bean.getServiceName())
                .setText(R.id.tvAmount, String.valueOf(bean.getSumCost()))
                .setVisible(R.id.tvGiveAway, true)
                .setText(R.id.tvGiveAway, "含赠送: " + bean.getSendCount() + "次")
                .setText(R.id.tvDate, MTimeUtils.getSimplifyTime(bean.getStartTime()));
    }
}
