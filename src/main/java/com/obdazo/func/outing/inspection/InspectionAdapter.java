/*
 * Binds each inspection item to a list row: the shop name, the formatted pfsj time and the xjnr
 * text. Items with a non-empty xjjjsj are shown grey with the marker dot hidden, and the others
 * keep the dot and the row's default colours.
 */
package com.obdazo.func.outing.inspection;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.InspectionListBean;
import com.obdazo.utils.MTimeUtils;

public class InspectionAdapter extends BaseQuickAdapter<InspectionListBean.ListBean, BaseViewHolder> {

    private Context mContext;
    private ColorStateList mNameColors;
    private ColorStateList mReasonColors;

    /**
     * The context is used only to look up the grey colour resource.
     */
    public InspectionAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionListBean.ListBean item) {
        // The default text colours come from the first freshly inflated row, so a recycled row that
        // was grey is restored when bound to an item with an empty value.
        TextView tvName = helper.getView(R.id.tvShopName_rvOuting);
        TextView tvReason = helper.getView(R.id.tvReason_rvOuting);
        if (mNameColors == null) {
            mNameColors = tvName.getTextColors();
            mReasonColors = tvReason.getTextColors();
        }
        // Rows are recycled, so both branches set the dot and the colours; otherwise a reused row
        // would keep the previous item's look.
        if (!StringUtils.isEmpty(item.getXjjjsj())) {
            helper.setVisible(R.id.ivPoint_rvOuting, false)
                    .setTextColor(R.id.tvShopName_rvOuting, mContext.getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tvReason_rvOuting, mContext.getResources().getColor(R.color.gray));
        } else {
            helper.setVisible(R.id.ivPoint_rvOuting, true);
            tvName.setTextColor(mNameColors);
            tvReason.setTextColor(mReasonColors);
        }
        // Text is set on every bind whatever the branch, so a recycled row never shows stale
        // values.
        helper.setText(R.id.tvShopName_rvOuting, item.getYhmc())
                .setText(R.id.tvTime_rvOuting, MTimeUtils.getStandardTime(item.getPfsj()))
                .setText(R.id.tvReason_rvOuting, item.getXjnr());
    }
}
