/*
 * Shows the details of one video zone in six labelled rows. initData reads the area id from the
 * "areaId" argument and builds the presenter, which registers itself back through setPresenter.
 * Each onResume with a nonzero id asks the presenter to load the zone, and the reply fills the
 * rows through setVideoZoneMsg. Requests are tied to the pause event. onDestroyView releases the
 * presenter before it clears the view bindings.
 */
package com.obdazo.func.data.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.data.CustomerVideoAreaDetailBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CustomerVideoAreaDetailFragment extends BaseFragment implements CustomerVideoAreaDetailContract.View {

    @BindView(R.id.imZoneNum_installVideoZoneMsg)
    InputMsgItem imZoneNumInstallVideoZoneMsg;
    @BindView(R.id.imInstallPosition_installVideoZoneMsg)
    InputMsgItem imInstallPositionInstallVideoZoneMsg;
    @BindView(R.id.imMonitoringArea_installVideoZoneMsg)
    InputMsgItem imMonitoringAreaInstallVideoZoneMsg;
    @BindView(R.id.imDeviceName_installVideoZoneMsg)
    InputMsgItem imDeviceNameInstallVideoZoneMsg;
    @BindView(R.id.imDeviceModel_installVideoZoneMsg)
    InputMsgItem imDeviceModelInstallVideoZoneMsg;
    @BindView(R.id.imRemark_installVideoZoneMsg)
    InputMsgItem imRemarkInstallVideoZoneMsg;

    private CustomerVideoAreaDetailContract.Presenter mPresenter;
    /**
     * This is zero when the arguments hold no "areaId", because Bundle.getInt defaults to 0;
     * onResume then skips loading.
     */
    private Integer mAreaId;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_video_area_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_video_zone_msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This needs initData to have run, since initData sets both mAreaId and mPresenter. A zero
        // id means nothing is requested. The load repeats on every resume, so returning to this
        // screen refreshes the rows.
        if (mAreaId != 0)
            mPresenter.getZoneMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's references to this view and to its service, so the presenter must
        // not be called after this point.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static CustomerVideoAreaDetailFragment newInstance(Bundle args) {
        CustomerVideoAreaDetailFragment fragment = new CustomerVideoAreaDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mAreaId = getArguments().getInt("areaId");
        // The presenter's constructor calls setPresenter on this fragment, so the new instance
        // needs no assignment here.
        new CustomerVideoAreaDetailPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getAreaId() {
        return mAreaId;
    }

    @Override
    public void setVideoZoneMsg(CustomerVideoAreaDetailBean.FqzlspBean fqzl) {
        // Copies the record's fqbh, azwz, jkqy, sbmc, sbxh and beizhu into the six rows. This runs
        // on the main thread because the presenter observes its reply there.
        imZoneNumInstallVideoZoneMsg.setContent(fqzl.getFqbh());
        imInstallPositionInstallVideoZoneMsg.setContent(fqzl.getAzwz());
        imMonitoringAreaInstallVideoZoneMsg.setContent(fqzl.getJkqy());
        imDeviceNameInstallVideoZoneMsg.setContent(fqzl.getSbmc());
        imDeviceModelInstallVideoZoneMsg.setContent(fqzl.getSbxh());
        imRemarkInstallVideoZoneMsg.setContent(fqzl.getBeizhu());
    }

    @Override
    public void setPresenter(CustomerVideoAreaDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // The request is disposed when the fragment pauses, so no reply is delivered once the
        // screen leaves the foreground; onResume starts a fresh request.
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
