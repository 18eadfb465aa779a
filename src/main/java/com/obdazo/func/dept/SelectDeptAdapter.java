/*
 * Renders each department group as a titled row of selectable tags and keeps that group's chosen
 * ids in the bean's own list. On each bind, the group's departments become tag labels, and any tag
 * whose id is already in the list is highlighted. A tag click rewrites that list from the layout's
 * current selection, and the fragment reads the same list when the user confirms.
 */
package com.obdazo.func.dept;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;
import com.obdazo.data.remote.sign.CustomDepartmentBean;
import com.obdazo.data.remote.sign.GetDepartmentBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectDeptAdapter extends BaseQuickAdapter<CustomDepartmentBean, BaseViewHolder> {

    private BaseActivity mBaseActivity;
    /**
     * Beans are compared by object identity, so a freshly loaded group is seeded again even if it
     * equals one bound earlier.
     */
    private final Set<CustomDepartmentBean> mSeededBeans =
            Collections.newSetFromMap(new IdentityHashMap<CustomDepartmentBean, Boolean>());

    public SelectDeptAdapter(int layoutResId, BaseActivity baseActivity) {
        super(layoutResId);
        mBaseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomDepartmentBean bean) {

        holder.setText(R.id.tvDepartmentName, bean.getDepartmentName());

        TagFlowLayout tagFlowLayout = holder.getView(R.id.fl_rvSignIn);
        // An empty list gives a title with no tags. Tag positions below are indexes into this
        // list.
        final List<GetDepartmentBean.DeptsBean> list = bean.getList();

        ArrayList<String> deptNameList = new ArrayList<>();
        Set<Integer> selectIdSet = new LinkedHashSet<>();
        final List<String> selectDeptIdList = bean.getSelectDeptIdList();
        // add returns true only the first time this bean object is seen, so seed is true on its
        // first bind alone.
        final boolean seed = mSeededBeans.add(bean);

        for (int i = 0; i < list.size(); i++) {

            GetDepartmentBean.DeptsBean deptsBean = list.get(i);
            deptNameList.add(deptsBean.getDeptName());
            String deptId = String.valueOf(deptsBean.getDeptId());
            if (seed && deptsBean.getSelected() == 1) {
                // Preselected ids are added only on a row's first bind; later binds highlight
                // from the kept ids.
                selectDeptIdList.add(deptId);
            }
            // A selected id maps back to its tag position. Example: with kept ids ["12"] and list
            // ids 10, 12, position 1 is highlighted.
            if (selectDeptIdList.contains(deptId)) {
                selectIdSet.add(i);
            }
        }

        TagAdapter<String> tagAdapter = new TagAdapter<String>(deptNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) mBaseActivity.getLayoutInflater().inflate(
                        R.layout.layout_label_tv, tagFlowLayout, false);
                textView.setText(s);
                return textView;
            }
        };
        // The selection is set before the adapter is attached, so it is already in place when the
        // layout builds its tags.
        tagAdapter.setSelectedList(selectIdSet);
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The bean's list object is cleared and refilled rather than replaced, because
                // later binds and the fragment's confirm read that same object. The ids are added
                // in the order of the layout's selected-position set.
                selectDeptIdList.clear();
                Set<Integer> selectedList = tagFlowLayout.getSelectedList();
                for (Integer integer : selectedList) {
                    GetDepartmentBean.DeptsBean deptsBean = list.get(integer);
                    selectDeptIdList.add(String.valueOf(deptsBean.getDeptId()));
                }

                return false;
            }
        });
    }
}
