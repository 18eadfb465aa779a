/*
 * Lists total mistake counts per service area in a RecyclerView, while a presenter does the
 * loading. initData builds the adapter and the presenter, whose constructor sets mPresenter
 * through setPresenter. Each onResume starts a new load. Any load still running stops at pause.
 */
package com.obdazo.func.report.mistake.total;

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
import com.obdazo.data.remote.report.mistake.MistakeTotalListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * 说明　差错总量统计
 */
public class MistakeTotalListFragment extends BaseFragment implements MistakeTotalListContract.View {
    /**
     * Set by the generated binding in onCreateView and cleared again on unbind.
     */
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    /**
     * Held until onDestroyView releases the bindings; unbinding a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    private MistakeTotalListAdapter mAdapter;
    /**
     * Only setPresenter sets this field; it must be non-null before onResume and onDestroyView
     * run.
     */
    private MistakeTotalListContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads again on each resume, because the previous load was disposed at the last pause.
        mPresenter.getTotalMistakeList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Fragment 销毁, 解除P对V的引用
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static MistakeTotalListFragment newInstance(Bundle bundle) {
        MistakeTotalListFragment totalListFragment = new MistakeTotalListFragment();
        totalListFragment.setArguments(bundle);
        return totalListFragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new MistakeTotalListAdapter(R.layout.mistake_total_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(manager);
        // Not stored, because the presenter's constructor passes itself to setPresenter.
        new MistakeTotalListPresenter(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(MistakeTotalListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Ends composed requests at onPause, before onDestroyView nulls the presenter's view
     * reference.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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

    /**
     * setNewData swaps in the given list and redraws the rows.
     */
    @Override
    public void setReportList(List<MistakeTotalListBean.ListBean> data) {
        mAdapter.setNewData(data);
    }

    /**
     * Gives null, as does getEndTime, so both times reach the service as null.
     */
    @Override
    public String getStartTime() {
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }
}
