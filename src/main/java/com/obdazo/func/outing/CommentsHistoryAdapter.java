/*
 * Binds each NoteBean to one row of the history list. The row shows the note text, the name of the
 * user who made it, and its operation time formatted by MTimeUtils, in the three text views of the
 * given row layout.
 */
package com.obdazo.func.outing;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.local.NoteBean;
import com.obdazo.utils.MTimeUtils;

public class CommentsHistoryAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {

    public CommentsHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoteBean item) {
        helper.setText(R.id.tvComments_rvHistory, item.getNote())
                .setText(R.id.tvPerson_rvHistory, item.getOpuserName())
                .setText(R.id.tvTime_rvHistory, MTimeUtils.getStandardTime(item.getOptime()));
    }
}
