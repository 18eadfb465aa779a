/*
 * Hosts the install module screen. When the view is set up, it reuses an InstallFragment that the
 * fragment manager already holds, or else adds a new one into the container that getLayoutResId
 * names.
 */
package com.obdazo.func.install;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 功能：装机单
 */
public class InstallActivity extends BaseActivity {

    @Override
    protected void initView() {
        // Looking the fragment up first keeps a restored activity from stacking a second copy on
        // top of the one the manager brought back.
        InstallFragment fragment = (InstallFragment) FragmentUtils.findFragment(getSupportFragmentManager(),
                InstallFragment.class);

        if (fragment == null) {
            fragment = InstallFragment.newInstance(null);

            // The id returned by getLayoutResId is used here as the container view id, not as a
            // layout to inflate.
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
        return R.id.frame_install;
    }
}
