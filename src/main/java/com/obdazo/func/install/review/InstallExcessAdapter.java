/*
 * Binds each review record to one row of the excess review list. The record's agree flag sets the
 * verdict text, its colour and the mark icon together. The row for the user account is shown only
 * for the business review record.
 */
package com.obdazo.func.install.review;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.InstallExcessBean;

public class InstallExcessAdapter extends BaseQuickAdapter<InstallExcessBean, BaseViewHolder> {

	/**
	 * Used to resolve the colours and the business review string while rows are bound.
	 */
	private Context mContext;

	public InstallExcessAdapter(Context context, int layoutResId) {
		super(layoutResId);
		this.mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, InstallExcessBean item) {
		// isAgree is read for the text, the colour and the icon, so all three always match. True
		// gives the green colour and green icon, and false gives the red ones.
		helper.setText(R.id.tvReview_rvExcess, item.getTitle())
				.setText(R.id.tvAgreeOrNot_rvExcess, item.isAgree() ? "同意" : "不同意")
				.setTextColor(R.id.tvAgreeOrNot_rvExcess,
						item.isAgree() ? mContext.getResources().getColor(R.color.green) : mContext.getResources().getColor(R.color.red))
				.setText(R.id.tvAuditOpinion_rvExcess, item.getReviewOpinion())
				.setText(R.id.tvDate_rvExcess, item.getDate())
				.setImageResource(R.id.ivMark_rvExcess, item.isAgree() ? R.drawable.icon_review_green : R.drawable.icon_review_red);


		TextView tvDesc = helper.getView(R.id.tvDescUserAccount_rvExcess);
		TextView tvUserAccount = helper.getView(R.id.tvUserAccount_rvExcess);
		// The user account row only appears when the title equals the business review string
		// exactly, so callers must set the title from that same resource. Other titles hide both
		// views.
		if (StringUtils.equals(item.getTitle(), mContext.getString(R.string.desc_review_business))) {
			tvDesc.setVisibility(View.VISIBLE);
			tvUserAccount.setVisibility(View.VISIBLE);
			tvUserAccount.setText(item.getUserAccount());
		} else {
			// Both views must be hidden again here. A recycled holder that last showed a business
			// record would otherwise keep its account row visible.
			tvDesc.setVisibility(View.GONE);
			tvUserAccount.setVisibility(View.GONE);
		}
	}
}
