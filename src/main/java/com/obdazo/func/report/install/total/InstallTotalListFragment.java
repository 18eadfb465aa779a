/*
 * Shows the install total report as a vertical list. initData builds the adapter and creates the
 * presenter, which registers itself back through setPresenter. Each onResume asks the presenter
 * for fresh totals, which arrive through setReportList. Requests stop at PAUSE, and onDestroyView
 * releases the presenter and then the view bindings.
 */
package com.obdazo.func.report.install.total;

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
import com.obdazo.data.remote.report.install.InstallTotalListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class InstallTotalListFragment extends BaseFragment implements InstallTotalListContract.View {
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    Unbinder unbinder;

    private InstallTotalListAdapter mAdapter;
    private InstallTotalListContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list_fragment, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound rvReport field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen reloads the list. mPresenter
        // stays null until the presenter's constructor calls setPresenter.
        mPresenter.getTotalInstall();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static InstallTotalListFragment newInstance(Bundle args) {
        InstallTotalListFragment fragment = new InstallTotalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(baseContext);

        mAdapter = new InstallTotalListAdapter(R.layout.install_total_rv_item);

        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(mLayoutManager);

        // 创建Presenter视图
        new InstallTotalListPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(InstallTotalListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // A request bound with this transformer ends when the fragment pauses, so a late response
        // is not delivered; the next onResume asks again.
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
    public void setReportList(List<InstallTotalListBean.ListBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public String getInstallTime() {
        // Returns null, so getTotalInstall sends a null query date.
        return null;
    }
}
