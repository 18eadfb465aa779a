/*
 * Hosts the coordinate completion screen by placing one CoordinateCompletionFragment in the
 * container view and passing the launching intent's extras on as that fragment's arguments.
 */
package com.obdazo.func.coordinate;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class CoordinateCompletionActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        CoordinateCompletionFragment coordinateCompletionFragment =
                (CoordinateCompletionFragment) FragmentUtils.findFragment(
                        getSupportFragmentManager(), CoordinateCompletionFragment.class);
        // A restored fragment is reused, and a new one is added only when none is found, so two
        // copies never stack in the container.
        if (coordinateCompletionFragment == null) {
            // Create the fragment
            coordinateCompletionFragment = com.obdazo.func.coordinate.CoordinateCompletionFragment
                    .newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), coordinateCompletionFragment,
                    getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        // Returned as the container view id that initView adds the fragment into.
        return R.id.frame_coordinate;
    }

    @Override
    protected void initListener() {

    }
}
