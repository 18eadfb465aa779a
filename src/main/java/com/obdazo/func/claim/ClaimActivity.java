/*
 * Hosts the claim menu by placing one ClaimFragment, built from the launching intent's extras,
 * into the container whose id getLayoutResId returns.
 */
package com.obdazo.func.claim;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

public class ClaimActivity extends BaseActivity {

  @Override
  protected void initView() {
    // Looking up an existing instance first keeps a fragment restored by the manager from being
    // joined by a second copy.
    ClaimFragment fragment = (ClaimFragment) FragmentUtils
        .findFragment(getSupportFragmentManager(), ClaimFragment.class);
    if (fragment == null) {
      //fragment为空，则创建一个并显示它
      fragment = ClaimFragment.newInstance(getIntent().getExtras());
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
    return R.id.frame_claim;
  }
}
