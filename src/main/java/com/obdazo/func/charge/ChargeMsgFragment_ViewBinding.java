/*
 * Wires a ChargeMsgFragment to its inflated layout: the constructor looks up the two
 * InputMsgStateItem rows and the TextView, stores them in the fragment's fields and routes clicks
 * on all three to the fragment's onClick(View). The three View fields keep those same views so
 * unbind can detach their listeners; unbind may run only once, and afterwards the fragment's three
 * fields are null.
 */
package com.obdazo.func.charge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgStateItem;

public class ChargeMsgFragment_ViewBinding implements Unbinder {
  private ChargeMsgFragment target;

  private View view7f0902ab;

  private View view7f0902aa;

  private View view7f0904bd;

  public ChargeMsgFragment_ViewBinding(final ChargeMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent, so
    // a layout that lacks any of the three ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.imsiBaseMsg, "field 'imsiBaseMsg' and method 'onClick'");
    target.imsiBaseMsg = Utils.castView(view, R.id.imsiBaseMsg, "field 'imsiBaseMsg'", InputMsgStateItem.class);
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiAssociatedStatement, "field 'imsiAssociatedStatement' and method 'onClick'");
    target.imsiAssociatedStatement = Utils.castView(view, R.id.imsiAssociatedStatement, "field 'imsiAssociatedStatement'", InputMsgStateItem.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    view7f0904bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeMsgFragment target = this.target;
    // Target is cleared before anything else, so a second unbind throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imsiBaseMsg = null;
    target.imsiAssociatedStatement = null;
    target.tv = null;

    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
  }
}
