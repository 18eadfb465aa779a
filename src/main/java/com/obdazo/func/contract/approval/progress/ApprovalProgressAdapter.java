/*
 * Binds one approval flow step per row: a green or red mark with a matching result label, the
 * approver's name, and the operation time formatted by MTimeUtils.
 */
package com.obdazo.func.contract.approval.progress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.ApproveScheduleBean;
import com.obdazo.utils.MTimeUtils;

public class ApprovalProgressAdapter extends BaseQuickAdapter<ApproveScheduleBean.ApprovalBean.FlowBean, BaseViewHolder> {


    public ApprovalProgressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApproveScheduleBean.ApprovalBean.FlowBean item) {
        // Both the icon and the label test getIsAgree() == 1, so a value of 1 gives the green mark
        // with "同意", and any other value, such as 0, gives the red mark with "不同意".
        holder
                .setImageResource(R.id.ivMark, item.getIsAgree() == 1 ? R.drawable.icon_review_green : R.drawable.icon_review_red)
                .setText(R.id.tvName, item.getCsName())
                .setText(R.id.tvApproveResult, item.getIsAgree() == 1 ? "同意" : "不同意")
                .setText(R.id.tvTime, MTimeUtils.getStandardTime(item.getOptime()))
        ;
    }


}
