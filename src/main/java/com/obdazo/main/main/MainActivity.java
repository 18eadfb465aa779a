/*
 * Hosts the main screen. On creation it asks the user to turn on notifications when they are off.
 * In initData it adds a MainFragment into the frame_main container, unless the fragment manager
 * already holds one. The new fragment gets the user type from the launching intent and the company
 * id saved in the "userInfo" preferences. The back key is intercepted to show an exit confirmation
 * rather than leaving the activity.
 */
package com.obdazo.main.main;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obdazo.MAppLike;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;

public class MainActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    openNotification();
  }

  private void openNotification(){
    // The dialog appears only when notifications are disabled; confirming opens the app's system
    // settings page, and cancelling does nothing.
    if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
      DialogUtils.showQMessageDialog(
          this, getString(R.string.title_open_notification),
          getString(R.string.desc_msg_open_notification),
          new CommonDialogListener() {
            @Override
            public void onSuccess(String action, int position) {
              PermissionUtils.launchAppDetailsSettings();
            }

            @Override
            public void onFailed(String action, int position) {

            }
          }
      );
    }
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initData() {
    // SPUtils getInt gives -1 when spCompanyId was never saved.
    int companyId = SPUtils.getInstance("userInfo").getInt("spCompanyId");
    MainFragment mainFragment = (MainFragment) FragmentUtils.findFragment(
        getSupportFragmentManager(), MainFragment.class);
    // Reusing an existing MainFragment avoids adding a second one when the activity is recreated
    // with restored fragments.
    if (mainFragment == null) {
      // Is -1 when the intent carries no userType extra.
      int userType = getIntent().getIntExtra("userType", -1);
      Bundle bundle = new Bundle();
      bundle.putInt("userType", userType);
      bundle.putInt("companyId", companyId);
      mainFragment = MainFragment.newInstance(bundle);
      FragmentUtils.add(getSupportFragmentManager(), mainFragment, getLayoutResId());
    }
  }

  @Override
  protected void initListener() {

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Every back press is consumed, so the default back handling never runs; only confirming the
    // dialog exits, through MAppLike.exit.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      exit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void exit() {
    DialogUtils.showQMessageDialog(
        this, getString(R.string.title_exit),
        getString(R.string.desc_exit),
        new CommonDialogListener() {
          @Override
          public void onSuccess(String action, int position) {
            MAppLike.exit();
          }

          @Override
          public void onFailed(String action, int position) {

          }
        }
    );
  }

  @Override
  public int getLayoutResId() {
    // Returns a view id, not a layout; initData uses it as the container for the added fragment.
    return R.id.frame_main;
  }
}
