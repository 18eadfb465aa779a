package com.obdazo.base;

/**
 * What every presenter does when its screen starts and when it goes away.
 */
public interface BasePresenter {

    void onStart();

    /**
     * ApprovedFragment calls this from onDestroyView, before it unbinds its views.
     */
    void onDestroy();
}
