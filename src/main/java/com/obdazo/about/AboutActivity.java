/*
 * Shows the app name and version under a titled top bar; the text view is made in code and added
 * to the container BaseActivity builds with the id from getLayoutResId.
 */
package com.obdazo.about;

import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 关于：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void initView() {
        getTopBar().setTitle(R.string.title_about);
        TextView tvVersion = new TextView(this);
        tvVersion.setId(R.id.tvVersion_about);
        tvVersion.setPadding(48, 48, 48, 48);
        // The version name is read from the installed package at run time.
        tvVersion.setText(getString(R.string.app_name) + " " + AppUtils.getAppVersionName());
        ((ViewGroup) findViewById(getLayoutResId())).addView(tvVersion);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getLayoutResId() {
        // BaseActivity.onCreate gives this id to its FrameLayout, which is how findViewById in
        // initView finds the container.
        return R.id.frame_about_app;
    }
}
