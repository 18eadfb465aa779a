/*
 * Hosts the uninstall report screen by attaching an UninstallReportFragment into the container
 * returned by getLayoutResId, passing the launching intent's extras on as the fragment's
 * arguments.
 */
package com.obdazo.func.report.uninstall;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class UninstallReportActivity extends BaseActivity {
    @Override
    protected void initView() {
        UninstallReportFragment fragment = (UninstallReportFragment) FragmentUtils.findFragment(getSupportFragmentManager(), UninstallReportFragment.class);
        // A fragment the manager already holds, for example one restored after recreation, is
        // reused, so a second copy is not added on top of it.
        if (fragment == null) {
            fragment = UninstallReportFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_report_uninstall;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
