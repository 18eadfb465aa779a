/*
 * Callback delivering a multi-choice dialog's selection as an int array.
 */
package com.obdazo.listener;

public interface MultiChoiceDialogListener {
    /**
     * 成功回调
     */
    void onSuccess(int[] selected);

}
