/*
 * Adapter for the police order list. Each row shows the yhmc text, a formatted pfsj time and the
 * jqpd text, and its styling depends on the receive time. Rows that have a receive time are grayed
 * and their dot is hidden. Other rows show the dot and get their original text colors back.
 */
package com.obdazo.func.outing.police;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.PoliceListBean;
import com.obdazo.utils.MTimeUtils;

public class PoliceAdapter extends BaseQuickAdapter<PoliceListBean.ListBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Original text colors captured from the first bound row, used to undo the gray on recycled
     * rows.
     */
    private ColorStateList mShopNameColor;
    private ColorStateList mReasonColor;

    public PoliceAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliceListBean.ListBean item) {
        TextView tvShopName = helper.getView(R.id.tvShopName_rvOuting);
        TextView tvReason = helper.getView(R.id.tvReason_rvOuting);
        // These are captured before any color change in this call, so they hold the layout's
        // colors even when the first row turns out to be grayed.
        if (mShopNameColor == null) {
            mShopNameColor = tvShopName.getTextColors();
            mReasonColor = tvReason.getTextColors();
        }

        if (!StringUtils.isEmpty(item.getReceiveTime())) {
            helper.setVisible(R.id.ivPoint_rvOuting, false)
                    .setTextColor(R.id.tvShopName_rvOuting, mContext.getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tvReason_rvOuting, mContext.getResources().getColor(R.color.gray));
        } else {
            helper.setVisible(R.id.ivPoint_rvOuting, true);
            tvShopName.setTextColor(mShopNameColor);
            tvReason.setTextColor(mReasonColor);
        }

        helper.setText(R.id.tvShopName_rvOuting, item.getYhmc())
                .setText(R.id.tvTime_rvOuting, MTimeUtils.getStandardTime(item.getPfsj()))
                .setText(R.id.tvReason_rvOuting, item.getJqpd());
    }
}
