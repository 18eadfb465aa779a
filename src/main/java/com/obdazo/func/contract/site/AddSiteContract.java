/*
 * Pairs the add-site fragment with its presenter: the view supplies site and user ids and hears of
 * success, the presenter submits with a numeric type.
 */
package com.obdazo.func.contract.site;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

interface AddSiteContract {

    interface View extends BaseView<Presenter>{
        Integer getSiteId();

        Integer getUserId();

        void commitSuccess();
    }

    interface Presenter extends BasePresenter {
        void commit(int type);
    }
}
