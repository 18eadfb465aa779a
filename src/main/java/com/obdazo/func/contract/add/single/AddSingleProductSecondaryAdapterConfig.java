/*
 * Configures the right-hand pane of the linked product list: which layouts rows, headers and
 * footers use, and how a product row is bound. onBindViewHolder shows name, version and price and
 * draws the selection icon from the bean's flag. Clicking a row flips that flag, swaps the icon
 * and posts a ShoppingCartEvent whose plus flag equals the new state, which
 * AddSingleProductFragment counts. Headers and footers get no binding here.
 */
package com.obdazo.func.contract.add.single;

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
import com.obdazo.data.remote.contract.LocalSingleProductCategoryAndProductBean;

import org.greenrobot.eventbus.EventBus;

class AddSingleProductSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<LocalSingleProductCategoryAndProductBean.ProductBean> {

    /**
     * Returned by getSpanCountOfGridMode.
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;
    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.contract_add_product_right_rv_item;
    }

    @Override
    public int getHeaderLayoutId() {
        // getHeaderTextViewId names the title view inside this header layout.
        return R.layout.shopping_header;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.usual_empty_layout;
    }

    @Override
    public int getGridLayoutId() {
        return 0;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return SPAN_COUNT_FOR_GRID_MODE;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.tvCategoryTitle;
    }

    /**
     * Icon and text are set from the bean on every bind, so a recycled row always shows the
     * current item's state. The click listener is replaced on each bind and captures this bind's
     * info, so a recycled row toggles the item it now shows.
     */
    @Override
    public void onBindViewHolder(
            LinkageSecondaryViewHolder holder,
            BaseGroupedItem<LocalSingleProductCategoryAndProductBean.ProductBean> item
    ) {

        final LocalSingleProductCategoryAndProductBean.ProductBean info = item.info;
        TextView tvProductName = holder.getView(R.id.tvProductName);
        // Name and version sit on two lines, e.g. name "A" and version "v2" show as "A", newline,
        // "v2".
        tvProductName.setText(info.getName() + "\n" + info.getVersion());
        TextView tvPrice = holder.getView(R.id.tvPrice);
        tvPrice.setText(String.valueOf(info.getPrice()));
        ConstraintLayout clAddProductRightRoot = holder.getView(R.id.clAddProductRightRoot);
        ImageView ivSelectTag = holder.getView(R.id.iv);
        ivSelectTag.setImageResource(info.isSelected() ? R.drawable.ico_selected : R.drawable.ico_unselected);
        // Example: an unselected row becomes selected, its flag turns true and the posted event
        // has plus true, so the fragment's count rises by one; clicking again reverses each step.
        clAddProductRightRoot.setOnClickListener((v) -> {
            final boolean isSelected = info.isSelected();
            final ShoppingCartEvent event = new ShoppingCartEvent();
            if (isSelected) {
                ivSelectTag.setImageResource(R.drawable.ico_unselected);
            } else {
                ivSelectTag.setImageResource(R.drawable.ico_selected);
            }
            info.setSelected(!isSelected);
            event.setPlus(!isSelected);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void onBindHeaderViewHolder(
            LinkageSecondaryHeaderViewHolder holder,
            BaseGroupedItem<LocalSingleProductCategoryAndProductBean.ProductBean> item
    ) {

    }

    @Override
    public void onBindFooterViewHolder(
            LinkageSecondaryFooterViewHolder holder,
            BaseGroupedItem<LocalSingleProductCategoryAndProductBean.ProductBean> item
    ) {

    }
}
