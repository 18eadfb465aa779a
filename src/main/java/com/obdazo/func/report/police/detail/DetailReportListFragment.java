/*
 * Shows the detail report list in a RecyclerView and reloads it each time the fragment resumes.
 * initData builds the adapter and creates the presenter, which registers itself through
 * setPresenter. onResume then asks that presenter for data, and the rows come back through
 * setReportList. Requests end when the fragment pauses, and onDestroyView detaches the presenter
 * before releasing the bound views.
 */
package com.obdazo.func.report.police.detail;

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
import com.obdazo.data.remote.report.police.DetailReportListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * <p>Description: 明细报表列表 </p>
 */
public class DetailReportListFragment extends BaseFragment implements DetailReportListContract.View {
    @BindView(R.id.rv_report)
    RecyclerView rvReport;

    private DetailReportListContract.Presenter mPresenter;
    private DetailReportListAdapter mAdapter;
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
        mPresenter.getDetailReportList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's hold on this view before rvReport is cleared by the unbind.
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static DetailReportListFragment newInstance(Bundle bundle) {
        DetailReportListFragment fragment = new DetailReportListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new DetailReportListAdapter(R.layout.detail_report_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(manager);
        // The instance is not kept here; its constructor registers it through setPresenter.
        new DetailReportListPresenter(this);
    }

    @Override
    public void setReportList(List<DetailReportListBean.ListBean> list) {
        // setNewData swaps in the whole list, so rows from the previous load are not kept.
        mAdapter.setNewData(list);
    }

    @Override
    public void setPresenter(DetailReportListContract.Presenter presenter) {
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
    protected void initListener() {

    }

    @Override
    public String getStartTime() {
        // Returns null, as getEndTime does, so every request is sent with no time bounds.
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }
}
