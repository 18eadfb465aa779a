/*
 * ButterKnife binding that fills the rv and srl fields from the inflated root view and clears them
 * again on unbind. ButterKnife.bind finds this class by the target's name, and it returns an
 * instance as the fragment's Unbinder.
 */
package com.obdazo.func.contract.site;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SiteListFragment_ViewBinding implements Unbinder {
  private SiteListFragment target;
  
  public SiteListFragment_ViewBinding(SiteListFragment target, View source) {
    this.target = target;
    
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }
  
  @Override
  public void unbind() {
    SiteListFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.rv = null;
    target.srl = null;
  }
}
