/*
 * Lists the review records of one claim in a vertical list with dividers. It has no adapter of its
 * own: setRecordList copies each record into the bean type of InstallProgressTrackingDetailAdapter
 * and hands the new list to that adapter. initData reads the argument Bundle, sets up the list and
 * creates the presenter. Each onResume sets the title and requests the records again, and
 * onDestroyView stops the presenter before clearing the bindings.
 */
package com.obdazo.func.claim.msg.fragment;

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
import com.obdazo.data.remote.claim.ClaimReviewRecordBean;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;
import com.obdazo.func.claim.msg.contract.ClaimReviewRecordContract;
import com.obdazo.func.claim.msg.presenter.ClaimReivewRecordPresenter;
import com.obdazo.func.install.process.InstallProgressTrackingDetailAdapter;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ClaimReviewRecordFragment extends BaseFragment implements ClaimReviewRecordContract.View {

    @BindView(R.id.rv_claimReviewRecord)
    RecyclerView rvClaimReviewRecord;

    private Bundle mArguments;

    /**
     * Set only through setPresenter; onResume dereferences it, so that call must come before the
     * first resume.
     */
    private ClaimReviewRecordContract.Presenter mPresenter;

    private InstallProgressTrackingDetailAdapter mAdapter;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.claim_review_record_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        setActivityTitle(R.string.title_review_record);
        mPresenter.getReviewRecord();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ClaimReviewRecordFragment newInstance(Bundle bundle) {
        ClaimReviewRecordFragment fragment = new ClaimReviewRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallProgressTrackingDetailAdapter(R.layout.install_progress_rv_item);
        rvClaimReviewRecord.addItemDecoration(new DividerItemDecoration(this.getContext(), 1));
        rvClaimReviewRecord.setAdapter(mAdapter);
        rvClaimReviewRecord.setLayoutManager(layoutManager);

        new ClaimReivewRecordPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getOrderId() {
        int  orderId = mArguments.getInt("orderId", -1);
        // A missing key falls back to -1 and is returned as null, so callers get null rather than
        // 0.
        return orderId == -1 ? null : orderId;
    }

    @Override
    public void setRecordList(List<ClaimReviewRecordBean.ListBean> data) {
        // Builds a new list on each call, and setNewData replaces what was shown, so an empty
        // input empties the list.
        List<ProgressTrackingDetailBean.ListBean> beanList = new ArrayList<>();
        for (ClaimReviewRecordBean.ListBean record : data) {
            ProgressTrackingDetailBean.ListBean newBean = new ProgressTrackingDetailBean.ListBean();
            newBean.setOpuserName(record.getOpuserName());
            // The amount goes into the clbzName field with a currency suffix, so a value of 500
            // becomes "500 元".
            newBean.setClbzName(record.getLped() + " 元");
            newBean.setDescription(record.getNote());
            // The time is passed through unchanged, whereas ClaimPhotoFragment formats its photo
            // times.
            newBean.setOptime(record.getOptime());

            beanList.add(newBean);
        }

        mAdapter.setNewData(beanList);
    }

    @Override
    public void setPresenter(ClaimReviewRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound here end at pause, and the next onResume requests the records again.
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
}
