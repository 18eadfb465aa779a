/*
 * Hosts a form of seven input items for one record, identified by customerId and areaId from its
 * arguments, and serves as the view for AlarmZoneMsgPresenter. initData reads the ids, sets the
 * quantity to 1 and creates the presenter, which registers itself through setPresenter; onResume
 * then loads stored values when areaId is non-zero. Taps on three picker items ask the presenter
 * for option lists, each shown as a menu whose choice is written back into the tapped item. The
 * top-bar save button submits all fields, and saveSuccess pops this fragment off the back stack.
 */
package com.obdazo.func.install.construction.edit.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.AlarmZoneDetailBean;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.InstallUserfulMsgBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class AlarmZoneMsgFragment extends BaseFragment implements AlarmZoneMsgContract.View {

    /**
     * Set in onCreateView and released in onDestroyView; releasing clears the bound item fields
     * and the three click listeners.
     */
    Unbinder unbinder;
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
    /**
     * Zero means no stored record, and onResume then skips loading.
     */
    private Integer mAreaId;
    private Integer mCustomerId;
    /**
     * Assigned only through setPresenter, which the presenter constructor in initData calls; null
     * before that.
     */
    private AlarmZoneMsgContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_alarm_zone_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_alarm_zone_msg);
        // The save button passes nothing; the presenter reads every field back through the getters
        // below.
        Button saveBtn = getTopBar().addRightTextButton(R.string.action_save, R.id.button_save);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveZoneMsg();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the stored record and can
        // overwrite edits made in the items.
        if (mAreaId != 0) {
            mPresenter.getZoneMsg();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service first, then the bindings are released; the
        // presenter must not be called after this.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AlarmZoneMsgFragment newInstance(Bundle bundle) {
        AlarmZoneMsgFragment fragment = new AlarmZoneMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Requires arguments as set by newInstance; getInt returns 0, not null, for a missing key.
        mCustomerId = bundle.getInt("customerId");
        mAreaId = bundle.getInt("areaId");
        // A new record saves a count of 1 unless the user edits it; a loaded record replaces this
        // value.
        imDeviceQuantityInstallAlarmZoneMsg.setContent(String.valueOf(1));
        // The constructor hands itself in through setPresenter, so no local reference is kept
        // here.
        new AlarmZoneMsgPresenter(this);
    }

    /**
     * Only these three items are clickable; each starts a fetch whose result comes back through
     * one of the set...List methods.
     */
    @OnClick({R.id.imDeviceModel_installAlarmZoneMsg, R.id.imDeviceName_installAlarmZoneMsg, R.id.imZoneType_installAlarmZoneMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imDeviceModel_installAlarmZoneMsg:
                mPresenter.getDeviceModelList();
                break;
            case R.id.imDeviceName_installAlarmZoneMsg:
                mPresenter.getDeviceNameList();
                break;
            case R.id.imZoneType_installAlarmZoneMsg:
                mPresenter.getAlarmZoneType();
                break;
        }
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
        return imZoneNumInstallAlarmZoneMsg.getContent();
    }

    @Override
    public String getAreaType() {
        return imZoneTypeInstallAlarmZoneMsg.getContent();
    }

    @Override
    public String getZonePosition() {
        return imZoneLocationInstallAlarmZoneMsg.getContent();
    }

    @Override
    public String getDeviceName() {
        return imDeviceNameInstallAlarmZoneMsg.getContent();
    }

    @Override
    public String getDeviceModel() {
        return imDeviceModelInstallAlarmZoneMsg.getContent();
    }

    @Override
    public String getDeviceAmount() {
        return imDeviceQuantityInstallAlarmZoneMsg.getContent();
    }

    @Override
    public String getRemark() {
        return imRemarkInstallAlarmZoneMsg.getContent();
    }

    /**
     * Lists the getDictValue texts in a menu with an empty title; the chosen text, not its
     * position, goes into the type item.
     */
    @Override
    public void setAreaZoneTypeList(List<InstallUserfulMsgBean.ListBean> lists) {
        List<String> stringList = new ArrayList<>();
        for (InstallUserfulMsgBean.ListBean listBean : lists) {
            stringList.add(listBean.getDictValue());
        }
        DialogUtils.showQMenuDialog(baseContext, "", stringList, new CommonDialogListener<String>() {
            @Override
            public void onSuccess(String bean, int position) {
                imZoneTypeInstallAlarmZoneMsg.setContent(bean);
            }

            @Override
            public void onFailed(String code, int position) {

            }
        });
    }

    /**
     * Fills every item from the loaded record; the numeric quantity becomes text, so 5 shows as
     * "5".
     */
    @Override
    public void setAlarmZoneMsg(AlarmZoneDetailBean.FqzlBean zlBean) {
        imZoneNumInstallAlarmZoneMsg.setContent(zlBean.getFqbh());
        imZoneTypeInstallAlarmZoneMsg.setContent(zlBean.getFqlx());
        imZoneLocationInstallAlarmZoneMsg.setContent(zlBean.getFqwz());
        imDeviceNameInstallAlarmZoneMsg.setContent(zlBean.getSbxh());
        imDeviceModelInstallAlarmZoneMsg.setContent(zlBean.getTtlx());
        imDeviceQuantityInstallAlarmZoneMsg.setContent(String.valueOf(zlBean.getTtsl()));
        imRemarkInstallAlarmZoneMsg.setContent(zlBean.getBeizhu());
    }

    @Override
    public void saveSuccess() {
        // Pops the top entry of the activity's fragment back stack, returning to the previous
        // screen.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    /**
     * Same menu pattern, using getSbmc; picking a new name leaves the model item as it was.
     */
    @Override
    public void setDeviceNameList(List<GetDeviceNameBean.ListBean> lists) {
        List<String> stringList = new ArrayList<>();
        for (GetDeviceNameBean.ListBean listBean : lists) {
            stringList.add(listBean.getSbmc());
        }
        DialogUtils.showQMenuDialog(baseContext, "", stringList, new CommonDialogListener<String>() {
            @Override
            public void onSuccess(String bean, int position) {
                imDeviceNameInstallAlarmZoneMsg.setContent(bean);
            }

            @Override
            public void onFailed(String code, int position) {

            }
        });
    }

    @Override
    public void setDeviceModelList(List<GetDeviceModelBean.ListBean> lists) {
        List<String> stringList = new ArrayList<>();
        for (GetDeviceModelBean.ListBean listBean : lists) {
            stringList.add(listBean.getSbxh());
        }
        DialogUtils.showQMenuDialog(baseContext, "", stringList, new CommonDialogListener<String>() {
            @Override
            public void onSuccess(String bean, int position) {
                imDeviceModelInstallAlarmZoneMsg.setContent(bean);
            }

            @Override
            public void onFailed(String code, int position) {

            }
        });
    }

    @Override
    public void setPresenter(AlarmZoneMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Requests composed with this are cut off when the fragment pauses, so a reply arriving after
     * that never reaches the view.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * Only getZoneMsg and saveZoneMsg show and hide this dialog; the list fetches run without it.
     */
    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
