package com.obdazo.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * What every screen gives its presenter: the presenter itself, the lifecycle its requests end
 * with, and the loading dialog.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    /**
     * Requests end at the event this transformer binds to. ApprovedFragment ends them at pause.
     */
    LifecycleTransformer getFragmentLifecycle();

    void showLoadingDialog();

    void hideLoadingDialog();
}
