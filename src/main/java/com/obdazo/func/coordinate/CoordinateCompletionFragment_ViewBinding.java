/*
 * Connects the lookup fragment's layout views to its fields and routes the query button's clicks
 * to onViewClicked; unbind undoes this and may run once only.
 */
package com.obdazo.func.coordinate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class CoordinateCompletionFragment_ViewBinding implements Unbinder {
  private CoordinateCompletionFragment target;

  private View viewBtnQuery;

  public CoordinateCompletionFragment_ViewBinding(final CoordinateCompletionFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or is not an EditText, with the quoted field name
    // in the message.
    target.etUserAccountCoordinate = Utils.findRequiredViewAsType(source, R.id.etUserAccount_coordinate, "field 'etUserAccountCoordinate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnQuery_coordinate, "field 'btnQueryCoordinate' and method 'onViewClicked'");
    target.btnQueryCoordinate = Utils.castView(view, R.id.btnQuery_coordinate, "field 'btnQueryCoordinate'", Button.class);
    viewBtnQuery = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap starts one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoordinateCompletionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserAccountCoordinate = null;
    target.btnQueryCoordinate = null;

    // Detaching the listener drops its hold on the fragment once the view is gone.
    viewBtnQuery.setOnClickListener(null);
    viewBtnQuery = null;
  }
}
