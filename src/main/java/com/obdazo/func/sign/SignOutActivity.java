/*
 * Hosts the sign-out screen by adding one SignOutFragment, created from the launching intent's
 * extras, into the frame returned by getLayoutResId.
 */
package com.obdazo.func.sign;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class SignOutActivity extends BaseActivity {

    @Override
    protected void initView() {
        SignOutFragment fragment = (SignOutFragment) FragmentUtils.findFragment(getSupportFragmentManager(), SignOutFragment.class);
        // Skips creation when the manager already holds a SignOutFragment, so recreation does not
        // stack a second one.
        if (fragment == null) {
            fragment = SignOutFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        // Container id the fragment is added to.
        return R.id.frame_sign_out;
    }
}
