/*
 * Binds each leased-product row, putting the item's type text into tvName and its count into the
 * etAmount edit text, both rewritten on every bind so recycled rows show the current item.
 */
package com.obdazo.func.contract.add.single;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetLeasedProductBean;

public class LeaseProductAdapter extends BaseQuickAdapter<GetLeasedProductBean.ListBean, BaseViewHolder> {
    public LeaseProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLeasedProductBean.ListBean item) {
        helper.setText(R.id.tvName, item.getItemType());
        ((EditText) helper.getView(R.id.etAmount)).setText(String.valueOf(item.getItemCount()));
    }
}
