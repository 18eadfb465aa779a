/*
 * Hosts the approval progress list. initData wires the adapter to the recycler view and creates
 * the presenter, which registers itself back through setPresenter. Once the view exists, the
 * fragment asks for the progress. The presenter reads both ids from the fragment's arguments and
 * returns the flow list through setData for display. The fragment also gives the presenter its
 * loading dialog and the lifetime of the request.
 */
package com.obdazo.func.contract.approval.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.ApproveScheduleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ApprovalProgressFragment extends BaseFragment implements ApprovalProgressContract.View {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private ApprovalProgressAdapter mAdapter;

    private ApprovalProgressContract.Presenter mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_approve_progress);
        // Needs mPresenter to be set, and only the ApprovalProgressPresenter built in initData
        // sets it; without that, this call throws a NullPointerException.
        mPresenter.getApproveProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the presenter's view and service before the view bindings are released, so this
        // presenter can't load again afterwards.
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static ApprovalProgressFragment newInstance(Bundle args) {
        ApprovalProgressFragment fragment = new ApprovalProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new ApprovalProgressAdapter(R.layout.contract_approve_progress_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        new ApprovalProgressPresenter(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the "usedId" key is missing, and the presenter then sends 0
        // as the user id.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getOrderId() {
        return getArguments().getInt("contractId");
    }

    @Override
    public void setData(List<ApproveScheduleBean.ApprovalBean.FlowBean> flow) {
        // Replaces the whole list with the given steps rather than appending them.
        mAdapter.setNewData(flow);
    }

    @Override
    public void setPresenter(ApprovalProgressContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Disposes the approval request when the fragment pauses, so a response that arrives after
        // that is dropped and setData is not called.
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
}
