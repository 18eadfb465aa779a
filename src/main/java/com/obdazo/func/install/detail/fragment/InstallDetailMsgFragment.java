/*
 * Shows the read-only detail of one install order: base information, service fees, attached photos
 * and, when one is given, a reject reason. initData reads the order id and user id from the
 * arguments, creates the presenter and sets up an empty three-column photo grid. onViewCreated
 * then asks the presenter for the detail, which comes back through setInstallMsg, setServiceMsg,
 * setImageMsg and setRejectReason. The top bar gets either an Edit or a Recall button through the
 * two add methods. The beans received are kept so that Edit can hand them to
 * InstallDetailMsgEditFragment, and a tap on a photo opens ImageActivity at that photo.
 */
package com.obdazo.func.install.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.func.install.detail.InstallImageAdapter;
import com.obdazo.func.install.detail.contract.InstallDetailMsgContract;
import com.obdazo.func.install.detail.presenter.InstallDetailMsgPresenter;
import com.obdazo.image.ImageActivity;
import com.obdazo.utils.MTextUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InstallDetailMsgFragment extends BaseFragment implements InstallDetailMsgContract.View {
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
    @BindView(R.id.tvInstallRemarks_installMsg)
    TextView tvInstallRemarksInstallMsg;

    @BindView(R.id.tvServiceMsg_installMsg)
    TextView tvServiceMsgInstallMsg;
    @BindView(R.id.tvTotalAmount_installMsg)
    TextView tvTotalAmountInstallMsg;
    @BindView(R.id.tvClaimAmount_installMsg)
    TextView tvClaimAmountInstallMsg;
    @BindView(R.id.tvAlarmServiceFee_installMsg)
    TextView tvAlarmServiceFeeInstallMsg;
    @BindView(R.id.tvVideoServiceFee_installMsg)
    TextView tvVideoServiceFeeInstallMsg;
    @BindView(R.id.tvLineFee_installMsg)
    TextView tvLineFeeInstallMsg;
    @BindView(R.id.tvInstallFee_installMsg)
    TextView tvInstallFeeInstallMsg;
    @BindView(R.id.tvOwnFee_installMsg)
    TextView tvOwnFeeInstallMsg;
    @BindView(R.id.tvOtherFee_installMsg)
    TextView tvOtherFeeInstallMsg;
    @BindView(R.id.tvServiceMonth_installMsg)
    TextView tvServiceMonthInstallMsg;
    @BindView(R.id.tvDeviceDetail_installMsg)
    TextView tvDeviceDetailInstallMsg;
    @BindView(R.id.tvDeviceIsOwnOrNot_installMsg)
    TextView tvDeviceIsOwnOrNotInstallMsg;
    @BindView(R.id.tvImageMsg_installMsg)
    TextView tvImageMsgInstallMsg;
    @BindView(R.id.rv_installMsg)
    RecyclerView rvInstallMsg;
    @BindView(R.id.tvDescRejectReason_installMsg)
    TextView tvDescRejectReasonInstallMsg;
    @BindView(R.id.tvRejectReason_installMsg)
    TextView tvRejectReasonInstallMsg;

    /**
     * Holds the result of ButterKnife.bind; calling unbind on it sets every bound view field back
     * to null.
     */
    Unbinder unbinder;

    /**
     * Set only through setPresenter; onViewCreated, onDestroyView and the Recall button all call
     * it without a null check.
     */
    private InstallDetailMsgContract.Presenter mPresenter;

    /**
     * Read from the "orderId" argument in initData, returned by getOrderId and put into the bundle
     * for the edit screen.
     */
    private int mOrderId;
    /**
     * Kept as the raw string from the "usedId" argument and parsed only when getUserId is called.
     */
    private String mUserId;
    private InstallImageAdapter mPhotoAdapter;

    /**
     * Last values delivered by the presenter, held only so the Edit button can pass them on; each
     * stays null until its setter runs.
     */
    private InstallHistoricalOrderDetailBean.InstallBean mBaseMsgBean;
    private InstallHistoricalOrderDetailBean.FwxxBean mServiceMsgBean;
    private ArrayList<InstallHistoricalOrderDetailBean.InstallPicBean> mImageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.install_detail_msg_fragment, container, false);

        // Must run before any view field is touched, because every @BindView field stays null
        // until this call.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_order_detail);
        // Starts the load; results arrive through the set methods below, so the bound views and
        // the adapter from initData must already exist by now.
        mPresenter.getDetailMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind, so the presenter is stopped while the view fields it writes to are
        // still bound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Callers are expected to pass an int "orderId" and a String "usedId", and optionally a String
     * "special"; initData and the two button methods read these keys.
     */
    public static InstallDetailMsgFragment newInstance(Bundle args) {
        InstallDetailMsgFragment fragment = new InstallDetailMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // getInt yields 0 when the key is absent.
        mOrderId = bundle.getInt("orderId");
        mUserId = bundle.getString("usedId");

        // The presenter registers itself through setPresenter
        new InstallDetailMsgPresenter(this);

        // Three photos per row.
        GridLayoutManager layoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new InstallImageAdapter(baseContext, R.layout.photo_rv_item);

        // The adapter starts empty; setImageMsg fills it once the presenter returns photos.
        rvInstallMsg.setAdapter(mPhotoAdapter);
        rvInstallMsg.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter's current list, so the viewer gets every photo in grid order
                // and the position matches the tapped cell. For example, tapping the third of five
                // cells sends all five entries with imagePosition 2.
                List<InstallHistoricalOrderDetailBean.InstallPicBean> photoList = adapter.getData();
                ArrayList<PhotoBean> imageList = new ArrayList<>();
                for (InstallHistoricalOrderDetailBean.InstallPicBean bean : photoList) {
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setApprovalStatus(bean.getShjg());
                    photoBean.setUrl(bean.getPicUrl());
                    imageList.add(photoBean);
                }
                // ImageActivity reads the list and the position from a Bundle nested under the
                // extra "bundle", not from direct extras.
                Intent intent = new Intent(baseContext, ImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("imageData", imageList);
                bundle.putInt("imagePosition", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getOrderId() {
        return mOrderId;
    }

    @Override
    public int getUserId() {
        // Throws NumberFormatException if the argument was missing or is not a decimal integer;
        // "42" gives 42.
        return Integer.parseInt(mUserId);
    }

    @Override
    public void addReplaceRightTextButton() {
        // The button is added only when "special" is null or empty; any non-empty value leaves the
        // top bar unchanged.
        String special = getArguments().getString("special");
        if (StringUtils.isEmpty(special)) {
            // Clearing first means Edit replaces a Recall button instead of sitting beside it.
            getTopBar().removeAllRightViews();
            getTopBar().addRightTextButton(R.string.action_edit, R.id.button_upload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", mOrderId);
                    // Sends whatever the setters last stored, so a tap before loading has finished
                    // passes nulls.
                    bundle.putParcelable("installBaseMsg", mBaseMsgBean);
                    bundle.putParcelable("installServiceMsg", mServiceMsgBean);
                    bundle.putParcelableArrayList("imageData", mImageList);

                    // Adds the replacement to the back stack (true) and gives the enter, exit,
                    // pop-enter and pop-exit slide animations in that order.
                    FragmentUtils.replace(InstallDetailMsgFragment.this, InstallDetailMsgEditFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });
        }
    }

    @Override
    public void addRecallRightTextButton() {
        String special = getArguments().getString("special");
        if (StringUtils.isEmpty(special)) {
            getTopBar().removeAllRightViews();
            getTopBar().addRightTextButton(R.string.action_recall, R.id.button_recall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter carries out the recall; this fragment only forwards the tap.
                    mPresenter.recallOrder();
                }
            });
        }
    }

    @Override
    public void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean bean) {
        mBaseMsgBean = bean;

        String applyDate = bean.getSqtime();
        if (!StringUtils.isEmpty(applyDate)) {
            // The incoming text uses an English month abbreviation, day, year and 12-hour time
            // with an AM/PM marker; TimeUtils then writes it back out in its own default pattern.
            // When the value is empty, the view keeps its layout text.
            SimpleDateFormat inputFormat = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
            applyDate = TimeUtils.date2String(TimeUtils.string2Date(applyDate, inputFormat));
            tvApplyDateInstallMsg.setText(applyDate);
        }

        tvInstallTypeInstallMsg.setText(bean.getAzlx());
        tvContractNameInstallMsg.setText(bean.getHtmc());
        tvShopNameInstallMsg.setText(bean.getYhmc());
        tvShopAddressInstallMsg.setText(bean.getYhdz());

        tvCustomerInstallMsg.setText(bean.getFzr());
        tvCustomerPhoneInstallMsg.setText(bean.getFzrdh());
        tvSalesManInstallMsg.setText(bean.getYwyName());
        tvSalesManPhoneInstallMsg.setText(bean.getYwydh());

        tvInstallRemarksInstallMsg.setText(bean.getAzbz());
    }

    @Override
    public void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean bean) {
        mServiceMsgBean = bean;

        // Each amount has its unit string appended. The claim amount uses the ten-thousand-yuan
        // unit, the service period uses months and the rest use yuan; only the total goes through
        // MTextUtils.getUsefulStr first.
        tvTotalAmountInstallMsg.setText(MTextUtils.getUsefulStr(bean.getZje()) + getString(R.string.unit_yuan));
        tvClaimAmountInstallMsg.setText(bean.getLpe() + getString(R.string.unit_ten_thousand_yuan));
        tvAlarmServiceFeeInstallMsg.setText(bean.getBjfwf() + getString(R.string.unit_yuan));
        tvVideoServiceFeeInstallMsg.setText(bean.getSpfwf() + getString(R.string.unit_yuan));
        tvLineFeeInstallMsg.setText(bean.getXcf() + getString(R.string.unit_yuan));
        tvInstallFeeInstallMsg.setText(bean.getAzf() + getString(R.string.unit_yuan));
        tvOwnFeeInstallMsg.setText(bean.getMdf() + getString(R.string.unit_yuan));
        tvOtherFeeInstallMsg.setText(bean.getQtf() + getString(R.string.unit_yuan));
        tvServiceMonthInstallMsg.setText(bean.getMonth() + getString(R.string.unit_month));
        tvDeviceDetailInstallMsg.setText(bean.getSbmx());
        // 0 shows 否 (no); any other value, such as 1, shows 是 (yes).
        tvDeviceIsOwnOrNotInstallMsg.setText(bean.getSbsx() == 0 ? "否" : "是");
    }

    @Override
    public void setImageMsg(List<InstallHistoricalOrderDetailBean.InstallPicBean> imageList) {
        // Stored before the emptiness check, so the edit screen receives the list exactly as it
        // arrived, null included.
        mImageList = (ArrayList<InstallHistoricalOrderDetailBean.InstallPicBean>) imageList;

        // With null or empty input the adapter keeps its previous data, so the grid is not
        // cleared.
        if (imageList == null || imageList.isEmpty()) {
            return;
        }

        mPhotoAdapter.setNewData(imageList);
    }

    @Override
    public void setRejectReason(String rejectReason) {
        // Reveals both the label and the text; nothing here hides them again, so they stay visible
        // after the first reason is set.
        tvDescRejectReasonInstallMsg.setVisibility(View.VISIBLE);
        tvRejectReasonInstallMsg.setVisibility(View.VISIBLE);
        tvRejectReasonInstallMsg.setText(rejectReason);
    }

    @Override
    public void setPresenter(InstallDetailMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter subscriptions are disposed when the fragment's view is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    /**
     * The same baseLoadingDialog is reused for every load, so one hide closes it however many
     * shows came before.
     */
    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
