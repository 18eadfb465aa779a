/*
 * Hosts the report menu: on view setup it reuses a ReportFragment the support fragment manager
 * already holds, or builds one from the intent extras and adds it into the container id that
 * getLayoutResId returns.
 */
package com.obdazo.func.report;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 描述 ：报表
 */
public class ReportActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.id.frame_report;
    }

    @Override
    protected void initView() {
        // Looking the fragment up first keeps a re-created activity, whose manager restores
        // earlier fragments, from adding a second copy.
        ReportFragment fragment = (ReportFragment) FragmentUtils.findFragment(
                getSupportFragmentManager(), ReportFragment.class
        );

        if (null == fragment) {
            fragment = ReportFragment.newInstance(getIntent().getExtras());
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
