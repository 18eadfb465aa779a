/*
 * Hosts the map screen: on view setup it reuses a MapServiceFragment already held by the support
 * fragment manager, or creates one from the launch intent's extras and adds it to the container
 * whose id getLayoutResId returns.
 */
package com.obdazo.func.map;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class MapServiceActivity extends BaseActivity {
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Looking the fragment up first means a fragment the manager already holds is not added a
        // second time.
        MapServiceFragment fragment = (MapServiceFragment) FragmentUtils.findFragment(getSupportFragmentManager(), MapServiceFragment.class);
        if (fragment == null) {
            fragment = MapServiceFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_about;
    }
}
