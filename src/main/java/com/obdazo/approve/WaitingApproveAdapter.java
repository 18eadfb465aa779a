/*
 * Binds each approval row: initiator, formatted creation time, order name and its first character,
 * plus a nested vertical list of the row's flow steps drawn by ApproveProgressAdapter. It also
 * registers which child views report clicks to the fragment's child-click listener.
 */
package com.obdazo.approve;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetApproveListBean;
import com.obdazo.utils.MTimeUtils;

import java.util.List;

public class WaitingApproveAdapter extends BaseQuickAdapter<GetApproveListBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public WaitingApproveAdapter(Context context, int layout) {
        super(layout);
        mContext = context;
        // Only these three ids raise child-click events, so a listener may treat any id other than
        // ll and tvAgree as tvDisagree.
        addChildClickViewIds(R.id.ll, R.id.tvAgree, R.id.tvDisagree);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetApproveListBean.ListBean item) {
        helper.setText(R.id.tvName, item.getInitiator())
                .setText(R.id.tvTime, MTimeUtils.getStandardTime(item.getCreateTime()))
                .setText(R.id.tvApprovalContent, item.getInitiator())
                .setText(R.id.tvBigTitle, item.getOrderName().substring(0, 1))
                .setText(R.id.tvTitle, item.getOrderName());

        // A fresh nested adapter and layout manager are made on every bind, so a recycled row
        // never keeps the previous item's flow steps; a row with no flow gets an empty nested
        // list.
        RecyclerView rv = helper.getView(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        ApproveProgressAdapter adapter = new ApproveProgressAdapter(R.layout.approve_progress_rv_item);
        rv.setAdapter(adapter);
        rv.setLayoutManager(linearLayoutManager);
        List<GetApproveListBean.ListBean.FlowBean> flowBeanList = item.getFlow();
        if (CollectionUtils.isNotEmpty(flowBeanList)) {
            adapter.setNewData(flowBeanList);
        }
    }
}
