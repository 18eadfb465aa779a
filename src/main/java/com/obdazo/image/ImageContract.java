/*
 * Pairs the image screen's presenter, which takes photo records and turns them into bitmaps, with
 * a view that receives the bitmap list and redraws.
 */
package com.obdazo.image;

import android.graphics.Bitmap;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.local.PhotoBean;

import java.util.List;

public interface ImageContract {

    interface Presenter extends BasePresenter{

        void initData(List<PhotoBean> mPhotoBeans);

        void getBitmapList();

    }

    interface View extends BaseView<Presenter> {

        void setBitmapList(List<Bitmap> bitmapList);

        void refreshData();
    }
}
