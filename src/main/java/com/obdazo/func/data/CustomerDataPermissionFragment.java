/*
 * Lists the customer-data sections the user may open and opens the chosen one. When the view is
 * created it asks the presenter for permissions; the presenter answers with section indices, which
 * setPermissionList turns into labels from TITLE. A tapped label is matched against the CUS_*
 * constants, and this fragment is replaced on the back stack by that section's fragment, which
 * receives this fragment's arguments; when opened from the search screen, these carry the chosen
 * bean. The presenter is created in initData, so initData must have run before onViewCreated calls
 * it.
 */
package com.obdazo.func.data;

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
import com.obdazo.func.data.alarm.CustomerAlarmAreaFragment;
import com.obdazo.func.data.base.CustomerBaseMsgFragment;
import com.obdazo.func.data.desc.CustomerDeviceDescFragment;
import com.obdazo.func.data.image.CustomerImageMsgFragment;
import com.obdazo.func.data.service.CustomerServiceMsgFragment;
import com.obdazo.func.data.video.CustomerVideoAreaFragment;
import com.obdazo.usual.UsualStringAdapter;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资料查询及权限
 */
public class CustomerDataPermissionFragment extends BaseFragment implements CustomerDataPermissionContract.View {

    @BindView(R.id.lvCategory)
    RecyclerView rv;
    Unbinder unbinder;

    private UsualStringAdapter mAdapter;

    private CustomerDataPermissionContract.Presenter mPresenter;

    public static CustomerDataPermissionFragment newInstance(Bundle args) {
        CustomerDataPermissionFragment fragment = new CustomerDataPermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Index i holds the label for permission index i, in the same order as the constants from
     * CUS_BASE (0) to CUS_DESC (5). A label changed here but not in its constant would no longer
     * match any case in the click switch.
     */
    private String[] TITLE = new String[]{"基本信息", "服务信息", "报警防区资料", "视频防区资料", "防区图纸", "设备说明"};
    private final String CUS_BASE = "基本信息";
    private final String CUS_SERVICE = "服务信息";
    private final String CUS_ALARM = "报警防区资料";
    private final String CUS_VDEIO = "视频防区资料";
    private final String CUS_IMAGE = "防区图纸";
    private final String CUS_DESC = "设备说明";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_data_permission_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_inquire_permission);
        // The request starts each time the view is created, so returning from a section with Back
        // fetches the permissions again.
        mPresenter.getInquirePermission();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter's use of this view before unbind clears the bound views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new UsualStringAdapter(R.layout.usual_string_rv_item);
        rv.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);

        new CustomerDataPermissionPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label text is the dispatch key: the switch compares it with the CUS_*
                // constants using String.equals, and a label that matches none of them does
                // nothing.
                String item = (String) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                // Passes this fragment's arguments unchanged to the section fragment, so the user
                // id and, when opened from search, the chosen customer bean reach it.
                bundle.putAll(CustomerDataPermissionFragment.this.getArguments());

                switch (item){
                    case CUS_BASE:
                        // Each case replaces this fragment, keeps it on the back stack for Back,
                        // and uses the same slide animations as the search screen.
                        FragmentUtils.replace(CustomerDataPermissionFragment.this,
                                CustomerBaseMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                    case CUS_SERVICE:
                        FragmentUtils.replace(CustomerDataPermissionFragment.this,
                                CustomerServiceMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                    case CUS_ALARM:
                        FragmentUtils.replace(CustomerDataPermissionFragment.this,
                                CustomerAlarmAreaFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                    case CUS_VDEIO:
                        FragmentUtils.replace(CustomerDataPermissionFragment.this,
                                CustomerVideoAreaFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                    case CUS_IMAGE:
                        FragmentUtils.replace(CustomerDataPermissionFragment.this,
                                CustomerImageMsgFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        break;
                    case CUS_DESC:
                        FragmentUtils.replace(CustomerDataPermissionFragment.this,
                                CustomerDeviceDescFragment.newInstance(bundle),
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
    public Integer getUserId() {
        // Reads the same usedId key as the search screen; Bundle.getInt gives 0 when the key is
        // missing.
        return getArguments().getInt("usedId");
    }

    @Override
    public void setPermissionList(List<Integer> permissionList) {
        List<String> data = new ArrayList<>();
        // Maps indices to labels in list order. For example, [0, 2] becomes the CUS_BASE and
        // CUS_ALARM labels, so tapping position 1 opens the alarm-zone fragment. An index outside
        // 0 to 5 would throw, but the presenter produces only 0 to 5.
        for (int i = 0; i < permissionList.size(); i++) {
            data.add(TITLE[permissionList.get(i)]);
        }
        mAdapter.setNewData(data);
    }

    @Override
    public void setPresenter(CustomerDataPermissionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // A permission request still pending when the fragment pauses is disposed and is not sent
        // again until the view is created again.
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
