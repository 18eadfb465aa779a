/*
 * Binds one bill row per site and a nested list for each of its three charge types: hourly
 * service, pay-per-view and equipment cost. Each nested list gets its own child adapter, and all
 * three share one row layout. Tapping a child row flips that item's selected flag and swaps its
 * state icon. It then reports the item's amount to the increase or reduce listener and moves the
 * site's matching subtotal by the same amount. The fragment sets both listeners and keeps the
 * overall total, and it later reads the flags and subtotals back from the same site beans.
 */
package com.obdazo.func.contract.executing.payout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.BillBean;

/**
 * Each item is one site's bill, with its three subtotals and the child lists behind them.
 */
class BillAdapter extends BaseQuickAdapter<BillBean.SitesBean, BaseViewHolder> {

    /**
     * Used only to build the layout managers for the three nested lists.
     */
    private Context mContext;
    /**
     * Called with the amount of each child row that becomes selected; the click handlers call it
     * without a null check, so it must be set before any tap.
     */
    private AmountIncreasedListener amountIncreasedListener;
    /**
     * Called with the amount of each child row that becomes unselected; like the increase
     * listener, it must be set before any tap.
     */
    private AmountReducedListener amountReducedListener;

    public BillAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public void setAmountIncreasedListener(AmountIncreasedListener amountIncreasedListener) {
        this.amountIncreasedListener = amountIncreasedListener;
    }

    public void setAmountReducedListener(AmountReducedListener amountReducedListener) {
        this.amountReducedListener = amountReducedListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillBean.SitesBean item) {
        // The header joins the two id fields with a space and shows each subtotal after a fixed
        // category label.
        holder.setText(R.id.tvName, item.getYhbh() + " " + item.getYhmc())
                .setText(R.id.tvTimeServiceAmount, "时服务 " + item.getHourlyServiceAmount())
                .setText(R.id.tvTimesServiceAmount, "次服务 " + item.getPayPerViewAmount())
                .setText(R.id.tvDeviceAmount, "设备 " + item.getEquipmentCostAmount());
        // A new child adapter and layout manager are built on every bind, so a recycled row always
        // shows this item's hourly list and not a previous item's.
        RecyclerView rvTimeService = holder.getView(R.id.rvTimeService);
        LinearLayoutManager timeService = new LinearLayoutManager(mContext);
        BillTimeAdapter mTimeAdapter = new BillTimeAdapter(R.layout.contract_executing_bill_child_rv_item);
        mTimeAdapter.setNewInstance(item.getHourlyService());
        rvTimeService.setAdapter(mTimeAdapter);
        rvTimeService.setLayoutManager(timeService);

        RecyclerView rvTimesService = holder.getView(R.id.rvTimesService);
        LinearLayoutManager timesService = new LinearLayoutManager(mContext);
        BillTimesAdapter billTimesAdapter = new BillTimesAdapter(R.layout.contract_executing_bill_child_rv_item);
        billTimesAdapter.setNewInstance(item.getPayPerView());
        rvTimesService.setAdapter(billTimesAdapter);
        rvTimesService.setLayoutManager(timesService);

        RecyclerView rvdevice = holder.getView(R.id.rvDevice);
        LinearLayoutManager device = new LinearLayoutManager(mContext);
        BillDeviceAdapter billDeviceAdapter = new BillDeviceAdapter(R.layout.contract_executing_bill_child_rv_item);
        billDeviceAdapter.setNewInstance(item.getEquipmentCost());
        rvdevice.setAdapter(billDeviceAdapter);
        rvdevice.setLayoutManager(device);
        // The handler closes over this bind's item, so a toggle changes the subtotal of the site
        // whose row was tapped.
        mTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the child adapter's data, and getViewByPosition finds the
                // state icon in that row.
                BillBean.SitesBean.HourlyServiceBean bean = (BillBean.SitesBean.HourlyServiceBean) adapter.getData().get(position);
                ImageView ivState = (ImageView) adapter.getViewByPosition(position, R.id.ivState);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    ivState.setBackgroundResource(R.drawable.ico_unselected);
                    // For example, if the subtotal is 100.0 and a selected row of 30.0 is tapped,
                    // the listener receives 30.0 and the subtotal becomes 70.0.
                    amountReducedListener.onAmountReduced(bean.getServiceAmount());
                    double amount = item.getHourlyServiceAmount() - bean.getServiceAmount();
                    item.setHourlyServiceAmount(amount);
                } else {
                    bean.setSelected(true);
                    ivState.setBackgroundResource(R.drawable.ico_selected);
                    // Selecting adds the same amount to both the fragment's total and this site's
                    // subtotal, so the two stay in step.
                    amountIncreasedListener.onAmountIncreased(bean.getServiceAmount());
                    double amount = item.getHourlyServiceAmount() + bean.getServiceAmount();
                    item.setHourlyServiceAmount(amount);
                }

            }
        });
        // Pay-per-view rows toggle the same way, but their amount is the item's sum cost.
        billTimesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BillBean.SitesBean.PayPerViewBean bean = (BillBean.SitesBean.PayPerViewBean) adapter.getData().get(position);
                ImageView ivState = (ImageView) adapter.getViewByPosition(position, R.id.ivState);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    ivState.setBackgroundResource(R.drawable.ico_unselected);
                    amountReducedListener.onAmountReduced(bean.getSumCost());
                    double amount = item.getPayPerViewAmount() - bean.getSumCost();
                    item.setPayPerViewAmount(amount);
                } else {
                    bean.setSelected(true);
                    ivState.setBackgroundResource(R.drawable.ico_selected);
                    amountIncreasedListener.onAmountIncreased(bean.getSumCost());
                    double amount = item.getPayPerViewAmount() + bean.getSumCost();
                    item.setPayPerViewAmount(amount);
                }
            }
        });
        // Equipment rows use the discount price, the same value BillDeviceAdapter shows in the
        // amount column.
        billDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BillBean.SitesBean.EquipmentCostBean bean = (BillBean.SitesBean.EquipmentCostBean) adapter.getData().get(position);
                ImageView ivState = (ImageView) adapter.getViewByPosition(position, R.id.ivState);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    ivState.setBackgroundResource(R.drawable.ico_unselected);
                    amountReducedListener.onAmountReduced(bean.getDiscountPrice());
                    double amount = item.getEquipmentCostAmount() - bean.getDiscountPrice();
                    item.setEquipmentCostAmount(amount);
                } else {
                    bean.setSelected(true);
                    ivState.setBackgroundResource(R.drawable.ico_selected);
                    amountIncreasedListener.onAmountIncreased(bean.getDiscountPrice());
                    double amount = item.getEquipmentCostAmount() + bean.getDiscountPrice();
                    item.setEquipmentCostAmount(amount);
                }
            }
        });

    }

    /**
     * The boxed amount is added to the fragment's running total.
     */
    public interface AmountIncreasedListener {
        void onAmountIncreased(Double amount);
    }

    /**
     * The boxed amount is subtracted from the fragment's running total.
     */
    public interface AmountReducedListener {
        void onAmountReduced(Double amount);
    }
}
