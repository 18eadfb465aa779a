/*
 * Hosts the customer data search screen: on first setup it creates the search fragment from the
 * launching intent's extras and adds it to the frame_customer_data container.
 */
package com.obdazo.func.data;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 客户资料查询
 */

public class CustomerDataInquireActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        CustomerDataInquireFragment fragment = (CustomerDataInquireFragment) FragmentUtils.findFragment(getSupportFragmentManager(), CustomerDataInquireFragment.class);
        // A fragment already restored by the fragment manager is reused, so recreation does not
        // stack a second copy on top.
        if (fragment == null) {
            fragment = CustomerDataInquireFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_customer_data;
    }

    @Override
    protected void initListener() {

    }
}
