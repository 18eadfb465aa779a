/*
 * Asks the user to confirm linking a site to a contract, showing both values given to the
 * constructor in one prompt line. The constructor stores the two strings, and onCreate binds the
 * views, writes the prompt, then wires the two buttons to optional callbacks. Neither button
 * closes the dialog on its own; the callbacks decide what happens next.
 */
package com.obdazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdazo.R;

public class TipsDialog extends Dialog {

    private TextView tvConfirm;
    private TextView tvCancel;
    private ConfirmOnclickListener confirmOnclickListener;
    private CancelOnclickListener cancelOnclickListener;
    private TextView tvTips;
    private String mSiteName;
    private String mContractNum;


    public interface ConfirmOnclickListener {
        void onConfirmClick();
    }

    public void setConfirmOnclickListener(ConfirmOnclickListener confirmOnclickListener) {
        this.confirmOnclickListener = confirmOnclickListener;
    }

    public interface CancelOnclickListener {
        void onCancelClick();
    }

    public void setCancelOnclickListener(CancelOnclickListener cancelOnclickListener) {
        this.cancelOnclickListener = cancelOnclickListener;
    }


    /**
     * Both values are held until onCreate; a null one is concatenated into the prompt as the text
     * null.
     */
    public TipsDialog(Context context, String siteName, String contractNum) {
        super(context, R.style.BaseDialog);
        this.mSiteName = siteName;
        this.mContractNum = contractNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_dialog);
        setCanceledOnTouchOutside(false);
        // initView must run first, because initData and initEvent dereference the views it finds.
        initView();
        initData();
        initEvent();
    }


    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing.
                if (confirmOnclickListener != null) {
                    confirmOnclickListener.onConfirmClick();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnclickListener != null) {
                    cancelOnclickListener.onCancelClick();
                }
            }
        });
    }

    private void initData() {
        // The prompt is set once in onCreate, and the stored strings have no setters, so it cannot
        // change for this dialog.
        tvTips.setText("确定将站点" + mSiteName + "关联至合同" + mContractNum + "吗?");
    }

    private void initView() {
        tvTips = (TextView) findViewById(R.id.tvTips);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
    }
}
