/*
 * Hosts the progress-tracking detail fragment. initView reuses a fragment already held by the
 * manager, as after recreation. Otherwise it creates one from the launching intent's extras and
 * adds it.
 */
package com.obdazo.func.install.process;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class InstallProgressTrackingDetailActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        InstallProgressTrackingDetailFragment fragment = (InstallProgressTrackingDetailFragment) FragmentUtils.findFragment(getSupportFragmentManager(), InstallProgressTrackingDetailFragment.class);
        if (fragment == null) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            fragment = InstallProgressTrackingDetailFragment.newInstance(bundle);
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        // Returns a view id, not a layout resource. initView passes it to FragmentUtils.add as the
        // fragment container.
        return R.id.frame_install_detail;
    }

    @Override
    protected void initListener() {

    }
}
