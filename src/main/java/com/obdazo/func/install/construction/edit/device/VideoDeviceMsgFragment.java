/*
 * Shows and edits one video device's name, model, quantity and ownership for a customer, acting as
 * the View half of a presenter pair. The fragment reads the customer and device ids from its
 * arguments and creates a VideoDeviceMsgPresenter, which registers itself back through
 * setPresenter. Taps then go to the presenter: name and model taps fetch lists that come back
 * through setDeviceNameList and setDeviceModelList and open a pick menu, while ownership is picked
 * from a local string array. On resume an existing device is fetched once and poured into the
 * form, and the top-bar save button sends the form through the presenter, popping this fragment
 * when the save succeeds.
 */
package com.obdazo.func.install.construction.edit.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.obdazo.data.remote.install.VideoDeviceDetailMsgBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoDeviceMsgFragment extends BaseFragment implements VideoDeviceMsgContract.View {
    @BindView(R.id.imDeviceName_installVideoDeviceMsg)
    InputMsgItem imDeviceNameInstallVideoDeviceMsg;
    @BindView(R.id.imDeviceModel_installVideoDeviceMsg)
    InputMsgItem imDeviceModelInstallVideoDeviceMsg;
    @BindView(R.id.imDeviceQuantity_installVideoDeviceMsg)
    InputMsgItem imDeviceQuantityInstallVideoDeviceMsg;
    @BindView(R.id.imOwnership_installVideoDeviceMsg)
    InputMsgItem imOwnershipInstallVideoDeviceMsg;
    @BindArray(R.array.ownership)
    String[] ownership;
    Unbinder unbinder;
    /**
     * Assigned by the presenter's constructor through setPresenter, so it stays null until
     * initData has created the presenter.
     */
    private VideoDeviceMsgContract.Presenter mPresenter;
    private Integer mCustomerId;
    private Integer mDeviceId;
    /**
     * Set once a detail reply fills the form and cleared when the view is destroyed, so onResume
     * fetches the device at most once per view.
     */
    private boolean mDeviceLoaded;

    /**
     * args should carry int entries customerId and deviceId; initData reads a missing key as 0,
     * and a deviceId of 0 means a new device.
     */
    public static VideoDeviceMsgFragment newInstance(Bundle args) {
        VideoDeviceMsgFragment fragment = new VideoDeviceMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_video_device_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_video_device_msg);
        // The save button hands off to the presenter, which reads the current field contents back
        // through the getters below.
        getTopBar().addRightTextButton(R.string.action_save, R.id.button_save)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveVideoDeviceMsg();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // a device id of 0 means a new device, so there is nothing to load; an existing device is
        // loaded until one reply has filled the form, so later resumes keep unsaved edits
        if (mDeviceId != 0 && !mDeviceLoaded) {
            mPresenter.getVideoDeviceMsg();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter's references to this view and its service, then clears the
        // bindings; resetting mDeviceLoaded makes a recreated view fetch the device again instead
        // of showing empty fields.
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
        mDeviceLoaded = false;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 for an absent key, so a fragment opened without a deviceId
        // behaves as a new device.
        mCustomerId = arguments.getInt("customerId");
        mDeviceId = arguments.getInt("deviceId");
        // New devices start with a quantity of 1, and for an existing device the loaded reply
        // overwrites it.
        imDeviceQuantityInstallVideoDeviceMsg.setContent(String.valueOf(1));
        // The constructor wires itself in through setPresenter, so mPresenter can be used right
        // after this line.
        new VideoDeviceMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The quantity field has no tap handler here, so it never opens a menu.
     */
    @OnClick({R.id.imDeviceName_installVideoDeviceMsg, R.id.imDeviceModel_installVideoDeviceMsg, R.id.imOwnership_installVideoDeviceMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imDeviceModel_installVideoDeviceMsg:
                // The presenter refuses this until a device name is set, because models are
                // fetched for the chosen name.
                mPresenter.getDeviceModelList();
                break;
            case R.id.imDeviceName_installVideoDeviceMsg:
                mPresenter.getDeviceNameList();
                break;
            case R.id.imOwnership_installVideoDeviceMsg:
                // Ownership choices come from the bound string array, so no request is made;
                // onFailed does nothing, so the field keeps its value.
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(ownership), new CommonDialogListener<String>() {
                    @Override
                    public void onSuccess(String data, int dataCode) {
                        imOwnershipInstallVideoDeviceMsg.setContent(data);
                    }

                    @Override
                    public void onFailed(String desc, int descCode) {

                    }
                });
                break;
        }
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
        return imDeviceNameInstallVideoDeviceMsg.getContent();
    }

    @Override
    public String getDeviceModel() {
        return imDeviceModelInstallVideoDeviceMsg.getContent();
    }

    @Override
    public String getDeviceAmount() {
        return imDeviceQuantityInstallVideoDeviceMsg.getContent();
    }

    @Override
    public String getOwnership() {
        return imOwnershipInstallVideoDeviceMsg.getContent();
    }

    @Override
    public void setVideoDeviceMsg(VideoDeviceDetailMsgBean.SpsbBean spsb) {
        // Fills every field from the detail reply and turns the numeric quantity into text, then
        // marks the device loaded so later resumes keep the user's edits.
        imDeviceNameInstallVideoDeviceMsg.setContent(spsb.getSbmc());
        imDeviceModelInstallVideoDeviceMsg.setContent(spsb.getSbxh());
        imDeviceQuantityInstallVideoDeviceMsg.setContent(String.valueOf(spsb.getSbsl()));
        imOwnershipInstallVideoDeviceMsg.setContent(spsb.getSbgs());
        mDeviceLoaded = true;
    }

    @Override
    public void saveSuccess() {
        // Returns to the previous screen by popping this fragment off the activity's fragment
        // stack.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setDeviceNameList(List<GetDeviceNameBean.ListBean> list) {
        // Flattens the reply items to their display names; the presenter only calls this with a
        // non-empty list, and the picked text becomes the device name.
        List<String> showList = new ArrayList<>();
        for (GetDeviceNameBean.ListBean b:list
             ) {
            showList.add(b.getSbmc());
        }
        DialogUtils.showQMenuDialog(baseContext, "", showList, new CommonDialogListener<String>() {
            @Override
            public void onSuccess(String data, int dataCode) {
                imDeviceNameInstallVideoDeviceMsg.setContent(data);
            }

            @Override
            public void onFailed(String desc, int descCode) {

            }
        });
    }

    @Override
    public void setDeviceModelList(List<GetDeviceModelBean.ListBean> list) {
        // Same flow as the name list, but the picked model text fills the model field.
        List<String> showList = new ArrayList<>();
        for (GetDeviceModelBean.ListBean b:list
                ) {
            showList.add(b.getSbxh());
        }
        DialogUtils.showQMenuDialog(baseContext, "", showList, new CommonDialogListener<String>() {
            @Override
            public void onSuccess(String data, int dataCode) {
                imDeviceModelInstallVideoDeviceMsg.setContent(data);
            }

            @Override
            public void onFailed(String desc, int descCode) {

            }
        });
    }

    @Override
    public void setPresenter(VideoDeviceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer end at the fragment's next pause, so replies
        // that arrive after onPause never reach the view.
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
