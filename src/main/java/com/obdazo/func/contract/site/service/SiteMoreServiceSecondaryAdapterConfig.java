/*
 * Configures the right-hand product list of a linked category/product view. Each product row shows
 * its name, description, price and selected amount, with plus and minus buttons that change that
 * amount. The amount is stored on the ProductBean itself, so rebinding a recycled row restores the
 * count. Each change is announced by a ShoppingCartEvent posted on the default EventBus, and that
 * event carries only the direction. Header and footer binding do nothing, rows use the linear
 * layout, and the header title view is identified as tvCategoryTitle.
 */
package com.obdazo.func.contract.site.service;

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
import com.obdazo.data.remote.contract.LocalServiceCategoryAndProductBean;

import org.greenrobot.eventbus.EventBus;

class SiteMoreServiceSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<LocalServiceCategoryAndProductBean.ProductBean> {

    // Grid 模式下的列数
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
    public int getLinearLayoutId() {
        return R.layout.contract_site_add_service_rv_item;
    }

    @Override
    public int getGridLayoutId() {
        // No grid layout is supplied; 0 is not a valid resource id, so only the linear layout id
        // names a real row layout here.
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.usual_empty_layout;
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<LocalServiceCategoryAndProductBean.ProductBean> item) {

    }


    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<LocalServiceCategoryAndProductBean.ProductBean> item) {
        final LocalServiceCategoryAndProductBean.ProductBean info = item.info;
        final TextView tvServicePackageName = holder.getView(R.id.tvServicePackageName);
        final TextView tvServicePackageContent = holder.getView(R.id.tvServicePackageContent);
        final TextView tvPrice = holder.getView(R.id.tvPrice);
        final ImageView ivAdd = holder.getView(R.id.ivAdd);
        final ImageView ivMinus = holder.getView(R.id.ivMinus);
        final TextView tvAmount = holder.getView(R.id.tvAmount);

        tvServicePackageName.setText(info.getName());
        tvServicePackageContent.setText(info.getDescription());
        tvPrice.setText(String.valueOf(info.getPrice()));
        // Every bind resets the label from the bean, overwriting whatever count a recycled holder
        // was showing.
        tvAmount.setText(String.valueOf(info.getSelectedAmount()));

        // Each tap adds one. With a stored amount of 2, the label and the bean both become 3 and
        // an event with plus set to true is posted.
        ivAdd.setOnClickListener(v -> {
            int amount = info.getSelectedAmount();
            ShoppingCartEvent event = new ShoppingCartEvent();
            tvAmount.setText(String.valueOf(amount + 1));
            info.setSelectedAmount(amount + 1);
            event.setPlus(true);
            // The event holds neither the product nor the new amount, so a subscriber learns only
            // that one unit was added or removed.
            EventBus.getDefault().post(event);
        });
        ivMinus.setOnClickListener(v -> {
            // Tapping at 0 does nothing: the amount never goes below 0 and no minus event is
            // posted.
            int amount = info.getSelectedAmount();
            if (amount <= 0) {
                return;
            }
            ShoppingCartEvent event = new ShoppingCartEvent();
            tvAmount.setText(String.valueOf(amount - 1));
            // With a stored amount of 1, the label and the bean drop to 0 and a minus event is
            // posted; a further tap then stops at the guard above.
            info.setSelectedAmount(amount - 1);
            event.setPlus(false);
            EventBus.getDefault().post(event);
        });

    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<LocalServiceCategoryAndProductBean.ProductBean> item) {

    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.tvCategoryTitle;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return SPAN_COUNT_FOR_GRID_MODE;
    }
}
