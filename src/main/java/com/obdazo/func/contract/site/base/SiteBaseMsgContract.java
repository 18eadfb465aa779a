/*
 * Defines a form view for a site's basic fields and a presenter that loads an existing site into
 * it or saves the form, reporting the saved ids back through saveSuccess.
 */
package com.obdazo.func.contract.site.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSiteBaseMsgBean;

/**
 * 站点基本信息
 */

public interface SiteBaseMsgContract {
    interface Presenter extends BasePresenter {
        void addOrEditBaseMsg();
        void getSiteBaseMsg();
    }

    interface View extends BaseView<Presenter> {
        Integer getUserId();
        Integer getSiteId();//编辑站点是传递站点id
        String getSiteNum();
        String getContractNum();
        String getSiteName();
        String getSiteAddress();
        String getPrincipalName();
        String getPrincipalPhone();
        void saveSuccess(Integer siteId, Integer userId);
        void setData(GetSiteBaseMsgBean.SiteBean bean);
    }
}
