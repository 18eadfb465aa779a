/*
 * Binds each contract attachment entry to one list row, putting the file name, the creation time
 * formatted by MTimeUtils and the stored size text into the row layout passed to the constructor.
 */
package com.obdazo.func.contract.executing.annex;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetAnnexListBean;
import com.obdazo.utils.MTimeUtils;

public class AnnexAdapter extends BaseQuickAdapter<GetAnnexListBean.ContractAttachmentBean.ListBean, BaseViewHolder> {


    public AnnexAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAnnexListBean.ContractAttachmentBean.ListBean item) {
        helper.setText(R.id.tvName, item.getFileName())
                .setText(R.id.tvDate, MTimeUtils.getStandardTime(item.getCreateTime()))
                .setText(R.id.tvSize, item.getMFileSize());
    }
}
