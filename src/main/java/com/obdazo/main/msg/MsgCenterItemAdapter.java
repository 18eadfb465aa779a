/*
 * Binds each message item to one row layout by filling in its title, time, content and icon.
 */
package com.obdazo.main.msg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.local.MsgCenterItemBean;

public class MsgCenterItemAdapter extends BaseQuickAdapter<MsgCenterItemBean, BaseViewHolder> {
    public MsgCenterItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgCenterItemBean item) {
        // All four view ids must exist in the layout passed to the constructor; the calls can
        // chain because each setter returns the holder.
        helper.setText(R.id.tvTitle_rvMain,item.getTitle())
                .setText(R.id.tvTime_rvMain,item.getTime())
                .setText(R.id.tvContent_rvMain,item.getContent())
                .setImageResource(R.id.iv_rvMain,item.getImageResource());
    }
}
