/*
 * Binds each repair order in a list to a recycled row, showing the shop name, the dispatch time
 * formatted by MTimeUtils, and the fault description. A row whose receive time is set hides its
 * dot and turns gray. Any other row shows the dot and gets back the text colors captured from the
 * layout on the first bind.
 */
package com.obdazo.func.outing.repair;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.RepairListBean;
import com.obdazo.utils.MTimeUtils;

public class RepairAdapter extends BaseQuickAdapter<RepairListBean.ListBean, BaseViewHolder> {
    /**
     * Used only to look up the gray color resource for received rows.
     */
    private Context mContext;
    /**
     * The layout's own text colors stay null until the first convert call reads them from that
     * row, and that null is the signal to capture them.
     */
    private ColorStateList mShopNameColor;
    private ColorStateList mReasonColor;

    public RepairAdapter(Context c, int id) {
        super(id);
        this.mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           RepairListBean.ListBean item) {
        TextView tvShopName = helper.getView(R.id.tvShopName_rvOuting);
        TextView tvReason = helper.getView(R.id.tvReason_rvOuting);
        // Capture happens before any gray is applied, which is what makes the saved colors the
        // layout's own; a later row could be a recycled gray one.
        if (mShopNameColor == null) {
            mShopNameColor = tvShopName.getTextColors();
            mReasonColor = tvReason.getTextColors();
        }
        // Received rows hide the dot and are grayed; other rows get the dot and the layout's
        // colors back, so a recycled row keeps nothing from an earlier item.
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
                .setText(R.id.tvReason_rvOuting, item.getGzms())
        ;
    }
}
