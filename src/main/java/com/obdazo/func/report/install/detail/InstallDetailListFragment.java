/*
 * Shows the install detail rows in a vertical RecyclerView. initData builds the adapter and
 * creates the presenter, whose constructor registers itself through setPresenter. Each onResume
 * asks the presenter to load rows, which arrive in setReportList. onDestroyView detaches the
 * presenter before releasing the views.
 */
package com.obdazo.func.report.install.detail;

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
import com.obdazo.data.remote.report.install.InstallDetailListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class InstallDetailListFragment extends BaseFragment implements InstallDetailListContract.View {
    Unbinder unbinder;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;

    private InstallDetailListAdapter mAdapter;
    private InstallDetailListContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.report_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this page reloads the list; mPresenter stays
        // null until initData has run.
        mPresenter.getInstallDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the presenter first drops its reference to this fragment before the view
        // fields are cleared.
        mPresenter.onDestroy();
        // 解绑 ButterKnife
        unbinder.unbind();
    }


    /**
     * 初始化Fragment
     *
     * @return InstallDetailListFragment
     */
    public static InstallDetailListFragment newInstance(Bundle args) {
        InstallDetailListFragment fragment = new InstallDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallDetailListAdapter(R.layout.install_detail_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(linearLayoutManager);

        // The instance is not stored here; its constructor calls setPresenter, which is how
        // mPresenter gets set.
        new InstallDetailListPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(InstallDetailListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getInstallTime() {
        // The presenter passes this value unchanged to the service as the time argument.
        return null;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer end at the next PAUSE, so a late response is
        // dropped, and the next onResume fetches again.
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
    public void setReportList(List<InstallDetailListBean.ListBean> list) {
        // setNewData replaces the rows rather than appending to them.
        mAdapter.setNewData(list);
    }
}
