/*
 * Collects a reason and a target teammate for handing an order to someone else, and passes both to
 * the confirm callback only when both are present. The teammate list given to the constructor
 * drives a menu: its names are shown, and the picked row's position indexes back into the same
 * list to fetch the id kept in mTeammateId. The confirm handler checks the trimmed reason first,
 * then the id, and shows a toast for the first missing one. Neither button dismisses the dialog.
 */
package com.obdazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderDialog extends Dialog {

    private TextView tvConfirm;
    private TextView tvCancel;
    private EditText etReason;
    private ConfirmOnclickListener confirmOnclickListener;
    private CancelOnclickListener cancelOnclickListener;
    /**
     * Must be non-null and keep its order while the dialog is open, because menu positions index
     * into it.
     */
    private List<GetTeammatesBean.ListBean> mListBeans;
    private TextView tvSelectTeammates;
    /**
     * Null until a teammate is picked from the menu; confirm will not proceed while it is null.
     */
    private Integer mTeammateId;


    public interface ConfirmOnclickListener {
        void onConfirmClick(String remark, Integer teammateId);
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


    public TransferOrderDialog(Context context, List<GetTeammatesBean.ListBean> mListBeans) {
        super(context, R.style.BaseDialog);
        this.mListBeans = mListBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_order_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }


    private void initEvent() {
        tvSelectTeammates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are rebuilt from mListBeans on every tap, so menu row i is always list
                // entry i.
                ArrayList<String> datas = new ArrayList<>();
                for (GetTeammatesBean.ListBean listBean : mListBeans) {
                    datas.add(listBean.getCsName());
                }
                DialogUtils.showQMenuDialog(getContext(), "", datas, new CommonDialogListener() {
                    @Override
                    public void onSuccess(String data, int position) {
                        tvSelectTeammates.setText(data);
                        // Example: picking the second name gives position 1, so the label shows
                        // that name and the id comes from mListBeans.get(1).
                        mTeammateId = mListBeans.get(position).getCsId();
                    }

                    // onFailed does nothing, so the previous label and id stay as they were.
                    @Override
                    public void onFailed(String data, int position) {

                    }
                });
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a confirm listener, the button skips validation entirely and shows no
                // toast.
                if (confirmOnclickListener != null) {
                    // A reason made only of spaces counts as empty, because getEtText trims it.
                    if (StringUtils.isEmpty(getEtText())) {
                        ToastUtils.showShort("请输入转单原因");
                    } else if (mTeammateId == null) {
                        ToastUtils.showShort("请选择接收单子的同事");
                    } else {
                        // Reads and trims the same text that getEtText checked.
                        confirmOnclickListener.onConfirmClick(etReason.getText().toString().trim(), mTeammateId);
                    }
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
    }

    private void initView() {
        tvSelectTeammates = (TextView) findViewById(R.id.tvSelectTeammates);
        // The reason field is bound to the etRemark id in the layout.
        etReason = (EditText) findViewById(R.id.etRemark);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
    }

    private String getEtText() {
        return etReason.getText().toString().trim();
    }
}
