/*
 * Shows and edits one site service in a form whose rows depend on the unit passed in the
 * arguments: unit "次" hides the open-state, opening-time and deadline rows and shows the pay-state
 * and validity-period rows instead. initData reads the arguments and creates the presenter, which
 * registers itself back through setPresenter. onViewCreated then adds a commit button when no
 * opening time was passed and asks the presenter to load the current values. Picker dialogs write
 * choices into the rows and into the m-prefixed fields, which the presenter reads back through the
 * getters when committing. A successful commit pops this fragment.
 */
package com.obdazo.func.contract.site.service;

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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetTimeServiceMsgBean;
import com.obdazo.data.remote.contract.GetTimesServiceMsgBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.listener.DateDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 编辑增加的网点服务
 */

public class EditSiteServiceFragment extends BaseFragment implements EditSiteServiceContract.View {
    /**
     * Form rows, bound in onCreateView and set to null again by unbind in onDestroyView, so they
     * may only be touched between those two calls.
     */
    @BindView(R.id.imServiceName) InputMsgItem imServiceName;
    @BindView(R.id.imUnitPrice) InputMsgItem imUnitPrice;
    @BindView(R.id.imOpeningTime) InputMsgItem imOpeningTime;
    @BindView(R.id.imDeadline) InputMsgItem imDeadline;
    @BindView(R.id.imServiceDesc) InputMsgItem imServiceDesc;
    @BindView(R.id.imOpenState) InputMsgItem imOpenState;
    @BindView(R.id.imServiceValidityPeriod) InputMsgItem imServiceValidityPeriod;
    @BindView(R.id.imPayState) InputMsgItem imPayState;

    /**
     * Choices for the open-state and pay-state menus; a pick's position in these arrays becomes
     * mStatus or mPayStatus in onViewClicked.
     */
    @BindArray(R.array.open_state) String[] openState;
    @BindArray(R.array.yes_or_no) String[] yesOrNo;

    /**
     * Set only through setPresenter, which the presenter's constructor calls from initData.
     */
    private EditSiteServiceContract.Presenter mPresenter;
    private Unbinder unbinder;
    /**
     * 首次开通时间，为空时显示提交按钮
     **/
    private String mOpeningTime;
    /**
     * 时间单位
     **/
    private String mUnit;
    /**
     * 服务状态
     **/
    private Integer mStatus;
    /**
     * 服务开始时间
     **/
    private String mStartTime;
    /**
     * 服务结束时间
     **/
    private String mEndTime;
    /**
     * 是否需要收费 1 是；0 否
     **/
    private Integer mPayStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_site_service_edit_fragment, container, false);
        // Binds the annotated fields and the click handler to the inflated layout; the Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check here, in initData and in the id getters, so
        // the fragment needs a non-null bundle as given to newInstance.
        setActivityTitle(getArguments().getString("serviceName"));
        // Relies on initData having already run, since it sets mOpeningTime and creates the
        // presenter that fills mPresenter; the commit button is added only when the "time"
        // argument is null or empty.
        if (StringUtils.isEmpty(mOpeningTime)) {
            getTopBar().addRightTextButton(R.string.action_commit, R.id.button_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.commitServiceMsg();
                }
            });
        }

        // Loading is asynchronous; the presenter fills the rows later through setTimeServiceMsg or
        // setTimesServiceMsg.
        mPresenter.getFilledServiceMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound; after onDestroy it holds no view
        // or service, so no further presenter calls may follow.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Argument keys read elsewhere are "serviceName", "time", "unit", "usedId", "serviceId" and
     * "customerId".
     */
    public static EditSiteServiceFragment newInstance(Bundle bundle) {
        EditSiteServiceFragment fragment = new EditSiteServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        mOpeningTime = arguments.getString("time");
         mUnit = arguments.getString("unit");

        // Only the exact unit "次" switches the form to the per-count rows; any other unit,
        // including null, keeps the layout's own visibility.
        if (StringUtils.equals("次", mUnit)) {
            imOpenState.setVisibility(View.GONE);
            imOpeningTime.setVisibility(View.GONE);
            imDeadline.setVisibility(View.GONE);

            imPayState.setVisibility(View.VISIBLE);
            imServiceValidityPeriod.setVisibility(View.VISIBLE);
        }
        // The presenter is not stored here; its constructor hands itself over through setPresenter
        // and takes the pause-bound lifecycle from getFragmentLifecycle.
        new EditSiteServicePresenter(this);
    }

    /**
     * 初始化点击 监听事件
     */
    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        // Reads the key "usedId" as written; Bundle.getInt yields 0 when the key is missing, and
        // the value is boxed, so this and the other id getters never return null.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getServiceId() {
        return getArguments().getInt("serviceId");
    }

    @Override
    public Integer getCustomerId() {
        return getArguments().getInt("customerId");
    }

    @Override
    public String getUnit() {
        return mUnit;
    }

    @Override
    public Integer getStatus() {
        // Null until an entry is picked in the open-state menu, so a commit without a pick sends a
        // null status.
        return mStatus;
    }

    @Override
    public String getOpeningTime() {
        // That exact text is treated as no value and becomes null; any other content, such as a
        // yyyy-MM-dd date from the picker or a simplified loaded time, is returned as is.
        return StringUtils.equals(imOpeningTime.getContent(), "选择首次开通时间") ? null : imOpeningTime.getContent();
    }

    @Override
    public String getStartTime() {
        return mStartTime;
    }

    @Override
    public String getEndTime() {
        return mEndTime;
    }

    @Override
    public String getDeadline() {
        // Same rule as getOpeningTime, with "原收费系统缴费服务截止时间" as the text that means no deadline.
        return StringUtils.equals(imDeadline.getContent(), "原收费系统缴费服务截止时间") ? null : imDeadline.getContent();
    }

    @Override
    public void updateSuccess() {
        // Pops the top of the activity's fragment back stack, leaving this form.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setTimeServiceMsg(GetTimeServiceMsgBean.CustomerServiceBean customerServiceBean) {
        imServiceName.setContent(customerServiceBean.getServiceName());
        // Built from price, count and unit; for example discount price 100, count 1 and unit "次"
        // shows "100元/1次".
        imUnitPrice.setContent(customerServiceBean.getDiscountPrice() + "元/" + customerServiceBean.getServiceCount() + customerServiceBean.getUnit());
        // Empty times leave the row's current content untouched, so getOpeningTime and getDeadline
        // keep returning whatever was there before.
        if(!StringUtils.isEmpty(customerServiceBean.getOpeningTime())) {
            imOpeningTime.setContent(MTimeUtils.getSimplifyTime(customerServiceBean.getOpeningTime()));
        }
        if(!StringUtils.isEmpty(customerServiceBean.getHistoryPayDeadline())) {
            imDeadline.setContent(MTimeUtils.getSimplifyTime(customerServiceBean.getHistoryPayDeadline()));
        }
        // Maps reporting status to a label: 0 and 1 get their own labels, and every other value,
        // such as 2 or -1, shows "未开通"; only the label changes, mStatus stays as it was.
        int reportingStatus = customerServiceBean.getReportingStatus();
        if(reportingStatus == 0){
            imOpenState.setContent("已开通");
        }else if(reportingStatus == 1){
            imOpenState.setContent("报停");
        }else {
            imOpenState.setContent("未开通");
        }

    }

    @Override
    public void setTimesServiceMsg(GetTimesServiceMsgBean.CustomerSingleServiceBean customerSingleServiceBean) {
        imServiceName.setContent(customerSingleServiceBean.getServiceName());
        // Start and end are kept in fields as well as shown, because getStartTime and getEndTime
        // return these fields, not the row text.
        mStartTime = MTimeUtils.getSimplifyTime(customerSingleServiceBean.getStartTime());
        mEndTime = MTimeUtils.getSimplifyTime(customerSingleServiceBean.getEndTime());
        // isCharge 0 shows "否" and any other value "是"; mPayStatus is not set here, so it stays
        // null until the pay-state menu is used.
        imPayState.setContent(customerSingleServiceBean.getIsCharge() == 0 ? "否" : "是");
        imServiceValidityPeriod.setContent(mStartTime + " 至 " + mEndTime);
    }

    @Override
    public Integer getPaymentStatus() {
        return mPayStatus;
    }

    @Override
    public void setPresenter(EditSiteServiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer end when the fragment pauses, so their callbacks
        // no longer run after that.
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
     * Receives clicks from the five picker rows; each case opens a dialog whose callback writes
     * the choice into the row and, for some rows, into a field.
     */
    @OnClick({R.id.imOpeningTime, R.id.imDeadline, R.id.imOpenState, R.id.imPayState, R.id.imServiceValidityPeriod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imOpeningTime:
                DialogUtils.showCommonDateDialg(baseContext, getString(R.string.desc_opening_time), true, true, true, false, false, false,
                        new DateDialogListener() {
                            @Override
                            public void onSuccess(Date date) {
                                // The picked date becomes a yyyy-MM-dd string in the default
                                // locale, the same format every date picker here uses.
                                String s = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                                imOpeningTime.setContent(s);
                            }
                        });
                break;
            case R.id.imDeadline:
                DialogUtils.showCommonDateDialg(baseContext, getString(R.string.desc_deadline), true, true, true, false, false, false,
                        new DateDialogListener() {
                            @Override
                            public void onSuccess(Date date) {
                                String s = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                                imDeadline.setContent(s);
                            }
                        });
                break;
            case R.id.imOpenState:
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(openState), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int id) {
                        // Menu positions are zero-based while the status is shifted by one: the
                        // first entry gives 1, the second gives 2.
                        mStatus = id + 1;
                        imOpenState.setContent(content);
                    }

                    @Override
                    public void onFailed(String content, int id) {

                    }
                });
                break;
            case R.id.imServiceValidityPeriod:
                DialogUtils.showCommonDateDialg(baseContext, getString(R.string.desc_date_start), true, true, true, false, false, false,
                        new DateDialogListener() {
                            @Override
                            public void onSuccess(Date date) {
                                String s = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                                // The start date is stored as soon as it is picked, while the row
                                // text changes only after an end date is picked in the second
                                // dialog, so a cancelled end pick leaves mStartTime changed and
                                // the row unchanged.
                                mStartTime = s;
                                DialogUtils.showCommonDateDialg(baseContext, getString(R.string.desc_date_end), true, true, true, false, false, false,
                                        new DateDialogListener() {
                                            @Override
                                            public void onSuccess(Date date) {
                                                String s = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                                                mEndTime = s;
                                                imServiceValidityPeriod.setContent(mStartTime + " 至 " + mEndTime);
                                            }
                                        });

                            }
                        });
                break;
            case R.id.imPayState:
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(yesOrNo), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int id) {
                        // Position 0 of yes_or_no gives 1 and every other position gives 0, so
                        // position 1 gives 0.
                        mPayStatus = id == 0 ? 1 : 0;
                        imPayState.setContent(content);
                    }

                    @Override
                    public void onFailed(String content, int id) {

                    }
                });
                break;

            default:
                break;
        }
    }
}
