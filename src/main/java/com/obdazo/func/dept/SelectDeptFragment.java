/*
 * Shows the department groups in a list and sends the chosen department ids back through the
 * presenter. initData builds the adapter and creates the presenter, which registers itself here
 * through setPresenter. onViewCreated then asks the presenter to load the groups. Confirm joins
 * the ids held in each group bean into one comma-separated string and asks the presenter to save
 * it. On success, the fragment stores a selection flag in preferences and closes the activity.
 */
package com.obdazo.func.dept;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.sign.CustomDepartmentBean;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectDeptFragment extends BaseFragment implements SelectDeptContract.View {


    Unbinder unbinder;

    @BindView(R.id.rvDepartment)
    RecyclerView rvDepartment;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private SPUtils mUserInfoSP;
    private SelectDeptAdapter mAdapter;
    private Bundle mArguments;
    private String selectedDepartmentIdString;
    private SelectDeptContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.select_dept_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_select_dept);
        // This needs mPresenter, which is set only when the SelectDeptPresenter constructor in
        // initData calls setPresenter, so initData must already have run.
        mPresenter.getDepartment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service before the ButterKnife bindings are released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SelectDeptFragment newInstance(Bundle bundle) {
        SelectDeptFragment fragment = new SelectDeptFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

        // Kept so getUserId can read the user id from the extras the activity passed in.
        mArguments = getArguments();

        mUserInfoSP = SPUtils.getInstance("userInfo");
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);

        mAdapter = new SelectDeptAdapter(R.layout.sign_in_rv_item, baseActivity);

        rvDepartment.addItemDecoration(new DividerItemDecoration(baseContext, 1));
        rvDepartment.setAdapter(mAdapter);
        rvDepartment.setLayoutManager(layoutManager);
        rvDepartment.setHasFixedSize(true);
        rvDepartment.setNestedScrollingEnabled(false);

        // The instance is not kept here; its constructor hands itself back through setPresenter.
        new SelectDeptPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {

        List<CustomDepartmentBean> list = mAdapter.getData();
        // If no groups are loaded yet, nothing is sent.
        if (list == null || list.isEmpty()) {
            return;
        }

        ArrayList<String> departIdList = new ArrayList<>();
        for (CustomDepartmentBean bean : list) {
            List<String> selectDeptIdList = bean.getSelectDeptIdList();
            // Duplicates are removed only within each group, and first-seen order is kept.
            Set<String> set = new LinkedHashSet<>(selectDeptIdList);
            departIdList.addAll(set);
        }

        StringBuilder builder = new StringBuilder();
        for (String id : departIdList) {
            builder.append(id);
            builder.append(",");
        }
        // Example: groups holding ["3","5","3"] and ["7"] give "3,5,7," here and "3,5,7" after the
        // trailing comma is removed.
        String departmentIdString = builder.toString();

        // When nothing is selected the field is null, the same as before any confirm.
        selectedDepartmentIdString = null;
        if (!StringUtils.isEmpty(departmentIdString)) {
            selectedDepartmentIdString = departmentIdString.substring(0,
                    departmentIdString.length() - 1);
        }

        mPresenter.setDepartment();
    }

    @Override
    public String getSelectedDepartIdString() {
        return selectedDepartmentIdString;
    }

    @Override
    public Integer getUserId() {
        // Reads the int stored under the key "usedId" from the arguments.
        return mArguments.getInt("usedId");
    }

    @Override
    public void setDepartments(ArrayList<CustomDepartmentBean> list) {

        // Replaces the adapter's data with the freshly built groups.
        mAdapter.setNewInstance(list);

    }

    @Override
    public void setDeptSuccess() {
        // A null or empty selection stores -1, and anything else stores 1, before the activity is
        // closed.
        if (StringUtils.isEmpty(selectedDepartmentIdString)) {
            mUserInfoSP.put("deptState", -1);
        } else {
            mUserInfoSP.put("deptState", 1);
        }
        baseActivity.finish();
    }

    @Override
    public void setPresenter(SelectDeptContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests that use this transformer are disposed when the fragment pauses.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

}
