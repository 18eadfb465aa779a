/*
 * Declares an empty presenter and view pair for the message screen, which adds nothing beyond the
 * base contracts.
 */
package com.obdazo.main.msg;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface MsgCenterContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
    }
}
