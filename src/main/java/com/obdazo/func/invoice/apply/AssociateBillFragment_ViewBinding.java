/*
 * Finds the fragment's two bound views in the inflated layout and assigns them to its fields.
 * unbind clears those fields and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.obdazo.func.invoice.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AssociateBillFragment_ViewBinding implements Unbinder {
  private AssociateBillFragment target;

  public AssociateBillFragment_ViewBinding(AssociateBillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or if the view is not of
    // the given type.
    target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tvInvoiceAmount, "field 'tvInvoiceAmount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    AssociateBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceAmount = null;
    target.rv = null;
  }
}
