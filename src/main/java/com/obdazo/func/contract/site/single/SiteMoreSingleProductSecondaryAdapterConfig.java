/*
 * Configures the secondary, product-side list of a linkage (category/product) view. It supplies
 * the header, footer and row layouts and binds each product row. Each row shows name and version,
 * price and the selected amount. Its plus and minus buttons change the product bean's selected
 * amount and post a ShoppingCartEvent on the default EventBus, marked plus or minus, for any
 * subscriber that keeps a cart total.
 */
package com.obdazo.func.contract.site.single;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.obdazo.R;
import com.obdazo.data.local.event.ShoppingCartEvent;
import com.obdazo.data.remote.contract.LocalSingleProductCategoryAndProductBean;

import org.greenrobot.eventbus.EventBus;

class SiteMoreSingleProductSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<LocalSingleProductCategoryAndProductBean.ProductBean> {
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;
    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.shopping_header;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.tvCategoryTitle;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.usual_empty_layout;
    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.contract_site_single_product_rv_item;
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
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<LocalSingleProductCategoryAndProductBean.ProductBean> item) {

    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<LocalSingleProductCategoryAndProductBean.ProductBean> item) {

    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<LocalSingleProductCategoryAndProductBean.ProductBean> item) {
        // The bean is captured by the click listeners below, so a click changes the product bound
        // at that moment; each bind replaces the listeners on a recycled holder.
        LocalSingleProductCategoryAndProductBean.ProductBean itemBean = item.info;
        TextView deviceNameView = (TextView) holder.getView(R.id.tvDeviceName);
        // Name and version are shown on two lines in one TextView.
        String deviceName = itemBean.getName() +
                "\n" +
                itemBean.getVersion();
        deviceNameView.setText(deviceName);
        TextView priceView = (TextView) holder.getView(R.id.tvPrice);
        priceView.setText(String.valueOf(itemBean.getPrice()));
        ImageView ivAdd = (ImageView) holder.getView(R.id.ivAdd);
        ImageView ivMinus = (ImageView) holder.getView(R.id.ivMinus);
        TextView amountView = (TextView) holder.getView(R.id.tvAmount);
        amountView.setText(String.valueOf(itemBean.getSelectedAmount()));
        // Plus has no upper limit; each click posts one event with plus set to true.
        ivAdd.setOnClickListener(v -> {
            int amount = itemBean.getSelectedAmount() + 1;
            ShoppingCartEvent event = new ShoppingCartEvent();
            amountView.setText(String.valueOf(amount));
            itemBean.setSelectedAmount(amount);
            event.setPlus(true);
            EventBus.getDefault().post(event);

        });
        ivMinus.setOnClickListener(v -> {
            int amount = itemBean.getSelectedAmount();
            // At zero, minus changes nothing and posts no event, so subscribers never see a
            // decrement that did not happen.
            if (amount > 0) {
                amount--;
                ShoppingCartEvent event = new ShoppingCartEvent();
                amountView.setText(String.valueOf(amount));
                itemBean.setSelectedAmount(amount);
                event.setPlus(false);
                EventBus.getDefault().post(event);
            }
        });
    }
}
