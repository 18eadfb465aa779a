/*
 * Shows one order's service details in four input items and lets the user pick the completion date
 * and the two ordered times from dialogs. A save button in the top bar sends the current values.
 * initData reads the ids from the arguments and builds ConstructionServicePresenter, which
 * registers itself through setPresenter. onViewCreated then uses that presenter and topBar, so
 * initData has to run first. Loaded data returns through setCustomerMsg, which also stores the
 * service id that the save sends back.
 */
package com.obdazo.func.install.construction.edit.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.ServiceBean;
import com.obdazo.listener.DateDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InstallConstructionServiceMsgFragment extends BaseFragment implements InstallConstructionServiceMsgContract.View {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which clears the bound item
     * fields.
     */
    Unbinder unbinder;

    @BindView(R.id.imGetNumDate_installConstructionServiceMsg)
    InputMsgItem imGetNumDateInstallConstructionServiceMsg;
    @BindView(R.id.imCompletionDate_installConstructionServiceMsg)
    InputMsgItem imCompletionDateInstallConstructionServiceMsg;
    @BindView(R.id.imOrderedArmingTime_installConstructionServiceMsg)
    InputMsgItem imOrderedArmingTimeInstallConstructionServiceMsg;
    @BindView(R.id.imOrderedDisarmTime_installConstructionServiceMsg)
    InputMsgItem imOrderedDisarmTimeInstallConstructionServiceMsg;
    /**
     * Filled from the arguments in initData.
     */
    private int mUserId;
    private int mOrderId;
    private String mUserNum;
    /**
     * Stays 0 until setCustomerMsg stores the loaded id, so a save made before the load completes
     * sends 0.
     */
    private int mServiceId;
    /**
     * Read from the "customerId" argument; Bundle.getInt yields 0 when the key is absent.
     */
    private int mCustomerId;

    /**
     * Assigned only through setPresenter, which the presenter's constructor calls.
     */
    private InstallConstructionServiceMsgContract.Presenter mPresenter;
    private QMUITopBarLayout topBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.install_construction_service_msg_fragment, container, false);

        // Binding has to follow inflation. It fills the item fields and attaches the click
        // listeners that lead to onViewClicked.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_service_msg);
        // The button is added each time the view is created. A click saves whatever the items hold
        // at that moment.
        topBar.addRightTextButton(R.string.action_save, R.id.button_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveServiceMsg();
            }
        });
        // Loading starts as soon as the view exists, and the response fills the items through
        // setCustomerMsg.
        mPresenter.getCustomerServiceMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the item fields after the base teardown. Any item access after this point fails.
        unbinder.unbind();
    }

    @Override
    protected void initListener() {

    }

    /**
     * The bundle must carry the keys that initData reads; any int key that is missing reads as 0.
     */
    public static InstallConstructionServiceMsgFragment newInstance(Bundle bundle) {

        InstallConstructionServiceMsgFragment constructionServiceMsgFragment = new InstallConstructionServiceMsgFragment();
        constructionServiceMsgFragment.setArguments(bundle);

        return constructionServiceMsgFragment;
    }

    @Override
    protected void initData() {
        topBar = getTopBar();

        Bundle arguments = getArguments();
        // Reads the key "usedId", so a caller has to store the user id under that exact key.
        mUserId = arguments.getInt("usedId");
        mOrderId = arguments.getInt("orderId");
        mCustomerId = arguments.getInt("customerId");
        mUserNum = arguments.getString("userNum");
        // The instance is not stored here; it reaches this fragment through setPresenter inside
        // its own constructor.
        new ConstructionServicePresenter(this);
    }


    /**
     * All three picker items share this handler and are told apart by view id. Each dialog writes
     * its formatted choice straight into the matching item, and the getters read it back at save
     * time.
     */
    @OnClick({R.id.imCompletionDate_installConstructionServiceMsg,
            R.id.imOrderedArmingTime_installConstructionServiceMsg,
            R.id.imOrderedDisarmTime_installConstructionServiceMsg})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.imCompletionDate_installConstructionServiceMsg) {
            // This call's flag pattern differs from the two time pickers below, and its chosen
            // Date is formatted as year-month-day.
            DialogUtils.showCommonDateDialg(baseContext, "", true
                    , true, true
                    , false, false, false, new DateDialogListener() {
                        @Override
                        public void onSuccess(Date date) {
                            String dateString = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                            imCompletionDateInstallConstructionServiceMsg.setContent(dateString);
                        }
                    });
        } else if (id == R.id.imOrderedArmingTime_installConstructionServiceMsg) {
            DialogUtils.showCommonDateDialg(baseContext, "", false
                    , false, false
                    , true, true, false, new DateDialogListener() {
                        @Override
                        public void onSuccess(Date date) {
                            // Only hours and minutes in 24-hour form are kept, so choosing quarter
                            // past eight in the evening stores "20:15".
                            String dateString = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                            imOrderedArmingTimeInstallConstructionServiceMsg.setContent(dateString);
                        }
                    });
        } else if (id == R.id.imOrderedDisarmTime_installConstructionServiceMsg) {
            DialogUtils.showCommonDateDialg(baseContext, "", false
                    , false, false
                    , true, true, false, new DateDialogListener() {
                        @Override
                        public void onSuccess(Date date) {
                            // Same format as the arming time, written to the disarm item.
                            String dateString = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                            imOrderedDisarmTimeInstallConstructionServiceMsg.setContent(dateString);
                        }
                    });
        }
    }

    @Override
    public Integer getServiceId() {
        // Autoboxes the stored int, so the presenter never receives null here.
        return mServiceId;
    }

    @Override
    public Integer getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getCompletionDate() {
        return imCompletionDateInstallConstructionServiceMsg.getContent();
    }

    @Override
    public String getOrderedArmingTime() {
        return imOrderedArmingTimeInstallConstructionServiceMsg.getContent();
    }

    @Override
    public String getOrderedDisarmTime() {
        return imOrderedDisarmTimeInstallConstructionServiceMsg.getContent();
    }

    /**
     * Stores the id for the later save and copies the four loaded strings into the items. The
     * imGetNumDate item is display only, since no getter reads it back.
     */
    @Override
    public void setCustomerMsg(ServiceBean.FwxxBean fwxxBean) {
        mServiceId = fwxxBean.getId();
        imGetNumDateInstallConstructionServiceMsg.setContent(fwxxBean.getFhrq());
        imCompletionDateInstallConstructionServiceMsg.setContent(fwxxBean.getJgrq());
        imOrderedArmingTimeInstallConstructionServiceMsg.setContent(fwxxBean.getYybfsj());
        imOrderedDisarmTimeInstallConstructionServiceMsg.setContent(fwxxBean.getYycfsj());
    }

    @Override
    public void saveSuccess() {
        // Pops the top of the activity's fragment back stack, which closes this screen after a
        // successful save.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(InstallConstructionServiceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // bindUntilEvent(PAUSE) ends every composed request when the fragment pauses. A response
        // that arrives after that reaches neither callback.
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
