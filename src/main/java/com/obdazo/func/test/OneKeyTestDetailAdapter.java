/*
 * Fills each list row with one test-result item's content, number and count fields.
 */
package com.obdazo.func.test;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.test.TestResultBean;

public class OneKeyTestDetailAdapter extends BaseQuickAdapter<TestResultBean.ListBean, BaseViewHolder> {
    public OneKeyTestDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestResultBean.ListBean item) {
        // The count goes through String.valueOf so setText's text overload is chosen instead of
        // the one that takes a string resource id.
        helper.setText(R.id.tvWarningContent, item.getJqnr())
                .setText(R.id.tvAreaNum, item.getFqbh())
                .setText(R.id.tvAreaLocation, String.valueOf(item.getJqnrcount()));

    }
}
