/*
 * Hosts ApprovalFragment, passing the activity's intent extras on as its arguments.
 */
package com.obdazo.func.contract.approval;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class ApprovalActivity extends BaseActivity {
    @Override
    protected void initView() {
        ApprovalFragment fragment = (ApprovalFragment) FragmentUtils.findFragment(getSupportFragmentManager(), ApprovalFragment.class);
        // Adds the fragment only when the manager holds none, so a restored fragment is not added
        // twice.
        if (fragment == null) {
            fragment = ApprovalFragment.newInstance(getIntent().getExtras());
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
        // A view id, not a layout: initView uses it as the container for the fragment.
        return R.id.frame_approval;
    }
}
