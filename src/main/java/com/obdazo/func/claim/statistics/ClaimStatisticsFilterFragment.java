/*
 * Shows a filter panel with start and end date fields. Tapping either field opens a date picker
 * and writes the chosen date into that field as yyyy-MM-dd. The confirm button added to the top
 * bar reads both fields as they stand and posts them on the default EventBus as a
 * StatisticsFilterEvent, which ClaimStatisticsFragment receives before it refetches. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView, so the date fields can be
 * used only between those two calls.
 */
package com.obdazo.func.claim.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class ClaimStatisticsFilterFragment extends BaseFragment {

    @BindView(R.id.imiStartDate_installFilter)
    InputMsgItem imiStartDateInstallFilter;
    @BindView(R.id.imiEndDate_installFilter)
    InputMsgItem imiEndDateInstallFilter;

    /**
     * Holds the binding created in onCreateView; onDestroyView releases it, and the release clears
     * both date fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_statistics_filter_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.desc_filter);
        QMUITopBarLayout topBar = getTopBar();
        // Clears the left side of the top bar before the confirm button is added on the right.
        topBar.removeAllLeftViews();
        TextView textView = topBar.addRightTextButton(R.string.action_confirm, R.id.button_confirm);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries whatever text the two fields hold, with no check that a date
                // was picked or that the start comes before the end; the receiving fragment stores
                // these strings and fetches with them.
                StatisticsFilterEvent event = new StatisticsFilterEvent();
                event.setStartDate(imiStartDateInstallFilter.getContent());
                event.setEndDate(imiEndDateInstallFilter.getContent());
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both date fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * The given Bundle becomes the fragment's arguments; the statistics fragment passes an empty
     * one.
     */
    public static ClaimStatisticsFilterFragment newInstance(Bundle args) {

        ClaimStatisticsFilterFragment fragment = new ClaimStatisticsFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.imiEndDate_installFilter, R.id.imiStartDate_installFilter})
    public void onViewClicked(View view) {
        // Both fields open the same dialog with the same settings and differ only in which field
        // receives the picked date.
        switch (view.getId()) {
            case R.id.imiStartDate_installFilter:
                // Only onSuccess is handled here, so a field changes only when the dialog delivers
                // a date.
                DialogUtils.showCommonDateDialg(baseContext, "",
                        true, true, true, false,
                        false, false, new DateDialogListener() {
                            @Override
                            public void onSuccess(Date date) {
                                // The yyyy-MM-dd pattern zero-pads the month and day, so day 5 of
                                // month 3 ends in -03-05; the confirm button later sends this
                                // string unchanged.
                                String dateStr = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                                imiStartDateInstallFilter.setContent(dateStr);
                            }
                        });
                break;

            case R.id.imiEndDate_installFilter:
                DialogUtils.showCommonDateDialg(baseContext,
                        "", true, true, true, false,
                        false, false, new DateDialogListener() {
                            @Override
                            public void onSuccess(Date date) {
                                String dateStr = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                                imiEndDateInstallFilter.setContent(dateStr);
                            }
                        });
                break;
        }
    }
}
