/*
 * Binds the search fragment's two view fields by id from the inflated layout and clears them again
 * on unbind.
 */
package com.obdazo.func.data;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class CustomerDataInquireFragment_ViewBinding implements Unbinder {
  private CustomerDataInquireFragment target;

  public CustomerDataInquireFragment_ViewBinding(CustomerDataInquireFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rvCustomer, "field 'rvCustomer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerDataInquireFragment target = this.target;
    // target is nulled after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvCustomer = null;
  }
}
