/*
 * Defines the view and presenter pair for a customer's device description. The presenter loads the
 * stored host model, host position and power position, plus a list of selectable models, fills the
 * view with them, and saves the edited values back.
 */
package com.obdazo.func.install.construction.edit.device;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.DeviceDescDetailBean;

import java.util.List;

public interface DeviceDescContract {

    interface View extends BaseView<Presenter> {

        Integer getCustomerId();
        String getHostModel();
        String getHostPosition();
        String getPowerPosition();

        void setDeviceModelList(List<DeviceDescDetailBean.ZjxhsBean> zjxhs);
        void setDeviceDetailMsg(DeviceDescDetailBean.SbzlBean sbzl);

        void saveSuccess();
    }

    interface Presenter extends BasePresenter {

        void getDeviceDescDetail();
        void saveDetail();
    }
}
