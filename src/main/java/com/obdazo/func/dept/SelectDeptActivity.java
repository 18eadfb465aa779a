/*
 * Hosts the department-selection fragment inside this activity. It reuses an existing fragment if
 * one is found, and otherwise passes the intent extras on as the fragment's arguments.
 */
package com.obdazo.func.dept;

import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class SelectDeptActivity extends BaseActivity {

    @Override
    protected void initView() {
        SelectDeptFragment fragment =
                (SelectDeptFragment) FragmentUtils.findFragment(
                        getSupportFragmentManager(), SelectDeptFragment.class);
        // A fragment restored after recreation is found here and kept, so a second copy is never
        // stacked on top of it.
        if (fragment == null) {
            Bundle bundle = getIntent().getExtras();
            fragment = SelectDeptFragment.newInstance(bundle);
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        // Returns a container view id, not a layout; initView adds the fragment into this
        // container.
        return R.id.frame_select_dept;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
