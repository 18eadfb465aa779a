/*
 * Hosts the photo screen by placing one PhotoFragment, built from the "jobInfo" bundle extra, into
 * the frame_photo container.
 */
package com.obdazo.photo;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class PhotoActivity extends BaseActivity {

    @Override
    protected void initView() {
        PhotoFragment photoFragment = (PhotoFragment) FragmentUtils.findFragment(getSupportFragmentManager(),
                PhotoFragment.class);
        // The lookup comes first so that a fragment restored by the fragment manager after
        // recreation is reused instead of a second one being added.
        if (photoFragment == null) {
            photoFragment = PhotoFragment.newInstance(
                    getIntent().getBundleExtra("jobInfo"));
            FragmentUtils.add(getSupportFragmentManager(), photoFragment, getLayoutResId());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_photo;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }
}
