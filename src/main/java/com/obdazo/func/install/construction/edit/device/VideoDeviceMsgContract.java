/*
 * Defines the view and presenter pair for editing one video device of a customer. The presenter
 * loads selectable device names, selectable models and the device's stored detail into the view.
 * It saves the name, model, ownership and amount that the view returns, and it calls saveSuccess
 * on the view.
 */
package com.obdazo.func.install.construction.edit.device;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.VideoDeviceDetailMsgBean;

import java.util.List;

public interface VideoDeviceMsgContract {

    interface View extends BaseView<Presenter> {

        Integer getCustomerId();
        Integer getDeviceId();
        String getDeviceName();
        String getDeviceModel();
        String getOwnership();
        String getDeviceAmount();

        void setDeviceNameList(List<GetDeviceNameBean.ListBean> deviceNameList);
        void setDeviceModelList(List<GetDeviceModelBean.ListBean> deviceModelList);
        void setVideoDeviceMsg(VideoDeviceDetailMsgBean.SpsbBean sbBean);

        void saveSuccess();
    }

    interface Presenter extends BasePresenter {

        void getDeviceNameList();
        void getDeviceModelList();
        void getVideoDeviceMsg();

        void saveVideoDeviceMsg();
    }
}
