/*
 * Hosts SignFragment and hands it the launching intent's extras as arguments. initView adds the
 * fragment only when the fragment manager has none yet, so a recreated activity reuses the
 * restored instance instead of stacking a second one.
 */
package com.obdazo.func.sign;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class SignActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.id.frame_sign;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        SignFragment fragment = (SignFragment) FragmentUtils.findFragment(getSupportFragmentManager(), SignFragment.class);
        if (fragment == null) {
            fragment = SignFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    protected void initListener() {

    }
}
