/*
 * Side panel that lets the user pick a start date and an end date for the install statistics and
 * then broadcasts them. Tapping either date item opens a date dialog, and the chosen day is
 * written into that item as yyyy-MM-dd text. The confirm button added to the top bar reads both
 * items and posts a StatisticsFilterEvent on the default EventBus. InstallStatisticsFragment
 * receives that event to close its drawer and reload. Views are bound in onCreateView and unbound
 * in onDestroyView.
 */
package com.obdazo.func.install.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.StatisticsFilterEvent;
import com.obdazo.listener.DateDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：筛选窗口
 */
public class InstallStatisticsFilterFragment extends BaseFragment {


    @BindView(R.id.imiStartDate_installFilter)
    InputMsgItem imiStartDateInstallFilter;
    @BindView(R.id.imiEndDate_installFilter)
    InputMsgItem imiEndDateInstallFilter;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    public static InstallStatisticsFilterFragment newInstance(Bundle bundle) {
        InstallStatisticsFilterFragment fragment = new InstallStatisticsFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.install_statistics_filter_fragment, container, false);

        // Binding also attaches the click handling that routes both date items to onViewClicked.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.imiEndDate_installFilter, R.id.imiStartDate_installFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imiStartDate_installFilter:
                // Both branches open the same dialog and differ only in which item receives the
                // formatted date.
                DialogUtils.showCommonDateDialg(baseContext, "", true, true, true, false, false, false, new DateDialogListener() {
                    @Override
                    public void onSuccess(Date date) {
                        // Formatted with the device's default locale: a four-digit year, two-digit
                        // month and two-digit day joined by hyphens.
                        String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                        imiStartDateInstallFilter.setContent(time);
                    }
                });
                break;
            case R.id.imiEndDate_installFilter:
                DialogUtils.showCommonDateDialg(baseContext, "", true, true, true, false, false, false, new DateDialogListener() {
                    @Override
                    public void onSuccess(Date date) {
                        String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                        imiEndDateInstallFilter.setContent(time);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_filter);
        QMUITopBarLayout topBar = getTopBar();
        // Left views are cleared so the panel's bar shows only the confirm button.
        topBar.removeAllLeftViews();
        topBar.addRightTextButton(R.string.action_confirm, R.id.button_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever text the two items hold at this moment is sent, so an unpicked date
                // goes out as the item's current content.
                StatisticsFilterEvent event = new StatisticsFilterEvent();
                event.setStartDate(imiStartDateInstallFilter.getContent());
                event.setEndDate(imiEndDateInstallFilter.getContent());
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears both item fields and their click listeners, and it throws if run a
        // second time.
        unbinder.unbind();
    }
}
