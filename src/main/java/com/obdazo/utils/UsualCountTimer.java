/*
 * Counts down on a Button: each tick shows the remaining whole seconds with an "s" suffix and
 * makes the button unclickable, and onFinish makes it clickable again with a resend label. One
 * SpannableStringBuilder is cleared and refilled on every tick.
 */
package com.obdazo.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.widget.Button;

public class UsualCountTimer extends CountDownTimer {

    private Button mButton;
    private SpannableStringBuilder mSb;

    public UsualCountTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mSb = new SpannableStringBuilder();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to whole seconds, then subtracts one: 59,800 ms left gives round(59.8) = 60,
        // shown as 59s.
        int r = (int) (Math.round(millisUntilFinished / 1000.0) - 1);
        mSb.clear();
        mSb.append(String.valueOf(r));
        mSb.append("s");

        mButton.setClickable(false);
        // 浅蓝色背景
        mButton.setBackgroundColor(Color.parseColor("#1A0088FF"));
        mButton.setText(mSb);
        // 深蓝色文字
        mButton.setTextColor(Color.parseColor("#FF0088FF"));
    }

    @Override
    public void onFinish() {
        mButton.setClickable(true);
        // 深蓝色背景
        mButton.setBackgroundColor(Color.parseColor("#FF0088FF"));
        mButton.setText("重新发送");
        // 白色文字
        mButton.setTextColor(Color.parseColor("#FFFFFF"));
    }
}
