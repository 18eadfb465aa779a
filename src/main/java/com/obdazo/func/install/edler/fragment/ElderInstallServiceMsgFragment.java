/*
 * Shows a service feedback form with three InputMsgItem fields (device detail, whether the device
 * is owned, remarks) and leaves loading and saving to a presenter through
 * ElderInstallServiceMsgContract. The user id, order id and an initial device detail come from the
 * fragment arguments; the device detail is shown read-only, and setTempValue can later fill all
 * three fields. The top-bar save button calls setServiceMsg, and the presenter reads the form
 * through the getters. On success the fragment posts ServiceSuccessEvent(true) and pops itself.
 * Views are bound in onCreateView, the presenter starts in onViewCreated, and onDestroyView stops
 * the presenter before unbinding.
 */
package com.obdazo.func.install.edler.fragment;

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
import com.obdazo.data.local.event.ServiceMsgTempBean;
import com.obdazo.data.local.event.ServiceSuccessEvent;
import com.obdazo.func.install.edler.contract.ElderInstallServiceMsgContract;
import com.obdazo.func.install.edler.presenter.ElderInstallServiceMsgPresenter;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 用    途:服务反馈页面
 */

public class ElderInstallServiceMsgFragment extends BaseFragment implements ElderInstallServiceMsgContract.View {
    /**
     * Assigned only in setPresenter, so it must be set before onViewCreated and onStart call it,
     * or those calls throw NullPointerException.
     */
    private ElderInstallServiceMsgContract.Presenter mPresenter;
    /**
     * Read from the arguments in initData; Bundle.getInt returns 0 when the key is absent.
     */
    private int mUserId;
    private int mOrderId;
    /**
     * Returned by ButterKnife.bind and used once in onDestroyView; unbinding twice throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * Filled during binding from resources; supplies the choices for the is-own dialog.
     */
    @BindArray(R.array.yes_or_no) String[] yesOrNoArray;
    @BindView(R.id.imDeviceDetail_elderInstallMsg) InputMsgItem imDeviceDetailElderInstallMsg;
    @BindView(R.id.imIsOwn_elderInstallMsg) InputMsgItem imIsOwnElderInstallMsg;
    @BindView(R.id.imRemarks_elderInstallMsg) InputMsgItem imRemarksElderInstallMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_elder_service_msg_fragment, container, false);
        // The annotated fields stay null until this bind call, so no method may touch them before
        // onCreateView has run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_service_msg);
        // Runs after binding, so any view methods the presenter calls here find the fields
        // populated.
        mPresenter.onStart();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, not only the first, so the presenter can decide again each time
        // whether to show the save button.
        mPresenter.setSaveButtonState();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped while the view fields are still bound; unbind afterwards nulls
        // them.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The bundle should carry the keys read in initData, because initData reads getArguments
     * without a null check.
     */
    public static ElderInstallServiceMsgFragment newInstance(Bundle bundle){
        ElderInstallServiceMsgFragment fragment = new ElderInstallServiceMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Keys must match the caller's exactly as written here; a mismatched key yields 0 for ints
        // and null for the string.
        mUserId = args.getInt("usedId");
        mOrderId = args.getInt("orderId");
        String devceDetail = args.getString("deveceDetail");
        imDeviceDetailElderInstallMsg.setContent(devceDetail);
        // The device detail from the arguments is display-only.
        imDeviceDetailElderInstallMsg.setEditTextState(false);

        // The new presenter is not stored here; mPresenter gets its value only through
        // setPresenter.
        new ElderInstallServiceMsgPresenter(baseContext, this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.imIsOwn_elderInstallMsg)
    public void onViewClicked() {
        // Lists yesOrNoArray in a menu; onSuccess writes the chosen label into the is-own field,
        // while onFailed does nothing and leaves the field unchanged.
        DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_select_device_is_own_or_not), Arrays.asList(yesOrNoArray), new CommonDialogListener() {
            @Override
            public void onSuccess(String msg, int position) {
                imIsOwnElderInstallMsg.setContent(msg);
            }

            @Override
            public void onFailed(String msg, int position) {

            }
        });
    }

    @Override
    public void showSaveButton() {
        // Adds a save text button with id R.id.button_upload to the top bar; tapping it starts the
        // presenter's save of the form values.
        getTopBar().addRightTextButton(R.string.action_save, R.id.button_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setServiceMsg();
            }
        });
    }

    @Override
    public void setTempValue(ServiceMsgTempBean serviceMsgTempBean) {
        imDeviceDetailElderInstallMsg.setContent(serviceMsgTempBean.getDeviceDetail());
        imIsOwnElderInstallMsg.setContent(serviceMsgTempBean.getIsOwn());
        imRemarksElderInstallMsg.setContent(serviceMsgTempBean.getRemarks());
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public int getOrderId() {
        return mOrderId;
    }

    @Override
    public String getDeviceDetail() {
        return imDeviceDetailElderInstallMsg.getContent();
    }

    @Override
    public String getIsOwn() {
        return imIsOwnElderInstallMsg.getContent();
    }

    @Override
    public String getRemarks() {
        return imRemarksElderInstallMsg.getContent();
    }

    @Override
    public void commitServiceMsgSuccess() {
        // The success event is posted before the pop, so listeners learn of the save even though
        // this fragment is leaving the back stack.
        EventBus.getDefault().post(new ServiceSuccessEvent(true));
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(ElderInstallServiceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end when the fragment pauses, so a request
        // still running is dropped once the screen pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        // Uses the loading dialog supplied by BaseFragment; show and dismiss are expected to come
        // in pairs from the presenter.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
