/*
 * Hosts the police-dispatch statistics screen by placing a PoliceReportFragment, built from the
 * launching intent's extras, into the container whose id getLayoutResId returns.
 */
package com.obdazo.func.report.police;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 出警记录统计Activity
 */
public class PoliceReportActivity extends BaseActivity {
    @Override
    protected void initView() {
        PoliceReportFragment fragment = (PoliceReportFragment) FragmentUtils.findFragment(getSupportFragmentManager(), PoliceReportFragment.class);
        // The lookup by class finds a fragment the manager restored after recreation, so a
        // fragment is added only when none exists yet.
        if (fragment == null) {
            fragment = PoliceReportFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_report_police;
    }
}
