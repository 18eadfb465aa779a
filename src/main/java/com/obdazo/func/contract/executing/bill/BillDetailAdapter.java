/*
 * Draws one card per site of a billing record. Each card has a name line and three totals: hourly
 * service, pay-per-view and equipment. Inside the card, three nested lists are filled, each by its
 * own child adapter over the same child row layout. The constructor's context is used only for the
 * nested layout managers.
 */
package com.obdazo.func.contract.executing.bill;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetBillDetailBean;

/**
 * 账单详情
 */
class BillDetailAdapter extends BaseQuickAdapter<GetBillDetailBean.ContractBillingRecordBean.SitesBean, BaseViewHolder> {

    private Context mContext;


    public BillDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetBillDetailBean.ContractBillingRecordBean.SitesBean bean) {

        // The name line joins yhbh and yhmc with one space. The totals are written with
        // String.valueOf, with no currency or decimal formatting.
        baseViewHolder.setText(R.id.tvName, bean.getYhbh() + " " + bean.getYhmc())
                .setText(R.id.tvTimeServiceAmount, String.valueOf(bean.getServiceAmount()))
                .setText(R.id.tvTimesServiceAmount, String.valueOf(bean.getPayPerViewAmount()))
                .setText(R.id.tvDeviceAmount, String.valueOf(bean.getDeviceAmount()));

        // 计时服务
        RecyclerView rvTimeService = baseViewHolder.getView(R.id.rvTimeService);
        // A new layout manager and adapter are made on every bind. A recycled card therefore shows
        // only the current site's hourly services, never those of the site it held before.
        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(mContext);
        BillDetailTimeAdapter timeAdapter = new BillDetailTimeAdapter(R.layout.contract_executing_bill_detail_child_rv_item);
        timeAdapter.setNewInstance(bean.getHourlyService());
        rvTimeService.setAdapter(timeAdapter);
        rvTimeService.setLayoutManager(timeLayoutManager);

        // 计次服务
        RecyclerView rvTimesService = baseViewHolder.getView(R.id.rvTimesService);
        // The pay-per-view list follows the same pattern, with its own adapter over the site's
        // getPayPerView list.
        LinearLayoutManager timesLayoutManager = new LinearLayoutManager(mContext);
        BillDetailTimesAdapter timesAdapter = new BillDetailTimesAdapter(R.layout.contract_executing_bill_detail_child_rv_item);
        timesAdapter.setNewInstance(bean.getPayPerView());
        rvTimesService.setAdapter(timesAdapter);
        rvTimesService.setLayoutManager(timesLayoutManager);

        // 设备费用
        RecyclerView rvDevice = baseViewHolder.getView(R.id.rvDevice);
        // The equipment list does the same with getEquipmentCost, so all three nested lists are
        // rebuilt together for each site.
        LinearLayoutManager deviceLayoutManager = new LinearLayoutManager(mContext);
        BillDetailDeviceAdapter deviceAdapter = new BillDetailDeviceAdapter(R.layout.contract_executing_bill_detail_child_rv_item);
        deviceAdapter.setNewInstance(bean.getEquipmentCost());
        rvDevice.setAdapter(deviceAdapter);
        rvDevice.setLayoutManager(deviceLayoutManager);
    }
}
