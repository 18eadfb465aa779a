/*
 * Edits three text items for a customer's device and saves them through DeviceDescPresenter.
 * initData reads the customer id and creates the presenter, and onViewCreated depends on that
 * presenter already existing. onViewCreated adds a save button to the top bar and starts loading
 * the stored detail. The load fills the three items and the model names that the host-model item
 * offers as a menu. A successful save pops the back stack.
 */
package com.obdazo.func.install.construction.edit.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.DeviceDescDetailBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class DeviceDescFragment extends BaseFragment implements DeviceDescContract.View {

    @BindView(R.id.imHostModel_installDeviceDesc)
    InputMsgItem imHostModelInstallDeviceDesc;
    @BindView(R.id.imHostLocation_installDeviceDesc)
    InputMsgItem imHostLocationInstallDeviceDesc;
    @BindView(R.id.imPowerLocation_installDeviceDesc)
    InputMsgItem imPowerLocationInstallDeviceDesc;
    Unbinder unbinder;

    private DeviceDescContract.Presenter mPresenter;
    /**
     * Model names collected by setDeviceModelList. The list stays empty until a load returns a
     * non-empty list.
     */
    private List<String> deviceModelList = new ArrayList<>();
    private int mCustomerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_device_desc_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_device_desc);

        // The save button reads whatever the three items hold at the moment it is pressed; it does
        // not wait for the load to finish.
        getTopBar().addRightTextButton(R.string.action_save, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.saveDetail();
                    }
                });

        // Runs after ButterKnife has bound the items, since the reply writes into them.
        mPresenter.getDeviceDescDetail();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initListener() {

    }

    public static DeviceDescFragment newInstance(Bundle bundle) {
        DeviceDescFragment fragment = new DeviceDescFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // getInt yields 0 if the arguments carry no customerId.
        mCustomerId = getArguments().getInt("customerId");

        new DeviceDescPresenter(this);
    }

    @Override
    public Integer getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getHostModel() {
        return imHostModelInstallDeviceDesc.getContent();
    }

    @Override
    public String getHostPosition() {
        return imHostLocationInstallDeviceDesc.getContent();
    }

    @Override
    public String getPowerPosition() {
        return imPowerLocationInstallDeviceDesc.getContent();
    }

    @Override
    public void setDeviceModelList(List<DeviceDescDetailBean.ZjxhsBean> zjxhs) {
        // Names are appended to the existing list without clearing it first.
        for (DeviceDescDetailBean.ZjxhsBean zjxh : zjxhs) {
            deviceModelList.add(zjxh.getSbxh());
        }
    }

    @Override
    public void setDeviceDetailMsg(DeviceDescDetailBean.SbzlBean sbzl) {
        imHostModelInstallDeviceDesc.setContent(sbzl.getZjxh());
        imHostLocationInstallDeviceDesc.setContent(sbzl.getZjwz());
        imPowerLocationInstallDeviceDesc.setContent(sbzl.getDywz());
    }

    @Override
    public void saveSuccess() {
        // Called only after a save whose state is "200". It pops the top entry of the activity's
        // support fragment back stack.
        FragmentUtils.pop((baseActivity).getSupportFragmentManager());
    }

    @Override
    public void setPresenter(DeviceDescContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // The detail loads once, when the view is created, so requests end only when the view is
        // destroyed; a pause neither drops the reply nor leaves the loading dialog up.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

    @OnClick(R.id.imHostModel_installDeviceDesc)
    public void onViewClicked() {
        // With no models loaded the click does nothing, instead of opening an empty menu.
        if (!deviceModelList.isEmpty()) {
            DialogUtils.showQMenuDialog(baseContext, "", deviceModelList, new CommonDialogListener() {
                @Override
                public void onSuccess(String s, int flag) {
                    // The chosen name only replaces the host model text; it is sent only when the
                    // top-bar save button is pressed.
                    imHostModelInstallDeviceDesc.setContent(s);
                }

                @Override
                public void onFailed(String s, int flag) {

                }
            });
        }
    }
}
