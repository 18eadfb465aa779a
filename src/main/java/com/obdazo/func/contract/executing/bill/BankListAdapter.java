/*
 * Fills each bank row with the bank's name and a QR code image. Glide loads the image from the
 * entry's URL using the context passed to the constructor.
 */
package com.obdazo.func.contract.executing.bill;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.GlideApp;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetBankListBean;

/**
 * 扫码费-银行列表
 */
class BankListAdapter extends BaseQuickAdapter<GetBankListBean.ListBean, BaseViewHolder> {

    private Context mContext;


    public BankListAdapter(Context context, int layoutResId) {
        super(layoutResId);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetBankListBean.ListBean bean) {

        ImageView iv = baseViewHolder.getView(R.id.iv);

        String qrCodeUrl = bean.getQrCodeUrl();
        // If the URL is null or the load fails, Glide shows icon_load_failed in place of the QR
        // code.
        GlideApp.with(mContext)
                .load(qrCodeUrl)
                .error(R.drawable.icon_load_failed)
                .into(iv);

        baseViewHolder.setText(R.id.tvBankName, bean.getBankName());
    }
}
