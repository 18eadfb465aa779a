/*
 * Hosts the add-contract screen by attaching one AddContractFragment to its frame, with the
 * intent's extras as arguments.
 */
package com.obdazo.func.contract.add;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class AddContractActivity extends BaseActivity {


    @Override
    protected void initView() {
        AddContractFragment fragment = (AddContractFragment) FragmentUtils
                .findFragment(getSupportFragmentManager(), AddContractFragment.class);
        // A fragment restored after recreation is reused, so a second copy is not added on top.
        if (fragment == null) {
            fragment = AddContractFragment
                    .newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(),
                    fragment, getLayoutResId());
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
        return R.id.frame_add_contract;
    }
}
