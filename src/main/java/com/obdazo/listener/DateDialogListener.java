/*
 * Callback that delivers the date chosen in a dialog.
 */
package com.obdazo.listener;

import java.util.Date;

public interface DateDialogListener {
    /**
     * 成功回调
     */
    void onSuccess(Date date);

}
