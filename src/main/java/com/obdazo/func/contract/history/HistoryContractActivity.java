/*
 * Hosts HistoryFragment, forwarding the intent extras to it as arguments.
 */
package com.obdazo.func.contract.history;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class HistoryContractActivity extends BaseActivity {


    @Override
    public int getLayoutResId() {
        // Returns a view id rather than a layout, and initView uses it as the fragment container.
        return R.id.frame_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Adds the fragment only if none is already attached, so a recreated activity does not get
        // a second copy.
        HistoryFragment fragment = (HistoryFragment) FragmentUtils.findFragment(getSupportFragmentManager(), HistoryFragment.class);
        if (null == fragment) {
            HistoryFragment newInstance = HistoryFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), newInstance, getLayoutResId());
        }
    }

    @Override
    protected void initListener() {

    }
}
