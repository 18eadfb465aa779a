package com.obdazo.func.install.construction.commit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.local.event.ImageSuccessEvent;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.func.install.apply.fragment.InstallImageMsgFragment;
import com.obdazo.func.install.detail.InstallImageAdapter;
import com.obdazo.image.ImageActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.utils.SoundUtils;
import com.obdazo.utils.VibratorUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InstallConstructionCommitFragment extends BaseFragment implements InstallConstructionCommitContract.View {
    @BindArray(R.array.construction_result)
    String[] constructionResultArray;
    @BindView(R.id.tvInstallType_installMsg)
    TextView tvInstallTypeInstallMsg;
    @BindView(R.id.tvContractName_installMsg)
    TextView tvContractNameInstallMsg;
    @BindView(R.id.tvShopName_installMsg)
    TextView tvShopNameInstallMsg;
    @BindView(R.id.tvShopAddress_installMsg)
    TextView tvShopAddressInstallMsg;
    @BindView(R.id.tvCustomer_installMsg)
    TextView tvCustomerInstallMsg;
    @BindView(R.id.tvCustomerPhone_installMsg)
    TextView tvCustomerPhoneInstallMsg;
    @BindView(R.id.tvSalesMan_installMsg)
    TextView tvSalesManInstallMsg;
    @BindView(R.id.tvSalesManPhone_installMsg)
    TextView tvSalesManPhoneInstallMsg;
    @BindView(R.id.tvApplyDate_installMsg)
    TextView tvApplyDateInstallMsg;
    @BindView(R.id.tvChangeContact_installMsg)
    TextView tvChangeContactInstallMsg;
    @BindView(R.id.tvChangePhone_installMsg)
    TextView tvChangePhoneInstallMsg;
    @BindView(R.id.tvChangeAddress_installMsg)
    TextView tvChangeAddressInstallMsg;
    @BindView(R.id.tvChangeDetail_installMsg)
    TextView tvChangeDetailInstallMsg;
    @BindView(R.id.tvInstallRemarks_installMsg)
    TextView tvInstallRemarksInstallMsg;
    @BindView(R.id.tvDeviceDetail_installMsg)
    TextView tvDeviceDetailInstallMsg;
    @BindView(R.id.tvDeviceIsOwnOrNot_installMsg)
    TextView tvDeviceIsOwnOrNotInstallMsg;
    @BindView(R.id.rv_installMsg)
    RecyclerView rvInstallMsg;
    @BindView(R.id.imConstructionResult_installMsg)
    InputMsgItem imConstructionResultInstallMsg;
    @BindView(R.id.imInstallRemarks_installMsg)
    InputMsgItem imInstallRemarksInstallMsg;
    @BindView(R.id.btnCommit_installMsg)
    Button btnCommitInstallMsg;
    @BindView(R.id.btnReceive_installMsg)
    Button btnReceiveInstallMsg;
    @BindView(R.id.btnUnReceive_installMsg)
    Button btnUnReceiveInstallMsg;
    @BindView(R.id.imReviewOpinion_installMsg)
    InputMsgItem imReviewOpinionInstallMsg;
    @BindView(R.id.tvUserNum_installMsg)
    TextView tvUserNumInstallMsg;

    Unbinder unbinder;

    private InstallConstructionCommitContract.Presenter mPresenter;

    private int mOrderId;
    private int mUserId;

    private int mTag;

    private boolean mIsSuccess;
    private InstallImageAdapter mPhotoAdapter;

    private Bundle mArguments;
    private int mIsAgree;
    private int mConstructionResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_construction_commit_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTopBar().addRightTextButton(R.string.action_take_photo, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mArguments.putInt("imageType", 2);
                        FragmentUtils.replace(InstallConstructionCommitFragment.this, InstallImageMsgFragment.newInstance(mArguments), true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
        setActivityTitle(R.string.title_install_construction);
        mPresenter.getDetailMsg();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mTag == 1) {
            btnCommitInstallMsg.setEnabled(true);

            btnReceiveInstallMsg.setVisibility(View.GONE);
            btnUnReceiveInstallMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onServiceSuccessEvent(ImageSuccessEvent event) {
        mIsSuccess = event.isSuccess();
    }

    public static InstallConstructionCommitFragment newInstance(Bundle args) {
        InstallConstructionCommitFragment fragment = new InstallConstructionCommitFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        mArguments = getArguments();
        mUserId = mArguments.getInt("usedId");
        mOrderId = mArguments.getInt("orderId");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new InstallImageAdapter(baseContext, R.layout.photo_rv_item);
        rvInstallMsg.setAdapter(mPhotoAdapter);
        rvInstallMsg.setLayoutManager(gridLayoutManager);

        btnCommitInstallMsg.setEnabled(false);

        new InstallConstructionCommitPresenter(this);

    }


    @Override
    protected void initListener() {
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<InstallHistoricalOrderDetailBean.InstallPicBean> data = (List<InstallHistoricalOrderDetailBean.InstallPicBean>) adapter.getData();
            List<PhotoBean> photoBeans = new ArrayList<>();
            for (InstallHistoricalOrderDetailBean.InstallPicBean datum : data) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setApprovalStatus(datum.getShjg());
                photoBean.setUrl(datum.getPicUrl());
                photoBeans.add(photoBean);
            }

            Intent imageIntent = new Intent(baseContext, ImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("imageData", (ArrayList<? extends Parcelable>) photoBeans);
            bundle.putInt("imagePosition", position);
            imageIntent.putExtra("bundle", bundle);
            startActivity(imageIntent);
        });
    }


    @OnClick({R.id.btnCommit_installMsg, R.id.btnReceive_installMsg, R.id.btnUnReceive_installMsg, R.id.imConstructionResult_installMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit_installMsg:

                if (mIsAgree == 0) {
                    mPresenter.commitOrder();
                } else {
                    if (mIsSuccess) {
                        mPresenter.commitOrder();
                    } else {
                        ToastUtils.showShort("请先上传照片");
                    }
                }
                break;
            case R.id.btnReceive_installMsg:

                mPresenter.receiveOrder(1);
                break;
            case R.id.imConstructionResult_installMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_construction_result), Arrays.asList(constructionResultArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String str, int keyValue) {
                        imConstructionResultInstallMsg.setContent(str);
                        mConstructionResult = keyValue;
                    }

                    @Override
                    public void onFailed(String msg, int code) {

                    }
                });
                break;
            case R.id.btnUnReceive_installMsg:
                mPresenter.receiveOrder(0);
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
    public String getUserName() {
        return getArguments().getString("userName");
    }

    @Override
    public int getConstructionResult() {
        return mConstructionResult;
    }

    @Override
    public String getConstructionRemarks() {
        return imInstallRemarksInstallMsg.getContent();
    }

    @Override
    public void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean installMsg) {
        String sqtime = installMsg.getSqtime();
        if (!StringUtils.isEmpty(sqtime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
            Date date = TimeUtils.string2Date(sqtime, sdf);
            String dateStr = TimeUtils.date2String(date);
            tvApplyDateInstallMsg.setText(dateStr);
        }
        tvInstallTypeInstallMsg.setText(installMsg.getAzlx());
        tvUserNumInstallMsg.setText(installMsg.getYhbh());
        tvContractNameInstallMsg.setText(installMsg.getHtmc());
        tvShopNameInstallMsg.setText(installMsg.getYhmc());
        tvShopAddressInstallMsg.setText(installMsg.getYhdz());
        tvCustomerInstallMsg.setText(installMsg.getFzr());
        tvCustomerPhoneInstallMsg.setText(installMsg.getFzrdh());
        tvSalesManInstallMsg.setText(installMsg.getYwyName());
        tvSalesManPhoneInstallMsg.setText(installMsg.getYwydh());
        tvInstallRemarksInstallMsg.setText(installMsg.getAzbz());
        tvChangeContactInstallMsg.setText(installMsg.getBgfzr());
        tvChangePhoneInstallMsg.setText(installMsg.getBgfzrdh());
        tvChangeAddressInstallMsg.setText(installMsg.getBgdz());
        tvChangeDetailInstallMsg.setText(installMsg.getBgsbmx());

        mIsAgree = installMsg.getZxsh();

        if (installMsg.getJdzt() == 1) {
            btnReceiveInstallMsg.setVisibility(View.GONE);
            btnUnReceiveInstallMsg.setVisibility(View.GONE);
            btnCommitInstallMsg.setEnabled(true);
        }
    }

    @Override
    public void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean serviceMsg) {
        tvDeviceDetailInstallMsg.setText(serviceMsg.getSbmx());
        tvDeviceIsOwnOrNotInstallMsg.setText(serviceMsg.getSbsx() == 0 ? "否" : "是");
    }

    @Override
    public void setImageMsg(List<InstallHistoricalOrderDetailBean.InstallPicBean> imageMsg) {
        if (imageMsg == null || imageMsg.isEmpty()) {
            return;
        }
        mPhotoAdapter.setNewInstance(imageMsg);
        String shyj = imageMsg.get(0).getShyj();

        imReviewOpinionInstallMsg.setContent(shyj);
    }

    @Override
    public void enableBtn(int tag) {
        SoundUtils.getInstance().stop();
        VibratorUtils.getInstance().stopShake();
        mTag = tag;
        if (mTag == 1) {
            btnCommitInstallMsg.setEnabled(true);
        }

        btnReceiveInstallMsg.setVisibility(View.GONE);
        btnUnReceiveInstallMsg.setVisibility(View.GONE);
    }

    @Override
    public void commitSuccess() {
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(InstallConstructionCommitContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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
