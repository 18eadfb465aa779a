/*
 * Shows the progress tracking screen for one claim order. A header shows the name, address and
 * time from the Parcelable passed in the arguments under "progressBean", and below it is a list of
 * tracking entries. initData reads that bean, sets up the RecyclerView and creates the presenter,
 * which registers itself through setPresenter. onResume then asks the presenter to load the list,
 * and the entries arrive in setProgressTrackingMsg. Tapping the header replaces this fragment with
 * ClaimDetailFragment and passes on the same arguments.
 */
package com.obdazo.func.claim.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.claim.ClaimListBean;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;
import com.obdazo.func.claim.detail.ClaimDetailFragment;
import com.obdazo.func.install.process.InstallProgressTrackingDetailAdapter;
import com.obdazo.utils.MTimeUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class ClaimProgressFragment extends BaseFragment implements ClaimProgressContract.View {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which sets
     * the bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tvName_installProgress)
    TextView tvNameInstallProgress;
    @BindView(R.id.tvDate_installProgress)
    TextView tvDateInstallProgress;
    @BindView(R.id.tvAddress_installProgress)
    TextView tvAddressInstallProgress;
    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;
    @BindView(R.id.ctl_installProgress)
    ConstraintLayout ctlInstallProgress;
    private ClaimProgressContract.Presenter mPresenter;
    /**
     * Read from the arguments in initData. Its id is the order id the presenter requests, and its
     * fields fill the header.
     */
    private ClaimListBean.ListBean mBean;
    private InstallProgressTrackingDetailAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_progress_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityTitle(R.string.title_progress_tracking);
        // The request is sent on every resume, so coming back from the detail screen reloads the
        // list. mPresenter exists only once initData has built the presenter, so initData must
        // have run before this.
        mPresenter.getDetailMsg();
        tvNameInstallProgress.setText(mBean.getYhmc());
        tvAddressInstallProgress.setText(mBean.getYhdz());
        tvDateInstallProgress.setText(MTimeUtils.getStandardTime(mBean.getPdsj()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service before the view bindings are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ClaimProgressFragment newInstance(Bundle args) {
        ClaimProgressFragment fragment = new ClaimProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The arguments are read with no null check, so the fragment must be created through
        // newInstance with a bundle holding "progressBean". getOrderId and onResume both depend on
        // mBean being set here.
        mBean = getArguments().getParcelable("progressBean");
        RecyclerView.LayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallProgressTrackingDetailAdapter(R.layout.install_progress_rv_item);

        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(manager);

        // The presenter's constructor calls setPresenter on this fragment, so no local reference
        // is kept here.
        new ClaimProgressPresenter(this);
    }

    @Override
    public int getOrderId() {
        return mBean.getId();
    }

    @Override
    public void setProgressTrackingMsg(List<ProgressTrackingDetailBean.ListBean> dataList) {
        // Replaces whatever the adapter showed before. The presenter skips this call when the list
        // is null or empty, so in that case the previous entries stay on screen.
        mAdapter.setNewData(dataList);
    }

    @Override
    public void setPresenter(ClaimProgressContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Subscriptions composed with this transformer end when the fragment pauses, so a response
        // that arrives after the pause never reaches the view.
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

    @OnClick({R.id.ctl_installProgress})
    public void onViewClicked() {
        Bundle arguments = new Bundle();
        // Copies every argument, including "progressBean", so the detail screen gets the same
        // order data. The replace is added to the back stack, and the last four values are the
        // enter, exit, pop-enter and pop-exit animations.
        arguments.putAll(getArguments());
        FragmentUtils.replace(
                this,
                ClaimDetailFragment.newInstance(arguments),
                true,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);
    }
}
