package com.obdazo.func.outing.inspection;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.InspectionListBean;
import com.obdazo.utils.MTimeUtils;

/**
 * Lists inspection orders; rows with a non-empty getXjjjsj value are drawn greyed with the point
 * icon hidden.
 */
public class InspectionAdapter extends BaseQuickAdapter<InspectionListBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public InspectionAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionListBean.ListBean item) {
        // Only the greyed case sets styles, so a recycled row that was grey keeps that style when
        // bound to an item with an empty value.
        if (!StringUtils.isEmpty(item.getXjjjsj())) {
            helper.setVisible(R.id.ivPoint_rvOuting, false)
                    .setTextColor(R.id.tvShopName_rvOuting, mContext.getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tvReason_rvOuting, mContext.getResources().getColor(R.color.gray));
        }
        helper.setText(R.id.tvShopName_rvOuting, item.getYhmc())
                .setText(R.id.tvTime_rvOuting, MTimeUtils.getStandardTime(item.getPfsj()))
                .setText(R.id.tvReason_rvOuting, item.getXjnr());
    }
}
