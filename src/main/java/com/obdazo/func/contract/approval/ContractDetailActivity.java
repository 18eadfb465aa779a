/*
 * Hosts ContractDetailFragment, giving it the activity's intent extras as arguments.
 */
package com.obdazo.func.contract.approval;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class ContractDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        ContractDetailFragment fragment = (ContractDetailFragment) FragmentUtils.findFragment(getSupportFragmentManager(),
                ContractDetailFragment.class);
        // Skips the add when the manager already holds this fragment, so it is not added a second
        // time.
        if (fragment == null) {
            fragment = ContractDetailFragment.newInstance(getIntent().getExtras());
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
        // Container view id for the fragment, used by initView.
        return R.id.frame_contract_detail;
    }
}
