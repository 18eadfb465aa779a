/*
 * Hosts the charge-record list by placing one ChargeManagementFragment in the frame_charge
 * container and forwarding the intent extras as its arguments.
 */
package com.obdazo.func.charge;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 收费 - 收费记录
 */
public class ChargeManagementActivity extends BaseActivity {

    @Override
    protected void initView() {
        ChargeManagementFragment chargeManagementFragment = (ChargeManagementFragment) FragmentUtils.findFragment(getSupportFragmentManager(), ChargeManagementFragment.class);
        // Reuses a fragment the manager already holds, for example after the activity is
        // recreated, so a second copy is not added.
        if (chargeManagementFragment == null) {
            chargeManagementFragment = ChargeManagementFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), chargeManagementFragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_charge;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
