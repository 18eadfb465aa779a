/*
 * Shows one uninstall work order and runs its receive, comment and commit actions. initData reads
 * the order from the arguments, builds the photo, device and flow lists and creates the presenter,
 * which reaches this fragment only through setPresenter. Each onResume asks the presenter for
 * details, and getSuccess fills the header fields, the button states and the three lists. The
 * presenter reads its inputs back through the getters. Commit needs both photos from the last load
 * and a Boolean received over EventBus, which onCreate subscribes to and onDestroy drops.
 */
package com.obdazo.func.outing.uninstall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.NoteBean;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.outing.UninstallDetailBean;
import com.obdazo.func.outing.CommentsHistoryFragment;
import com.obdazo.image.ImageActivity;
import com.obdazo.photo.PhotoActivity;
import com.obdazo.photo.PhotoAdapter;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UninstallFragment extends BaseFragment implements UninstallContract.View {

    @BindView(R.id.tvShopName_uninstall)
    TextView tvShopNameUninstall;
    @BindView(R.id.tvShopAddress_uninstall)
    TextView tvShopAddressUninstall;
    @BindView(R.id.tvUserAccount_uninstall)
    TextView tvUserAccountUninstall;
    @BindView(R.id.tvOwnAccount_uninstall)
    TextView tvOwnAccountUninstall;
    @BindView(R.id.tvUninstallSort_uninstall)
    TextView tvUninstallSortUninstall;
    @BindView(R.id.tvUninstallType_uninstall)
    TextView tvUninstallTypeUninstall;
    @BindView(R.id.tvUninstallClassification_uninstall)
    TextView tvUninstallClassificationUninstall;
    @BindView(R.id.tvDealFlag_uninstall)
    TextView tvDealFlagUninstall;
    @BindView(R.id.tvOperator_uninstall)
    TextView tvOperatorUninstall;
    @BindView(R.id.tvOperatingTime_uninstall)
    TextView tvOperatingTimeUninstall;
    @BindView(R.id.tv_uninstall)
    TextView tvUninstall;
    @BindView(R.id.tvReceiveTime_uninstall)
    TextView tvReceiveTimeUninstall;
    @BindView(R.id.rvImage_uninstall)
    RecyclerView rvImageUninstall;
    @BindView(R.id.rvDevice_uninstall)
    RecyclerView rvDeviceUninstall;
    @BindView(R.id.rvProcess_uninstall)
    RecyclerView rvProcessUninstall;
    @BindView(R.id.tvConstructionResult_uninstall)
    TextView tvConstructionResultUninstall;
    @BindView(R.id.etRemark_uninstall)
    EditText etRemarkUninstall;
    @BindView(R.id.btnReceive_uninstall)
    Button btnReceiveUninstall;
    @BindView(R.id.btnCommit_uninstall)
    Button btnCommitUninstall;
    @BindView(R.id.btnLeaveComments_uninstall)
    Button btnLeaveCommentsUninstall;
    /**
     * Index 1 supplies the default construction result in initData, so this array needs at least
     * two entries.
     */
    @BindArray(R.array.complete_state)
    String[] completeStateArray;
    @BindView(R.id.tvFailedReason_uninstall)
    TextView tvFailedReasonUninstall;
    Unbinder unbinder;
    /**
     * Assigned only in setPresenter. onResume, onDestroyView and the click handler all call it
     * without a null check, so it has to be set before the fragment first resumes.
     */
    private UninstallContract.Presenter mPresenter;

    /**
     * Filled by getUninstallDeviceIdList, which empties it first so each call holds only the ids
     * ticked at that moment.
     */
    private List<String> deviceIdList = new ArrayList<>();
    /**
     * Read from the arguments in initData, using the same "usedId", "orderType" and "orderId" keys
     * this fragment writes when it opens the photo page and the comments page.
     */
    private int mOrderId;
    private int mOrderType;
    private int mUserId;
    private UninstallDeviceAdapter mDeviceAdapter;
    private UninstallFlowAdapter mFlowAdapter;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Rebuilt in getSuccess only when the response has notes, then passed as a parcelable list to
     * the comments page.
     */
    private List<NoteBean> mNoteBeanList = new ArrayList<>();

    /**
     * 是否有新的提交图片
     */
    private boolean uploadFreshPhoto;
    /**
     * 待办/已办
     */
    private boolean isCompleted;
    /**
     * 拆机图片集合
     */
    private List<UninstallDetailBean.SxsBean> mUploadImageList;

    /**
     * Registering here and unregistering in onDestroy, not per view, keeps the subscription alive
     * while another activity such as PhotoActivity is on top, so a Boolean it posts can still
     * reach onEvent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.uninstall_fragment, container, false);
        // Binding after inflation wires the @BindView fields, the @BindArray strings and the
        // @OnClick handler. unbinder releases them in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.title_order_detail);
        // Only pending orders, where isCompleted is false, get the upload action in the top bar.
        if (!isCompleted) {
            getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(baseContext, PhotoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", mOrderId);
                            // The photo page always receives order type 102 here, not the
                            // mOrderType value taken from the arguments.
                            bundle.putInt("orderType", 102);
                            bundle.putInt("usedId", mUserId);
                            intent.putExtra("jobInfo", bundle);
                            startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, for example when returning from the photo page or the comments
        // page, so new photos, notes and flow entries show up.
        mPresenter.getUninstallDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is shut down with the view and before unbinding, while the bound views
        // still exist.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Every Boolean posted on the default bus lands here. A true value is the second half of the
     * commit check in onViewClicked.
     */
    @Subscribe
    public void onEvent(Boolean isReady) {
        uploadFreshPhoto = isReady;
    }

    /**
     * Callers pass the "usedId", "orderType", "orderId" and "special" keys, plus "userName", which
     * getUserName reads later.
     */
    public static UninstallFragment newInstance(Bundle bundle) {
        UninstallFragment fragment = new UninstallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

        Bundle args = getArguments();
        // Bundle returns 0 or false for a missing key, so an absent "special" leaves the order
        // treated as pending.
        mUserId = args.getInt("usedId");
        mOrderType = args.getInt("orderType");
        mOrderId = args.getInt("orderId");
        isCompleted = args.getBoolean("special");

        // Completed orders hide all three action buttons, and getSuccess only shows commit and
        // comments again when the order is not completed.
        if (isCompleted) {
            btnCommitUninstall.setVisibility(View.GONE);
            btnReceiveUninstall.setVisibility(View.GONE);
            btnLeaveCommentsUninstall.setVisibility(View.GONE);
        }

        // 拆机照片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        // Photos scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotoAdapter = new PhotoAdapter(baseContext, R.layout.photo_rv_item);
        rvImageUninstall.setAdapter(mPhotoAdapter);
        rvImageUninstall.setLayoutManager(linearLayoutManager);
        //拆机设备
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mDeviceAdapter = new UninstallDeviceAdapter(R.layout.uninstall_device_rv_item);
        rvDeviceUninstall.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvDeviceUninstall.setAdapter(mDeviceAdapter);
        rvDeviceUninstall.setLayoutManager(manager);
        //流程
        LinearLayoutManager llm = new LinearLayoutManager(baseContext);
        mFlowAdapter = new UninstallFlowAdapter(R.layout.uninstall_flow_rv_item);
        rvProcessUninstall.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvProcessUninstall.setAdapter(mFlowAdapter);
        rvProcessUninstall.setLayoutManager(llm);

        // The instance is not stored here; mPresenter gets its value only when setPresenter is
        // called.
        new UninstallPresenter(this);
        //默认施工结果
        tvConstructionResultUninstall.setText(completeStateArray[1]);
    }

    @Override
    protected void initListener() {

        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds for the ArrayList that getSuccess builds and passes to
                // setNewData. The whole list goes over along with the tapped position, so
                // ImageActivity can open on that photo.
                ArrayList<PhotoBean> list = (ArrayList<PhotoBean>) adapter.getData();
                Intent intent = new Intent(baseContext, ImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("imageData", list);
                bundle.putInt("imagePosition", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public String getUserName() {
        // Read from the arguments on each call instead of being cached in a field like the ids
        // are.
        Bundle arguments = getArguments();
        return arguments.getString("userName");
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
    public String getConstructionResult() {
        // Returns either the default from completeStateArray[1] or the label that getSuccess set,
        // trimmed of surrounding spaces.
        return tvConstructionResultUninstall.getText().toString().trim();
    }

    @Override
    public String getRemark() {
        return etRemarkUninstall.getText().toString().trim();
    }

    @Override
    public List<String> getUninstallDeviceIdList() {
        // The same list object is returned on every call. A caller that holds an earlier result
        // will see its contents change on the next call. For example, ticked items with ids 7 and
        // 9 give ["7", "9"], and no ticks give an empty list.
        deviceIdList.clear();
        List<UninstallDetailBean.SbxxBean> data = mDeviceAdapter.getData();
        if (null != data && !data.isEmpty()) {
            for (UninstallDetailBean.SbxxBean sbxxBean : data) {
                if (sbxxBean.isSelected()) {
                    deviceIdList.add(String.valueOf(sbxxBean.getId()));
                }
            }
        }
        return deviceIdList;
    }

    @Override
    public void getSuccess(UninstallDetailBean data) {

        // The header fields assume the response always carries a non-null order object.
        UninstallDetailBean.ChaijiBean chaijiBean = data.getChaiji();
        tvShopNameUninstall.setText(chaijiBean.getYhmc());
        tvShopAddressUninstall.setText(chaijiBean.getYhdz());
        tvUserAccountUninstall.setText(chaijiBean.getYhbh());
        tvOwnAccountUninstall.setText(chaijiBean.getYhbhself());
        tvUninstallSortUninstall.setText(chaijiBean.getCjzlstr());
        tvUninstallTypeUninstall.setText(chaijiBean.getCjlxstr());
        tvUninstallClassificationUninstall.setText(chaijiBean.getCjfl());
        tvDealFlagUninstall.setText(chaijiBean.getClbzName());
        tvOperatorUninstall.setText(chaijiBean.getOpuserName());
        tvOperatingTimeUninstall.setText(MTimeUtils.getStandardTime(chaijiBean.getOptime()));
        tvUninstall.setText(chaijiBean.getBeizhu());

        // A getClbz value of 5 shows the completed label. Any other value keeps the current text,
        // so a later load with, say, 3 still shows the completed label set by an earlier load.
        tvConstructionResultUninstall.setText(chaijiBean.getClbz() == 5 ?
                "已完成" : tvConstructionResultUninstall.getText().toString().trim());

        // A receive time means the order has been taken, so the receive button goes away. With no
        // receive time, the buttons keep whatever visibility they already had.
        if (!StringUtils.isEmpty(chaijiBean.getReceiveTime())) {
            btnReceiveUninstall.setVisibility(View.GONE);
            if (!isCompleted) {
                btnCommitUninstall.setVisibility(View.VISIBLE);
                btnLeaveCommentsUninstall.setVisibility(View.VISIBLE);
            }
        }
        tvReceiveTimeUninstall.setText(MTimeUtils.getStandardTime(chaijiBean.getReceiveTime()));

        List<UninstallDetailBean.NoteBean> note = data.getNote();
        if (null != note && !note.isEmpty()) {
            // The old notes are cleared only when new ones arrive, so a null or empty note list
            // leaves the previous notes in place for the comments page.
            mNoteBeanList.clear();
            for (UninstallDetailBean.NoteBean noteBean : note) {
                NoteBean tempNote = new NoteBean();
                tempNote.setNote(noteBean.getNote());
                tempNote.setOptime(noteBean.getOptime());
                tempNote.setOpuserName(noteBean.getOpuserName());
                mNoteBeanList.add(tempNote);
            }
        }

        // Replaced on every load, even with null, and this is the list the commit check in
        // onViewClicked tests.
        mUploadImageList = data.getSxs();
        if (null != mUploadImageList && !mUploadImageList.isEmpty()) {
            List<PhotoBean> photoList = new ArrayList<>();
            for (UninstallDetailBean.SxsBean sxsBean : mUploadImageList) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setUrl(sxsBean.getPname());
                photoBean.setApprovalStatus(sxsBean.getShjg());
                photoList.add(photoBean);

                // The last photo with a non-empty getShyj wins. For example, values "", "A", "B"
                // leave "B" shown. The text is never cleared when no photo has one.
                if (!StringUtils.isEmpty(sxsBean.getShyj())) {
                    tvFailedReasonUninstall.setText(sxsBean.getShyj());
                }
            }
            // The photo, flow and device lists are refreshed only with non-empty data, so an empty
            // result leaves the previous rows on screen.
            mPhotoAdapter.setNewData(photoList);
        }

        List<UninstallDetailBean.FlowBean> flow = data.getFlow();
        if (null != flow && !flow.isEmpty()) {
            mFlowAdapter.setNewData(flow);
        }

        List<UninstallDetailBean.SbxxBean> sbxx = data.getSbxx();
        if (null != sbxx && !sbxx.isEmpty()) {
            // UninstallDeviceAdapter writes each tick into its SbxxBean, and
            // getUninstallDeviceIdList reads those flags back from the adapter's data.
            mDeviceAdapter.setNewData(sbxx);
        }
    }

    @Override
    public void receiveSuccess() {

        // Sets the same button state that getSuccess derives from a receive time, without waiting
        // for the next reload.
        btnReceiveUninstall.setVisibility(View.GONE);
        btnCommitUninstall.setVisibility(View.VISIBLE);
        btnLeaveCommentsUninstall.setVisibility(View.VISIBLE);
    }

    @Override
    public void commitSuccess() {
        // After a successful commit, the fragment removes itself from the back stack.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(UninstallContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests bound with this transformer are cut off at onPause. onResume fetches again, so
        // no result is applied to a paused screen.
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

    @OnClick({R.id.btnCommit_uninstall, R.id.btnLeaveComments_uninstall, R.id.btnReceive_uninstall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit_uninstall:
                // Commit needs at least one photo from the last load and a true flag from onEvent.
                // Photos loaded with no event, or an event with no photos, both show the toast
                // instead.
                if (null == mUploadImageList || mUploadImageList.isEmpty() || !uploadFreshPhoto) {
                    ToastUtils.showShort(R.string.desc_commit_photo_first);
                } else {
                    mPresenter.commitOrder();
                }
                break;
            case R.id.btnLeaveComments_uninstall:
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", mOrderType);
                bundle.putInt("orderId", mOrderId);
                bundle.putInt("usedId", mUserId);
                // The cast holds because mNoteBeanList is created as an ArrayList, and NoteBean is
                // written into the bundle as Parcelable.
                bundle.putParcelableArrayList("special", (ArrayList<? extends Parcelable>) mNoteBeanList);
                // The comments page replaces this fragment and is added to the back stack, with
                // enter, exit, pop-enter and pop-exit animations. Going back resumes this
                // fragment, which reloads the details.
                FragmentUtils.replace(this,
                        CommentsHistoryFragment.newInstance(bundle),
                        true,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right);
                break;
            case R.id.btnReceive_uninstall:
                // The presenter calls receiveSuccess when receiving succeeds, and that switches
                // the buttons.
                mPresenter.receiveOrder();
                break;
        }
    }
}
