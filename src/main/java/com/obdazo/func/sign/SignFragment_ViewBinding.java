/*
 * Connects SignFragment to its inflated layout. It fills mapViewSign, tvAddressSign and
 * btnSignSign, and each lookup fails if the id is missing or of another type. It also routes
 * button clicks to onViewClicked. The button view is kept separately so unbind can remove the
 * listener after clearing the fields.
 */
package com.obdazo.func.sign;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obdazo.R;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  private View signButtonView;

  public SignFragment_ViewBinding(final SignFragment target, View source) {
    this.target = target;

    target.mapViewSign = Utils.findRequiredViewAsType(source, R.id.mapView_sign, "field 'mapViewSign'", MapView.class);
    target.tvAddressSign = Utils.findRequiredViewAsType(source, R.id.tvAddress_sign, "field 'tvAddressSign'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSign_sign, "field 'btnSignSign' and method 'onViewClicked'");
    target.btnSignSign = Utils.castView(view, R.id.btnSign_sign, "field 'btnSignSign'", Button.class);
    signButtonView = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a fast double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapViewSign = null;
    target.tvAddressSign = null;
    target.btnSignSign = null;

    signButtonView.setOnClickListener(null);
    signButtonView = null;
  }
}
