/*
 * Hosts the image viewer screen: on setup it reuses the ImageFragment already held by the fragment
 * manager, or creates one from the intent's "bundle" extra and places it in the frame_image
 * container.
 */
package com.obdazo.image;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class ImageActivity extends BaseActivity {

    @Override
    protected void initView() {
        ImageFragment fragment = (ImageFragment) FragmentUtils.findFragment(getSupportFragmentManager(), ImageFragment.class);
        // The reuse check stops a second fragment being added when a recreated activity already
        // has one restored.
        if (null == fragment) {
            fragment = ImageFragment.newInstance(getIntent().getBundleExtra("bundle"));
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
        return R.id.frame_image;
    }
}
