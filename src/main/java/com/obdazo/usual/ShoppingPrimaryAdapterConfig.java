/*
 * Gives the linkage library the layout and view ids for the left category list, and colours each
 * row by whether it is selected. The selected row gets blue text on white; the others get deep
 * black text on light blue.
 */
package com.obdazo.usual;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.obdazo.R;

/**
 * 左侧分类列表：选中的分类高亮
 */
public class ShoppingPrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_primary_rv_item;
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.tvGroup_shoppingPrimary;
    }

    @Override
    public int getRootViewId() {
        return R.id.root_shoppingPrimary;
    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title) {
        // mGroupTitle is cast to TextView, so the view at getGroupTitleViewId must be a TextView.
        TextView tvTitle = (TextView) holder.mGroupTitle;
        tvTitle.setText(title);
        // mContext is set only by setContext, so that call has to come before binding.
        tvTitle.setTextColor(mContext.getResources().getColor(selected ? R.color.blue : R.color.deep_black));
        holder.mLayout.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.white : R.color.light_blue));
    }

    @Override
    public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {
    }
}
