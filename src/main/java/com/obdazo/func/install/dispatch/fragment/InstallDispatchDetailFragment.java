/*
 * Shows one install order awaiting dispatch and lets the user choose a department, a construction
 * worker, an install time and remarks before committing or cancelling it. The hosting activity's
 * arguments supply the user id, order id and user number, and initData builds the photo grid and
 * progress list and creates the presenter, while mPresenter itself is filled only through
 * setPresenter. onViewCreated asks for the detail, and the results arrive through the set methods,
 * which write straight into the bound views. Picker dialogs store the chosen ids in fields that
 * the presenter reads back through the getters.
 */
package com.obdazo.func.install.dispatch.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.sign.SignInDeptBean;
import com.obdazo.func.install.detail.InstallImageAdapter;
import com.obdazo.func.install.dispatch.contract.InstallDispatchDetailContract;
import com.obdazo.func.install.dispatch.presenter.InstallDispatchDetailPresenter;
import com.obdazo.func.install.process.InstallProgressTrackingDetailAdapter;
import com.obdazo.image.ImageActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InstallDispatchDetailFragment extends BaseFragment implements InstallDispatchDetailContract.View {

    @BindView(R.id.tvCustomer_installMsg)
    TextView tvCustomerInstallMsg;
    @BindView(R.id.tvCustomerPhone_installMsg)
    TextView tvCustomerPhoneInstallMsg;
    @BindView(R.id.tvShopAddress_installMsg)
    TextView tvShopAddressInstallMsg;

    @BindView(R.id.tvDeviceDetail_installMsg)
    TextView tvDeviceDetailInstallMsg;
    @BindView(R.id.tvDeviceIsOwnOrNot_installMsg)
    TextView tvDeviceIsOwnOrNotInstallMsg;
    @BindView(R.id.rv_installMsg)
    RecyclerView rvInstallMsg;
    @BindView(R.id.rvProcess_installMsg)
    RecyclerView rvProcessInstallMsg;
    @BindView(R.id.tvShopName_installMsg)
    TextView tvShopNameInstallMsg;
    @BindView(R.id.btnCancel_installMsg)
    Button btnCancelInstallMsg;
    @BindView(R.id.btnCommit_installMsg)
    Button btnCommitInstallMsg;

    Unbinder unbinder;

    @BindView(R.id.tvApplyDate_installMsg)
    TextView tvApplyDateInstallMsg;
    @BindView(R.id.tvInstallType_installMsg)
    TextView tvInstallTypeInstallMsg;
    @BindView(R.id.tvContractName_installMsg)
    TextView tvContractNameInstallMsg;
    @BindView(R.id.tvUserNum)
    TextView tvUserNum;

    @BindView(R.id.tvSalesMan_installMsg)
    TextView tvSalesManInstallMsg;
    @BindView(R.id.tvSalesManPhone_installMsg)
    TextView tvSalesManPhoneInstallMsg;
    @BindView(R.id.tvInstallRemarks_installMsg)
    TextView tvInstallRemarksInstallMsg;
    @BindView(R.id.imSelectDepartment_installMsg)
    InputMsgItem imSelectDepartmentInstallMsg;        //选择部门（签到）
    @BindView(R.id.imConstructionWorker_installMsg)
    InputMsgItem imConstructionWorkerInstallMsg;        //施工人员（出车）
    @BindView(R.id.imInstallTime_installMsg)
    InputMsgItem imInstallTimeInstallMsg;                  //安装时间

    @BindView(R.id.imInstallRemarks_installMsg)
    InputMsgItem imInstallRemarksInstallMsg;//安装备注
    @BindView(R.id.tvBaseMsg_installMsg)
    TextView tvBaseMsgInstallMsg;
    @BindView(R.id.tvServiceMsg_installMsg)
    TextView tvServiceMsgInstallMsg;
    @BindView(R.id.tvImageMsg_installMsg)
    TextView tvImageMsgInstallMsg;
    @BindView(R.id.tvInstallDispatch_installMsg)
    TextView tvInstallDispatchInstallMsg;
    @BindView(R.id.lineService_installMsg)
    View lineServiceInstallMsg;

    @BindView(R.id.tvDescChangeAddress_installMsg)
    TextView tvDescChangeAddressInstallMsg;
    @BindView(R.id.tvChangeAddress_installMsg)
    TextView tvChangeAddressInstallMsg;

    @BindView(R.id.tvDescContractName_installMsg)
    TextView tvDescContractNameInstallMsg;
    @BindView(R.id.tvDescApplyDate_installMsg)
    TextView tvDescApplyDateInstallMsg;
    @BindView(R.id.tvDescInstallType_installMsg)
    TextView tvDescInstallTypeInstallMsg;
    @BindView(R.id.tvDescShopName_installMsg)
    TextView tvDescShopNameInstallMsg;
    @BindView(R.id.tvDescShopAddress_installMsg)
    TextView tvDescShopAddressInstallMsg;
    @BindView(R.id.tvDescDeviceDetail_installMsg)
    TextView tvDescDeviceDetailInstallMsg;
    @BindView(R.id.tvDescDeviceIsOwnOrNot_installMsg)
    TextView tvDescDeviceIsOwnOrNotInstallMsg;
    @BindView(R.id.tvDescCustomer_installMsg)
    TextView tvDescCustomerInstallMsg;
    @BindView(R.id.tvDescCustomerPhone_installMsg)
    TextView tvDescCustomerPhoneInstallMsg;
    @BindView(R.id.tvDescSalesMan_installMsg)
    TextView tvDescSalesManInstallMsg;
    @BindView(R.id.tvDescSalesManPhone_installMsg)
    TextView tvDescSalesManPhoneInstallMsg;
    @BindView(R.id.tvDescInstallRemarks_installMsg)
    TextView tvDescInstallRemarksInstallMsg;

    /**
     * Assigned only in setPresenter; onViewCreated, onViewClicked and onDestroyView dereference
     * it, so setPresenter must have run before any of them.
     */
    private InstallDispatchDetailContract.Presenter mPresenter;
    private TimePickerView pvTime;
    /**
     * Both stay null until the user picks from the matching dialog, so getDepartmentId and
     * getConstructionWokerId can hand null to the presenter.
     */
    private Integer mDeptId, mConstructionWokerId;
    /**
     * Status copied from the detail in setInstallMsg; it stays 0 until the detail arrives, so the
     * commit button is not blocked before then.
     */
    private int mClbz;
    private int mUserId;
    private int mOrderId;
    private InstallImageAdapter mPhotoAdapter;
    private InstallProgressTrackingDetailAdapter mAdapter;
    private String mUserNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_dispatch_detail_fragment, container, false);
        // The Unbinder is kept so onDestroyView can release every view bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_install_dispatch);
        // Loading starts only once the view exists, because the results are written directly into
        // the bound views.
        mPresenter.getDetailMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told the view is going away before the bound views are released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The bundle set here is what initData reads back, and the activity passes its intent extras
     * straight through.
     */
    public static InstallDispatchDetailFragment newInstance(Bundle bundle) {
        InstallDispatchDetailFragment installDispatchDetailFragment = new InstallDispatchDetailFragment();
        installDispatchDetailFragment.setArguments(bundle);
        return installDispatchDetailFragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The user id is read under the key "usedId", so callers must use that exact key; a
        // missing key gives 0 for the two ints and null for userNum.
        mUserId = bundle.getInt("usedId");
        mOrderId = bundle.getInt("orderId");
        mUserNum = bundle.getString("userNum");
        // Photos are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new InstallImageAdapter(baseContext, R.layout.photo_rv_item);
        rvInstallMsg.setAdapter(mPhotoAdapter);
        rvInstallMsg.setLayoutManager(gridLayoutManager);

        LinearLayoutManager processManager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallProgressTrackingDetailAdapter(
                R.layout.install_progress_rv_item);
        rvProcessInstallMsg.setAdapter(mAdapter);
        rvProcessInstallMsg.setLayoutManager(processManager);

        // The created presenter is not stored in this method; the field is filled through
        // setPresenter.
        new InstallDispatchDetailPresenter(this);
    }

    @Override
    protected void initListener() {
        initTimePicker();

        // Rebuilds the whole adapter list as PhotoBeans so the viewer can page through every
        // picture, starting from the tapped position.
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<InstallHistoricalOrderDetailBean.InstallPicBean> list = adapter.getData();
                ArrayList<PhotoBean> imageData = new ArrayList<>();
                for (InstallHistoricalOrderDetailBean.InstallPicBean bean : list) {
                    PhotoBean photoBean = new PhotoBean();
                    // The picture's shjg value becomes the approval status shown with each photo.
                    photoBean.setApprovalStatus(bean.getShjg());
                    photoBean.setUrl(bean.getPicUrl());
                    imageData.add(photoBean);
                }
                Intent intent = new Intent(baseContext, ImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("imageData", imageData);
                //预览图片开始位置
                bundle.putInt("imagePosition", position);
                // The extras are nested under "bundle", so ImageActivity has to unwrap that inner
                // bundle to find the list and the position.
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * The worker and department fields only ask the presenter for their choices; the selection
     * dialogs are opened later by setConstructionWorkerList and setSignInDeptList when the lists
     * arrive.
     */
    @OnClick({R.id.imConstructionWorker_installMsg, R.id.imInstallTime_installMsg,
            R.id.imSelectDepartment_installMsg, R.id.btnCancel_installMsg, R.id.btnCommit_installMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imConstructionWorker_installMsg:      //施工人员
                mPresenter.getTeammates();
                break;

            case R.id.imInstallTime_installMsg:            //安装时间
                pvTime.show();
                break;

            case R.id.imSelectDepartment_installMsg:        //选择部门
                mPresenter.getSignInDept();
                break;

            case R.id.btnCancel_installMsg:                 //取消
                // 1 tells the presenter to cancel the order.
                mPresenter.commitOrCancelOrder(1);
                break;

            case R.id.btnCommit_installMsg:                      //提交
                // A status of 41 refuses a second dispatch with a toast; any other value,
                // including the 0 held before the detail loads, goes to the presenter with 0 for
                // commit.
                if (mClbz == 41) {
                    ToastUtils.showShort("已派单,不可重复派发");
                } else {
                    mPresenter.commitOrCancelOrder(0);
                }
                break;
        }
    }

    @Override
    public int getOrderId() {
        return mOrderId;
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public Integer getDepartmentId() {
        return mDeptId;
    }

    @Override
    public String getUserNum() {
        return mUserNum;
    }

    @Override
    public Integer getConstructionWokerId() {
        return mConstructionWokerId;
    }

    @Override
    public String getDispatchTime() {
        // The field text "选择时间" is treated as no selection and turned into an empty string; any
        // other text is what the picker wrote in "yyyy-MM-dd HH:mm:ss" form.
        return "选择时间".equals(imInstallTimeInstallMsg.getContent()) ? "" : imInstallTimeInstallMsg.getContent();
    }

    @Override
    public String getDispatchRemarks() {
        return imInstallRemarksInstallMsg.getContent();
    }

    @Override
    public void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean bean) {
        // sqtime is parsed with an English month-name pattern and then reformatted by TimeUtils;
        // an empty value leaves the apply-date text as it was.
        String sqtime = bean.getSqtime();
        if (!StringUtils.isEmpty(sqtime)) {
            Date date = TimeUtils.string2Date(sqtime,
                    new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH));
            String string = TimeUtils.date2String(date);
            tvApplyDateInstallMsg.setText(string);
        }
        /**
         * 类型为变更时 展示变更地址
         */
        if (2 == bean.getType()) {
            // Type 2 reveals the change-address label and value; nothing here hides them again, so
            // other types keep whatever visibility the layout gives them.
            tvDescChangeAddressInstallMsg.setVisibility(View.VISIBLE);
            tvChangeAddressInstallMsg.setVisibility(View.VISIBLE);
            tvChangeAddressInstallMsg.setText(bean.getBgdz());
        }
        tvUserNum.setText(bean.getYhbh());
        tvInstallTypeInstallMsg.setText(bean.getAzlx());
        tvContractNameInstallMsg.setText(bean.getHtmc());
        tvShopNameInstallMsg.setText(bean.getYhmc());
        tvShopAddressInstallMsg.setText(bean.getYhdz());
        tvCustomerInstallMsg.setText(bean.getFzr());
        tvCustomerPhoneInstallMsg.setText(bean.getFzrdh());
        tvSalesManInstallMsg.setText(bean.getYwyName());
        tvSalesManPhoneInstallMsg.setText(bean.getYwydh());
        tvInstallRemarksInstallMsg.setText(bean.getAzbz());
        // Kept for the duplicate-dispatch check in onViewClicked.
        mClbz = bean.getClbz();
    }

    @Override
    public void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean bean) {
        tvDeviceDetailInstallMsg.setText(bean.getSbmx());
        // 0 shows "否", and any other value shows "是".
        tvDeviceIsOwnOrNotInstallMsg.setText(bean.getSbsx() == 0 ? "否" : "是");
    }

    @Override
    public void setImageMsg(List<InstallHistoricalOrderDetailBean.InstallPicBean> bean) {
        // A null or empty list leaves whatever the adapter already shows.
        if (null != bean && !bean.isEmpty()) {
            mPhotoAdapter.setNewData(bean);
        }
    }

    @Override
    public void setProcessBean(List<InstallHistoricalOrderDetailBean.FlowBean> bean) {
        if (null != bean && !bean.isEmpty()) {
            // Each flow entry is copied into the progress-tracking bean type that the progress
            // adapter renders; clbzName is set to an empty string rather than taken from the flow.
            ArrayList<ProgressTrackingDetailBean.ListBean> list = new ArrayList<>();
            for (InstallHistoricalOrderDetailBean.FlowBean b : bean) {
                ProgressTrackingDetailBean.ListBean listBean = new ProgressTrackingDetailBean.ListBean();
                listBean.setOpuserName(b.getOpuserName());
                listBean.setClbzName("");
                listBean.setDescription(b.getDescription());
                listBean.setOptime(b.getOptime());
                list.add(listBean);
            }
            // setNewData replaces any list shown earlier.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void setConstructionWorkerList(final List<GetTeammatesBean.ListBean> bean) {
        // Names are added in list order, so the dialog position indexes straight back into bean;
        // for example, picking the third name (position 2) stores bean.get(2).getCsId(). The list
        // must be non-null, since the loop iterates it directly.
        ArrayList<String> listStr = new ArrayList<>();
        for (GetTeammatesBean.ListBean b : bean) {
            listStr.add(b.getCsName());
        }
        DialogUtils.showQMenuDialog(baseContext, "", listStr,
                new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int position) {
                        imConstructionWorkerInstallMsg.setContent(content);
                        GetTeammatesBean.ListBean listBean = bean.get(position);
                        mConstructionWokerId = listBean.getCsId();
                    }

                    @Override
                    public void onFailed(String content, int position) {

                    }
                });
    }

    @Override
    public void commitOrCancelSuccess() {
        // After a successful commit or cancel, this screen is popped from the activity's fragment
        // manager.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setSignInDeptList(final List<SignInDeptBean.ListBean> bean) {
        // Uses the same index-aligned mapping as the worker list, storing the chosen department id
        // in mDeptId.
        ArrayList<String> listStr = new ArrayList<>();
        for (SignInDeptBean.ListBean b : bean) {
            listStr.add(b.getDeptName());
        }
        DialogUtils.showQMenuDialog(baseContext, "", listStr,
                new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int position) {
                        imSelectDepartmentInstallMsg.setContent(content);
                        SignInDeptBean.ListBean listBean = bean.get(position);
                        mDeptId = listBean.getDeptId();
                    }

                    @Override
                    public void onFailed(String content, int position) {

                    }
                });
    }

    @Override
    public void setPresenter(InstallDispatchDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests tied to this view are disposed when the fragment's view is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int min = selectedDate.get(Calendar.MINUTE);
        int sec = selectedDate.get(Calendar.SECOND);

        selectedDate.set(Calendar.HOUR_OF_DAY, hour);
        selectedDate.set(Calendar.MINUTE, min);
        selectedDate.set(Calendar.SECOND, sec);

        //时间选择器，最早可选当前时间
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //当前时间
                String currentTime = getTime();

                String timeSelected = getTime(date);
                // Comparing text works as comparing times because both strings use the same
                // fixed-width, zero-padded pattern; for example, on the same day "10:04:59" sorts
                // before "10:05:00". A positive result means the pick lies in the past and is
                // rejected, while a pick in the same second passes.
                int i = currentTime.compareTo(timeSelected);
                if (i > 0) {
                    ToastUtils.showShort("请选择当前时间之后的时间");
                    return;
                }
                imInstallTimeInstallMsg.setContent(getTime(date));

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true}).setRangDate(Calendar.getInstance(), null)
                .isDialog(true)
                .build();


        // A dialog exists here because isDialog(true) was set; its container is then stretched to
        // full width and pinned to the bottom of the screen.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Uses the same pattern as the text that getDispatchTime returns, so stored and compared times
     * share one format; SimpleDateFormat here follows the device's default locale.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The current time in that same pattern, used as the lower bound in onTimeSelect.
     */
    private String getTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
