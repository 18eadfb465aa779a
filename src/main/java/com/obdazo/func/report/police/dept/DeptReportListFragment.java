/*
 * Shows the department report list in a RecyclerView and reloads it each time the fragment
 * resumes. initData builds the adapter and creates the presenter, which hands itself back through
 * setPresenter. onResume then asks that presenter for data, and the rows come back through
 * setReportList, which replaces what the adapter held. Requests end when the fragment pauses, and
 * onDestroyView detaches the presenter before releasing the bound views.
 */
package com.obdazo.func.report.police.dept;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.report.police.PoliceReportListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * <p>Description: 部门报表列表 </p>
 */
public class DeptReportListFragment extends BaseFragment implements DeptReportListContract.View {
    @BindView(R.id.rv_report)
    RecyclerView rvReport;

    private DeptReportListContract.Presenter mPresenter;
    private DeptReportListAdapter mAdapter;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData must already have run, because mPresenter is set only when the presenter's
        // constructor calls setPresenter.
        mPresenter.getDeptReportList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's hold on this view before rvReport is cleared by the unbind.
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static DeptReportListFragment newInstance(Bundle bundle) {
        DeptReportListFragment fragment = new DeptReportListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new DeptReportListAdapter(R.layout.dept_report_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(manager);
        // The instance is not kept here; its constructor registers it through setPresenter.
        new DeptReportListPresenter(this);
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(DeptReportListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // A response still in flight when the fragment pauses is dropped, and the next onResume
        // fetches the list again.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

    @Override
    public String getDeptId() {
        // Returns null, as getStartTime and getEndTime below do, so every request is sent with
        // null for the department and the time range.
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public void setReportList(List<PoliceReportListBean.ListBean> list) {
        // setNewData swaps in the whole list, so rows from the previous load are not kept.
        mAdapter.setNewData(list);
    }
}
