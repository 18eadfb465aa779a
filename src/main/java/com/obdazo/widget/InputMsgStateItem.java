/*
 * Builds a form row with a title and, on the right, a state text and an arrow. init inflates the
 * layout, reads whether the row is required and its title, and keeps the state views for later.
 * Callers then mark the row filled with isCompleted or blank the state with clearText.
 */
package com.obdazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.obdazo.R;

/**
 * 输入框(根据输入的情况，改变右侧的状态)
 */
public class InputMsgStateItem extends LinearLayout {
    private TextView tvState;
    private ImageView imageView;

    /**
     * Every constructor runs init, which sets tvState and
     * imageView.
     */
    public InputMsgStateItem(Context context) {
        super(context);
        init(context, null);
    }

    public InputMsgStateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InputMsgStateItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.usual_input_msg_state_item, this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputMsgStateItem);
        // With a null attrs from the one-argument constructor, these fall back to not required and
        // a null title.
        boolean require = ta.getBoolean(0, false);
        String title = ta.getString(1);
        ta.recycle();

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle_inputMsgStateItem);
        tvState = (TextView) findViewById(R.id.tvState_inputMsgStateItem);
        imageView = (ImageView) findViewById(R.id.ivArrow_inputMsgStateItem);

        if (require) {
            // A required title is built as a span: a red asterisk followed by the title in its own
            // color.
            SpanUtils.with(tvTitle)
                    .append("*")
                    .setForegroundColor(Color.RED)
                    .appendLine(title)
                    .setForegroundColor(Color.parseColor("#FF333333"))
                    .create();
        } else {
            tvTitle.setText(title);
        }

    }

    public void isCompleted() {
        tvState.setText(R.string.desc_filled);
        // clearText does not hide the arrow again, so it stays visible after a reset.
        imageView.setVisibility(View.VISIBLE);
    }

    public void clearText(){
        tvState.setText("");
    }

}
