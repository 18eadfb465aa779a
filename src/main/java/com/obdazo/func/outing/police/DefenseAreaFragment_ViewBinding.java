/*
 * Binding object that ButterKnife.bind returns for DefenseAreaFragment. Its constructor looks up
 * the three required views in the inflated source by id and assigns them to the fragment's fields,
 * and unbind clears them again.
 */
package com.obdazo.func.outing.police;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class DefenseAreaFragment_ViewBinding implements Unbinder {
  private DefenseAreaFragment target;

  @UiThread
  public DefenseAreaFragment_ViewBinding(DefenseAreaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field
    // in the message.
    target.ivDefenseArea = Utils.findRequiredViewAsType(source, R.id.ivDefenseArea, "field 'ivDefenseArea'", ImageView.class);
    target.rvDefenseArea = Utils.findRequiredViewAsType(source, R.id.rvDefenseArea, "field 'rvDefenseArea'", RecyclerView.class);
    target.ivGatePhoto = Utils.findRequiredViewAsType(source, R.id.ivGatePhoto, "field 'ivGatePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefenseAreaFragment target = this.target;
    // unbind may run only once; a second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefenseArea = null;
    target.rvDefenseArea = null;
    target.ivGatePhoto = null;
  }
}
