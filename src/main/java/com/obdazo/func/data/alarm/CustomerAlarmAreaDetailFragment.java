/*
 * Shows one alarm zone, chosen by the "areaId" argument, in seven InputMsgItem rows. initData
 * reads the id and creates the presenter, which registers itself through setPresenter. Each
 * onResume then asks the presenter to load the zone, and the presenter fills the rows through
 * setAlarmZoneMsg. Requests are bound to the pause event, so a load still in flight is dropped on
 * pause and issued again on the next resume.
 */
package com.obdazo.func.data.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.data.CustomerAlarmAreaDetailBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CustomerAlarmAreaDetailFragment extends BaseFragment implements CustomerAlarmAreaDetailContract.View {

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private CustomerAlarmAreaDetailContract.Presenter mPresenter;

    /**
     * Zone id from the arguments; it is 0 when the "areaId" key is absent, because getInt defaults
     * to 0.
     */
    private Integer mAreaId;

    @BindView(R.id.imZoneNum_installAlarmZoneMsg)
    InputMsgItem imZoneNumInstallAlarmZoneMsg;
    @BindView(R.id.imZoneType_installAlarmZoneMsg)
    InputMsgItem imZoneTypeInstallAlarmZoneMsg;
    @BindView(R.id.imZoneLocation_installAlarmZoneMsg)
    InputMsgItem imZoneLocationInstallAlarmZoneMsg;
    @BindView(R.id.imDeviceName_installAlarmZoneMsg)
    InputMsgItem imDeviceNameInstallAlarmZoneMsg;
    @BindView(R.id.imDeviceModel_installAlarmZoneMsg)
    InputMsgItem imDeviceModelInstallAlarmZoneMsg;
    @BindView(R.id.imDeviceQuantity_installAlarmZoneMsg)
    InputMsgItem imDeviceQuantityInstallAlarmZoneMsg;
    @BindView(R.id.imRemark_installAlarmZoneMsg)
    InputMsgItem imRemarkInstallAlarmZoneMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.customer_alarm_area_detail_fragment,
                container, false);
        // Fills the @BindView fields from the inflated root; they stay null until this runs.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_alarm_zone_msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the back stack. An id of 0 means no
        // zone was passed, so no request is made. This assumes initData has already created the
        // presenter.
        if (mAreaId != 0) mPresenter.getZoneMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service first; the binding is then released, which sets
        // the row fields back to null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static CustomerAlarmAreaDetailFragment newInstance(Bundle bundle) {
        CustomerAlarmAreaDetailFragment fragment = new CustomerAlarmAreaDetailFragment
                ();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mAreaId = getArguments().getInt("areaId");
        // Shows a quantity of 1 until setAlarmZoneMsg replaces it with the value from the server.
        imDeviceQuantityInstallAlarmZoneMsg.setContent(String.valueOf(1));
        // The presenter constructor calls setPresenter(this), so this line sets mPresenter as a
        // side effect.
        new CustomerAlarmAreaDetailPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getAreaId() {
        return mAreaId;
    }

    @Override
    public void setAlarmZoneMsg(CustomerAlarmAreaDetailBean.FqzlBean bean) {
        // Each row is overwritten with the bean's value, including the default quantity set in
        // initData.
        imZoneNumInstallAlarmZoneMsg.setContent(bean.getFqbh());
        imZoneTypeInstallAlarmZoneMsg.setContent(bean.getFqlx());
        imZoneLocationInstallAlarmZoneMsg.setContent(bean.getFqwz());
        imDeviceNameInstallAlarmZoneMsg.setContent(bean.getSbxh());
        imDeviceModelInstallAlarmZoneMsg.setContent(bean.getTtlx());
        imDeviceQuantityInstallAlarmZoneMsg.setContent(String.valueOf(bean.getTtsl()));
        imRemarkInstallAlarmZoneMsg.setContent(bean.getBeizhu());
    }

    @Override
    public void setPresenter(CustomerAlarmAreaDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Lets the presenter's requests be disposed when this fragment pauses.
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
