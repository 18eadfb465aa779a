/*
 * Hosts the repair report fragment, adding it into the container from getLayoutResId only when the
 * fragment manager holds none yet.
 */
package com.obdazo.func.report.repair;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class RepairReportActivity extends BaseActivity {

    @Override
    protected void initView() {
        // Looking it up first stops a re-created activity from adding a second copy on top of the
        // one restored by the fragment manager.
        RepairReportFragment fragment = (RepairReportFragment) FragmentUtils.findFragment(getSupportFragmentManager(), RepairReportFragment.class);
        if (fragment == null) {
            fragment = RepairReportFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        // initView uses this view id as the container the fragment is added into.
        return R.id.frame_report_repair;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }
}
