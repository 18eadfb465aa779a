/*
 * Binds one processing step of an order to a row. It fills the reviewer, operation detail, state,
 * opinion and date views with getOpuserName, getClbzName, getDescription, getNote, and getOptime
 * passed through MTimeUtils.getStandardTime.
 */
package com.obdazo.func.install.process;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;
import com.obdazo.utils.MTimeUtils;

public class InstallProgressTrackingDetailAdapter extends BaseQuickAdapter<ProgressTrackingDetailBean.ListBean, BaseViewHolder> {

    public InstallProgressTrackingDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressTrackingDetailBean.ListBean item) {

        helper.setText(R.id.tvReview_rvProgress, item.getOpuserName())
                .setText(R.id.tvOperationDetail_rvProgress, item.getClbzName())
                .setText(R.id.tvOperationState_rvProgress, item.getDescription())
                .setText(R.id.tvReviewOpinion_rvProgress, item.getNote())
                .setText(R.id.tvDate_rvProgress, MTimeUtils.getStandardTime(item.getOptime()));
    }
}
