/*
 * Shows one repair order's details, lets the user receive, annotate, commit or transfer it, and
 * launches driving navigation to the customer. Arguments read in initData supply the ids and a
 * completed flag that hides every action button. Each onResume asks the presenter for the detail,
 * and getSuccess turns the result into views, photos, notes and customer coordinates. Device
 * location runs between onStart and onStop and keeps the latest fix for startNavigation. Commit
 * also needs a true Boolean from the EventBus, which onEvent stores.
 */
package com.obdazo.func.outing.repair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.NoteBean;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.outing.RepairDetailBean;
import com.obdazo.func.outing.CommentsHistoryFragment;
import com.obdazo.image.ImageActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.photo.PhotoActivity;
import com.obdazo.photo.PhotoAdapter;
import com.obdazo.utils.DialogUtils;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.TransferOrderDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RepairFragment extends BaseFragment implements RepairContract.View,
        AMapLocationListener, INaviInfoCallback {

    /**
     * 传递过来的参数
     */
    private int mUserId;          //用户id
    private int mOrderType;       //订单类型
    private int mOrderId;         //订单id
    /**
     * Stays null until getSuccess reads it from the detail, so getDeptId returns null before the
     * first load.
     */
    private Integer mDeptId;
    /**
     * Customer coordinates and address are kept as strings from the detail; startNavigation parses
     * the coordinates and refuses to run while either one is empty.
     */
    private String customerLng;
    private String customerLat;
    private String customerAddress;
    private boolean isCompleted;   //判断是否为已完成

    /**
     * 自定义组件
     */
    private List<RepairDetailBean.SxcjBean> mUploadImageList;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Notes converted to local NoteBean objects for the comments screen. They are rebuilt only
     * when a load returns at least one note; otherwise the previous contents stay.
     */
    private List<NoteBean> mNoteBeanList = new ArrayList<>();
    private AMapLocationClient mLocationClient;
    /**
     * Latest fix from onLocationChanged, null until the first callback. It may hold a failed fix,
     * which startNavigation detects through its error code.
     */
    private AMapLocation mAmapLocation;

    /**
     * Menu choices for the fault reason. Element 0 is the default shown before any load or pick,
     * so the array must not be empty.
     */
    @BindArray(R.array.error_reason)
    String[] mErrorReason;
    @BindArray(R.array.repair_type)
    String[] mRepairType;

    @BindView(R.id.tvShopName_repair)
    TextView tvShopNameRepair;
    @BindView(R.id.tvShopAddress_repair)
    TextView tvShopAddressRepair;
    @BindView(R.id.tvUserAccount_repair)
    TextView tvUserAccountRepair;
    @BindView(R.id.tvReceiveTime_repair)
    TextView tvReceiveTimeRepair;
    @BindView(R.id.tvArriveTime_repair)
    TextView tvArriveTimeRepair;
    @BindView(R.id.tvCompleteTime_repair)
    TextView tvCompleteTimeRepair;
    @BindView(R.id.tvOwnAccount_repair)
    TextView tvOwnAccountRepair;
    @BindView(R.id.tvDispatcher_repair)
    TextView tvDispatcherRepair;
    @BindView(R.id.tvDispatchTime_repair)
    TextView tvDispatchTimeRepair;
    @BindView(R.id.tvError_repair)
    TextView tvErrorRepair;
    @BindView(R.id.tvServiceUnit_repair)
    TextView tvServiceUnitRepair;
    @BindView(R.id.tvAgreementTime_repair)
    TextView tvAgreementTimeRepair;
    @BindView(R.id.tvUrgentOrNot_repair)
    TextView tvUrgentOrNotRepair;
    @BindView(R.id.tvErrorReason_repair)
    TextView tvErrorReasonRepair;
    @BindView(R.id.etSolveMethod_repair)
    EditText etSolveMethodRepair;
    @BindView(R.id.etDealSituation_repair)
    EditText etDealSituationRepair;
    @BindView(R.id.tvCenterRemark_repair)
    TextView tvCenterRemarkRepair;
    @BindView(R.id.tvCenterReviewResult_repair)
    TextView tvCenterReviewResultRepair;
    @BindView(R.id.tvDescReviewOpinion)
    TextView tvDescReviewOpinion;
    @BindView(R.id.tvReviewOpinion)
    TextView tvReviewOpinion;
    @BindView(R.id.tvRepairType_repair)
    TextView tvRepairTypeRepair;
    @BindView(R.id.btnLeaveComments_repair)
    Button btnLeaveCommentsRepair;
    @BindView(R.id.btnReceive_repair)
    Button btnReceiveRepair;
    @BindView(R.id.btnNavi_repair)
    Button btnNaviRepair;
    @BindView(R.id.btnTransfer_repair)
    Button btnTransferRepair;
    @BindView(R.id.btnCommit_repair)
    Button btnCommitRepair;
    @BindView(R.id.rvrepair)
    RecyclerView rvrepair;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    //上传单据照片
    private boolean uploadFreshPhoto;
    /**
     * Assigned only in setPresenter, and onResume and onDestroyView call it, so it must be set
     * before they run.
     */
    private RepairContract.Presenter mPresenter;

    /**
     * Bus流配置
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered for the fragment's whole life, so Boolean events posted while another
        // screen is on top still reach onEvent; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.repair_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_order_detail);
        // The upload action is offered only for orders not yet completed, and this depends on
        // isCompleted already holding the argument value.
        if (!isCompleted) {
            getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(baseContext, PhotoActivity.class);
                            Bundle bundle = new Bundle();
                            // These keys match the ones this fragment reads from its own
                            // arguments, including the usedId spelling; orderType is fixed at 103
                            // here instead of taken from mOrderType.
                            bundle.putInt("orderId", mOrderId);
                            bundle.putInt("orderType", 103);
                            bundle.putInt("usedId", mUserId);
                            intent.putExtra("jobInfo", bundle);
                            startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client exists only after initData and is nulled in onDestroy, hence the null guard;
        // the same holds in onStop.
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is fetched again every time the fragment resumes, for example after the photo
        // screen closes, so the shown data follows the latest server state.
        mPresenter.getRepairDetail();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views it writes to are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            // Nulled after destroy so that the onStart and onStop guards skip it.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Boolean isUpload) {
        // Any Boolean posted on the default bus lands here. The last value wins, and it gates the
        // commit button in onViewClicked.
        uploadFreshPhoto = isUpload;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * The bundle is expected to carry usedId, orderType, orderId, special and userName, which
     * initData and getUserName read.
     */
    public static RepairFragment newInstance(Bundle bundle) {
        RepairFragment fragment = new RepairFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // This fragment is the listener, so every fix goes to onLocationChanged; starting and
        // stopping happen in onStart and onStop.
        mLocationClient = new AMapLocationClient(baseContext);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationClient.setLocationOption(locationOption);
        mLocationClient.setLocationListener(this);

        Bundle bundle = getArguments();
        // Missing int keys read as 0, and a missing special key reads as false, so the order is
        // treated as not completed.
        mUserId = bundle.getInt("usedId");
        mOrderType = bundle.getInt("orderType");
        mOrderId = bundle.getInt("orderId");
        isCompleted = bundle.getBoolean("special");

        // Completed orders are read-only: all five action buttons are hidden and the fault reason
        // view is made non-clickable.
        if (isCompleted) {
            btnCommitRepair.setVisibility(View.GONE);
            btnReceiveRepair.setVisibility(View.GONE);
            btnLeaveCommentsRepair.setVisibility(View.GONE);
            btnNaviRepair.setVisibility(View.GONE);
            btnTransferRepair.setVisibility(View.GONE);
            tvErrorReasonRepair.setClickable(false);
        }

        // Photos scroll horizontally, and the adapter stays empty until getSuccess gives it data.
        LinearLayoutManager mManager = new LinearLayoutManager(baseContext);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotoAdapter = new PhotoAdapter(baseContext, R.layout.photo_rv_item);
        rvrepair.setAdapter(mPhotoAdapter);
        rvrepair.setLayoutManager(mManager);

        // The result of this constructor is not kept here; mPresenter comes only from
        // setPresenter.
        new RepairPresenter(this);
        // This default reason stays until a load supplies one or the user picks from the menu.
        tvErrorReasonRepair.setText(mErrorReason[0]);
    }

    @Override
    protected void initListener() {
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's list holds the PhotoBean entries built in getSuccess, and it is
                // sent whole to ImageActivity together with the tapped position.
                ArrayList imageData = (ArrayList) adapter.getData();
                Intent intent = new Intent(baseContext, ImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("imageData", imageData);
                bundle.putInt("imagePosition", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取订单所需信息
     */
    @Override
    public Integer getUserId() {
        return this.mUserId;
    }

    @Override
    public Integer getDeptId() {
        return this.mDeptId;
    }

    @Override
    public String getUserName() {
        // Read from the arguments on every call instead of cached.
        Bundle bundle = getArguments();
        return bundle.getString("userName");
    }

    @Override
    public Integer getOrderType() {
        return mOrderType;
    }

    @Override
    public Integer getOrderId() {
        return mOrderId;
    }

    @Override
    public String getErrorReason() {
        // Returns whatever the view shows, which is the default first reason, the loaded reason,
        // or the user's pick.
        return tvErrorReasonRepair.getText().toString().trim();
    }

    @Override
    public String getSolveMethod() {
        return etSolveMethodRepair.getText().toString().trim();
    }


    @Override
    public String getDealSituation() {
        return etDealSituationRepair.getText().toString().trim();
    }

    @Override
    public String getRepairType() {
        // getSuccess never writes this view, so it shows the layout's text until the user picks a
        // type.
        return tvRepairTypeRepair.getText().toString().trim();
    }


    @Override
    public void getSuccess(RepairDetailBean bean) {

        RepairDetailBean.WeixiuBean wbean = bean.getWeixiu();
        mDeptId = wbean.getDeptId();
        customerLng = wbean.getLng0();
        customerLat = wbean.getLat0();
        customerAddress = wbean.getYhdz();
        tvShopNameRepair.setText(wbean.getYhmc());
        tvShopAddressRepair.setText(wbean.getYhdz());
        tvUserAccountRepair.setText(wbean.getYhbh());
        tvOwnAccountRepair.setText(wbean.getYhbhself());
        tvDispatcherRepair.setText(wbean.getPfrName());
        tvDispatchTimeRepair.setText(MTimeUtils.getStandardTime(wbean.getPfsj()));
        tvErrorRepair.setText(wbean.getGzms());
        tvServiceUnitRepair.setText(wbean.getWxyName());
        tvAgreementTimeRepair.setText(MTimeUtils.getStandardTime(wbean.getYdwcrq()));
        // Urgency 0 shows 否 (no), and any other value shows 是 (yes).
        tvUrgentOrNotRepair.setText(wbean.getPressing() == 0 ? "否" : "是");
        tvReceiveTimeRepair.setText(MTimeUtils.getStandardTime(wbean.getReceiveTime()));
        tvArriveTimeRepair.setText(MTimeUtils.getStandardTime(wbean.getDdsj()));
        tvCompleteTimeRepair.setText(MTimeUtils.getStandardTime(wbean.getWcsj()));
        tvErrorReasonRepair.setText(StringUtils.isEmpty(wbean.getGzyy()) ?
                tvErrorReasonRepair.getText().toString().trim() : wbean.getGzyy());
        tvCenterRemarkRepair.setText(wbean.getZxbz());
        // The mapping runs this way round: 0 shows the device-changed text and any other value
        // shows the no-change text.
        tvCenterReviewResultRepair.setText(wbean.getSbbgqk() == 0 ? "设备已变更" : "设备无变化");
        etDealSituationRepair.setText(StringUtils.isEmpty(wbean.getClqk()) ?
                etDealSituationRepair.getText().toString().trim() : wbean.getClqk());
        etSolveMethodRepair.setText(StringUtils.isEmpty(wbean.getJjfa()) ?
                etSolveMethodRepair.getText().toString().trim() : wbean.getJjfa());

        mUploadImageList = bean.getSxcj();
        // A missing or empty list leaves the photo adapter holding its previous data.
        if (mUploadImageList != null && !mUploadImageList.isEmpty()) {
            ArrayList<PhotoBean> imageRelationBeanList = new ArrayList<>();
            for (RepairDetailBean.SxcjBean sxcjBean : mUploadImageList) {
                PhotoBean imageRelationBean = new PhotoBean();
                imageRelationBean.setUrl(sxcjBean.getPname());
                imageRelationBean.setApprovalStatus(sxcjBean.getShjg());
                imageRelationBeanList.add(imageRelationBean);
            }
            // The review opinion comes from the first photo only, and its two views are made
            // visible here but never hidden again.
            RepairDetailBean.SxcjBean pictureBean = mUploadImageList.get(0);
            if (!StringUtils.isEmpty(pictureBean.getShyj())) {
                tvDescReviewOpinion.setVisibility(View.VISIBLE);
                tvReviewOpinion.setVisibility(View.VISIBLE);
                tvReviewOpinion.setText(pictureBean.getShyj());
            }
            mPhotoAdapter.setNewInstance(imageRelationBeanList);
        }

        // A missing or empty note list leaves mNoteBeanList as it was; a non-empty one replaces it
        // entirely.
        List<RepairDetailBean.NoteBean> noteBeanList = bean.getNote();
        if (noteBeanList != null && !noteBeanList.isEmpty()) {
            mNoteBeanList.clear();
            for (RepairDetailBean.NoteBean note : noteBeanList) {
                NoteBean notes = new NoteBean();
                notes.setNote(note.getNote());
                notes.setOptime(note.getOptime());
                notes.setOpuserName(note.getOpuserName());
                mNoteBeanList.add(notes);
            }
        }

        // An sfjd value of 1 marks the order as received, so the receive button goes away; for an
        // order that is not completed, the commit, comment and transfer buttons appear. Any other
        // value leaves the buttons as they are.
        if (wbean.getSfjd() == 1) {
            btnReceiveRepair.setVisibility(View.GONE);
            if (!isCompleted) {
                btnCommitRepair.setVisibility(View.VISIBLE);
                btnLeaveCommentsRepair.setVisibility(View.VISIBLE);
                btnTransferRepair.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void receiveSuccess() {
        // Applies the same button state as a received order in getSuccess, without waiting for a
        // reload.
        btnReceiveRepair.setVisibility(View.GONE);
        btnCommitRepair.setVisibility(View.VISIBLE);
        btnLeaveCommentsRepair.setVisibility(View.VISIBLE);
        btnTransferRepair.setVisibility(View.VISIBLE);
    }

    @Override
    public void commitSuccess() {
        // Leaves the detail screen once the commit succeeds.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setTeammates(List<GetTeammatesBean.ListBean> list) {
        // Confirm dismisses the dialog before asking the presenter to transfer to the chosen user;
        // cancel only dismisses it.
        TransferOrderDialog dialog = new TransferOrderDialog(baseContext, list);
        dialog.setConfirmOnclickListener(new TransferOrderDialog.ConfirmOnclickListener() {
            @Override
            public void onConfirmClick(String userName, Integer userId) {
                dialog.dismiss();
                mPresenter.transferOrder(userName, userId);
            }
        });
        dialog.setCancelOnclickListener(new TransferOrderDialog.CancelOnclickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void transferSuccess() {
        // Leaves the detail screen once the transfer succeeds.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @OnClick({R.id.btnLeaveComments_repair, R.id.btnReceive_repair, R.id.tvErrorReason_repair,
            R.id.btnCommit_repair, R.id.btnNavi_repair, R.id.tvRepairType_repair, R.id.btnTransfer_repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeaveComments_repair:
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", mOrderType);
                bundle.putInt("orderId", mOrderId);
                bundle.putInt("usedId", mUserId);
                // mNoteBeanList is an ArrayList, so this cast holds; its NoteBean elements go to
                // the comments screen under the special key.
                bundle.putParcelableArrayList("special", (ArrayList<? extends Parcelable>) mNoteBeanList);
                FragmentUtils.replace(this, CommentsHistoryFragment.newInstance(bundle),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.btnReceive_repair://接单
                mPresenter.receiveOrder();
                break;
            case R.id.btnCommit_repair://提交
                // Commit needs at least one loaded photo and a last upload event of true;
                // otherwise a toast asks for photos first.
                if (mUploadImageList != null && !mUploadImageList.isEmpty() && uploadFreshPhoto) {
                    mPresenter.commitOrder();
                } else {
                    ToastUtils.showShort(R.string.desc_commit_photo_first);
                }
                break;
            case R.id.btnNavi_repair:
                startNavigation();
                break;
            case R.id.tvErrorReason_repair:
                // The pick is stored nowhere but in the view, which getErrorReason reads back;
                // failure is ignored, and the same applies to the repair type menu below.
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(mErrorReason),
                        new CommonDialogListener<String>() {
                            @Override
                            public void onSuccess(String s, int position) {
                                tvErrorReasonRepair.setText(s);
                            }

                            @Override
                            public void onFailed(String ex, int code) {

                            }
                        });
                break;
            case R.id.tvRepairType_repair:
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(mRepairType),
                        new CommonDialogListener<String>() {
                            @Override
                            public void onSuccess(String s, int position) {
                                tvRepairTypeRepair.setText(s);
                            }

                            @Override
                            public void onFailed(String ex, int code) {

                            }
                        });
                break;
            case R.id.btnTransfer_repair:
                // setTeammates is the callback that opens the transfer dialog with the resulting
                // list.
                mPresenter.getTeammates();
                break;
        }
    }

    /**
     * Checks the customer coordinates first, then the latest location fix. Only when both pass
     * does it open the route page in driving mode with built-in voice.
     */
    private void startNavigation() {
        if (StringUtils.isEmpty(customerLng) || StringUtils.isEmpty(customerLat)) {
            ToastUtils.showShort("客户位置为空");
            return;
        }
        // The first variable holds the parsed longitude and the second the latitude, and the
        // LatLng below takes them as latitude then longitude, so the end point is (customerLat,
        // customerLng). A non-numeric string makes parseDouble throw NumberFormatException.
        final double naviLatgitue = Double.parseDouble(customerLng);
        final double naviLongitude = Double.parseDouble(customerLat);

        // A fix carrying a non-success error code counts as no fix.
        if (mAmapLocation == null || mAmapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            ToastUtils.showShort("定位失败,请稍后再试");
            return;
        }
        LatLng startLatlng = new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
        // The start point is the device fix with its reported address, and no waypoints are
        // passed.
        Poi start = new Poi(mAmapLocation.getAddress(), startLatlng, "");
        LatLng end = new LatLng(naviLongitude, naviLatgitue);
        Poi endPoi = new Poi(customerAddress, end, "");
        AmapNaviParams params = new AmapNaviParams(start, null, endPoi, AmapNaviType.DRIVER,
                AmapPageType.NAVI);
        params.setUseInnerVoice(true);
        // This fragment is the navigation callback, and its INaviInfoCallback methods are empty or
        // return null.
        AmapNaviPage.getInstance().showRouteActivity(baseActivity.getApplicationContext(), params, this);
    }

    @Override
    public void setPresenter(RepairContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound with this end at the next pause, so requests still running when the
        // fragment pauses deliver nothing afterward.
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

    /**
     * This and the following navigation page events are accepted and ignored.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override
    public void onArriveDestination(boolean b) {
    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onReCalculateRoute(int i) {
    }

    @Override
    public void onExitPage(int i) {
    }

    @Override
    public void onStrategyChanged(int i) {
    }

    @Override
    public void onNaviDirectionChanged(int i) {
    }

    @Override
    public void onDayAndNightModeChanged(int i) {
    }

    @Override
    public void onBroadcastModeChanged(int i) {
    }

    @Override
    public void onScaleAutoChanged(boolean b) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Called repeatedly while the client runs, and each fix replaces the last one, failed
        // fixes included.
        mAmapLocation = aMapLocation;
    }

    @Override
    public void onStopSpeaking() {
    }

    @Override
    public void onMapTypeChanged(int i) {
    }
}
