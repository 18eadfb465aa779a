/*
 * Hosts the repair totals list screen. initData attaches the adapter to the RecyclerView and
 * builds the presenter, whose constructor registers itself here through setPresenter. Each
 * onResume asks the presenter for fresh rows, which come back through setReportList. Requests are
 * tied to the transformer from getFragmentLifecycle, so they end at the next pause, and
 * onDestroyView detaches the presenter and the view bindings.
 */
package com.obdazo.func.report.repair.total;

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
import com.obdazo.data.remote.report.repair.RepairTotalListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class RepairTotalListFragment extends BaseFragment implements RepairTotalListContract.View {

    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    Unbinder unbinder;


    private RepairTotalListAdapter mAdapter;
    private RepairTotalListContract.Presenter mPresenter;

    public RepairTotalListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.report_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the screen returns; initData must
        // already have created the presenter, or mPresenter is still null here.
        mPresenter.getTotalRepairList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static RepairTotalListFragment newInstance(Bundle args) {
        RepairTotalListFragment fragment = new RepairTotalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(baseContext);

        mAdapter = new RepairTotalListAdapter(R.layout.repair_total_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(mLayoutManager);

        // The result is not stored: the presenter's constructor calls setPresenter on this
        // fragment, which is how mPresenter gets set.
        new RepairTotalListPresenter(this);
    }

    @Override
    public void setPresenter(RepairTotalListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Ends each request stream at the next PAUSE event, so a response arriving after the
        // screen pauses is dropped; the next onResume asks again.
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

    @Override
    public void setReportList(List<RepairTotalListBean.ListBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public String getEndTime() {
        // Returns null, as getStartTime does, so the presenter passes null for both time bounds.
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }
}
