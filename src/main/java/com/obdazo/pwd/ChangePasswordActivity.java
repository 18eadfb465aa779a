/*
 * Hosts the password-change screen by adding a single ChangePasswordFragment into the container
 * whose id getLayoutResId returns.
 */
package com.obdazo.pwd;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {


    @Override
    protected void initView() {
        ChangePasswordFragment fragment = (ChangePasswordFragment) FragmentUtils.findFragment(getSupportFragmentManager(), ChangePasswordFragment.class);
        // An existing fragment (for example after the activity is recreated) is reused, so a
        // second copy is never stacked on top.
        if (fragment == null) {
            fragment = ChangePasswordFragment.newInstance(null);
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
        // This returns a view id, not a layout, because initView uses it as the fragment
        // container.
        return R.id.frame_change_pwd;
    }
}
