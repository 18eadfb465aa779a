/*
 * Hosts the invoice management screen. On first creation it passes the launching intent's extras
 * as arguments to a new InvoiceManagementFragment and adds that fragment to the frame_invoice
 * container.
 */
package com.obdazo.func.invoice;

import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class InvoiceManagementActivity extends BaseActivity {
    @Override
    protected void initView() {
        // The fragment is looked up first because the fragment manager restores it when the
        // activity is recreated. Adding it again would stack a duplicate page.
        InvoiceManagementFragment fragment = (InvoiceManagementFragment) FragmentUtils.findFragment(getSupportFragmentManager(), InvoiceManagementFragment.class);
        if (fragment == null) {
            Bundle bundle = getIntent().getExtras();
            fragment = InvoiceManagementFragment.newInstance(bundle);
            FragmentUtils.add(getSupportFragmentManager(), fragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        // Returned as the container view id that initView passes to FragmentUtils.add.
        return R.id.frame_invoice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
