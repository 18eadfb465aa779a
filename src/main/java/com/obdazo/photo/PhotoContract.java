/*
 * Defines the two sides of the photo upload screen: the view supplies job, user, location and
 * image paths and shows results, and the presenter reads them to upload.
 */
package com.obdazo.photo;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

public interface PhotoContract {
    interface Presenter extends BasePresenter {

        // 初始化数据
        void initData();

        // 上传图片
        void uploadImage();
    }

    interface View extends BaseView<Presenter> {

        // 上传成功
        void uploadSuccess();

        // 获取工作编号
        int getJobId();

        // 获取工作类型
        int getJobType();

        // 获取用户编号
        int getUserId();

        // 获取经度
        String getLng();

        // 获取纬度
        String getLat();

        // 获取地址位置信息
        String getPosition();

        // 获取图片路径集合
        List<String> getImagePathList();
    }
}
