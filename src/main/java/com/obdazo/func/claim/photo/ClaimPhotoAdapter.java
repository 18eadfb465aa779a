package com.obdazo.func.claim.photo;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.GlideApp;
import com.obdazo.R;
import com.obdazo.data.local.PhotoBean;

/**
 * Binds PhotoBean items into grid cells: each cell loads its image with Glide and shows the item's
 * image time as text.
 */
public class ClaimPhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {
    private Context mContext;

    public ClaimPhotoAdapter(Context context, int layoutId) {
        super(layoutId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        ImageView imageView = helper.getView(R.id.iv_claimPhoto);
        Object uri = item.getUri();
        String url = item.getUrl();

        // A non-empty url is loaded in preference to the uri, so an item with only a uri still
        // shows. If the load fails, the load-failed drawable is shown.
        GlideApp.with(mContext)
                .load(StringUtils.isEmpty(url) ? uri : url)
                .error(R.drawable.icon_load_failed)
                .into(imageView);


        helper.setText(R.id.tvPosition_claimPhoto, item.getImageTime());
    }
}
