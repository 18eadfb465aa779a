/*
 * Shows the uninstall detail list in a RecyclerView and acts as the view for
 * UninstallDetailListPresenter. initData sets up the adapter and creates the presenter, which
 * registers itself through setPresenter. Each onResume then asks the presenter to fetch, and the
 * rows arrive in setReportList. onDestroyView detaches the presenter before the bound views are
 * released.
 */
package com.obdazo.func.report.uninstall.detail;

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
import com.obdazo.data.remote.report.uninstall.UninstallDetailListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class UninstallDetailListFragment extends BaseFragment implements UninstallDetailListContract.View {
    @BindView(R.id.rv_report)
    RecyclerView rvReport;

    Unbinder unbinder;
    private UninstallDetailListContract.Presenter mPresenter;
    private UninstallDetailListAdapter mAdapter;

    public UninstallDetailListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is assigned only once initData has built the presenter, so this relies on
        // initData running before the first resume; because requests end at pause, every return to
        // this page fetches again.
        mPresenter.getUninstallDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static UninstallDetailListFragment newInstance(Bundle bundle) {
        UninstallDetailListFragment fragment = new UninstallDetailListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new UninstallDetailListAdapter(R.layout.uninstall_detail_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(linearLayoutManager);

        // The instance is not stored here; its constructor calls setPresenter, which is how
        // mPresenter gets set.
        new UninstallDetailListPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(UninstallDetailListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses, so no
        // result lands after the page leaves the foreground.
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
    public void setReportList(List<UninstallDetailListBean.ListBean> items) {
        // setNewData replaces all rows, so the list shows only the latest fetch.
        mAdapter.setNewData(items);
    }

    @Override
    public String getUninstallTime() {
        // Returning null means the presenter sends a null time with every request.
        return null;
    }
}
