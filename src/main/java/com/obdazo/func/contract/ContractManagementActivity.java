/*
 * Hosts the contract management screen by attaching one ContractManagementFragment to the frame
 * container and handing it the launching intent's extras as its arguments.
 */
package com.obdazo.func.contract;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class ContractManagementActivity extends BaseActivity {


    @Override
    protected void initView() {
        ContractManagementFragment managementFragment = (ContractManagementFragment) FragmentUtils
                .findFragment(getSupportFragmentManager(), ContractManagementFragment.class);
        // When the activity is recreated, the fragment manager restores the fragment, so a new one
        // is added only when none is found; this keeps two copies from stacking in the container.
        if (managementFragment == null) {
            managementFragment = ContractManagementFragment
                    .newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(),
                    managementFragment, getLayoutResId());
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
        // This is a view id rather than a layout id, because initView uses it as the container for
        // the fragment.
        return R.id.frame_contract;
    }
}
