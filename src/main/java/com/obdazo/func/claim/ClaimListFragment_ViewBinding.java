/*
 * Binds ClaimListFragment's list, drawer frame and drawer layout to their ids in the inflated
 * layout, and nulls all three again on unbind. Any view that is missing or of the wrong type makes
 * binding fail at once. After unbind drawerlayoutClaim is null, which ClaimListFragment.onEvent
 * checks before touching the drawer. A second unbind throws because target was already cleared.
 */
package com.obdazo.func.claim;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimListFragment_ViewBinding implements Unbinder {

  private ClaimListFragment target;

  public ClaimListFragment_ViewBinding(ClaimListFragment target, View source) {
    this.target = target;

    target.rvClaim = Utils.findRequiredViewAsType(source, R.id.rv_claim, "field 'rvClaim'", RecyclerView.class);
    target.frameDrawerClaim = Utils.findRequiredViewAsType(source, R.id.frameDrawer_claim, "field 'frameDrawerClaim'", FrameLayout.class);
    target.drawerlayoutClaim = Utils.findRequiredViewAsType(source, R.id.drawerlayout_claim, "field 'drawerlayoutClaim'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    ClaimListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClaim = null;
    target.frameDrawerClaim = null;
    target.drawerlayoutClaim = null;
  }
}
