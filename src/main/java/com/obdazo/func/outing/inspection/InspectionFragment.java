/*
 * Shows one inspection work order, lets the worker accept it, fill in the situation and solution,
 * and submit it. Order ids come from the fragment arguments in initData, which also builds the
 * photo list and the InspectionPresenter. The presenter hands itself back through setPresenter.
 * Each onResume asks the presenter to reload the detail, and getSuccess fills the views, toggles
 * the accept and submit buttons and loads the photos. The presenter reads ids and typed text back
 * through the getters, and its requests end at the fragment's next pause. A Boolean EventBus event
 * sets the flag that the submit button requires.
 */
package com.obdazo.func.outing.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.outing.InspectionDetailBean;
import com.obdazo.image.ImageActivity;
import com.obdazo.photo.PhotoActivity;
import com.obdazo.photo.PhotoAdapter;
import com.obdazo.utils.MTimeUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：巡检
 */
public class InspectionFragment extends BaseFragment implements InspectionContract.View {

  @BindView(R.id.tvShopName_inspection)
  TextView tvShopNameInspection;
  @BindView(R.id.tvShopAddress_inspection)
  TextView tvShopAddressInspection;
  @BindView(R.id.tvUserAccount_inspection)
  TextView tvUserAccountInspection;
  @BindView(R.id.tvDispacher_inspection)
  TextView tvDispacherInspection;
  @BindView(R.id.tvDispatchTime_inspection)
  TextView tvDispatchTimeInspection;
  @BindView(R.id.tvInspectionContent_inspection)
  TextView tvInspectionContentInspection;
  @BindView(R.id.tvInspectionUnit_inspection)
  TextView tvInspectionUnitInspection;
  @BindView(R.id.tvInspectionTime_inspection)
  TextView tvInspectionTimeInspection;
  @BindView(R.id.tvReceiveTime_inspection)
  TextView tvReceiveTimeInspection;
  @BindView(R.id.tvInspectionArriveTime_inspection)
  TextView tvInspectionArriveTimeInspection;
  @BindView(R.id.tvInspectionState_inspection)
  TextView tvInspectionStateInspection;
  @BindView(R.id.etInspectionSituation_inspection)
  EditText etInspectionSituationInspection;
  @BindView(R.id.etSolveMethod_inspection)
  EditText etSolveMethodInspection;
  @BindView(R.id.rvPhoto_inspection)
  RecyclerView rvPhotoInspection;
  @BindView(R.id.btnReceive_inspection)
  Button btnReceiveInspection;
  @BindView(R.id.btnCommit_inspection)
  Button btnCommitInspection;
  @BindView(R.id.tvDescReviewOpinion)
  TextView tvDescReviewOpinion;
  @BindView(R.id.tvReviewOpinion)
  TextView tvReviewOpinion;
  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  private PhotoAdapter mPhotoAdapter;
  private InspectionContract.Presenter mPresenter;
  /**
   * True when the "special" argument is set; it hides accept and submit, and keeps the upload
   * action from being added.
   */
  private boolean isCompleted;
  private int mUserId;
  private int mOrderId;
  private int mOrderType;

  /**
   * Holds the value of the last Boolean EventBus event; submit is refused until it is true.
   */
  private boolean uploadFreshPhoto;
  /**
   * Photo records from the last detail load; submit also requires this to be non-null and
   * non-empty.
   */
  private List<InspectionDetailBean.SxsBean> mUploadImageList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered only in onDestroy, so Boolean events still arrive while the
    // view is gone.
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.inspection_fragment, container, false);
    // The returned binder is kept so onDestroyView can clear the bound views.
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setActivityTitle(R.string.title_order_detail);
    // The upload action is added only when isCompleted is false at this point.
    if (!isCompleted) {
      getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(baseContext, PhotoActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt("orderId", mOrderId);
          // The order type sent to the photo screen is the fixed value 105, not mOrderType; the
          // user id key is spelled "usedId" as in the arguments.
          bundle.putInt("orderType", 105);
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
    // Reloads on every resume, including the return from the photo screen, so newly uploaded
    // photos and the server's review opinion show up.
    mPresenter.getInspectionDetail();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter drops its view reference before the views are unbound.
    mPresenter.onDestroy();
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onEvent(Boolean freshPhoto) {
    // Any Boolean posted on the default bus lands here, whoever posted it, and a false value turns
    // the flag back off.
    uploadFreshPhoto = freshPhoto;
  }

  public static InspectionFragment newInstance(Bundle args) {
    InspectionFragment fragment = new InspectionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initData() {
    // getArguments is used without a null check, so the fragment must be made through newInstance
    // or otherwise given arguments; a missing int key reads as 0.
    Bundle bundle = getArguments();
    mUserId = bundle.getInt("usedId");
    mOrderType = bundle.getInt("orderType");
    mOrderId = bundle.getInt("orderId");
    isCompleted = bundle.getBoolean("special");
    if (isCompleted) {
      //隐藏接收和提交按钮
      btnCommitInspection.setVisibility(View.GONE);
      btnReceiveInspection.setVisibility(View.GONE);
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    mPhotoAdapter = new PhotoAdapter(baseContext, R.layout.photo_rv_item);

    rvPhotoInspection.setAdapter(mPhotoAdapter);
    rvPhotoInspection.setLayoutManager(layoutManager);

    // The presenter's constructor calls setPresenter, which is the only place mPresenter is
    // assigned; onResume and the button clicks depend on it.
    new InspectionPresenter(this);
  }

  @Override
  protected void initListener() {

    mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's list is cast to ArrayList so it can go into the bundle as a Parcelable
        // list, together with the tapped position.
        ArrayList data = ((ArrayList<PhotoBean>) adapter.getData());
        Intent intent = new Intent(baseContext, ImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imageData", data);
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
    return getArguments().getString("userName");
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
  public String getInspectionSituation() {
    // Both text getters trim, so whitespace-only input is sent as an empty string.
    return etInspectionSituationInspection.getText().toString().trim();
  }

  @Override
  public String getSolveMethod() {
    return etSolveMethodInspection.getText().toString().trim();
  }

  @Override
  public void getSuccess(InspectionDetailBean bean) {

    InspectionDetailBean.XunjianBean xunjianBean = bean.getXunjian();
    tvShopNameInspection.setText(xunjianBean.getYhmc());
    tvShopAddressInspection.setText(xunjianBean.getYhdz());
    tvUserAccountInspection.setText(xunjianBean.getYhbh());
    tvDispacherInspection.setText(xunjianBean.getPfr());
    tvDispatchTimeInspection.setText(MTimeUtils.getStandardTime(xunjianBean.getPfsj()));
    tvInspectionContentInspection.setText(xunjianBean.getXjnr());
    tvInspectionUnitInspection.setText(xunjianBean.getXjy());
    tvInspectionTimeInspection.setText(MTimeUtils.getStandardTime(xunjianBean.getXjsj()));
    tvReceiveTimeInspection.setText(MTimeUtils.getStandardTime(xunjianBean.getXjjjsj()));
    tvInspectionArriveTimeInspection.setText(MTimeUtils.getStandardTime(xunjianBean.getXjddsj()));

    // A status outside 0 to 4 leaves the previous state text unchanged.
    switch (xunjianBean.getStatus()) {
      case 0:
        tvInspectionStateInspection.setText("待派发");
        break;
      case 1:
        tvInspectionStateInspection.setText("待巡检");
        break;
      case 2:
        tvInspectionStateInspection.setText("巡检中");
        break;
      case 3:
        tvInspectionStateInspection.setText("审核中");
        break;
      case 4:
        tvInspectionStateInspection.setText("巡检完成");
        break;
    }

    // Server text wins when present; otherwise the trimmed text already typed is kept, so a reload
    // on resume does not wipe unsaved input. Example: if the server's gzms is empty and the user
    // typed "  leak ", the field becomes "leak".
    etInspectionSituationInspection.setText(StringUtils.isEmpty(xunjianBean.getGzms()) ?
            etInspectionSituationInspection.getText().toString().trim() : xunjianBean.getGzms());
    etSolveMethodInspection.setText(StringUtils.isEmpty(xunjianBean.getJjfa()) ?
            etSolveMethodInspection.getText().toString().trim() : xunjianBean.getJjfa());

    //如果已接单，隐藏接收按钮
    if (!StringUtils.isEmpty(xunjianBean.getXjjjsj())) {
      btnReceiveInspection.setVisibility(View.GONE);
      //已完成的工单不显示提交按钮
      if (!isCompleted) {
        btnCommitInspection.setVisibility(View.VISIBLE);
      }
    }

    //照片数据
    mUploadImageList = bean.getSxs();
    // mUploadImageList was just replaced by the server list, even with null; when the list is null
    // or empty the adapter keeps whatever photos it showed before.
    if (mUploadImageList != null && !mUploadImageList.isEmpty()) {
      ArrayList<PhotoBean> photoBeans = new ArrayList<>();
      // Each server photo becomes a PhotoBean holding its pname as the URL and its shjg as the
      // approval status.
      for (InspectionDetailBean.SxsBean photoBean : mUploadImageList) {
        PhotoBean beanTemp = new PhotoBean();
        beanTemp.setUrl(photoBean.getPname());
        beanTemp.setApprovalStatus(photoBean.getShjg());
        photoBeans.add(beanTemp);
      }
      //拿到第一条数据的审核意见
      InspectionDetailBean.SxsBean sxsBean = mUploadImageList.get(0);
      // Only the first photo's review opinion is shown; when it is empty the opinion views keep
      // their previous visibility and text.
      if (!StringUtils.isEmpty(sxsBean.getShyj())) {
        tvDescReviewOpinion.setVisibility(View.VISIBLE);
        tvReviewOpinion.setVisibility(View.VISIBLE);
        tvReviewOpinion.setText(sxsBean.getShyj());
      }
      //设置数据
      mPhotoAdapter.setNewData(photoBeans);
    }
  }

  @Override
  public void receiveSuccess() {
    // Applies the same toggle getSuccess makes for an accepted order, without waiting for a
    // reload.
    btnReceiveInspection.setVisibility(View.GONE);
    btnCommitInspection.setVisibility(View.VISIBLE);
  }

  @Override
  public void commitSuccess() {
    // Pops the back stack of the hosting activity's fragment manager, leaving this screen.
    FragmentUtils.pop(baseActivity.getSupportFragmentManager());
  }

  @OnClick({R.id.btnReceive_inspection, R.id.btnCommit_inspection})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnReceive_inspection:
        mPresenter.receiveOrder();
        break;
      // Submit needs at least one photo on the server and a true flag from the last Boolean event;
      // otherwise a toast asks for photos first.
      case R.id.btnCommit_inspection:
        //提交
        if (mUploadImageList != null && !mUploadImageList.isEmpty() && uploadFreshPhoto) {
          mPresenter.commitOrder();
        } else {
          ToastUtils.showShort(R.string.desc_commit_photo_first);
        }
        break;
    }
  }

  @Override
  public void setPresenter(InspectionContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // Each request the presenter starts is disposed at the next PAUSE event, so results that
    // arrive after pausing are dropped.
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
