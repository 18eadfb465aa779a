/*
 * Binds each PhotoBean to a grid cell by loading its picture into iv_photo with Glide, with a
 * failure icon shown when loading fails.
 */
package com.obdazo.photo;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.GlideApp;
import com.obdazo.R;
import com.obdazo.data.local.PhotoBean;

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private Context mContext;

    public PhotoAdapter(Context context, int layoutId) {
        super(layoutId);
        this.mContext = context;
        // Registers the delete icon so that taps on it are passed to any child-click listener set
        // on this adapter.
        addChildClickViewIds(R.id.ivDelete_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        ImageView photoImg = helper.getView(R.id.iv_photo);

        Object uri = item.getUri();
        String url = item.getUrl();
        // A non-empty url is preferred; when it is null or empty, the local uri object is handed
        // to Glide instead.
        GlideApp.with(mContext)
                .load(StringUtils.isEmpty(url) ? uri : url)
                .error(R.drawable.icon_load_failed)
                .into(photoImg);
    }
}
