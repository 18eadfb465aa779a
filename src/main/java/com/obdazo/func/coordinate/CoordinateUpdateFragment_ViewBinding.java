/*
 * Connects the update fragment's ten labels and its update button to its fields, routes button
 * clicks to onViewClicked, and undoes all of it in unbind, which may run once only.
 */
package com.obdazo.func.coordinate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class CoordinateUpdateFragment_ViewBinding implements Unbinder {
  private CoordinateUpdateFragment target;

  private View viewBtnUpdate;

  public CoordinateUpdateFragment_ViewBinding(final CoordinateUpdateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or is not a TextView, with the quoted
    // field name in the error message.
    target.tvUserAccountCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvUserAccount_coordinateUpdate, "field 'tvUserAccountCoordinateUpdate'", TextView.class);
    target.tvShopNameCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvShopName_coordinateUpdate, "field 'tvShopNameCoordinateUpdate'", TextView.class);
    target.tvStateCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvState_coordinateUpdate, "field 'tvStateCoordinateUpdate'", TextView.class);
    target.tvAddressCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvAddress_coordinateUpdate, "field 'tvAddressCoordinateUpdate'", TextView.class);
    target.tvContactCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvContact_coordinateUpdate, "field 'tvContactCoordinateUpdate'", TextView.class);
    target.tvPhoneCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvPhone_coordinateUpdate, "field 'tvPhoneCoordinateUpdate'", TextView.class);
    target.tvLngCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvLng_coordinateUpdate, "field 'tvLngCoordinateUpdate'", TextView.class);
    target.tvLatCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvLat_coordinateUpdate, "field 'tvLatCoordinateUpdate'", TextView.class);
    target.tvActualLngCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvActualLng_coordinateUpdate, "field 'tvActualLngCoordinateUpdate'", TextView.class);
    target.tvActualLatCoordinateUpdate = Utils.findRequiredViewAsType(source, R.id.tvActualLat_coordinateUpdate, "field 'tvActualLatCoordinateUpdate'", TextView.class);
    // The button is fetched as a plain view first, so the same reference can be cast for the field
    // and kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.btnUpdate_coordinate, "field 'btnUpdateCoordinate' and method 'onViewClicked'");
    target.btnUpdateCoordinate = Utils.castView(view, R.id.btnUpdate_coordinate, "field 'btnUpdateCoordinate'", Button.class);
    viewBtnUpdate = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap opens one confirmation dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoordinateUpdateFragment target = this.target;
    // A second unbind throws here so the repeated call shows up instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later call fails at the check above, even if
    // this one throws partway through.
    this.target = null;

    // Nulling every view field lets the views be freed while the fragment object itself lives on,
    // for example on the back stack.
    target.tvUserAccountCoordinateUpdate = null;
    target.tvShopNameCoordinateUpdate = null;
    target.tvStateCoordinateUpdate = null;
    target.tvAddressCoordinateUpdate = null;
    target.tvContactCoordinateUpdate = null;
    target.tvPhoneCoordinateUpdate = null;
    target.tvLngCoordinateUpdate = null;
    target.tvLatCoordinateUpdate = null;
    target.tvActualLngCoordinateUpdate = null;
    target.tvActualLatCoordinateUpdate = null;
    target.btnUpdateCoordinate = null;

    // Detaching the listener drops its reference to the fragment, and nulling the view releases
    // the button itself.
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
