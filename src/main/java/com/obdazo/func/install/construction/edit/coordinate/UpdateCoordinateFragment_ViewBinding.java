/*
 * Looks up the fragment's two text views and its update button in the inflated layout and routes
 * debounced button clicks to onViewClicked. ButterKnife.bind in onCreateView creates this binding,
 * and unbind, called from onDestroyView, clears the fields and the listener.
 */
package com.obdazo.func.install.construction.edit.coordinate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class UpdateCoordinateFragment_ViewBinding implements Unbinder {
    private UpdateCoordinateFragment target;

    /**
     * Kept as a plain View so that unbind can still remove the click listener after the typed
     * field is nulled.
     */
    private View btnUpdateView;

    public UpdateCoordinateFragment_ViewBinding(final UpdateCoordinateFragment target, View source) {
        this.target = target;

        target.tvActualLng = Utils.findRequiredViewAsType(source, R.id.tvActualLng, "field 'tvActualLng'", TextView.class);
        target.tvActualLat = Utils.findRequiredViewAsType(source, R.id.tvActualLat, "field 'tvActualLat'", TextView.class);
        // One lookup serves both the Button field and the click listener.
        View view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateCoordinateFragment target = this.target;
        // A second unbind fails here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActualLng = null;
        target.tvActualLat = null;
        target.btnUpdate = null;

        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
    }
}
