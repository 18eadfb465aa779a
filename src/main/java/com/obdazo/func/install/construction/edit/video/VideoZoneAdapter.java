/*
 * Renders each video zone list item as a row whose title is a fixed label followed by getFqbh, and
 * whose content joins getSbmc and getAzwz with " | ".
 */
package com.obdazo.func.install.construction.edit.video;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.VideoZoneListBean;

/**
 * @desc: 视频防区 Adapter
 */
public class VideoZoneAdapter extends BaseQuickAdapter<VideoZoneListBean.ListBean, BaseViewHolder> {

    /**
     * The caller supplies the layout id; that layout must hold tvName_rvInstall and
     * tvContent_rvInstall, because convert writes to both.
     */
    public VideoZoneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoZoneListBean.ListBean item) {
        helper.setText(R.id.tvName_rvInstall, "防区编号 " + item.getFqbh())
                .setText(R.id.tvContent_rvInstall, item.getSbmc() + " | " + item.getAzwz());
    }
}
