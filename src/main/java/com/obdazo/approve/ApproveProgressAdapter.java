/*
 * Binds each flow step of an approval to a row of the layout given to the constructor.
 */
package com.obdazo.approve;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetApproveListBean;
import com.obdazo.utils.MTimeUtils;

/**
 * One row per step of an approval's flow: the approver, the result and the time.
 */
public class ApproveProgressAdapter extends BaseQuickAdapter<GetApproveListBean.ListBean.FlowBean, BaseViewHolder> {

    public ApproveProgressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetApproveListBean.ListBean.FlowBean item) {
        // Only isAgree equal to 1 shows the green mark and 同意; any other value, 0 included, shows
        // the red mark and 不同意. The time text comes from MTimeUtils.getStandardTime on the step's
        // optime.
        holder.setImageResource(R.id.ivMark, item.getIsAgree() == 1 ? R.drawable.icon_review_green : R.drawable.icon_review_red)
                .setText(R.id.tvName, item.getCsName())
                .setText(R.id.tvApproveResult, item.getIsAgree() == 1 ? "同意" : "不同意")
                .setText(R.id.tvTime, MTimeUtils.getStandardTime(item.getOptime()));
    }
}
