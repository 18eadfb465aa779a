/*
 * Fills each video-device row from a ListBean. The name view gets getSbmc, and the content view
 * joins getSbxh and getSbgs with " | ", so parts "A" and "B" give "A | B".
 */
package com.obdazo.func.install.construction.edit.device;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.VideoDeviceListBean;

public class VideoDeviceAdapter extends BaseQuickAdapter<VideoDeviceListBean.ListBean, BaseViewHolder> {

    public VideoDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDeviceListBean.ListBean item) {
        // String concatenation turns a null part into the text "null".
        helper.setText(R.id.tvName_rvInstall, item.getSbmc())
                .setText(R.id.tvContent_rvInstall, item.getSbxh() + " | " + item.getSbgs());
    }
}
