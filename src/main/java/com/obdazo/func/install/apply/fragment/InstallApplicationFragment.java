/*
 * Hub screen for one install application. Three entries open the base, service and drawing
 * sub-fragments with the shared argument bundle, and the commit button asks the presenter to
 * confirm. Sub-steps report back through EventBus events. The fragment records the new order id
 * and success flags from those events and marks the entries completed in onResume when it becomes
 * visible again. Registration runs from onCreate to onDestroy, so events still arrive while a
 * sub-fragment has replaced this view. On destroy the "msgTemp" preferences are cleared.
 */
package com.obdazo.func.install.apply.fragment;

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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ImageSuccessEvent;
import com.obdazo.data.local.event.InstallOrderIdEvent;
import com.obdazo.data.local.event.ServiceSuccessEvent;
import com.obdazo.func.install.apply.contract.InstallApplicationContract;
import com.obdazo.func.install.apply.presenter.InstallApplicationPresenter;
import com.obdazo.func.install.edler.fragment.ElderInstallServiceMsgFragment;
import com.obdazo.widget.InputMsgStateItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InstallApplicationFragment extends BaseFragment implements InstallApplicationContract.View {

    @BindView(R.id.imsiBaseMsg_installApplication)
    InputMsgStateItem imsiBaseMsgInstallApplication;
    @BindView(R.id.imsiServiceMsg_installApplication)
    InputMsgStateItem imsiServiceMsgInstallApplication;
    @BindView(R.id.imsiDrawingMsg_installApplication)
    InputMsgStateItem imsiDrawingMsgInstallApplication;
    @BindView(R.id.btnCommit_installMsg)
    Button btnCommitInstallMsg;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, once per created
     * view.
     */
    Unbinder unbinder;

    // 服务类型
    private String mInstallType;
    // 新订单ID
    private int mNewOrderId;
    // 逻辑层
    private InstallApplicationContract.Presenter mPresenter;
    // 服务信息是否保存成功
    private boolean mServiceIsSuccess;
    // 图纸信息是否保存成功
    private boolean mImageIsSuccess;
    // 携带参数
    private Bundle mArguments;
    /**
     * Device detail taken from InstallOrderIdEvent. It is forwarded only to the old-customer
     * service step.
     */
    private String mDeviceDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here rather than in onCreateView keeps the subscription alive after
        // FragmentUtils.replace destroys this view, so events posted by sub-steps are not lost.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.install_application_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Relies on mInstallType read from the arguments in initData; a null value would make the
        // switch in setTitle throw.
        setTitle(mInstallType);

        // A non-zero id means the base step produced an order. Zero is the "not yet saved"
        // sentinel, which getOrderId also uses.
        if (mNewOrderId != 0) {
            imsiBaseMsgInstallApplication.isCompleted();
        }
        if (mServiceIsSuccess) {
            imsiServiceMsgInstallApplication.isCompleted();
        }
        if (mImageIsSuccess) {
            imsiDrawingMsgInstallApplication.isCompleted();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 清空sp，并关闭eventbus
        SPUtils.getInstance("msgTemp").clear();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void setTitle(String installType) {
        // 设置标题
        switch (installType) {
            case "0":
                setActivityTitle(R.string.title_install_application);
                break;
            case "1":
                setActivityTitle(R.string.title_elder_install_app);
                break;
            default:
        }
    }

    @Subscribe
    public void onNewOrderEvent(InstallOrderIdEvent event) {
        mNewOrderId = event.getNewOrderId();
        mDeviceDetail = event.getDeviceDetail();
    }

    @Subscribe
    public void onServiceSuccessEvent(ServiceSuccessEvent event) {
        mServiceIsSuccess = event.isSuccess();
    }

    /**
     * The name repeats the service handler's, but the parameter is ImageSuccessEvent. EventBus
     * dispatches by parameter type, so this overload receives only image events.
     */
    @Subscribe
    public void onServiceSuccessEvent(ImageSuccessEvent event) {
        mImageIsSuccess = event.isSuccess();
    }

    public static InstallApplicationFragment newInstance(Bundle args) {
        InstallApplicationFragment fragment = new InstallApplicationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        // "0" is a normal install and "1" is an old-customer install, as setTitle and
        // onViewClicked use it.
        mInstallType = mArguments.getString("installType");

        // mPresenter is assigned only in setPresenter. The presenter is handed this view here, and
        // nothing else in this fragment sets it.
        new InstallApplicationPresenter(baseContext, this);

    }

    @Override
    protected void initListener() {

    }

    @OnClick({
            R.id.imsiServiceMsg_installApplication,
            R.id.imsiDrawingMsg_installApplication,
            R.id.imsiBaseMsg_installApplication,
            R.id.btnCommit_installMsg
    })
    public void onViewClicked(View view) {

        // The current order id is written into the same bundle before each click, so every
        // sub-step opened gets 0 until the base step has produced an order. For example, after an
        // InstallOrderIdEvent carrying 57, the next step opened reads 57.
        mArguments.putInt("orderId", mNewOrderId);
        switch (view.getId()) {
            case R.id.imsiBaseMsg_installApplication:
                // 基础信息
                InstallBaseMsgFragment baseMsgFragment = InstallBaseMsgFragment.newInstance(mArguments);
                FragmentUtils.replace(this, baseMsgFragment, true, R.anim.slide_in_right,
                        R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiServiceMsg_installApplication:
                // 服务信息
                if (StringUtils.equals(mInstallType, "0")) {
                    // 普通安装
                    InstallServiceMsgFragment serviceMsgFragment = InstallServiceMsgFragment.newInstance(mArguments);
                    FragmentUtils.replace(this, serviceMsgFragment, true, R.anim.slide_in_right,
                            R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    // 老客户安装
                    mArguments.putString("deveceDetail", mDeviceDetail);
                    ElderInstallServiceMsgFragment elderServiceMsgFragment = ElderInstallServiceMsgFragment.newInstance(mArguments);
                    FragmentUtils.replace(this, elderServiceMsgFragment, true, R.anim.slide_in_right,
                            R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                }
                break;
            case R.id.imsiDrawingMsg_installApplication:
                // 图纸信息
                InstallImageMsgFragment imageMsgFragment = InstallImageMsgFragment.newInstance(mArguments);
                FragmentUtils.replace(this, imageMsgFragment, true, R.anim.slide_in_right,
                        R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.btnCommit_installMsg:
                // 提交信息
                mPresenter.confirmCommit();
                break;
            default:
        }
    }

    @Override
    public Integer getUserId() {
        // Reads the "usedId" key. Bundle.getInt returns 0 when the key is absent, and that 0 is
        // boxed and returned.
        return mArguments.getInt("usedId");
    }

    @Override
    public Integer getOrderType() {
        // Only "0" maps to 1; any other install type maps to 2.
        String installType = "0";
        if (StringUtils.equals(mInstallType, installType)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public Integer getOrderId() {
        // The 0 sentinel becomes null, so the presenter receives no id rather than 0 when the base
        // step has not produced an order.
        return mNewOrderId == 0 ? null : mNewOrderId;
    }

    @Override
    public void commitSuccess() {
        // Leaves the hub by popping the activity's fragment back stack.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(InstallApplicationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx requests bound with this transformer end at PAUSE, which includes when a sub-step
        // replaces this fragment.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
