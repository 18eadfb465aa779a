/*
 * Binds the search box and the result list of AssociateSiteFragment to their views by id, and
 * clears both fields again on unbind.
 */
package com.obdazo.func.contract.executing.site;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class AssociateSiteFragment_ViewBinding implements Unbinder {
  private AssociateSiteFragment target;

  @UiThread
  public AssociateSiteFragment_ViewBinding(AssociateSiteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails while the fragment is being bound.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rvCustomer, "field 'rvCustomer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateSiteFragment target = this.target;
    // target is nulled below, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvCustomer = null;
  }
}
