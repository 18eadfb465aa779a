/*
 * Presenter for the message screen whose start and destroy hooks do nothing.
 */
package com.obdazo.main.msg;

public class MsgCenterPresenter implements MsgCenterContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
