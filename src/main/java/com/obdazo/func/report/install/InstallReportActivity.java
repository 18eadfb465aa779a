/*
 * Hosts the install statistics screen the same way as the report menu: it reuses an
 * InstallReportFragment already in the support fragment manager, or builds one from the intent
 * extras and adds it into the container id from getLayoutResId.
 */
package com.obdazo.func.report.install;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class InstallReportActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.id.frame_report_install;
    }

    @Override
    protected void initView() {
        InstallReportFragment fragment = (InstallReportFragment) FragmentUtils.findFragment(
                getSupportFragmentManager(), InstallReportFragment.class
        );

        if (null == fragment) {
            // getExtras returns null when the intent carries no extras, and that null becomes the
            // fragment's arguments.
            fragment = InstallReportFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(
                    getSupportFragmentManager(), fragment, getLayoutResId()
            );
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
