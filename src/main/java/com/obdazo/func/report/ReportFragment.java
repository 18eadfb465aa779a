/*
 * Shows a grouped list of five report entries and opens the matching report activity when one is
 * tapped. Views are bound in onCreateView and released in onDestroyView. initData creates the five
 * item views, and initListener then adds them with their click handlers as one section of the
 * group list, so initData must run first. Every handler copies this fragment's arguments into a
 * new bundle and sends them as extras, so whatever the hosting activity received is passed on to
 * the chosen report screen.
 */
package com.obdazo.func.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.report.install.InstallReportActivity;
import com.obdazo.func.report.mistake.MistakeReportActivity;
import com.obdazo.func.report.police.PoliceReportActivity;
import com.obdazo.func.report.repair.RepairReportActivity;
import com.obdazo.func.report.uninstall.UninstallReportActivity;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

/**
 * 描述 ：报表主Fragment
 */
public class ReportFragment extends BaseFragment {
    /**
     * Handle from ButterKnife.bind; onDestroyView uses it to null out groupListViewPersonal.
     */
    Unbinder unbinder;
    @BindView(R.id.groupListView_personal)
    QMUIGroupListView groupListViewPersonal;

    /**
     * Set in initData and read in initListener; each holds one row of the single section.
     */
    private QMUICommonListItemView mPoliceItem;
    private QMUICommonListItemView mMistakePoliceItem;

    private QMUICommonListItemView mRepairItem;
    private QMUICommonListItemView mInstallItem;
    private QMUICommonListItemView mUninstallItem;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.report_fragment, container, false);
        // Binding fills groupListViewPersonal, which initData and initListener both dereference,
        // so they depend on this having run.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑 ButterKnife
        unbinder.unbind();
    }


    /**
     * 初始化Fragment
     *
     * @return ReportFragment
     */
    public static ReportFragment newInstance(Bundle args) {
        // The bundle stored here is what getArguments returns to the click handlers, which forward
        // all of its entries.
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Items are only created here, not attached; initListener adds them, and before this runs
        // the fields are null.
        mPoliceItem = groupListViewPersonal.createItemView("出警统计");
        mPoliceItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mMistakePoliceItem = groupListViewPersonal.createItemView("误报统计");
        mMistakePoliceItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mRepairItem = groupListViewPersonal.createItemView("维修统计");
        mRepairItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mInstallItem = groupListViewPersonal.createItemView("安装统计");
        mInstallItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mUninstallItem = groupListViewPersonal.createItemView("拆机统计");
        mUninstallItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
    }

    @Override
    protected void initListener() {
        View.OnClickListener policeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five handlers differ only in the target activity class; each forwards the
                // same argument entries.
                Intent intent = new Intent(baseContext, PoliceReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putAll(getArguments());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        View.OnClickListener mistakeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseContext, MistakeReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putAll(getArguments());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        View.OnClickListener repairClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseContext, RepairReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putAll(getArguments());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        View.OnClickListener installClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseContext, InstallReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putAll(getArguments());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        View.OnClickListener uninstallClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseContext, UninstallReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putAll(getArguments());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };


        // The order of the addItemView calls sets the on-screen row order; addTo attaches the
        // finished section to the bound list.
        QMUIGroupListView.newSection(getContext())
                .addItemView(mPoliceItem, policeClickListener)
                .addItemView(mMistakePoliceItem, mistakeClickListener)
                .addItemView(mRepairItem, repairClickListener)
                .addItemView(mInstallItem, installClickListener)
                .addItemView(mUninstallItem, uninstallClickListener)
                .addTo(groupListViewPersonal);

    }
}
