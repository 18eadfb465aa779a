/*
 * Dialog result callback: start time and type on success, message and code on failure.
 */
package com.obdazo.listener;

public interface CommonDialogListener<T> {
    /**
     * 成功回调
     */
    void onSuccess(String startTime,int ppType);

    void onFailed(String msg, int code);
}
