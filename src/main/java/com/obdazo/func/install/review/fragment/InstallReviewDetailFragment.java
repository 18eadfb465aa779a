/*
 * Shows one installation order for review and collects the reviewer's verdict. initData reads the
 * ids and the review type from the arguments, sets up the photo grid and, for type 3, the list of
 * earlier reviews. It then builds the presenter. mPresenter is assigned only through setPresenter,
 * so that presenter must register itself before onViewCreated calls getDetailMsg. The loaded data
 * comes back through setInstallMsg, setServiceMsg and setImageMsg. Menu dialogs store the
 * reviewer's choices in fields, and the commit button leaves the upload to the presenter, which
 * reads those fields back through the getters.
 */
package com.obdazo.func.install.review.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.install.InstallExcessBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.func.install.apply.fragment.InstallImageMsgFragment;
import com.obdazo.func.install.detail.InstallImageAdapter;
import com.obdazo.func.install.review.InstallExcessAdapter;
import com.obdazo.func.install.review.contract.InstallReviewDetailContract;
import com.obdazo.func.install.review.presenter.InstallReviewDetailPresenter;
import com.obdazo.image.ImageActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.utils.MTextUtils;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 安装审核详情Fragment
 */
public class InstallReviewDetailFragment extends BaseFragment implements InstallReviewDetailContract.View {

	/**
	 * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;
	@BindView(R.id.tvApplyDate_installMsg)
	TextView tvApplyDateInstallMsg;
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
	@BindView(R.id.tvInstallRemarks_installMsg)
	TextView tvInstallRemarksInstallMsg;
	@BindView(R.id.tvDeviceIsOwnOrNot_installMsg)
	TextView tvDeviceIsOwnOrNotInstallMsg;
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
	@BindView(R.id.rv_installMsg)
	RecyclerView rvInstallMsg;
	@BindView(R.id.imiAgreeOrNot_installReviewDetail)
	InputMsgItem imiAgreeOrNotInstallReviewDetail;
	@BindView(R.id.imiAuditOpinion_installReviewDetail)
	InputMsgItem imiAuditOpinionInstallReviewDetail;
	@BindView(R.id.imiExcessOrNot_installReviewDetail)
	InputMsgItem imiExcessOrNotInstallReviewDetail;
	@BindView(R.id.btnCommit_installReviewDetail)
	Button btnCommitInstallReviewDetail;
	@BindView(R.id.tvDeviceDetail_installMsg)
	TextView tvDeviceDetailInstallMsg;
	@BindView(R.id.imiUserNum_installReviewDetail)
	InputMsgItem imiUserNumInstallReviewDetail;
	@BindView(R.id.rvExcess_installReviewDetail)
	RecyclerView rvExcessInstallReviewDetail;
	@BindView(R.id.imiRejectTo_installReviewDetail)
	InputMsgItem imiRejectToInstallReviewDetail;
	@BindView(R.id.imiLastOpinion_installReviewDetail)
	InputMsgItem imiLastOpinionInstallReviewDetail;
	/**
	 * Options for the agree menu in review types 0 and 1, and for the excess menu in every type.
	 */
	@BindArray(R.array.yes_or_no)
	String[] yesOrNoArray;
	@BindArray(R.array.reject_to_sb)
	String[] rejectToSbArray;
	/**
	 * Options for the agree menu, used only in review types 2 and 3.
	 */
	@BindArray(R.array.yes_or_no_review)
	String[] yesOrNoReviewArray;

	/**
	 * Comes from the "reviewType" argument. Values 0 to 3 pick the title, the visible rows and the
	 * agree menu; any other value keeps the layout defaults and gets no title.
	 */
	private int mReviewType;
	private InstallImageAdapter mPhotoAdapter;
	/**
	 * This is the same Bundle the fragment was created with. The photo button adds "imageType" to
	 * it before passing it on, so the key stays in it afterwards.
	 */
	private Bundle mArguments;
	private int mUserId;
	private InstallReviewDetailContract.Presenter mPresenter;
	private int mOrderId;
	/**
	 * Stores the id reported by the agree menu. It stays null until the user confirms a choice,
	 * and a later choice overwrites it.
	 */
	private Integer mAgreeState;
	private InstallExcessAdapter mExcessAdapter;
	/**
	 * Stores the id reported by the reject-target menu; it stays null if that menu is never used.
	 */
	private Integer mRejectToSb;
	/**
	 * Null until the user confirms the duplicate user number dialog, which sets it to 1.
	 * commitSuccess clears it again.
	 */
	private Integer mFlag;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.install_review_detail_fragment, container, false);

		//绑定ButterKnife，传入的第一个参数必须是Activity或者Fragment或者View
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// setTitle and the check below read mReviewType, so they depend on initData having run
		// first.
		setTitle();
		// Only review type 2 gets the take-photo button. It tags the shared arguments with
		// imageType 1 and swaps in the image fragment with slide animations.
		if (mReviewType == 2) {
			getTopBar().addRightTextButton(R.string.action_take_photo, R.id.button_upload)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mArguments.putInt("imageType", 1);
							FragmentUtils.replace(InstallReviewDetailFragment.this, InstallImageMsgFragment.newInstance(mArguments), true, R.anim.slide_in_right,
									R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
						}
					});
		}


		// The reply arrives later through setInstallMsg, setServiceMsg and setImageMsg.
		mPresenter.getDetailMsg();

	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Once unbound, the @BindView fields no longer refer to this view hierarchy.
		unbinder.unbind();
	}


	/**
	 * The Bundle should carry "usedId", "orderId" and "reviewType". Any missing int key reads back
	 * as 0 in initData.
	 */
	public static InstallReviewDetailFragment newInstance(Bundle data) {
		InstallReviewDetailFragment install = new InstallReviewDetailFragment();
		install.setArguments(data);
		return install;
	}

	/**
	 * Only types 0 to 3 set a title; any other type leaves the activity title unchanged.
	 */
	private void setTitle() {
		//根据传入的类型初始化该fragment
		switch (mReviewType) {
			case 0:
				setActivityTitle(R.string.title_install_review_charge);
				break;
			case 1:
				setActivityTitle(R.string.title_install_review_elder);
				break;
			case 2:
				setActivityTitle(R.string.title_install_review_num);
				break;
			case 3:
				setActivityTitle(R.string.title_install_review_excess);
				break;
			default:
				break;
		}
	}

	@Override
	protected void initData() {
		mArguments = getArguments();
		// The key is spelled "usedId", so callers must put the user id under that exact name.
		mUserId = mArguments.getInt("usedId");
		mOrderId = mArguments.getInt("orderId");
		mReviewType = mArguments.getInt("reviewType");
		// Shows the order's photos three per row.
		GridLayoutManager manager = new GridLayoutManager(baseContext, 3);
		mPhotoAdapter = new InstallImageAdapter(baseContext, R.layout.photo_rv_item);
		rvInstallMsg.setAdapter(mPhotoAdapter);
		rvInstallMsg.setLayoutManager(manager);
		//根据传入的类型初始化该fragment
		if (mReviewType == 2) {
			imiUserNumInstallReviewDetail.setVisibility(View.VISIBLE);
		} else if (mReviewType == 3) {
			rvExcessInstallReviewDetail.setVisibility(View.VISIBLE);
			imiRejectToInstallReviewDetail.setVisibility(View.VISIBLE);
			imiExcessOrNotInstallReviewDetail.setVisibility(View.GONE);
			LinearLayoutManager rvManager = new LinearLayoutManager(baseContext);
			mExcessAdapter = new InstallExcessAdapter(baseContext, R.layout.install_excess_rv_item);
			rvExcessInstallReviewDetail.setAdapter(mExcessAdapter);
			rvExcessInstallReviewDetail.setLayoutManager(rvManager);
		}

		// The presenter is not stored here. The fragment gets its reference only through
		// setPresenter.
		new InstallReviewDetailPresenter(baseContext, this);

	}

	@Override
	protected void initListener() {
		// Each tap converts the whole picture list into PhotoBeans so the viewer can page through
		// all of them. For example, tapping the third of five photos sends five beans and position
		// 2.
		mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				List<InstallHistoricalOrderDetailBean.InstallPicBean> dataSource = adapter.getData();
				ArrayList<PhotoBean> imageData = new ArrayList<>();
				for (InstallHistoricalOrderDetailBean.InstallPicBean picBean : dataSource) {
					PhotoBean bean = new PhotoBean();
					bean.setApprovalStatus(picBean.getShjg());
					bean.setUrl(picBean.getPicUrl());
					imageData.add(bean);
				}
				Intent intent = new Intent(baseContext, ImageActivity.class);
				Bundle data = new Bundle();
				data.putParcelableArrayList("imageData", imageData);
				data.putInt("imagePosition", position);
				intent.putExtra("bundle", data);
				startActivity(intent);
			}
		});
	}

	@OnClick({R.id.imiAgreeOrNot_installReviewDetail, R.id.btnCommit_installReviewDetail, R.id.imiExcessOrNot_installReviewDetail, R.id.imiRejectTo_installReviewDetail})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.imiAgreeOrNot_installReviewDetail:
				//无论哪个点击事件，最后传到接口去的参数是最后选择确定的选项
				if (mReviewType == 3 || mReviewType == 2) {
					DialogUtils.showQMenuDialog(baseContext,
							getString(R.string.desc_agree_or_not),
							Arrays.asList(yesOrNoReviewArray),
							new CommonDialogListener() {
								@Override
								public void onSuccess(String content, int id) {
									imiAgreeOrNotInstallReviewDetail.setContent(content);
									mAgreeState = id;
								}

								@Override
								public void onFailed(String content, int id) {

								}
							});
				} else {
					DialogUtils.showQMenuDialog(baseContext,
							getString(R.string.desc_agree_or_not),
							Arrays.asList(yesOrNoArray),
							new CommonDialogListener() {
								@Override
								public void onSuccess(String content, int id) {
									imiAgreeOrNotInstallReviewDetail.setContent(content);
									mAgreeState = id;
								}

								@Override
								public void onFailed(String content, int id) {

								}
							});
				}
				break;
			// The excess answer is kept only as the displayed text, which getExcessOrNot reads
			// back from the item.
			case R.id.imiExcessOrNot_installReviewDetail:
				DialogUtils.showQMenuDialog(baseContext,
						getString(R.string.desc_excess_or_not),
						Arrays.asList(yesOrNoArray),
						new CommonDialogListener() {
							@Override
							public void onSuccess(String content, int id) {
								imiExcessOrNotInstallReviewDetail.setContent(content);
							}

							@Override
							public void onFailed(String content, int id) {

							}
						});
				break;
			case R.id.imiRejectTo_installReviewDetail:
				DialogUtils.showQMenuDialog(baseContext,
						getString(R.string.desc_review_reject),
						Arrays.asList(rejectToSbArray),
						new CommonDialogListener() {
							@Override
							public void onSuccess(String content, int id) {
								// The id is kept for getRejectToSomebody, and the text is shown in
								// the item.
								mRejectToSb = id;
								imiRejectToInstallReviewDetail.setContent(content);
							}

							@Override
							public void onFailed(String content, int id) {

							}
						});
				break;
			case R.id.btnCommit_installReviewDetail:
				// The fields are not checked here. The presenter pulls every value through the
				// getters below when it uploads.
				mPresenter.uploadReviewOpinion();
				break;
			default:
				break;
		}
	}

	@Override
	public int getUserId() {
		return mUserId;
	}

	@Override
	public int getOrderId() {
		return mOrderId;
	}

	@Override
	public int getmReviewType() {
		return mReviewType;
	}

	@Override
	public void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean msg) {
		// sqtime is parsed with an English pattern: an abbreviated month, a 12-hour clock and an
		// AM/PM marker. It is then reformatted with TimeUtils' default pattern. If sqtime is
		// empty, the apply-date view keeps whatever text it already had.
		String sqtime = msg.getSqtime();
		if (!StringUtils.isEmpty(sqtime)) {
			SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
			Date date = TimeUtils.string2Date(sqtime, format);
			String dateStr = TimeUtils.date2String(date);
			tvApplyDateInstallMsg.setText(MTextUtils.getUsefulStr(dateStr));
		}
		tvInstallTypeInstallMsg.setText(msg.getAzlx());
		tvContractNameInstallMsg.setText(msg.getHtmc());
		tvShopNameInstallMsg.setText(msg.getYhmc());
		tvShopAddressInstallMsg.setText(msg.getYhdz());
		tvCustomerInstallMsg.setText(msg.getFzr());
		tvCustomerPhoneInstallMsg.setText(msg.getFzrdh());
		tvSalesManInstallMsg.setText(msg.getYwyName());
		tvSalesManPhoneInstallMsg.setText(msg.getYwydh());
		tvInstallRemarksInstallMsg.setText(msg.getAzbz());

		// Only type 3 has this adapter. The list is emptied and then rebuilt from the order, so
		// reloading never piles up duplicate rows.
		if (mExcessAdapter != null) {
			mExcessAdapter.setNewData(new ArrayList<InstallExcessBean>());
			InstallExcessBean excessBean = new InstallExcessBean();
			excessBean.setDate(MTimeUtils.getStandardTime(msg.getZgshtime()));
			excessBean.setReviewOpinion(msg.getZgshyj());
			excessBean.setTitle(getString(R.string.desc_review_charge));
			// A status code of 0 counts as agreed, and any other value shows as disagreed in red.
			excessBean.setAgree(msg.getZgsh() == 0);

			InstallExcessBean excessBean2 = new InstallExcessBean();
			excessBean2.setDate(MTimeUtils.getStandardTime(msg.getSwshtime()));
			excessBean2.setReviewOpinion(msg.getSwshyj());
			// This title must match desc_review_business exactly, because InstallExcessAdapter
			// uses it to decide whether to show the user account row.
			excessBean2.setTitle(getString(R.string.desc_review_business));
			excessBean2.setAgree(msg.getSwsh() == 0);
			excessBean2.setUserAccount(msg.getYhbh());

			// The list is empty at this point, so inserting at index 0 and then appending always
			// gives the charge review first and the business review second.
			mExcessAdapter.addData(0, excessBean);
			mExcessAdapter.addData(excessBean2);
		}

		// A null or empty user number is shown as an empty string.
		imiUserNumInstallReviewDetail.setContent(StringUtils.isEmpty(msg.getYhbh()) ? "" : msg.getYhbh());

		// Types 0 to 2 show the earlier opinion from getJlshyj. Type 3 hides that row, and its
		// earlier reviews appear in the list built above.
		switch (mReviewType) {
			case 0:
				imiLastOpinionInstallReviewDetail.setContent(msg.getJlshyj());
				break;
			case 1:
				imiLastOpinionInstallReviewDetail.setContent(msg.getJlshyj());
				break;
			case 2:
				imiLastOpinionInstallReviewDetail.setContent(msg.getJlshyj());
				break;
			case 3:
				imiLastOpinionInstallReviewDetail.setVisibility(View.GONE);
				break;
			default:
				break;
		}

	}

	@SuppressLint("SetTextI18n")
	@Override
	public void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean msg) {
		// Only the total goes through getUsefulStr. The other amounts are printed with
		// String.valueOf and followed by a unit string; the claim amount uses the
		// ten-thousand-yuan unit and the service length uses the month unit.
		tvTotalAmountInstallMsg.setText(MTextUtils.getUsefulStr(msg.getZje()) + getString(R.string.unit_yuan));
		tvClaimAmountInstallMsg.setText(String.valueOf(msg.getLpe()) + getString(R.string.unit_ten_thousand_yuan));
		tvAlarmServiceFeeInstallMsg.setText(String.valueOf(msg.getBjfwf()) + getString(R.string.unit_yuan));
		tvVideoServiceFeeInstallMsg.setText(String.valueOf(msg.getSpfwf()) + getString(R.string.unit_yuan));
		tvLineFeeInstallMsg.setText(String.valueOf(msg.getXcf()) + getString(R.string.unit_yuan));
		tvInstallFeeInstallMsg.setText(String.valueOf(msg.getAzf()) + getString(R.string.unit_yuan));
		tvOwnFeeInstallMsg.setText(String.valueOf(msg.getMdf()) + getString(R.string.unit_yuan));
		tvOtherFeeInstallMsg.setText(String.valueOf(msg.getQtf()) + getString(R.string.unit_yuan));
		tvServiceMonthInstallMsg.setText(String.valueOf(msg.getMonth()) + getString(R.string.unit_month));
		tvDeviceDetailInstallMsg.setText(msg.getSbmx());
		//是否自有设备 0否1是
		tvDeviceIsOwnOrNotInstallMsg.setText(msg.getSbsx() == 0 ? "否" : "是");
	}

	@Override
	public void setImageMsg(List<InstallHistoricalOrderDetailBean.InstallPicBean> data) {
		// A null or empty list leaves the photos already in the grid.
		if (data != null && !data.isEmpty()) {
			mPhotoAdapter.setNewData(data);
		}
	}

	@Override
	public Integer getAgreeOrNot() {
		// Returns null if the agree menu was never confirmed.
		return mAgreeState;
	}

	@Override
	public String getReviewOpinion() {
		return imiAuditOpinionInstallReviewDetail.getContent();
	}

	@Override
	public String getExcessOrNot() {
		return imiExcessOrNotInstallReviewDetail.getContent();
	}

	@Override
	public String getUserAccount() {
		// Type 3 hides this input, but it still holds the value set in setInstallMsg, so this
		// getter returns that value.
		return imiUserNumInstallReviewDetail.getContent();
	}

	@Override
	public Integer getFlag() {
		return mFlag;
	}

	@Override
	public Integer getRejectToSomebody() {
		return mRejectToSb;
	}

	@Override
	public void commitSuccess() {
		// Clearing the flag means a later submission has to confirm the user number again. The
		// fragment is then popped off the back stack.
		mFlag = null;
		FragmentUtils.pop(baseActivity.getSupportFragmentManager());
	}

	@Override
	public void showSelectDialog() {

		// Confirming only sets mFlag to 1 and does not resubmit. The user has to press commit
		// again, and the presenter then sees flag 1.
		DialogUtils.showQMessageDialog(baseContext, "",
				"该用户编号已存在，确定使用该编号吗？",
				new CommonDialogListener() {
					@Override
					public void onSuccess(String content, int id) {
						mFlag = 1;
					}

					@Override
					public void onFailed(String content, int id) {

					}
				});

	}

	@Override
	public void setPresenter(InstallReviewDetailContract.Presenter presenter) {
		this.mPresenter = presenter;
	}

	@Override
	public LifecycleTransformer getFragmentLifecycle() {
		// Streams bound with this transformer end when the fragment pauses, not when it is
		// destroyed.
		return bindUntilEvent(FragmentEvent.PAUSE);
	}

	@Override
	public void showLoadingDialog() {
		// Shown and dismissed around presenter requests through the two methods here.
		baseLoadingDialog.show();
	}

	@Override
	public void hideLoadingDialog() {
		baseLoadingDialog.dismiss();
	}

}
