/*
 * Hosts the dispatch detail fragment, handing it the launching intent's extras unchanged as its
 * arguments.
 */
package com.obdazo.func.install.dispatch.fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class InstallDispatchDetailActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_install_detail;
    }

    @Override
    protected void initView() {
        // An already attached fragment is looked up first, so when the activity is recreated the
        // restored fragment is reused instead of a second copy being added over it.
        InstallDispatchDetailFragment installDispatchDetailFragment = (InstallDispatchDetailFragment) FragmentUtils.findFragment(getSupportFragmentManager(), InstallDispatchDetailFragment.class);
        if (null == installDispatchDetailFragment) {
            installDispatchDetailFragment = InstallDispatchDetailFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), installDispatchDetailFragment,
                    getLayoutResId());
        }
    }

    @Override
    protected void initListener() {

    }
}
