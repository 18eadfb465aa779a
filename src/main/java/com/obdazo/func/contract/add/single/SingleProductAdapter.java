/*
 * Binds each single-buy product row: the item name goes into tvDeviceName, and the discount price
 * goes into tvPrice as String.valueOf text with no further formatting.
 */
package com.obdazo.func.contract.add.single;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetSingleProductListBean;

public class SingleProductAdapter extends BaseQuickAdapter<GetSingleProductListBean.ListBean,BaseViewHolder> {

    public SingleProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSingleProductListBean.ListBean item) {
        helper.setText(R.id.tvDeviceName,item.getSingleItemName())
                .setText(R.id.tvPrice,String.valueOf(item.getDiscountPrice()));
    }
}
