/*
 * Shows one tracked order. The summary bean passed under "progressBean" fills the name, address
 * and date header, and the presenter loads the order's processing steps and next node. initData
 * must run before onResume, because onResume uses the bean read there and the presenter it
 * creates. Tapping the header opens the order's detail-message fragment in place of this one,
 * passing the arguments plus the order id.
 */
package com.obdazo.func.install.process;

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
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.ProgressTrackingBean;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;
import com.obdazo.func.install.detail.fragment.InstallDetailMsgFragment;
import com.obdazo.utils.MTimeUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class InstallProgressTrackingDetailFragment extends BaseFragment implements InstallProgressTrackingDetailContract.View {

    @BindView(R.id.tvName_installProgress)
    TextView tvNameInstallProgress;
    @BindView(R.id.tvAddress_installProgress)
    TextView tvAddressInstallProgress;
    @BindView(R.id.tvDate_installProgress)
    TextView tvDateInstallProgress;
    @BindView(R.id.ctl_installProgress)
    ConstraintLayout ctlInstallProgress;
    @BindView(R.id.tvNext_installProgress)
    TextView tvNextInstallProgress;
    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;
    Unbinder unbinder;
    /**
     * Its getId is the order id sent to the presenter and passed on to the detail-message screen.
     */
    private ProgressTrackingBean.ListBean mBean;
    private InstallProgressTrackingDetailAdapter mAdapter;
    private InstallProgressTrackingDetailContract.Presenter mPresenter;

    public InstallProgressTrackingDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.install_progress_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_progress_tracking);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Details are reloaded on every resume, so returning from the detail-message screen shows
        // current steps. The header is refilled from the arguments bean each time.
        mPresenter.getDetailMsg();
        tvNameInstallProgress.setText(mBean.getYhmc());
        tvAddressInstallProgress.setText(mBean.getYhdz());
        tvDateInstallProgress.setText(MTimeUtils.getStandardTime(mBean.getSqtime()));
    }

    public static InstallProgressTrackingDetailFragment newInstance(Bundle bundle) {
        InstallProgressTrackingDetailFragment depositFragment = new InstallProgressTrackingDetailFragment();
        depositFragment.setArguments(bundle);
        return depositFragment;
    }

    @Override
    protected void initData() {
        // The launching extras must carry this key; onResume and getOrderId read mBean without a
        // null check.
        mBean = getArguments().getParcelable("progressBean");

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallProgressTrackingDetailAdapter(R.layout.install_progress_rv_item);
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(layoutManager);
        // mPresenter is not assigned here. onResume and onDestroyView need setPresenter to have
        // been called before they run.
        new InstallProgressTrackingDetailPresenter(baseContext, this);
    }

    @Override
    public int getOrderId() {
        return mBean.getId();
    }

    @Override
    public void setProgressTrackingMsg(ProgressTrackingDetailBean result) {
        // Replaces all rows with the returned steps.
        mAdapter.setNewData(result.getList());

        String next = result.getNode();
        // A null or empty node shows a fixed placeholder instead of blank text.
        if (StringUtils.isEmpty(next)) {
            next = "无";
        }
        tvNextInstallProgress.setText(next);
    }

    @Override
    public void setPresenter(InstallProgressTrackingDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed at pause, so a detail load still running when the screen is left
        // never calls setProgressTrackingMsg. onResume requests the details again.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

    @OnClick(R.id.ctl_installProgress)
    public void onViewClicked() {
        Bundle bundle = new Bundle(getArguments());
        // Works on a copy of the fragment's arguments Bundle, so the added keys do not persist if
        // the user returns here.
        bundle.putString("special", "special");
        // "usedId" is stored as an int by callers and passed on here as a String; the arguments
        // keep the int for later clicks.
        bundle.putString("usedId", String.valueOf(bundle.getInt("usedId")));
        bundle.putInt("orderId", mBean.getId());
        // The transaction joins the back stack, so Back returns here and onResume reloads the
        // details. The four animations are enter, exit, pop-enter and pop-exit.
        FragmentUtils.replace(this, InstallDetailMsgFragment.newInstance(bundle), true,
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
