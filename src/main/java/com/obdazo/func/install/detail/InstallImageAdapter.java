/*
 * Shows each installation photo of an order detail in a list row. It loads the photo's URL into
 * the row's image view with Glide.
 */
package com.obdazo.func.install.detail;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.GlideApp;
import com.obdazo.R;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;

public class InstallImageAdapter extends BaseQuickAdapter<InstallHistoricalOrderDetailBean.InstallPicBean, BaseViewHolder> {

    private Context mContext;

    public InstallImageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallHistoricalOrderDetailBean.InstallPicBean installPicBean) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        String picUrl = installPicBean.getPicUrl();
        // Glide ties the request to the context given to the constructor. If the load fails, the
        // row shows the failure icon instead of staying blank.
        GlideApp.with(mContext)
                .load(picUrl)
                .error(R.drawable.icon_load_failed)
                .into(imageView);
    }
}
