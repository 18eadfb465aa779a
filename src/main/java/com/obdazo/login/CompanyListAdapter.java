/*
 * Fills each row of the company list with the company name, binding LoginBean.CompanyBean items
 * into rows of the layout given to the constructor.
 */
package com.obdazo.login;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.login.LoginBean;

public class CompanyListAdapter extends BaseQuickAdapter<LoginBean.CompanyBean, BaseViewHolder> {


    public CompanyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LoginBean.CompanyBean item) {
        helper.setText(R.id.tvCompanyName_rvCompany,item.getCompanyName());
    }

}
