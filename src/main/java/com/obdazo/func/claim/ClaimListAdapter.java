/*
 * Fills one claim row per ClaimListBean.ListBean. Name and address are copied as they are, and the
 * pdsj time text is reparsed and shown in TimeUtils' default format.
 */
package com.obdazo.func.claim;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.claim.ClaimListBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClaimListAdapter extends BaseQuickAdapter<ClaimListBean.ListBean, BaseViewHolder> {

    public ClaimListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimListBean.ListBean item) {
        String pdsj = item.getPdsj();
        if (!StringUtils.isEmpty(pdsj)) {
            // The pattern expects an English month abbreviation, day, year and a 12-hour time with
            // an AM/PM marker. When string2Date gives null the raw text is shown instead. A null
            // or empty pdsj leaves the date view unset.
            DateFormat oldFormat = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
            Date date = TimeUtils.string2Date(pdsj, oldFormat);
            helper.setText(R.id.tvDate_rvClaim, date != null ? TimeUtils.date2String(date) : pdsj);
        }

        helper.setText(R.id.tvName_rvClaim, item.getYhmc())
                .setText(R.id.tvAddress_rvClaim, item.getYhdz());
    }
}
