/*
 * Shows and edits one video zone record as a form of input rows, and submits it through the
 * presenter. initData reads customerId and areaId from the arguments, presets the quantity to 1
 * and creates the presenter, which registers itself through setPresenter. onResume asks for the
 * existing zone once per view, and setVideoZoneMsg fills every field and marks it loaded. Tapping
 * the name or model row opens a picker built from the lists the presenter fetches. The save button
 * hands off to the presenter, which reads the fields back through the getters and calls
 * saveSuccess to pop this screen.
 */
package com.obdazo.func.install.construction.edit.video;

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
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.VideoZoneDetailBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 视频防区信息
 * @based: <MVP> {@link BaseFragment} VideoZoneMsgContract
 * @event: <静态生成实例> <入参设置>
 */

public class VideoZoneMsgFragment extends BaseFragment implements VideoZoneMsgContract.View {

    /**
     * Eight input rows are bound in onCreateView. Each getter reads one row, and setVideoZoneMsg
     * writes all eight.
     */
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
    @BindView(R.id.imDeviceQuantity_installVideoZoneMsg)
    InputMsgItem imDeviceQuantityInstallVideoZoneMsg;
    @BindView(R.id.imLinkZone_installVideoZoneMsg)
    InputMsgItem imLinkZoneInstallVideoZoneMsg;
    @BindView(R.id.imRemark_installVideoZoneMsg)
    InputMsgItem imRemarkInstallVideoZoneMsg;
    /**
     * Holds the binding made in onCreateView, which is released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Assigned by the presenter's constructor through setPresenter, not inside this class.
     */
    private VideoZoneMsgContract.Presenter mPresenter;
    private Integer mCustomerId;
    /**
     * Read with getInt, so a missing "areaId" leaves 0. getAreaId returns this value unchanged to
     * the presenter for both load and save.
     */
    private Integer mAreaId;
    /**
     * Becomes true once a loaded zone has been written into the form. onDestroyView resets it so
     * that a recreated view fetches the zone again.
     */
    private boolean mZoneLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.install_video_zone_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_video_zone_msg);
        // The save click reads nothing here. The presenter pulls the current field values through
        // this class's getters when the click arrives.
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
        // mAreaId comes from getInt, which yields 0 when "areaId" is absent, so 0 marks a new zone
        // and skips loading. An existing zone is loaded once per view, so returning keeps
        // unsaved edits.
        if (mAreaId != 0 && !mZoneLoaded) {
            mPresenter.getZoneMsg();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references here, so it sends no further view
        // callbacks after this point.
        mPresenter.onDestroy();
        mZoneLoaded = false;
        // Clears the bound row fields and removes the click listeners on the name and model rows.
        unbinder.unbind();
    }

    /**
     * args is expected to carry the int keys "customerId" and "areaId". With no "areaId", the form
     * opens empty as a new zone.
     */
    public static VideoZoneMsgFragment newInstance(Bundle args) {
        VideoZoneMsgFragment fragment = new VideoZoneMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Arguments are expected to have been set through newInstance before this runs.
        Bundle args = getArguments();
        mCustomerId = args.getInt("customerId");
        mAreaId = args.getInt("areaId");
        // Presets the quantity to "1", so saving without touching the field parses to 1 in the
        // presenter.
        imDeviceQuantityInstallVideoZoneMsg.setContent(String.valueOf(1));
        // The constructor calls back setPresenter, which is what fills mPresenter. onResume and
        // the click handlers depend on that.
        new VideoZoneMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getAreaId() {
        return mAreaId;
    }

    @Override
    public Integer getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getAreaNum() {
        return imZoneNumInstallVideoZoneMsg.getContent();
    }

    @Override
    public String getInstallPosition() {
        return imInstallPositionInstallVideoZoneMsg.getContent();
    }

    @Override
    public String getMonitoringArea() {
        return imMonitoringAreaInstallVideoZoneMsg.getContent();
    }

    @Override
    public String getDeviceName() {
        return imDeviceNameInstallVideoZoneMsg.getContent();
    }

    @Override
    public String getDeviceModel() {
        return imDeviceModelInstallVideoZoneMsg.getContent();
    }

    @Override
    public String getDeviceAmount() {
        return imDeviceQuantityInstallVideoZoneMsg.getContent();
    }

    @Override
    public String getLinkArea() {
        return imLinkZoneInstallVideoZoneMsg.getContent();
    }

    @Override
    public String getRemark() {
        return imRemarkInstallVideoZoneMsg.getContent();
    }

    @Override
    public void saveSuccess() {
        // Pops the top fragment from the activity's manager, which returns to the previous screen
        // after a save.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setDeviceNameList(List<GetDeviceNameBean.ListBean> deviceNameList) {
        // Only the display strings reach the dialog, and the chosen string is written straight
        // into the name row. The presenter never calls this method with a null or empty list.
        List<String> nameList = new ArrayList<>();
        for (GetDeviceNameBean.ListBean name : deviceNameList) {
            nameList.add(name.getSbmc());
        }
        // An empty title is passed, so the menu shows only the names.
        DialogUtils.showQMenuDialog(baseContext, "", nameList, new CommonDialogListener() {
            @Override
            public void onSuccess(String content, int position) {
                imDeviceNameInstallVideoZoneMsg.setContent(content);
            }

            @Override
            public void onFailed(String content, int position) {

            }
        });
    }

    @Override
    public void setDeviceModelList(List<GetDeviceModelBean.ListBean>  deviceModelList) {
        // Same pattern as the name picker. Each getSbxh value becomes a menu entry, and the picked
        // text fills the model row.
        List<String> modelList = new ArrayList<>();
        for (GetDeviceModelBean.ListBean model : deviceModelList) {
            modelList.add(model.getSbxh());
        }
        DialogUtils.showQMenuDialog(baseContext, "", modelList, new CommonDialogListener() {
            @Override
            public void onSuccess(String content, int position) {
                imDeviceModelInstallVideoZoneMsg.setContent(content);
            }

            @Override
            public void onFailed(String content, int position) {

            }
        });

    }

    @Override
    public void setVideoZoneMsg(VideoZoneDetailBean.FqzlspBean fqzlspBean) {
        // The flag is set before the fields are filled, so a later onResume leaves the user's
        // edits in place instead of reloading.
        mZoneLoaded = true;
        imZoneNumInstallVideoZoneMsg.setContent(fqzlspBean.getFqbh());
        imInstallPositionInstallVideoZoneMsg.setContent(fqzlspBean.getAzwz());
        imMonitoringAreaInstallVideoZoneMsg.setContent(fqzlspBean.getJkqy());
        imDeviceNameInstallVideoZoneMsg.setContent(fqzlspBean.getSbmc());
        imDeviceModelInstallVideoZoneMsg.setContent(fqzlspBean.getSbxh());
        // The quantity is turned into text here, and saveZoneMsg parses it back into an integer.
        imDeviceQuantityInstallVideoZoneMsg.setContent(String.valueOf(fqzlspBean.getSbsl()));
        imLinkZoneInstallVideoZoneMsg.setContent(fqzlspBean.getLdfq());
        imRemarkInstallVideoZoneMsg.setContent(fqzlspBean.getBeizhu());
    }

    @Override
    public void setPresenter(VideoZoneMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // The presenter captures this transformer once in its constructor. Every request it starts
        // is disposed when this fragment pauses, so a response that arrives after onPause never
        // reaches the view.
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

    /**
     * Both rows fetch their choices from the server on each tap. The presenter refuses the model
     * list until a device name has been filled in.
     */
    @OnClick({R.id.imDeviceModel_installVideoZoneMsg, R.id.imDeviceName_installVideoZoneMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imDeviceModel_installVideoZoneMsg:
                mPresenter.getDeviceModelList();
                break;

            case R.id.imDeviceName_installVideoZoneMsg:
                mPresenter.getDeviceNameList();
                break;
            default:
                break;
        }
    }
}
