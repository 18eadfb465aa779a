/*
 * Shows a list of repair reports in a RecyclerView as the view side of RepairingListContract.
 * initData builds the adapter and then creates RepairCompletedListPresenter, which hands itself
 * back through setPresenter. Each onResume asks that presenter to load the list, and the rows
 * arrive through setReportList. Requests are bound to this fragment's lifecycle so they end on
 * pause, and onDestroyView detaches the presenter before releasing the view bindings.
 */
package com.obdazo.func.report.repair.completed;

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
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class RepairCompletedListFragment extends BaseFragment implements RepairingListContract.View {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind, so it is
     * only usable between those two calls.
     */
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    Unbinder unbinder;
    private RepairingListAdapter mAdapter;
    private RepairingListContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list is fetched again each time the
        // fragment comes back; it relies on initData having already set mPresenter.
        mPresenter.getRepairingList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the bindings are cleared, and after this call its view
        // reference is null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static RepairCompletedListFragment newInstance(Bundle args) {

        RepairCompletedListFragment fragment = new RepairCompletedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new RepairingListAdapter(R.layout.repairing_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(layoutManager);

        // The presenter registers itself with this view through setPresenter
        new RepairCompletedListPresenter(this);
    }


    @Override
    public void setPresenter(RepairingListContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // A request composed with this transformer ends at the next PAUSE, which pairs with the
        // fresh load started in onResume.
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
    public void setReportList(List<RepairingListBean.ListBean> reportList) {
        // Replaces the whole list; an empty list clears the old rows.
        mAdapter.setNewData(reportList);
    }

    /**
     * Both time getters return null, so the presenter's request always carries null start and end
     * times from this fragment.
     */
    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }
}
