/*
 * Edits one police device record for a customer on a form screen driven by
 * PoliceDeviceMsgPresenter. The arguments give the customer and device ids, and initData reads
 * them and constructs the presenter, whose reference reaches this fragment only through
 * setPresenter. On resume, an existing device's details are requested and written into the fields.
 * The name and model fields open pick lists fetched through the presenter, while status and
 * ownership pick from local string arrays and are stored as 1-based codes. The save button hands
 * the form to the presenter, and a successful save pops this fragment.
 */
package com.obdazo.func.install.construction.edit.police;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.PoliceDeviceDetailMsgBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoliceDeviceMsgFragment extends BaseFragment implements PoliceDeviceMsgContract.View {
    @BindView(R.id.imDeviceName_installPoliceDeviceMsg)
    InputMsgItem imDeviceNameInstallPoliceDeviceMsg;
    @BindView(R.id.imDeviceModel_installPoliceDeviceMsg)
    InputMsgItem imDeviceModelInstallPoliceDeviceMsg;
    @BindView(R.id.imDeviceQuantity_installPoliceDeviceMsg)
    InputMsgItem imDeviceQuantityInstallPoliceDeviceMsg;
    @BindView(R.id.imDeviceStatus_installPoliceDeviceMsg)
    InputMsgItem imDeviceStatusInstallPoliceDeviceMsg;
    @BindView(R.id.imOwnership_installPoliceDeviceMsg)
    InputMsgItem imOwnershipInstallPoliceDeviceMsg;

    private Integer mDeviceId;
    private Integer mCustomerId;
    private boolean mDetailLoaded;
    private Integer mDeviceStatus = 1; //默认激活状态
    /**
     * Status and ownership hold 1-based codes into the device_status and ownership arrays; the
     * default of 2 here selects the second ownership entry until loaded details or a pick replace
     * it.
     */
    private Integer mOwnership = 2;
    /**
     * Kept from onCreateView so that onDestroyView can clear the bindings.
     */
    Unbinder unbinder;

    @BindArray(R.array.device_status)
    String[] deviceStatus;

    @BindArray(R.array.ownership)
    String[] ownership;

    private PoliceDeviceMsgContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_police_device_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_police_device_msg);
        // Save goes straight to the presenter, which can read the current values through the
        // getters below; mPresenter must already be set by the time it is tapped.
        getTopBar().addRightTextButton(R.string.action_save, R.id.button_save)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.saveZoneMsg();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unboxes mDeviceId, so initData must have run first. Details are loaded until they arrive
        // once, so unsaved edits are kept across resumes.
        if (mDeviceId != 0 && !mDetailLoaded) {
            // A device id of 0, which getInt also returns when the key is absent, means there is
            // no stored record, so nothing is loaded.
            mPresenter.getZoneMsg();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the bindings are cleared; after unbind the InputMsgItem
        // fields are null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The bundle should carry the int entries "customerId" and "deviceId", which initData reads
     * from the arguments set here.
     */
    public static PoliceDeviceMsgFragment newInstance(Bundle bundle) {
        PoliceDeviceMsgFragment fragment = new PoliceDeviceMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Arguments are required; a fragment made without newInstance has none and fails on the
        // next line.
        Bundle bundle = getArguments();
        mCustomerId = bundle.getInt("customerId");
        mDeviceId = bundle.getInt("deviceId");
        mDetailLoaded = false;
        // A new record starts with a quantity of 1; loaded details overwrite it.
        imDeviceQuantityInstallPoliceDeviceMsg.setContent(String.valueOf(1));
        // The presenter is not kept here; mPresenter is filled only through setPresenter.
        new PoliceDeviceMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getDeviceId() {
        return mDeviceId;
    }

    @Override
    public Integer getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getDeviceName() {
        return imDeviceNameInstallPoliceDeviceMsg.getContent();
    }

    @Override
    public String getDeviceModel() {
        return imDeviceModelInstallPoliceDeviceMsg.getContent();
    }

    @Override
    public String getDeviceAmount() {
        return imDeviceQuantityInstallPoliceDeviceMsg.getContent();
    }

    @Override
    public Integer getDeviceStatus() {
        return mDeviceStatus;
    }

    @Override
    public Integer getDeviceOwnership() {
        return mOwnership;
    }

    @Override
    public void saveSuccess() {
        // A successful save removes this screen from the back stack of the hosting activity's
        // fragment manager.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPoliceDeviceMsg(PoliceDeviceDetailMsgBean.BjsbBean bean) {
        mDetailLoaded = true;
        mOwnership = bean.getOwnership();
        mDeviceStatus = bean.getStatus();
        imDeviceNameInstallPoliceDeviceMsg.setContent(bean.getSbmc());
        imDeviceModelInstallPoliceDeviceMsg.setContent(bean.getSbxh());
        imDeviceQuantityInstallPoliceDeviceMsg.setContent(String.valueOf(bean.getSbsl()));
        // The codes are 1-based while the arrays are 0-based, so status 1 shows deviceStatus[0]
        // and ownership 2 shows ownership[1]. A code of 0, or one past the array length, throws.
        imDeviceStatusInstallPoliceDeviceMsg.setContent(deviceStatus[bean.getStatus() - 1]);
        imOwnershipInstallPoliceDeviceMsg.setContent(ownership[bean.getOwnership() - 1]);
    }

    @Override
    public void setDeviceNameList(List<GetDeviceNameBean.ListBean> list) {
        // Only the sbmc text of each entry is offered; the chosen text is copied into the name
        // field and the position is ignored, so nothing else from the entry is kept.
        List<String> stringList = new ArrayList<>();
        for (GetDeviceNameBean.ListBean bean : list) {
            stringList.add(bean.getSbmc());
        }
        DialogUtils.showQMenuDialog(baseContext, "", stringList, new CommonDialogListener() {
            @Override
            public void onSuccess(String msg, int position) {
                imDeviceNameInstallPoliceDeviceMsg.setContent(msg);
            }

            @Override
            public void onFailed(String msg, int errorCode) {

            }
        });
    }

    @Override
    public void setDeviceModelList(List<GetDeviceModelBean.ListBean> list) {
        // Works like the name list, but offers the sbxh values and writes the choice into the
        // model field.
        List<String> stringList = new ArrayList<>();
        for (GetDeviceModelBean.ListBean bean : list) {
            stringList.add(bean.getSbxh());
        }
        DialogUtils.showQMenuDialog(baseContext, "", stringList, new CommonDialogListener() {
            @Override
            public void onSuccess(String msg, int position) {
                imDeviceModelInstallPoliceDeviceMsg.setContent(msg);
            }

            @Override
            public void onFailed(String msg, int errorCode) {

            }
        });
    }

    @Override
    public void setPresenter(PoliceDeviceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed at PAUSE, so a detail response that
        // has not arrived by then is dropped. mDetailLoaded then stays false, which lets the next
        // onResume ask again.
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

    @OnClick({R.id.imDeviceName_installPoliceDeviceMsg, R.id.imDeviceModel_installPoliceDeviceMsg,
            R.id.imOwnership_installPoliceDeviceMsg, R.id.imDeviceStatus_installPoliceDeviceMsg
    })
    public void onViewClicked(View view) {
        // Name and model lists are requested from the presenter; status and ownership are picked
        // from the local arrays.
        switch (view.getId()) {
            case R.id.imDeviceName_installPoliceDeviceMsg:
                mPresenter.getDeviceNameList();
                break;
            case R.id.imDeviceModel_installPoliceDeviceMsg:
                mPresenter.getDeviceModelList();
                break;
            case R.id.imDeviceStatus_installPoliceDeviceMsg:
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(deviceStatus), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String msg, int position) {
                        imDeviceStatusInstallPoliceDeviceMsg.setContent(msg);
                        // The menu position is turned back into the 1-based code, so picking the
                        // first status entry stores 1.
                        mDeviceStatus = position + 1;
                    }

                    @Override
                    public void onFailed(String msg, int errorCode) {

                    }
                });
                break;
            case R.id.imOwnership_installPoliceDeviceMsg:
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(ownership), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String msg, int position) {
                        imOwnershipInstallPoliceDeviceMsg.setContent(msg);
                        // Picking the second ownership entry (position 1) stores 2, the same as
                        // the field's default.
                        mOwnership = position + 1;
                    }

                    @Override
                    public void onFailed(String msg, int errorCode) {

                    }
                });
                break;
            default:
                break;
        }
    }
}
