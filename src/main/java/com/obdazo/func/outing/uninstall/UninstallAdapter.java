/*
 * Binds each uninstall list row with the getYhmc text, the getPfsj time formatted by MTimeUtils
 * and a label chosen from getCjzl, and styles the row by whether the item has a receive time. Rows
 * are recycled, so every bind sets either the received look or the unreceived look, and never
 * relies on what the previous item left behind.
 */
package com.obdazo.func.outing.uninstall;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.UninstallListBean;
import com.obdazo.utils.MTimeUtils;

public class UninstallAdapter extends BaseQuickAdapter<UninstallListBean.ListBean, BaseViewHolder> {

    /**
     * Kept only to read the gray color resource during binding.
     */
    private Context mContext;

    public UninstallAdapter(Context context, int layoutResId) {
        super(layoutResId);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UninstallListBean.ListBean item) {

        // Rows with a receive time are drawn gray and hide the dot; rows without one get the
        // layout defaults back, taken from each text view before it is first changed.
        TextView tvShopName = helper.getView(R.id.tvShopName_rvOuting);
        TextView tvReason = helper.getView(R.id.tvReason_rvOuting);
        if (tvShopName.getTag() == null) tvShopName.setTag(tvShopName.getTextColors());
        if (tvReason.getTag() == null) tvReason.setTag(tvReason.getTextColors());
        // StringUtils.isEmpty treats both null and an empty string as no receive time, so either
        // case keeps the dot and the default colors.
        if (!StringUtils.isEmpty(item.getReceiveTime())) {
            helper.setVisible(R.id.ivPoint_rvOuting, false)
                    .setTextColor(R.id.tvShopName_rvOuting, mContext.getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tvReason_rvOuting, mContext.getResources().getColor(R.color.gray));
        } else {
            helper.setVisible(R.id.ivPoint_rvOuting, true);
            tvShopName.setTextColor((ColorStateList) tvShopName.getTag());
            tvReason.setTextColor((ColorStateList) tvReason.getTag());
        }

        // A getCjzl value of 1 picks the first label, and any other value, such as 0 or 2, picks
        // the second.
        helper.setText(R.id.tvShopName_rvOuting, item.getYhmc())
                .setText(R.id.tvTime_rvOuting, MTimeUtils.getStandardTime(item.getPfsj()))
                .setText(R.id.tvReason_rvOuting, item.getCjzl() == 1 ? "正常拆机" : "紧急拆机");
    }
}
