/*
 * Shows the non-human mistaken-alarm detail rows in a vertical RecyclerView and reloads them each
 * time the fragment resumes. initData builds the adapter and creates the presenter, whose
 * constructor registers itself back through setPresenter. onResume then asks that presenter for
 * the list, and the rows return through setReportList into the adapter. On view teardown the
 * presenter is released before the view bindings are cleared, and getFragmentLifecycle ties each
 * request to this fragment's PAUSE event.
 */
package com.obdazo.func.report.mistake.unhuman;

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
import com.obdazo.data.remote.report.mistake.MistakeDetailListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * 非人为误报详细统计列表
 */
public class UnhumanMistakeDetailListFragment extends BaseFragment implements UnhumanMistakeDetailListContract.View {
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    Unbinder unbinder;

    private UnhumanMistakeDetailListContract.Presenter mPresenter;
    private MistakeDetailListAdapter mAdapter;//误报列表数据适配器


    public UnhumanMistakeDetailListFragment() {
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
        // This runs on every resume, so the list is fetched again whenever the user returns, and
        // mPresenter must already have been set from initData.
        mPresenter.getUnhumanMistakeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static UnhumanMistakeDetailListFragment newInstance(Bundle args) {
        UnhumanMistakeDetailListFragment fragment = new UnhumanMistakeDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new MistakeDetailListAdapter(R.layout.mistake_detail_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(linearLayoutManager);

        // The instance is not kept here; it reaches mPresenter only through its constructor's call
        // to setPresenter, and it reads getFragmentLifecycle at that moment.
        new UnhumanMistakeDetailListPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(UnhumanMistakeDetailListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses, so a
        // reply arriving after onPause is not delivered.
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
    public void setReportList(List<MistakeDetailListBean.ListBean> list) {
        // setNewData replaces the whole adapter list rather than appending to it.
        mAdapter.setNewData(list);
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }
}
