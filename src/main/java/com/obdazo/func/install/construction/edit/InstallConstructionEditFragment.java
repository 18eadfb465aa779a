/*
 * Navigation page for the construction form, where each of nine rows opens a separate editing
 * screen. initData reads the order, user and customer ids and the user number from the fragment
 * arguments and resets eight status rows. Each click packs those values into a new bundle under
 * the same keys and replaces this fragment with the chosen screen, adding the step to the back
 * stack with slide animations. The four list rows share one list fragment and differ only in the
 * "special" int they add: 0 for alarm zones, 1 for video zones, 2 for alarm devices and 3 for
 * video devices.
 */
package com.obdazo.func.install.construction.edit;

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
import com.obdazo.func.install.construction.edit.base.InstallConstructionBaseMsgFragment;
import com.obdazo.func.install.construction.edit.coordinate.UpdateCoordinateFragment;
import com.obdazo.func.install.construction.edit.device.DeviceDescFragment;
import com.obdazo.func.install.construction.edit.image.ImageMsgFragment;
import com.obdazo.func.install.construction.edit.service.InstallConstructionServiceMsgFragment;
import com.obdazo.widget.InputMsgItem;
import com.obdazo.widget.InputMsgStateItem;

/**
 * 施工量化表各项信息编辑导航页面
 */
public class InstallConstructionEditFragment extends BaseFragment {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears the
     * bound row fields, so they cannot be used after the view is destroyed.
     */
    Unbinder unbinder;

    @BindView(R.id.imsiBaseMsg_installDataEdit)
    InputMsgStateItem imsiBaseMsgInstallDataEdit;
    @BindView(R.id.imsiServiceMsg_installDataEdit)
    InputMsgStateItem imsiServiceMsgInstallDataEdit;
    @BindView(R.id.imsiAlarmZoneData_installDataEdit)
    InputMsgStateItem imsiAlarmZoneDataInstallDataEdit;
    @BindView(R.id.imsiVideoZoneData_installDataEdit)
    InputMsgStateItem imsiVideoZoneDataInstallDataEdit;
    @BindView(R.id.imsiDrawingData_installDataEdit)
    InputMsgStateItem imsiDrawingDataInstallDataEdit;
    @BindView(R.id.imsiDeviceDesc_installDataEdit)
    InputMsgStateItem imsiDeviceDescInstallDataEdit;
    @BindView(R.id.imsiAlarmDeviceInfo_installDataEdit)
    InputMsgStateItem imsiAlarmDeviceInfoInstallDataEdit;
    @BindView(R.id.imsiVideoDeviceInfo_installDataEdit)
    InputMsgStateItem imsiVideoDeviceInfoInstallDataEdit;
    /**
     * The coordinate row is a plain InputMsgItem and, unlike the eight status rows, is not cleared
     * in initData.
     */
    @BindView(R.id.imsiUpdateCoordinate)
    InputMsgItem imsiUpdateCoordinate;

    /**
     * Copied from the arguments in initData and passed unchanged to every child screen; a missing
     * int key reads as 0 and a missing string key as null.
     */
    private int mUserId;
    private int mOrderId;
    private int mCustomerId;
    private String mUserNum;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_construction_edit_fragment,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_install_construction);
    }

    /**
     * Attaches the arguments that initData reads without a null check, so the fragment must be
     * built here with a non-null bundle.
     */
    public static InstallConstructionEditFragment newInstance(Bundle bundle) {
        InstallConstructionEditFragment fragment = new InstallConstructionEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The key is "usedId" both here and in onViewClicked, and both sides must keep the same
        // spelling for the user id to reach the child screens.
        mUserId = bundle.getInt("usedId");
        mOrderId = bundle.getInt("orderId");
        mCustomerId = bundle.getInt("customerId");
        mUserNum = bundle.getString("userNum");

        // Resets the status text of every row except the coordinate row each time data is
        // initialised.
        imsiBaseMsgInstallDataEdit.clearText();
        imsiServiceMsgInstallDataEdit.clearText();
        imsiAlarmZoneDataInstallDataEdit.clearText();
        imsiVideoZoneDataInstallDataEdit.clearText();
        imsiDrawingDataInstallDataEdit.clearText();
        imsiDeviceDescInstallDataEdit.clearText();
        imsiAlarmDeviceInfoInstallDataEdit.clearText();
        imsiVideoDeviceInfoInstallDataEdit.clearText();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imsiBaseMsg_installDataEdit, R.id.imsiServiceMsg_installDataEdit,
            R.id.imsiAlarmZoneData_installDataEdit, R.id.imsiVideoZoneData_installDataEdit,
            R.id.imsiDeviceDesc_installDataEdit, R.id.imsiDrawingData_installDataEdit,
            R.id.imsiAlarmDeviceInfo_installDataEdit, R.id.imsiVideoDeviceInfo_installDataEdit,
            R.id.imsiUpdateCoordinate})
    public void onViewClicked(View view) {
        // A fresh bundle per click keeps a "special" value set for one row from carrying over into
        // the next screen opened.
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", mOrderId);
        bundle.putInt("usedId", mUserId);
        bundle.putInt("customerId", mCustomerId);
        bundle.putString("userNum", mUserNum);

        switch (view.getId()) {
            case R.id.imsiBaseMsg_installDataEdit://基础信息
                // Replaces this fragment and adds the change to the back stack, so Back returns
                // here; the four animations are enter, exit, and the reverse pair used when the
                // stack is popped.
                FragmentUtils.replace(this, InstallConstructionBaseMsgFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiServiceMsg_installDataEdit://服务信息
                FragmentUtils.replace(this, InstallConstructionServiceMsgFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiAlarmZoneData_installDataEdit: //安防报警防区信息
                // "special" tells the shared list fragment which list to load; the values 0 to 3
                // map to the four list rows in this switch.
                bundle.putInt("special", 0);
                FragmentUtils.replace(this, InstallConstructionListFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiVideoZoneData_installDataEdit: //视频防区告警信息
                bundle.putInt("special", 1);
                FragmentUtils.replace(this, InstallConstructionListFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiDeviceDesc_installDataEdit: //施工安装说明
                FragmentUtils.replace(this, DeviceDescFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiDrawingData_installDataEdit://平面图及补充信息
                FragmentUtils.replace(this, ImageMsgFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiAlarmDeviceInfo_installDataEdit: //安防设备信息
                bundle.putInt("special", 2);
                FragmentUtils.replace(this, InstallConstructionListFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiVideoDeviceInfo_installDataEdit: //视频设备信息
                bundle.putInt("special", 3);
                FragmentUtils.replace(this, InstallConstructionListFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            // This is the last case, so it needs no break; a click on any id outside these nine
            // does nothing.
            case R.id.imsiUpdateCoordinate:
                FragmentUtils.replace(this, UpdateCoordinateFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
