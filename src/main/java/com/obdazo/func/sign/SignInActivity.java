/*
 * Hosts the sign-in screen by adding a single SignInFragment, built from the launching intent's
 * extras, into the frame returned by getLayoutResId.
 */
package com.obdazo.func.sign;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class SignInActivity extends BaseActivity {

    @Override
    protected void initView() {
        SignInFragment fragment = (SignInFragment) FragmentUtils.findFragment(getSupportFragmentManager(), SignInFragment.class);
        // Reuses a fragment the manager already holds, as after recreation, so a second copy is
        // not stacked on top of it.
        if (fragment == null) {
            fragment = SignInFragment.newInstance(getIntent().getExtras());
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
        // Used as the container id the fragment is added to.
        return R.id.frame_sign_in;
    }
}
