/*
 * Configures the product column of the add-service linkage list: linear rows show name,
 * description, price and a selection icon, with category headers and an empty footer layout.
 * Tapping a row flips the product's selected flag and posts a ShoppingCartEvent whose plus value
 * is the new state, and the fragment uses that to adjust its counter. The same flags are read
 * later by the fragment's getServiceIds.
 */
package com.obdazo.func.contract.add.service;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.obdazo.R;
import com.obdazo.data.local.event.ShoppingCartEvent;
import com.obdazo.data.remote.contract.LocalServiceCategoryAndProductBean;

import org.greenrobot.eventbus.EventBus;

class AddContractServiceSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<LocalServiceCategoryAndProductBean.ProductBean> {
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;

    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.contract_add_service_right_rv_item;
    }

    @Override
    public int getGridLayoutId() {
        // No grid row layout is supplied; rows are bound against the ids in the linear layout.
        return 0;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.shopping_header;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.usual_empty_layout;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.tvCategoryTitle;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return SPAN_COUNT_FOR_GRID_MODE;
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<LocalServiceCategoryAndProductBean.ProductBean> item) {
        // do nothing
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<LocalServiceCategoryAndProductBean.ProductBean> item) {
        // do nothing
    }

    @Override
    public void onBindViewHolder(final LinkageSecondaryViewHolder holder, final BaseGroupedItem<LocalServiceCategoryAndProductBean.ProductBean> item) {
        // item.info is the ProductBean built in the fragment's setData.
        final LocalServiceCategoryAndProductBean.ProductBean productBean = item.info;
        holder.<TextView>getView(R.id.tvServicePackageName).setText(productBean.getName());
        holder.<TextView>getView(R.id.tvServicePackageContent).setText(productBean.getDescription());
        holder.<TextView>getView(R.id.tvPrice).setText(String.valueOf(productBean.getPrice()));
        final ConstraintLayout root = holder.getView(R.id.clAddServiceRightRoot);

        final ImageView ivSelected = holder.getView(R.id.iv);
        // The icon is set from the stored flag on every bind, because a recycled row may still
        // show the previous product's icon.
        ivSelected.setImageResource(
                productBean.isSelected() ? R.drawable.ico_selected : R.drawable.ico_unselected
        );
        // Selection lives on productBean rather than on the view, so it survives scrolling. The
        // listener captures this bind's bean and icon and is replaced on the next bind.
        root.setOnClickListener(v -> {
            final boolean isSelected = productBean.isSelected();
            final ShoppingCartEvent event = new ShoppingCartEvent();
            if (isSelected) {
                ivSelected.setImageResource(R.drawable.ico_unselected);
            } else {
                ivSelected.setImageResource(R.drawable.ico_selected);
            }
            productBean.setSelected(!isSelected);
            // plus is true when the row has just become selected, so the fragment adds one; a
            // deselect subtracts one.
            event.setPlus(!isSelected);
            EventBus.getDefault().post(event);
        });
    }
}
