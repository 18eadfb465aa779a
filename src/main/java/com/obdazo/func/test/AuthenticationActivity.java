/*
 * Hosts the authentication fragment and passes the launching intent's extras to it as arguments.
 */
package com.obdazo.func.test;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class AuthenticationActivity extends BaseActivity {
    @Override
    protected void initView() {
        // Reuses a fragment the manager already holds, such as one restored after recreation, so a
        // second copy is not added to the container.
        AuthenticationFragment authenticationFragment = (AuthenticationFragment) FragmentUtils.findFragment(getSupportFragmentManager(), AuthenticationFragment.class);
        if (authenticationFragment == null){
            authenticationFragment = AuthenticationFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), authenticationFragment, getLayoutResId());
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
        // This view id is the container that initView adds the fragment into.
        return R.id.frame_test;
    }
}
