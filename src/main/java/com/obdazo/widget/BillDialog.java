/*
 * Shows a list of bill items in a dialog with a confirm button. The constructor only stores the
 * context and list. onCreate inflates the layout, finds the views, picks an adapter from the type
 * of the first item, and wires the confirm tap to an optional listener. Tapping outside dismisses
 * the dialog.
 */
package com.obdazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdazo.R;
import com.obdazo.data.remote.contract.ServiceBillBean;
import com.obdazo.func.contract.executing.payout.DeviceAmountAdapter;
import com.obdazo.func.contract.executing.payout.ServiceAmountAdapter;

import java.util.List;

public class BillDialog extends Dialog {
    private Context mContext;
    private RecyclerView rv;
    private TextView tvConfirm;
    private BaseQuickAdapter mAdapter;
    /**
     * Must hold at least one item before the dialog is shown, because initData reads element 0.
     */
    private List<Object> mData;
    private ConfirmOnclickListener confirmOnclickListener;

    public void setConfirmOnclickListener(ConfirmOnclickListener confirmOnclickListener) {
        this.confirmOnclickListener = confirmOnclickListener;
    }

    public interface ConfirmOnclickListener {
        void onConfirmClick();
    }

    public BillDialog(Context context,List<Object> mData) {
        super(context,R.style.BaseDialog);
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_dialog);
        setCanceledOnTouchOutside(true);

        // Views must be found before initData and initEvent use rv and tvConfirm.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        // One adapter renders the whole list, chosen from its first element: a ServiceBillBean
        // selects ServiceAmountAdapter and anything else selects DeviceAmountAdapter. An empty
        // list throws IndexOutOfBoundsException here.
        if (mData.get(0) instanceof ServiceBillBean) {
            mAdapter = new ServiceAmountAdapter(R.layout.bill_dialog_rv_item);
        } else {
            mAdapter = new DeviceAmountAdapter(R.layout.bill_dialog_rv_item);
        }

        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);

        mAdapter.setNewData(mData);
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing and the dialog stays open.
                if (confirmOnclickListener != null) {
                    confirmOnclickListener.onConfirmClick();
                }
            }
        });
    }
}
