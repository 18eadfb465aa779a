/*
 * Shows artificial mistake detail rows in a RecyclerView and leaves the fetching to its presenter.
 * initData sets up the list and builds the presenter, which hands itself back through
 * setPresenter. Each onResume asks for fresh rows. The request is tied to this fragment's pause,
 * so a reply that arrives after pausing is dropped.
 */
package com.obdazo.func.report.mistake.artificial;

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
import com.obdazo.func.report.mistake.unhuman.MistakeDetailListAdapter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * 说明　人为差错详情
 */
public class ArtificialMistakeDetailListFragment extends BaseFragment implements ArtificialMistakeDetailListContract.View {
    /**
     * Filled by the generated binding during onCreateView and set back to null when unbinding.
     */
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    /**
     * Kept from onCreateView so that onDestroyView can release the views; a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    private MistakeDetailListAdapter mAdapter;
    /**
     * Set only through setPresenter, which the presenter's constructor calls; onResume and
     * onDestroyView both need it to be non-null.
     */
    private ArtificialMistakeDetailListContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which also reloads the list after a pause has cut off the previous
        // request.
        mPresenter.getArtificialMistakeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Fragment 销毁, 解除P对V的引用
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ArtificialMistakeDetailListFragment newInstance(Bundle bundle) {
        ArtificialMistakeDetailListFragment detailListFragment = new ArtificialMistakeDetailListFragment();
        detailListFragment.setArguments(bundle);
        return detailListFragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new MistakeDetailListAdapter(R.layout.mistake_detail_rv_item);
        rvReport.setAdapter(mAdapter);
        rvReport.setLayoutManager(manager);
        // The instance is not kept here, because its constructor registers itself through
        // setPresenter.
        new ArtificialMistakeDetailListPresenter(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(ArtificialMistakeDetailListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Requests composed with this transformer are disposed at onPause, so their callbacks stop
     * before onDestroyView clears the presenter's view.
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
     * setNewData makes the given list the adapter's data and redraws the rows.
     */
    @Override
    public void setReportList(List<MistakeDetailListBean.ListBean> data) {
        mAdapter.setNewData(data);
    }

    /**
     * Gives null, and getEndTime does the same, so the request goes out with both times null.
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
