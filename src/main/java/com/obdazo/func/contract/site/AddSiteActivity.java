/*
 * Hosts the add-site screen: on first creation it builds an AddSiteFragment from the launching
 * intent's extras and adds it into the container whose id getLayoutResId returns.
 */
package com.obdazo.func.contract.site;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class AddSiteActivity extends BaseActivity {

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_add_site;
    }

    @Override
    protected void initView() {

        // Reuses a fragment the manager already holds, so a recreated activity does not add a
        // second copy on top of the restored one.
        AddSiteFragment addSiteFragment = (AddSiteFragment) FragmentUtils.findFragment(getSupportFragmentManager(), AddSiteFragment.class);
        if (addSiteFragment == null) {

            addSiteFragment = AddSiteFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), addSiteFragment, getLayoutResId());
        }
    }
}
