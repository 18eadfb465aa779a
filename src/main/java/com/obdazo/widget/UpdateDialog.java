/*
 * Shows a caller-chosen layout and theme as a dialog that outside touches cannot close.
 */
package com.obdazo.widget;

import android.app.Dialog;
import android.content.Context;

public class UpdateDialog extends Dialog {
    public UpdateDialog(Context context, int theme, int layout) {
        super(context, theme);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
