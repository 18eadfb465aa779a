/*
 * Binds the search field and result list of SearchContractFragment's layout to its fields and
 * throws if either id is missing. unbind clears both fields and throws if called a second time, so
 * it must run once per bind.
 */
package com.obdazo.func.charge.add.base;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class SearchContractFragment_ViewBinding implements Unbinder {
  private SearchContractFragment target;

  @UiThread
  public SearchContractFragment_ViewBinding(SearchContractFragment target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.rv = null;
  }
}
