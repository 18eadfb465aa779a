/*
 * Binds each lease product row to a name label and an amount field, and writes what the user types
 * back into the row's item, so the amounts live in the adapter's data rather than in the views.
 * Each bound EditText keeps its current watcher in its tag so the next bind can detach it.
 */
package com.obdazo.func.contract.add.single;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetLeaseProductBean;

class AddLeaseProductAdapter extends BaseQuickAdapter<GetLeaseProductBean.ListBean, BaseViewHolder> {
    public AddLeaseProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLeaseProductBean.ListBean item) {
        helper.setText(R.id.tvName, item.getDictValue());
        EditText etAmount = helper.getView(R.id.etAmount);
        // Drop the watcher left over from a recycled row before rebinding
        if (etAmount.getTag() instanceof TextWatcher) {
            etAmount.removeTextChangedListener((TextWatcher) etAmount.getTag());
        }
        // Zero is shown as an empty field, and afterTextChanged maps an empty field back to 0, so
        // the two stay consistent.
        if (item.getAmount() != 0) {
            etAmount.setText(String.valueOf(item.getAmount()));
        } else {
            etAmount.setText("");
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (!StringUtils.isEmpty(content)) {
                    item.setAmount(Integer.parseInt(content));
                } else {
                    item.setAmount(0);
                }
            }
        };
        // Attached only after setText, so filling in the displayed value does not fire it.
        etAmount.addTextChangedListener(watcher);
        etAmount.setTag(watcher);
    }
}
