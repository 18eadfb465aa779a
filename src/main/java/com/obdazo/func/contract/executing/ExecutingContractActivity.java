/*
 * Hosts the contract list screen by placing one list fragment, built from the launching intent's
 * extras, into the container whose id getLayoutResId returns.
 */
package com.obdazo.func.contract.executing;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class ExecutingContractActivity extends BaseActivity {
    @Override
    protected void initView() {
        ExecutingContractFragment fragment = (ExecutingContractFragment)FragmentUtils.findFragment(getSupportFragmentManager(),ExecutingContractFragment.class);
        // The lookup stops a second copy from being added when the fragment manager already holds
        // one, as it does after the activity is recreated.
        if (fragment == null){
            // 加载第一个页面
            fragment = ExecutingContractFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(),fragment,getLayoutResId());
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
        return R.id.frame_executing;
    }
}
