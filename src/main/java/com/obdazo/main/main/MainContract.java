/*
 * Links the main view, which supplies a company id, to an update-checking presenter.
 */
package com.obdazo.main.main;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface MainContract {

  interface View extends BaseView<Presenter>{
    Integer getCompanyId();
  }

  interface Presenter extends BasePresenter{
    void checkUpdate();
  }
}
