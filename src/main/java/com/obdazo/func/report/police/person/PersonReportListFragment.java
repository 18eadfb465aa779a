/*
 * Shows a vertical list of per-person police report rows and serves as the view for its presenter.
 * initData sets up the RecyclerView and constructs the presenter, whose constructor hands itself
 * back through setPresenter; onResume then asks it to load, and rows arrive in setReportList.
 * Requests are bound to the fragment lifecycle and stop on pause, and the presenter's references
 * are dropped when the view is destroyed.
 */
package com.obdazo.func.report.police.person;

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

public class PersonReportListFragment extends BaseFragment implements PersonReportListContract.View {

    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    Unbinder unbinder;

    private PersonReportListAdapter mAdapter;
    private PersonReportListContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the screen comes back; it needs
        // mPresenter to have been set by initData.
        mPresenter.getPersonReportList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound, so it holds no view reference
        // past this point.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static PersonReportListFragment newInstance(Bundle args) {
        PersonReportListFragment fragment = new PersonReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new PersonReportListAdapter(R.layout.person_report_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(layoutManager);
        // No field is assigned here because the presenter's constructor calls setPresenter on this
        // fragment.
        new PersonReportListPresenter(this);

    }

    @Override
    public void setReportList(List<PoliceReportListBean.ListBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void setPresenter(PersonReportListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // A request composed with this transformer is cut off when the fragment pauses, so a reply
        // arriving after pause is not delivered; the next onResume starts a new request.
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
    public String getStartTime() {
        // The null is passed straight into the report request as the start time.
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public Integer getWorkerId() {
        // The null is passed straight into the report request as the worker id.
        return null;
    }
}
