/*
 * Lets the adapter's diff tell when two single-product rows are the same entry, by id, and when a
 * row needs rebinding, which is judged by status alone, so a change to name or price by itself
 * does not count.
 */
package com.obdazo.func.contract.site.single;

import androidx.recyclerview.widget.DiffUtil;

import com.obdazo.data.remote.contract.GetSiteSingleProductListBean;

public class DiffSingleProductCallBack extends DiffUtil.ItemCallback<GetSiteSingleProductListBean.ListBean> {
    @Override
    public boolean areItemsTheSame(GetSiteSingleProductListBean.ListBean oldItem, GetSiteSingleProductListBean.ListBean newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(GetSiteSingleProductListBean.ListBean oldItem, GetSiteSingleProductListBean.ListBean newItem) {
        return oldItem.getStatus() == newItem.getStatus();
    }
}
