/*
 * Shows the form for a charge's base details and serves as the view of AddChargeBaseMsgPresenter.
 * It creates that presenter in initData, and the presenter reads every field back through the
 * getters when the top-bar confirm button is tapped. The chosen contract and the picture ids
 * arrive over the default EventBus: the contract search screen posts the picked contract, and any
 * String posted on the bus is taken as the ids. Tapping the contract or annex item opens that
 * screen in the same container. On success the form posts a ChargeBaseMsgEvent with the new charge
 * id and the contract id, then pops itself.
 */
package com.obdazo.func.charge.add.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ChargeBaseMsgEvent;
import com.obdazo.data.remote.charge.GetContractListBean;
import com.obdazo.listener.DateDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddChargeBaseMsgFragment extends BaseFragment implements AddChargeBaseMsgContract.View {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.imChargeAmount)
    InputMsgItem imChargeAmount;
    @BindView(R.id.imChargeDate)
    InputMsgItem imChargeDate;
    @BindView(R.id.imBankName)
    InputMsgItem imBankName;
    @BindView(R.id.imBankSerialNum)
    InputMsgItem imBankSerialNum;
    @BindView(R.id.imRemark)
    InputMsgItem imRemark;
    @BindView(R.id.imPrincipal)
    InputMsgItem imPrincipal;
    @BindView(R.id.imAnnex)
    InputMsgItem imAnnex;
    @BindView(R.id.imContractCustomerName)
    InputMsgItem imContractCustomerName;
    @BindView(R.id.imContractNum)
    InputMsgItem imContractNum;

    private AddChargeBaseMsgContract.Presenter mPresenter;
    private Unbinder unbinder;

    /**
     * Id of the contract picked on the search screen. It stays null until a contract event
     * arrives, and it is used both for the submit and in the success event.
     */
    private Integer mContractId;
    private String mImgIds;

    public static AddChargeBaseMsgFragment newInstance(Bundle args) {
        AddChargeBaseMsgFragment fragment = new AddChargeBaseMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, not tied to the view, so events posted while
        // this fragment is hidden behind the search or upload screen are still received.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.charge_add_base_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void onImgMsgEvent(String imgIds) {
        mImgIds = imgIds;
        imAnnex.setContent(imgIds);
    }

    @Subscribe
    public void onContractMsgEvent(GetContractListBean.ListBean bean) {
        mContractId = bean.getId();
        imContractCustomerName.setContent(bean.getContractName());
        imContractNum.setContent(bean.getContractNum());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_base_msg);

        // The confirm button is the only trigger for a submit, and the presenter reads all fields
        // at the moment it is tapped.
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.commitChargeBaseMsg();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter from this view before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        new AddChargeBaseMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.imAnnex, R.id.imChargeDate, R.id.imContractCustomerName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imContractCustomerName: {
                // An existing search screen is looked up first, so repeated taps show the same
                // instance instead of stacking new ones. This fragment's own arguments are passed
                // on, and that is where the search screen reads companyId.
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, SearchContractFragment.class);
                if (fragment == null) {
                    fragment = SearchContractFragment.newInstance(getArguments());
                    // Added with the back stack enabled, so going back or popping returns to this
                    // form.
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true, R.anim.slide_in_right,
                            R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, this);
                }
            }
            break;

            case R.id.imAnnex: {
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, UploadChargePhotoFragment.class);
                if (fragment == null) {
                    fragment = UploadChargePhotoFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true, R.anim.slide_in_right,
                            R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, this);
                }
            }
            break;

            case R.id.imChargeDate: {
                // The picked date is formatted as a four-digit year, two-digit month and two-digit
                // day joined by dashes and written into the item, where getChargeDate later reads
                // it.
                DialogUtils.showCommonDateDialg(baseContext, "收费时间", true, true, true, false, false, false,
                        new DateDialogListener() {
                            @Override
                            public void onSuccess(Date date) {
                                String dateStr = TimeUtils.date2String(date, "yyyy-MM-dd");
                                imChargeDate.setContent(dateStr);
                            }
                        });
            }
            break;

            default:

        }
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the key is absent, so a missing "usedId" argument yields 0
        // rather than null.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        return mContractId;
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public Double getChargeAmount() {
        // Empty text gives null. Otherwise the text is parsed, so "12.5" becomes 12.5, and text
        // that is not a number makes parseDouble throw NumberFormatException.
        return StringUtils.isEmpty(imChargeAmount.getContent()) ? null : Double.parseDouble(imChargeAmount.getContent());
    }

    @Override
    public String getChargeDate() {
        // Returns null while the item text equals this fixed literal, so that literal is never
        // sent as a date.
        return StringUtils.equals("选择收费时间", imChargeDate.getContent()) ? null : imChargeDate.getContent();
    }

    @Override
    public String getBankName() {
        return imBankName.getContent();
    }

    @Override
    public String getBankSerialNum() {
        return imBankSerialNum.getContent();
    }

    @Override
    public String getRemark() {
        return imRemark.getContent();
    }

    @Override
    public String getPrincipal() {
        return imPrincipal.getContent();
    }

    @Override
    public String getContractNum() {
        return imContractNum.getContent();
    }

    @Override
    public String getUploadPicIds() {
        return mImgIds;
    }

    @Override
    public void updateSuccess(int feeId) {
        // The contract id comes from this fragment's state, so it is null in the event if no
        // contract was picked.
        ChargeBaseMsgEvent event = new ChargeBaseMsgEvent();
        event.setChargeId(feeId);
        event.setContractId(mContractId);
        EventBus.getDefault().post(event);
        FragmentUtils.pop(mSupportFragmentManager);
    }

    @Override
    public void setPresenter(AddChargeBaseMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
