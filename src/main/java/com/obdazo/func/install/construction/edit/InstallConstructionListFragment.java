/*
 * Shows one of four install-record lists for a customer (alarm zones, video zones, police devices
 * or video devices), chosen by the "special" argument, and opens the matching detail fragment to
 * add or edit an entry. initData reads the arguments, builds the presenter and picks the adapter
 * for the chosen kind. onViewCreated then sets the title and add button and asks the presenter to
 * load that list. The presenter reads the customer id back through getCustomerId and hands rows to
 * setData, and onDestroyView detaches it.
 */
package com.obdazo.func.install.construction.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.AlarmZoneListBean;
import com.obdazo.data.remote.install.PoliceDeviceListBean;
import com.obdazo.data.remote.install.VideoDeviceListBean;
import com.obdazo.data.remote.install.VideoZoneListBean;
import com.obdazo.func.install.construction.edit.alarm.AlarmZoneAdapter;
import com.obdazo.func.install.construction.edit.alarm.AlarmZoneMsgFragment;
import com.obdazo.func.install.construction.edit.device.VideoDeviceAdapter;
import com.obdazo.func.install.construction.edit.device.VideoDeviceMsgFragment;
import com.obdazo.func.install.construction.edit.police.PoliceDeviceAdapter;
import com.obdazo.func.install.construction.edit.police.PoliceDeviceMsgFragment;
import com.obdazo.func.install.construction.edit.video.VideoZoneAdapter;
import com.obdazo.func.install.construction.edit.video.VideoZoneMsgFragment;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * 安装工程修改页面列表界面
 */
public class InstallConstructionListFragment extends BaseFragment implements InstallConstructionListContract.View {
    /**
     * Bound in onCreateView through ButterKnife; initData uses it, so initData must run after that
     * binding.
     */
    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;

    /**
     * Kept so onDestroyView can release the bound view reference.
     */
    Unbinder unbinder;

    /**
     * Set only when the presenter's constructor calls setPresenter, so it stays null until
     * initData has created the presenter.
     */
    private InstallConstructionListContract.Presenter mPresenter;
    /**
     * Raw type because it holds one of four adapters whose row beans differ; the casts in
     * initListener must match the adapter picked in initData.
     */
    private BaseQuickAdapter mAdapter;
    private int mCustomerId;
    /**
     * Selects the list kind: 0 alarm zones, 1 video zones, 2 police devices, 3 video devices.
     */
    private int mSpecial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.install_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same mSpecial switch as in initData and initListener; the title, add target and load
        // call in each branch must agree with the adapter chosen there, e.g. 2 pairs
        // PoliceDeviceAdapter with getPoliceDeviceList.
        switch (mSpecial) {
            case 0:
                setActivityTitle(R.string.title_alarm_zone_msg);
                // The add button opens the alarm-zone detail fragment with only customerId,
                // whereas an item click also passes areaId.
                getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("customerId", mCustomerId);
                        // Replaces this fragment and adds the transaction to the back stack, so
                        // Back returns to this list; the four animations are enter, exit,
                        // pop-enter and pop-exit.
                        FragmentUtils.replace(InstallConstructionListFragment.this,
                                AlarmZoneMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
                // Requires mPresenter, which initData sets; the loaded rows arrive later through
                // setData.
                mPresenter.getAlarmZoneList();
                break;
            case 1:
                setActivityTitle(R.string.title_video_zone_msg);
                getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("customerId", mCustomerId);
                        FragmentUtils.replace(InstallConstructionListFragment.this,
                                VideoZoneMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
                mPresenter.getVideoZoneList();
                break;
            case 2:
                setActivityTitle(R.string.title_police_device_msg);
                getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("customerId", mCustomerId);
                        FragmentUtils.replace(InstallConstructionListFragment.this,
                                PoliceDeviceMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
                mPresenter.getPoliceDeviceList();
                break;
            case 3:
                setActivityTitle(R.string.title_video_device_msg);
                getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("customerId", mCustomerId);
                        FragmentUtils.replace(InstallConstructionListFragment.this,
                                VideoDeviceMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
                mPresenter.getVideoDeviceList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view and service references, so this presenter instance cannot
        // serve another load.
        mPresenter.onDestroy();
        // Releases the ButterKnife binding; rvInstallList is null after this.
        unbinder.unbind();
    }

    /**
     * Expects int arguments "customerId" and "special", which initData reads.
     */
    public static InstallConstructionListFragment newInstance(Bundle data) {
        InstallConstructionListFragment fragment = new InstallConstructionListFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected void initData() {
        // getInt returns 0 for an absent key, so missing arguments mean customer 0 in alarm-zone
        // mode.
        Bundle bundle = getArguments();
        mCustomerId = bundle.getInt("customerId");
        mSpecial = bundle.getInt("special");

        // Not stored here: the constructor calls setPresenter on this view, which keeps it in
        // mPresenter, and also calls getFragmentLifecycle, so this view must be able to supply
        // both at this point.
        new InstallConstructionListPresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        switch (mSpecial) {
            case 0:
                // All four adapters share the install_rv_item row layout.
                mAdapter = new AlarmZoneAdapter(R.layout.install_rv_item);
                break;
            case 1:
                mAdapter = new VideoZoneAdapter(R.layout.install_rv_item);
                break;
            case 2:
                mAdapter = new PoliceDeviceAdapter(R.layout.install_rv_item);
                break;
            case 3:
                mAdapter = new VideoDeviceAdapter(R.layout.install_rv_item);
                break;
        }
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        // Relies on mAdapter from initData, so initData must have run first.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every detail screen gets customerId; zones add areaId and devices add deviceId,
                // taken from the clicked row. Example: with mSpecial 2, tapping row 3 casts
                // adapter.getData().get(3) to PoliceDeviceListBean.ListBean and passes its id as
                // deviceId.
                Bundle bundle = new Bundle();
                bundle.putInt("customerId", mCustomerId);
                switch (mSpecial) {
                    case 0:
                        bundle.putInt("areaId", ((AlarmZoneListBean.ListBean) adapter.getData().get(position)).getId());
                        FragmentUtils.replace(InstallConstructionListFragment.this,
                                AlarmZoneMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                    case 1:
                        bundle.putInt("areaId", ((VideoZoneListBean.ListBean) adapter.getData().get(position)).getId());
                        FragmentUtils.replace(InstallConstructionListFragment.this,
                                VideoZoneMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                    case 2:
                        bundle.putInt("deviceId", ((PoliceDeviceListBean.ListBean) adapter.getData().get(position)).getId());
                        FragmentUtils.replace(InstallConstructionListFragment.this,
                                PoliceDeviceMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                    case 3:
                        bundle.putInt("deviceId", ((VideoDeviceListBean.ListBean) adapter.getData().get(position)).getId());
                        FragmentUtils.replace(InstallConstructionListFragment.this,
                                VideoDeviceMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                }

            }
        });
    }

    @Override
    public Integer getCustomerId() {
        // Autoboxed to Integer; the presenter passes it unchanged to each list request.
        return mCustomerId;
    }

    @Override
    public void setData(List data) {
        // Replaces all rows with the new list; the presenter calls this only for a non-empty list,
        // so an empty result leaves the previous rows on screen.
        mAdapter.setNewData(data);
    }

    @Override
    public void setPresenter(InstallConstructionListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed when the fragment's view is destroyed, so a response arriving
        // after onPause is still delivered.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        // baseLoadingDialog comes from BaseFragment; the presenter shows it before each request
        // and hides it on both success and error.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
