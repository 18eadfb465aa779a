/*
 * Assigns MainFragment's pager and tab bar from the inflated layout by id, and sets them back to
 * null on unbind. A second unbind throws, because the first one clears the stored target.
 */
package com.obdazo.main.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obdazo.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.ctlMain = Utils.findRequiredViewAsType(source, R.id.ctl_main, "field 'ctlMain'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.ctlMain = null;
  }
}
