/*
 * Connects InstallConstructionEditFragment to its inflated layout. The constructor looks up the
 * nine rows by id, casts each into the matching fragment field and routes its clicks to
 * onViewClicked. Each view is also kept in a private field so that unbind can later detach its
 * listener. unbind may run only once; it clears the fragment fields, the listeners and its own
 * references.
 */
package com.obdazo.func.install.construction.edit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;
import com.obdazo.widget.InputMsgStateItem;

public class InstallConstructionEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InstallConstructionEditFragment target;

  /**
   * Kept apart from the fragment's typed fields because unbind nulls those first and still needs
   * these views to remove their listeners.
   */
  private View imsiBaseMsgView;
  private View imsiServiceMsgView;
  private View imsiAlarmZoneDataView;
  private View imsiVideoZoneDataView;
  private View imsiDrawingDataView;
  private View imsiDeviceDescView;
  private View imsiAlarmDeviceInfoView;
  private View imsiVideoDeviceInfoView;
  private View imsiUpdateCoordinateView;

  public InstallConstructionEditFragment_ViewBinding(final InstallConstructionEditFragment target,
                                                     View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, using the quoted text naming the field and
    // method in the message; castView fails in the same way if the view is not an
    // InputMsgStateItem.
    view = Utils.findRequiredView(source, R.id.imsiBaseMsg_installDataEdit, "field 'imsiBaseMsgInstallDataEdit' and method 'onViewClicked'");
    target.imsiBaseMsgInstallDataEdit = Utils.castView(view, R.id.imsiBaseMsg_installDataEdit, "field 'imsiBaseMsgInstallDataEdit'", InputMsgStateItem.class);
    imsiBaseMsgView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so taps
    // in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiServiceMsg_installDataEdit, "field 'imsiServiceMsgInstallDataEdit' and method 'onViewClicked'");
    target.imsiServiceMsgInstallDataEdit = Utils.castView(view, R.id.imsiServiceMsg_installDataEdit, "field 'imsiServiceMsgInstallDataEdit'", InputMsgStateItem.class);
    imsiServiceMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiAlarmZoneData_installDataEdit, "field 'imsiAlarmZoneDataInstallDataEdit' and method 'onViewClicked'");
    target.imsiAlarmZoneDataInstallDataEdit = Utils.castView(view, R.id.imsiAlarmZoneData_installDataEdit, "field 'imsiAlarmZoneDataInstallDataEdit'", InputMsgStateItem.class);
    imsiAlarmZoneDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiVideoZoneData_installDataEdit, "field 'imsiVideoZoneDataInstallDataEdit' and method 'onViewClicked'");
    target.imsiVideoZoneDataInstallDataEdit = Utils.castView(view, R.id.imsiVideoZoneData_installDataEdit, "field 'imsiVideoZoneDataInstallDataEdit'", InputMsgStateItem.class);
    imsiVideoZoneDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiDrawingData_installDataEdit, "field 'imsiDrawingDataInstallDataEdit' and method 'onViewClicked'");
    target.imsiDrawingDataInstallDataEdit = Utils.castView(view, R.id.imsiDrawingData_installDataEdit, "field 'imsiDrawingDataInstallDataEdit'", InputMsgStateItem.class);
    imsiDrawingDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiDeviceDesc_installDataEdit, "field 'imsiDeviceDescInstallDataEdit' and method 'onViewClicked'");
    target.imsiDeviceDescInstallDataEdit = Utils.castView(view, R.id.imsiDeviceDesc_installDataEdit, "field 'imsiDeviceDescInstallDataEdit'", InputMsgStateItem.class);
    imsiDeviceDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiAlarmDeviceInfo_installDataEdit, "field 'imsiAlarmDeviceInfoInstallDataEdit' and method 'onViewClicked'");
    target.imsiAlarmDeviceInfoInstallDataEdit = Utils.castView(view, R.id.imsiAlarmDeviceInfo_installDataEdit, "field 'imsiAlarmDeviceInfoInstallDataEdit'", InputMsgStateItem.class);
    imsiAlarmDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiVideoDeviceInfo_installDataEdit, "field 'imsiVideoDeviceInfoInstallDataEdit' and method 'onViewClicked'");
    target.imsiVideoDeviceInfoInstallDataEdit = Utils.castView(view, R.id.imsiVideoDeviceInfo_installDataEdit, "field 'imsiVideoDeviceInfoInstallDataEdit'", InputMsgStateItem.class);
    imsiVideoDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The coordinate row is cast to InputMsgItem rather than InputMsgStateItem, matching the type
    // of its field in the fragment.
    view = Utils.findRequiredView(source, R.id.imsiUpdateCoordinate, "field 'imsiUpdateCoordinate' and method 'onViewClicked'");
    target.imsiUpdateCoordinate = Utils.castView(view, R.id.imsiUpdateCoordinate, "field 'imsiUpdateCoordinate'", InputMsgItem.class);
    imsiUpdateCoordinateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InstallConstructionEditFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.imsiBaseMsgInstallDataEdit = null;
    target.imsiServiceMsgInstallDataEdit = null;
    target.imsiAlarmZoneDataInstallDataEdit = null;
    target.imsiVideoZoneDataInstallDataEdit = null;
    target.imsiDrawingDataInstallDataEdit = null;
    target.imsiDeviceDescInstallDataEdit = null;
    target.imsiAlarmDeviceInfoInstallDataEdit = null;
    target.imsiVideoDeviceInfoInstallDataEdit = null;
    target.imsiUpdateCoordinate = null;

    // Removing each listener stops a click on a view that is still attached from reaching the
    // fragment after unbind.
    imsiBaseMsgView.setOnClickListener(null);
    imsiBaseMsgView = null;
    imsiServiceMsgView.setOnClickListener(null);
    imsiServiceMsgView = null;
    imsiAlarmZoneDataView.setOnClickListener(null);
    imsiAlarmZoneDataView = null;
    imsiVideoZoneDataView.setOnClickListener(null);
    imsiVideoZoneDataView = null;
    imsiDrawingDataView.setOnClickListener(null);
    imsiDrawingDataView = null;
    imsiDeviceDescView.setOnClickListener(null);
    imsiDeviceDescView = null;
    imsiAlarmDeviceInfoView.setOnClickListener(null);
    imsiAlarmDeviceInfoView = null;
    imsiVideoDeviceInfoView.setOnClickListener(null);
    imsiVideoDeviceInfoView = null;
    imsiUpdateCoordinateView.setOnClickListener(null);
    imsiUpdateCoordinateView = null;
  }
}
