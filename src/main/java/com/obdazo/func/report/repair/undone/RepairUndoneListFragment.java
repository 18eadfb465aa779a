/*
 * Hosts the list of unfinished repairs, reusing the adapter and contract from the completed
 * package with the repairing_rv_item row layout. initData attaches the adapter and builds
 * RepairUndoneListPresenter, whose constructor registers itself through setPresenter; each
 * onResume then requests rows that come back through setReportList. Requests end at the next
 * pause, and onDestroyView detaches the presenter and the bindings.
 */
package com.obdazo.func.report.repair.undone;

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
import com.obdazo.data.remote.report.repair.RepairingListBean;
import com.obdazo.func.report.repair.completed.RepairingListAdapter;
import com.obdazo.func.report.repair.completed.RepairingListContract;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class RepairUndoneListFragment extends BaseFragment implements RepairingListContract.View {

    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    Unbinder unbinder;


    private RepairingListAdapter mAdapter;
    private RepairingListContract.Presenter mPresenter;


    public RepairUndoneListFragment() {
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
        // Reloads on every resume and needs initData to have created the presenter first, or
        // mPresenter is still null here.
        mPresenter.getRepairingList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called before unbind; it drops the presenter's view and service references.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static RepairUndoneListFragment newInstance(Bundle args) {
        RepairUndoneListFragment fragment = new RepairUndoneListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new RepairingListAdapter(R.layout.repairing_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(mLayoutManager);

        // Not stored: the presenter's constructor hands itself back through setPresenter.
        new RepairUndoneListPresenter(this);
    }

    @Override
    public void setPresenter(RepairingListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Stops each request stream at the next PAUSE event; a later onResume asks again.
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
    public void setReportList(List<RepairingListBean.ListBean> list) {

        // Replaces all rows; the presenter never passes null here.
        mAdapter.setNewData(list);
    }

    @Override
    public String getEndTime() {
        // Both time getters return null, so the request carries null bounds.
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }
}
