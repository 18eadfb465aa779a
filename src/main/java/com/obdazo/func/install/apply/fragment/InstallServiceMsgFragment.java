/*
 * Screen for entering an install order's service and fee details, acting as the view half of an
 * MVP contract. It reads a user id and an order id from its arguments, binds eleven InputMsgItem
 * rows through ButterKnife, and works with a presenter created in initData. setTempValue lets the
 * presenter refill every row from a ServiceMsgTempBean. showSaveButton adds a Save action that
 * calls back into the presenter, which reads each row through the string getters. On a successful
 * commit the fragment posts a ServiceSuccessEvent and pops itself off the back stack.
 */
package com.obdazo.func.install.apply.fragment;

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
import com.obdazo.func.install.apply.contract.InstallServiceMsgContract;
import com.obdazo.func.install.apply.presenter.InstallServiceMsgPresenter;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 安装服务信息
 */
public class InstallServiceMsgFragment extends BaseFragment implements InstallServiceMsgContract.View {

    /**
     * Released in onDestroyView; unbinding nulls the bound row fields, so the getters below must
     * not be called once the view is gone.
     */
    Unbinder unbinder;
    private QMUITopBarLayout topBar;
    /**
     * Assigned only through setPresenter; the presenter built in initData is not stored here, so
     * setPresenter must have run before onViewCreated and onStart use this field.
     */
    private InstallServiceMsgContract.Presenter mPresenter;
    /**
     * Both ids come from the fragment arguments, and a missing key leaves them at 0.
     */
    private int mUserId;
    private int mOrderId;

    @BindView(R.id.imTotalAmount_installServiceMsg)
    InputMsgItem imTotalAmountInstallServiceMsg;
    @BindView(R.id.imClaimAmount_installServiceMsg)
    InputMsgItem imClaimAmountInstallServiceMsg;
    @BindView(R.id.imAlarmServiceFee_installServiceMsg)
    InputMsgItem imAlarmServiceFeeInstallServiceMsg;
    @BindView(R.id.imVideoServiceFee_installServiceMsg)
    InputMsgItem imVideoServiceFeeInstallServiceMsg;
    @BindView(R.id.imLineFee_installServiceMsg)
    InputMsgItem imLineFeeInstallServiceMsg;
    @BindView(R.id.imInstallFee_installServiceMsg)
    InputMsgItem imInstallFeeInstallServiceMsg;
    @BindView(R.id.imOwnFee_installServiceMsg)
    InputMsgItem imOwnFeeInstallServiceMsg;
    @BindView(R.id.imOtherFee_installServiceMsg)
    InputMsgItem imOtherFeeInstallServiceMsg;
    @BindView(R.id.imServiceMonth_installServiceMsg)
    InputMsgItem imServiceMonthInstallServiceMsg;
    @BindView(R.id.imDeviceDetail_installServiceMsg)
    InputMsgItem imDeviceDetailInstallServiceMsg;
    @BindView(R.id.imIsOwnOrNot_installServiceMsg)
    InputMsgItem imIsOwnOrNotInstallServiceMsg;

    /**
     * Choices offered by the ownership dialog; the picked entry is written into the ownership row
     * as-is.
     */
    @BindArray(R.array.yes_or_no)
    String[] yesOrNoArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_service_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_service_msg);
        mPresenter.onStart();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the presenter decides each time whether the Save action is
        // offered.
        mPresenter.setSaveButtonState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is shut down before unbinding, while the rows are still attached.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Expects a bundle with int entries under "usedId" and "orderId", which initData reads.
     */
    public static InstallServiceMsgFragment newInstance(Bundle args) {
        InstallServiceMsgFragment fragment = new InstallServiceMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        topBar = getTopBar();

        Bundle args = getArguments();
        // The key is spelled "usedId"; callers must use that spelling or the user id reads as 0,
        // and getArguments must not be null here.
        mUserId = args.getInt("usedId");
        mOrderId = args.getInt("orderId");
        // Unit labels shown beside the claim amount and service month rows.
        imClaimAmountInstallServiceMsg.setAccessoryText(R.string.unit_ten_thousand_yuan);
        imServiceMonthInstallServiceMsg.setAccessoryText(R.string.unit_month);

        // The instance is not kept here; it reaches this fragment only if it calls setPresenter.
        new InstallServiceMsgPresenter(baseContext, this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.imIsOwnOrNot_installServiceMsg)
    public void onViewClicked() {
        // Opens a menu built from yesOrNoArray; a choice writes its text into the ownership row,
        // and onFailed does nothing, so the row keeps its old value.
        DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_select_device_is_own_or_not), Arrays.asList(yesOrNoArray), new CommonDialogListener() {
            @Override
            public void onSuccess(String value, int position) {
                imIsOwnOrNotInstallServiceMsg.setContent(value);
            }

            @Override
            public void onFailed(String content, int position) {

            }
        });
    }

    @Override
    public void showSaveButton() {
        // Adds a Save text button with id button_upload to the top bar; tapping it asks the
        // presenter to gather the rows and submit them via setServiceMsg.
        topBar.addRightTextButton(R.string.action_save, R.id.button_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setServiceMsg();
            }
        });
    }

    @Override
    public void setTempValue(ServiceMsgTempBean bean) {
        // Overwrites every row, the ownership choice included, with the bean's values.
        imTotalAmountInstallServiceMsg.setContent(bean.getTotalAmount());
        imClaimAmountInstallServiceMsg.setContent(bean.getClaimAmount());
        imAlarmServiceFeeInstallServiceMsg.setContent(bean.getAlarmServiceFee());
        imVideoServiceFeeInstallServiceMsg.setContent(bean.getVideoServiceFee());
        imLineFeeInstallServiceMsg.setContent(bean.getLineFee());
        imInstallFeeInstallServiceMsg.setContent(bean.getInstallFee());
        imOwnFeeInstallServiceMsg.setContent(bean.getOwnFee());
        imOtherFeeInstallServiceMsg.setContent(bean.getOtherFee());
        imServiceMonthInstallServiceMsg.setContent(bean.getServiceMonth());
        imDeviceDetailInstallServiceMsg.setContent(bean.getDeviceDetail());
        imIsOwnOrNotInstallServiceMsg.setContent(bean.getIsOwn());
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
    public String getTotalAmount() {
        // Each getter returns one row's raw text; no parsing or validation happens here.
        return imTotalAmountInstallServiceMsg.getContent();
    }

    @Override
    public String getClaimAmount() {
        return imClaimAmountInstallServiceMsg.getContent();
    }

    @Override
    public String getAlarmServiceFee() {
        return imAlarmServiceFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getVideoServiceFee() {
        return imVideoServiceFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getLineFee() {
        return imLineFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getInstallFee() {
        return imInstallFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getOwnFee() {
        return imOwnFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getOtherFee() {
        return imOtherFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getServiceMonth() {
        return imServiceMonthInstallServiceMsg.getContent();
    }

    @Override
    public String getDeviceDetail() {
        return imDeviceDetailInstallServiceMsg.getContent();
    }

    @Override
    public String getIsOwn() {
        return imIsOwnOrNotInstallServiceMsg.getContent();
    }

    @Override
    public void commitServiceMsgSuccess() {
        // Tells listeners the service info was saved, then removes this fragment from the back
        // stack.
        EventBus.getDefault().post(new ServiceSuccessEvent(true));
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(InstallServiceMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer stop when the fragment pauses, not when it is
        // destroyed.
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
