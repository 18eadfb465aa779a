/*
 * Hosts the mistake report screen by placing one MistakeReportFragment, built from the launching
 * intent's extras, in the container frame_report_mistake.
 */
package com.obdazo.func.report.mistake;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class MistakeReportActivity extends BaseActivity {

    @Override
    protected void initView() {
        MistakeReportFragment mistakeReportFragment = (MistakeReportFragment) FragmentUtils.findFragment(getSupportFragmentManager(), MistakeReportFragment.class);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found.
        if (mistakeReportFragment == null) {
            mistakeReportFragment = MistakeReportFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), mistakeReportFragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        // This is a view id, not a layout: initView uses it as the fragment container.
        return R.id.frame_report_mistake;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
