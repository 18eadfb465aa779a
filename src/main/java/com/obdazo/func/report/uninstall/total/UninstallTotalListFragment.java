/*
 * Shows the uninstall totals as a vertical list and refreshes them from the presenter on every
 * resume. initData attaches the adapter to the RecyclerView and builds the presenter, whose
 * constructor calls setPresenter back, so mPresenter is set without keeping the constructor's
 * result. The presenter's request ends at this fragment's next pause, and the presenter is
 * released when the view is destroyed.
 */
package com.obdazo.func.report.uninstall.total;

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
import com.obdazo.data.remote.report.uninstall.UninstallTotalListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class UninstallTotalListFragment extends BaseFragment implements UninstallTotalListContract.View {
    Unbinder unbinder;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;

    private UninstallTotalListContract.Presenter mPresenter;
    private UninstallTotalListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once at creation reloads the list each time the screen comes
        // back to the front.
        mPresenter.getTotalUninstall();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its references to this fragment and to the report service.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static UninstallTotalListFragment newInstance(Bundle args) {
        UninstallTotalListFragment fragment = new UninstallTotalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new UninstallTotalListAdapter(R.layout.uninstall_total_rv_item);

        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(layoutManager);

        new UninstallTotalListPresenter(this);
    }

    @Override
    public void setPresenter(UninstallTotalListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment next pauses, so a
        // response that arrives after onPause is not delivered.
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
    public void setReportList(List<UninstallTotalListBean.ListBean> reportList) {
        // Replaces all rows the adapter held with the new list.
        mAdapter.setNewData(reportList);
    }

    @Override
    public String getUninstallTime() {
        return null;
    }
}
