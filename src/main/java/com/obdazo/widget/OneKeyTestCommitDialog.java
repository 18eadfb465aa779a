/*
 * Shows a modal dialog where the user picks one of two tag labels and types a remark, then passes
 * both to a caller-supplied confirm callback. onCreate inflates the layout, then binds views,
 * fills the tag list and wires listeners in that order, because each later step uses the views
 * found in the first. A tag click stores the choice in completedState, which the confirm click
 * reads later. Neither button dismisses the dialog itself, so the callbacks must do it.
 */
package com.obdazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdazo.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OneKeyTestCommitDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private TagFlowLayout fl;
    private EditText etRemark;
    /**
     * The tag click handler maps index 0 to state 1 and index 1 to state 2, so reordering this
     * array changes what each state means.
     */
    private String[] mVals = new String[]
            {"通过", "未通过"};
    // 1 = passed, 2 = not passed, null = nothing selected
    private Integer completedState;
    private ConfirmOnclickListener confirmOnclickListener;
    private CancelOnclickListener cancelOnclickListener;


    public interface ConfirmOnclickListener {
        void onConfirmClick(String remark, Integer completedState);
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


    public OneKeyTestCommitDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_key_test_commit_dialog);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    /**
     * Returns the last tag chosen; the click handler only assigns values and never resets this to
     * null.
     */
    public Integer getCompletedState() {
        return completedState;
    }

    private void initEvent() {
        fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Any position other than 0 or 1 leaves completedState unchanged.
                switch (position) {
                    case 0:
                        completedState = 1;
                        break;
                    case 1:
                        completedState = 2;
                        break;
                }
                return true;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmOnclickListener != null) {
                    // The remark is trimmed, and completedState can still be null here if no tag
                    // was picked; the dialog stays open after the call.
                    confirmOnclickListener.onConfirmClick(etRemark.getText().toString().trim(), completedState);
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
        // getView inflates one TextView per label from layout_label_tv, passing fl only for layout
        // params since attach is false.
        TagAdapter mAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_label_tv, fl, false);
                tv.setText(o);
                return tv;
            }
        };
        fl.setAdapter(mAdapter);
    }

    private void initView() {
        fl = (TagFlowLayout) findViewById(R.id.fl);
        etRemark = (EditText) findViewById(R.id.etRemark);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
    }
}
