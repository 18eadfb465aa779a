/*
 * Hosts SelectCustomerFragment, passing the activity's intent extras on as the fragment's
 * arguments.
 */
package com.obdazo.func.test;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 选择用户
 */

public class SelectCustomerActivity extends BaseActivity {
    @Override
    protected void initView() {
        // Looks for an existing instance first, so a fragment the manager restored after
        // recreation is not added a second time.
        SelectCustomerFragment fragment = (SelectCustomerFragment) FragmentUtils.findFragment(getSupportFragmentManager(), SelectCustomerFragment.class);
        if (fragment == null){
            fragment = SelectCustomerFragment.newInstance(getIntent().getExtras());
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
        // Returns a container view id, not a layout; initView uses it as the container for the
        // fragment.
        return R.id.frame_test;
    }
}
