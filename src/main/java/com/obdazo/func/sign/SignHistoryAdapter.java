/*
 * Fills one sign-history row: the signer's name, then the sign-in time and address, then the
 * sign-out time and address. Both times are formatted through MTimeUtils.getStandardTime before
 * display.
 */
package com.obdazo.func.sign;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.sign.SignHistoryBean;
import com.obdazo.utils.MTimeUtils;

public class SignHistoryAdapter extends BaseQuickAdapter<SignHistoryBean.ListBean, BaseViewHolder> {
    public SignHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignHistoryBean.ListBean item) {
        // The row layout passed to the constructor has to contain all five ids set here.
        helper.setText(R.id.tvName_rvSign, item.getSignerName())
                .setText(R.id.tvSignInTime_rvSign, MTimeUtils.getStandardTime(item.getSignBeginTime()))
                .setText(R.id.tvSignInAddress_rvSign, item.getSignBeginAddress())
                .setText(R.id.tvSignOutTime_rvSign, MTimeUtils.getStandardTime(item.getSignEndTime()))
                .setText(R.id.tvSignOutAddress_rvSign, item.getSignEndAddress());
    }
}
