/*
 * Entry screen that starts JPush with debug logging off and starts Bugly crash reporting. It then
 * adds a LoginFragment with no arguments to frame_login, unless the fragment manager already holds
 * one.
 */
package com.obdazo.login;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.MAppLike;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;
import com.tencent.bugly.Bugly;

public class LoginActivity extends BaseActivity {

    @Override
    protected void initView() {
        //设置调试模式
        JPushInterface.setDebugMode(false);
        //初始化推送
        JPushInterface.init(MAppLike.sContext);
        // 初始化Bugly
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);

        LoginFragment fragment = (LoginFragment) FragmentUtils.findFragment(getSupportFragmentManager(), LoginFragment.class);
        // The reuse check prevents a duplicate login fragment when a recreated activity has one
        // restored.
        if (null == fragment) {
            fragment = LoginFragment.newInstance(null);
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
        return R.id.frame_login;
    }

}
