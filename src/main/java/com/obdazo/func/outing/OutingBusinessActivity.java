/*
 * Hosts a single OutingBusinessFragment built from the extras of the launching intent.
 */
package com.obdazo.func.outing;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class OutingBusinessActivity extends BaseActivity {


    @Override
    protected void initView() {
        OutingBusinessFragment outingBusinessFragment = (OutingBusinessFragment) FragmentUtils.findFragment(getSupportFragmentManager(), OutingBusinessFragment.class);
        // The fragment manager restores fragments after recreation, so a new one is added only
        // when none is found, which avoids stacking a duplicate.
        if (outingBusinessFragment == null) {
            outingBusinessFragment = OutingBusinessFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), outingBusinessFragment, getLayoutResId());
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
        // Returns the container view id that initView uses when adding the fragment.
        return R.id.frame_outing_business;
    }
}
