package com.obdazo.func.outing.police;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.PoliceListBean;
import com.obdazo.utils.MTimeUtils;

/**
 * Rows for the police order list; a row with a receive time is shown as already taken.
 */
public class PoliceAdapter extends BaseQuickAdapter<PoliceListBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public PoliceAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliceListBean.ListBean item) {

        // A non-empty receive time hides the point marker and greys the name and reason.
        if (!StringUtils.isEmpty(item.getReceiveTime())) {
            helper.setVisible(R.id.ivPoint_rvOuting, false)
                    .setTextColor(R.id.tvShopName_rvOuting, mContext.getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tvReason_rvOuting, mContext.getResources().getColor(R.color.gray));
        }

        // Text is set on every bind, whichever branch ran above; the time goes through
        // MTimeUtils.getStandardTime.
        helper.setText(R.id.tvShopName_rvOuting, item.getYhmc())
                .setText(R.id.tvTime_rvOuting, MTimeUtils.getStandardTime(item.getPfsj()))
                .setText(R.id.tvReason_rvOuting, item.getJqpd());
    }
}
