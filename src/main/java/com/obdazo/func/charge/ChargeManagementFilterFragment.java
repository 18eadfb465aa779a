/*
 * Collects filter criteria for the charge-record list and, when the top bar's confirm button is
 * tapped, posts them on the default EventBus as a ChargeManagementEvent. The charge type and the
 * two dates are stored in fields as the user picks them. The amounts and the name are read from
 * the text fields only at confirm time. Any criterion the user leaves untouched is sent as null.
 */
package com.obdazo.func.charge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ChargeManagementEvent;
import com.obdazo.listener.DateDialogListener;
import com.obdazo.utils.DialogUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 收费 - 收费记录 - 筛选
 */
public class ChargeManagementFilterFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.tfl)
    TagFlowLayout tfl;
    @BindView(R.id.tvStartingDate)
    TextView tvStartingDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.etContractCustomerName)
    EditText etContractCustomerName;
    @BindView(R.id.etMinimum)
    EditText etMinimum;
    @BindView(R.id.etMaximum)
    EditText etMaximum;

    /**
     * Tag positions double as charge-method codes: index 0 is bank transfer and 1 is QR-code
     * payment, the same codes ChargeBaseMsgFragment turns into labels.
     */
    private String[] mChargeTypeArray = new String[]{"银行转账", "扫码收费"};
    /**
     * Null until a tag is tapped, then the tapped position.
     */
    private Integer mChargeType;
    /**
     * Set by the date dialog as yyyy-MM-dd text; null until a date is picked.
     */
    private String mStartingDate;
    private String mEndDate;


    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.charge_management_filter_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_filter);
        QMUITopBarLayout topBar = getTopBar();
        topBar.removeAllLeftViews();
        // The confirm handler builds a new event from the current state on each tap, so repeated
        // taps post fresh snapshots.
        topBar.addRightTextButton(R.string.action_confirm, R.id.button_confirm)
                .setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        ChargeManagementEvent chargeManagementEvent = new ChargeManagementEvent();
                        // Blank fields become null, meaning no bound. Non-numeric text leaves
                        // the filter unsent.
                        try {
                            // For example, " 12.5 " trims to 12.5, while "1,000" fails to parse
                            // and ends the handler before anything is posted.
                            chargeManagementEvent.setMinimum
                                    (StringUtils.isEmpty(etMinimum.getText().toString().trim()) ? null : Double.parseDouble(etMinimum.getText().toString().trim()));
                            chargeManagementEvent.setMaximum
                                    (StringUtils.isEmpty(etMaximum.getText().toString().trim()) ? null : Double.parseDouble(etMaximum.getText().toString().trim()));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        chargeManagementEvent.setStartingDate(mStartingDate);
                        chargeManagementEvent.setEndDate(mEndDate);
                        // A name made only of spaces trims to empty and becomes null.
                        chargeManagementEvent.setName
                                (StringUtils.isEmpty(etContractCustomerName.getText().toString().trim()) ? null : etContractCustomerName.getText().toString().trim());
                        chargeManagementEvent.setChargeType(mChargeType);
                        // Delivered through the default bus to whatever subscribers are registered
                        // for ChargeManagementEvent.
                        EventBus.getDefault().post(chargeManagementEvent);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound views are released; the chosen type and dates remain in their fields.
        unbinder.unbind();
    }

    public static ChargeManagementFilterFragment newInstance(Bundle bundle) {
        ChargeManagementFilterFragment chargeManagementFilterFragment = new ChargeManagementFilterFragment();
        chargeManagementFilterFragment.setArguments(bundle);
        return chargeManagementFilterFragment;
    }

    @Override
    protected void initData() {
        // Builds one tag per entry of mChargeTypeArray, so the tags and their positions follow
        // that array's order.
        TagAdapter adapter = new TagAdapter<String>(Arrays.asList(mChargeTypeArray)) {
            @Override
            public android.view.View getView(FlowLayout parent, int position, String s) {
                // Inflates against tfl without attaching, so the label gets the flow layout's
                // layout params while the flow layout adds the view itself.
                TextView tv = (TextView) baseActivity.getLayoutInflater().inflate(R.layout.layout_label_tv_2, tfl, false);
                tv.setText(s);
                return tv;
            }
        };
        tfl.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(android.view.View view, int position, FlowLayout parent) {
                // Stores the tapped position as the charge type; a later tap on another tag
                // overwrites it.
                mChargeType = position;
                return true;
            }
        });
    }

    @OnClick({R.id.tvStartingDate, R.id.tvEndDate})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tvStartingDate:
                // Both date fields use the same dialog call; only the field written in onSuccess
                // differs.
                DialogUtils.showCommonDateDialg(baseContext, "", true, true, true, false, false, false, new DateDialogListener() {
                    @Override
                    public void onSuccess(Date date) {
                        // Formats with zero padding, so day 5 of month 3 ends in "-03-05".
                        String time = TimeUtils.date2String(date, "yyyy-MM-dd");
                        // The same string is kept for the event and shown in the field.
                        mStartingDate = time;
                        tvStartingDate.setText(time);
                    }
                });
                break;
            case R.id.tvEndDate:
                DialogUtils.showCommonDateDialg(baseContext, "", true, true, true, false, false, false, new DateDialogListener() {
                    @Override
                    public void onSuccess(Date date) {
                        String time = TimeUtils.date2String(date, "yyyy-MM-dd");
                        mEndDate = time;
                        tvEndDate.setText(time);
                    }
                });
                break;
            default:
                break;
        }
    }
}
