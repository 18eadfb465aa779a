/*
 * Collects an invoice application on one form and hands it to a presenter for submission. Tapping
 * an invoice-type tag switches which field groups are visible and rebuilds the receiving-method
 * tags. The attribution and receiving-method listeners keep the integer codes in mInvoiceType,
 * mInvoiceAttribution and mReceivingMethod current. The commit button in the top bar calls the
 * presenter, which reads the form back through the ApplyInvoiceMsgContract.View getters and calls
 * saveSuccess when the server accepts it. An existing invoice picked on
 * SelectExistingInvoiceFragment arrives as an EventBus event and fills the recipient fields, while
 * the fragment arguments supply the user and company ids and carry the saved record id back out.
 */
package com.obdazo.func.invoice.apply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.invoice.GetExistingInvoiceBean;
import com.obdazo.widget.InputMsgItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyInvoiceMsgFragment extends BaseFragment implements ApplyInvoiceMsgContract.View {

    @BindView(R.id.tvSelectExistingInvoice)
    TextView tvSelectExistingInvoice;
    @BindView(R.id.tflInvoiceType)
    TagFlowLayout tflInvoiceType;
    @BindView(R.id.tflInvoiceAttribution)
    TagFlowLayout tflInvoiceAttribution;
    @BindView(R.id.imCompanyName)
    InputMsgItem imCompanyName;
    @BindView(R.id.imTaxpayerIdentificationNumber)
    InputMsgItem imTaxpayerIdentificationNumber;
    @BindView(R.id.imVATCompanyName)
    InputMsgItem imVATCompanyName;
    @BindView(R.id.imVATTaxpayerIdentificationNumber)
    InputMsgItem imVATTaxpayerIdentificationNumber;
    @BindView(R.id.imRegisteredAddress)
    InputMsgItem imRegisteredAddress;
    @BindView(R.id.imRegisteredPhoneNumber)
    InputMsgItem imRegisteredPhoneNumber;
    @BindView(R.id.imBankName)
    InputMsgItem imBankName;
    @BindView(R.id.imBankAccount)
    InputMsgItem imBankAccount;
    @BindView(R.id.imInvoiceAmount)
    InputMsgItem imInvoiceAmount;
    @BindView(R.id.tflReceivingMethod)
    TagFlowLayout tflReceivingMethod;
    @BindView(R.id.imPayeeName)
    InputMsgItem imPayeeName;
    @BindView(R.id.imPayeePhoneNum)
    InputMsgItem imPayeePhoneNum;
    @BindView(R.id.imPayeeAddress)
    InputMsgItem imPayeeAddress;
    @BindView(R.id.imPayeeEmail)
    InputMsgItem imPayeeEmail;
    @BindView(R.id.llSend2Email)
    LinearLayout llSend2Email;
    @BindView(R.id.llInvoiceAttribution)
    LinearLayout llInvoiceAttribution;
    @BindView(R.id.llCommonInvoice)
    LinearLayout llCommonInvoice;
    @BindView(R.id.llVATInvoice)
    LinearLayout llVATInvoice;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Returned by ButterKnife.bind and kept so that onDestroyView can release the view references.
     */
    private Unbinder unbinder;

    /**
     * Filled when the ApplyInvoiceMsgPresenter created in initData calls setPresenter on this
     * view; the commit button and onDestroyView both dereference it.
     */
    private ApplyInvoiceMsgContract.Presenter mPresenter;

    /**
     * A label's position in each array is the code that reaches the server, as the trailing
     * comments show, so reordering the labels changes what is submitted.
     */
    private String[] mInvoiceTypeArray = {"增值税普通发票", "增值税专用发票"};//0,1
    private String[] mInvoiceAttributionArray = {"个人", "单位"};//0,1
    private String[] mInvoiceReceivingMethodArray = {"电子邮箱发送", "邮寄纸质发票"};//0,1
    /**
     * Single-entry list used for type 1; its only tag sits at position 0, but selecting it reports
     * receiving method 1, the code that the same label has in the two-entry list.
     */
    private String[] mInvoiceReceivingMethod2Array = {"邮寄纸质发票"};
    /**
     * The type and attribution adapters are built once in initData, while
     * mInvoiceReceivingMethodAdapter is replaced on every invoice-type tap.
     */
    private TagAdapter<String> mInvoiceTypeAdapter;
    private TagAdapter<String> mInvoiceAttributionAdapter;
    private TagAdapter<String> mInvoiceReceivingMethodAdapter;
    /**
     * Mirrors the check icon in llSend2Email; it starts true, so the first tap on that row shows
     * the unselected icon.
     */
    private boolean send2Email = true;
    /**
     * All three stay null until the matching tag is tapped, and the getters pass that null
     * straight to the presenter.
     */
    private Integer mInvoiceType, mInvoiceAttribution, mReceivingMethod;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        View root = layoutInflater.inflate(R.layout.invoice_apply_msg_fragment, viewGroup, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_invoice_msg);
        // The button lives in the activity's top bar; a tap only triggers the presenter, which
        // then pulls every value back through the getters below.
        getTopBar().addRightTextButton(R.string.action_commit, R.id.button_commit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.commitInvoiceMsg();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view reference before the bindings are cleared, and the EventBus
        // registration made in initData is removed so no event reaches fields that unbind has
        // nulled.
        mPresenter.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The existing invoice chosen on SelectExistingInvoiceFragment; its recipient fills the form.
     */
    @Subscribe
    public void onExistingInvoiceEvent(GetExistingInvoiceBean.ListBean bean) {
        // Only the three recipient fields are filled; invoice type, titles, tax numbers and amount
        // on the form stay as the user left them.
        imPayeeName.setContent(bean.getReceiptName());
        imPayeePhoneNum.setContent(bean.getReceiptPhone());
        imPayeeAddress.setContent(bean.getReceiptAddr());
    }

    /**
     * The bundle passed here is read by getUserId and getCompanyId, handed on to
     * SelectExistingInvoiceFragment, and receives invoiceRecordId in saveSuccess.
     */
    public static ApplyInvoiceMsgFragment newInstance(Bundle args) {
        ApplyInvoiceMsgFragment fragment = new ApplyInvoiceMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Each tag view is inflated from layout_label_tv with the flow layout as parent but not
        // attached, so it gets matching layout params while TagFlowLayout adds the returned view
        // itself.
        mInvoiceTypeAdapter = new TagAdapter<String>(Arrays.asList(mInvoiceTypeArray)) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) baseActivity.getLayoutInflater()
                        .inflate(R.layout.layout_label_tv, tflInvoiceType, false);
                tv.setText(o);
                return tv;
            }
        };
        tflInvoiceType.setAdapter(mInvoiceTypeAdapter);

        mInvoiceAttributionAdapter = new TagAdapter<String>(Arrays.asList(mInvoiceAttributionArray)) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) baseActivity.getLayoutInflater()
                        .inflate(R.layout.layout_label_tv, tflInvoiceAttribution, false);
                tv.setText(o);
                return tv;
            }
        };
        tflInvoiceAttribution.setAdapter(mInvoiceAttributionAdapter);

        // The presenter's constructor calls setPresenter on this view and asks it for
        // getFragmentLifecycle, so creating it is enough to wire mPresenter.
        new ApplyInvoiceMsgPresenter(this);
        // Subscribes onExistingInvoiceEvent; onDestroyView undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // No adapter is set on tflReceivingMethod until one of these tags is tapped, so no
        // receiving method can be chosen before an invoice type.
        tflInvoiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Type 0 shows attribution and hides the VAT block; type 1 does the reverse. Each
                // switch rebuilds the receiving-method adapter, which drops any earlier tag
                // selection in that layout, so mReceivingMethod is cleared as well.
                mReceivingMethod = null;
                switch (position) {
                    case 0:
                        mInvoiceType = 0;
                        llInvoiceAttribution.setVisibility(View.VISIBLE);
                        llVATInvoice.setVisibility(View.GONE);
                        // Two tags, email at position 0 and paper mail at position 1, so under
                        // type 0 the tag position is itself the code that onSelected reports.
                        mInvoiceReceivingMethodAdapter = new TagAdapter<String>(Arrays.asList(mInvoiceReceivingMethodArray)) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView tv = (TextView) baseActivity.getLayoutInflater()
                                        .inflate(R.layout.layout_label_tv, tflReceivingMethod, false);
                                tv.setText(o);
                                return tv;
                            }
                        };
                        tflReceivingMethod.setAdapter(mInvoiceReceivingMethodAdapter);
                        break;
                    case 1:
                        mInvoiceType = 1;
                        llInvoiceAttribution.setVisibility(View.GONE);
                        llVATInvoice.setVisibility(View.VISIBLE);
                        // Replaces any two-tag adapter left from an earlier type-0 tap with the
                        // one-label list.
                        mInvoiceReceivingMethodAdapter = new TagAdapter<String>(Arrays.asList(mInvoiceReceivingMethod2Array)) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView tv = (TextView) baseActivity.getLayoutInflater()
                                        .inflate(R.layout.layout_label_tv, tflReceivingMethod, false);
                                tv.setText(o);
                                return tv;
                            }
                        };
                        tflReceivingMethod.setAdapter(mInvoiceReceivingMethodAdapter);
                        break;
                }
                return true;
            }
        });

        // Attribution 0 hides llCommonInvoice and 1 shows it; the value is kept even after
        // switching to type 1, where the attribution block is hidden, and is still submitted.
        tflInvoiceAttribution.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                switch (position) {
                    case 0:
                        mInvoiceAttribution = 0;
                        llCommonInvoice.setVisibility(View.GONE);
                        break;
                    case 1:
                        mInvoiceAttribution = 1;
                        llCommonInvoice.setVisibility(View.VISIBLE);
                        break;
                }
                return true;
            }
        });

        tflReceivingMethod.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set clears mReceivingMethod, so deselecting every tag reports no method.
                if (!CollectionUtils.isNotEmpty(selectPosSet)) {
                    mReceivingMethod = null;
                } else {
                    // Two selected tags are only possible with the two-tag list of type 0, so for
                    // example {0,1} gives code 2.
                    if (selectPosSet.size() > 1) {
                        mReceivingMethod = 2;
                    } else {
                        // A single selection under type 1 is {0} and becomes code 1; under type 0
                        // the position is used, so {0} gives 0 and {1} gives 1.
                        for (Integer receivingMethod : selectPosSet) {
                            mReceivingMethod = Integer.valueOf(1).equals(mInvoiceType) ? 1 : receivingMethod;
                        }
                    }
                }
            }
        });

        // Only controls the visibility of the email inputs; the code itself is set by onSelected
        // above.
        tflReceivingMethod.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Set<Integer> selectedList = tflReceivingMethod.getSelectedList();
                LogUtils.e("size " + selectedList.size());
                // With type 1 the only tag is paper mail, so it is handled as the second tag.
                boolean paperOnly = Integer.valueOf(1).equals(mInvoiceType);
                switch (paperOnly ? 1 : position) {
                    case 0:
                        // The email input and the send-to-email row are shown on every tap of the
                        // email tag, whether that tap selects or deselects it.
                        imPayeeEmail.setVisibility(View.VISIBLE);
                        llSend2Email.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Tapping the second tag hides the email fields only when the email tag
                        // is not selected, so they stay visible while email is chosen.
                        if (paperOnly || !selectedList.contains(0)) {
                            imPayeeEmail.setVisibility(View.GONE);
                            llSend2Email.setVisibility(View.GONE);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Both ids are wired by ApplyInvoiceMsgFragment_ViewBinding, which calls this method through a
     * debouncing listener and lets the switch pick the action by id.
     */
    @OnClick({R.id.tvSelectExistingInvoice, R.id.llSend2Email})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectExistingInvoice:
                // The picker is looked up first so that repeated taps reuse one instance instead
                // of stacking another.
                SelectExistingInvoiceFragment selectExistingInvoiceFragment = (SelectExistingInvoiceFragment) FragmentUtils.findFragment(mSupportFragmentManager, SelectExistingInvoiceFragment.class);
                if (null == selectExistingInvoiceFragment) {
                    selectExistingInvoiceFragment = SelectExistingInvoiceFragment.newInstance(getArguments());
                    // The picker gets the same argument bundle, is added to the mLayoutResId
                    // container with slide-in and slide-out animations, and the true flag puts it
                    // on the back stack.
                    FragmentUtils.add(mSupportFragmentManager, selectExistingInvoiceFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    // Shows the picker that was found and hides this fragment.
                    FragmentUtils.showHide(selectExistingInvoiceFragment, this);
                }
                break;
            case R.id.llSend2Email:
                if (send2Email) {
                    iv.setImageResource(R.drawable.ico_unselected);
                    send2Email = false;
                } else {
                    iv.setImageResource(R.drawable.ico_selected);
                    send2Email = true;
                }
                break;
        }
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt gives 0 when the key is absent, so a missing id is sent as 0 rather than
        // null.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        // Same 0 fallback as getUserId.
        return getArguments().getInt("companyId");
    }

    @Override
    public Integer getInvoiceId() {
        // Always null, so the presenter submits without an invoice id.
        return null;
    }

    @Override
    public Integer getInvoiceType() {
        return mInvoiceType;
    }

    @Override
    public Integer getInvoiceAttribution() {
        return mInvoiceAttribution;
    }

    @Override
    public Integer getReceivingMethod() {
        // Holds null, 0, 1 or 2 as set by onSelected, where 2 means both tags were selected.
        return mReceivingMethod;
    }

    @Override
    public String getCompanyName() {
        // No invoice type tapped yet reads the VAT field; the server then asks for the type.
        String companyName = Integer.valueOf(0).equals(mInvoiceType) ? imCompanyName.getContent() : imVATCompanyName.getContent();
        return companyName;
    }

    @Override
    public String getVATNum() {
        // Same rule as getCompanyName: only type 0 reads the common-invoice field, so type 1 and
        // an untapped type both read the VAT field.
        return Integer.valueOf(0).equals(mInvoiceType) ? imTaxpayerIdentificationNumber.getContent() : imVATTaxpayerIdentificationNumber.getContent();
    }

    @Override
    public String getPayeeName() {
        return imPayeeName.getContent();
    }

    @Override
    public String getPayeePhoneNum() {
        return imPayeePhoneNum.getContent();
    }

    @Override
    public String getPayeeAddress() {
        return imPayeeAddress.getContent();
    }

    @Override
    public String getBankName() {
        // These getters read their fields whatever the invoice type, so a hidden block's content
        // is still submitted.
        return imBankName.getContent();
    }

    @Override
    public String getBankAccount() {
        return imBankAccount.getContent();
    }

    @Override
    public String getRegisteredAddress() {
        return imRegisteredAddress.getContent();
    }

    @Override
    public String getRegisteredPhoneNumber() {
        return imRegisteredPhoneNumber.getContent();
    }

    @Override
    public Double getInvoiceAmount() {
        // An empty field or text that is not a number gives null.
        try {
            // For example "99.5" gives 99.5, while "99,5" makes parseDouble throw and ends as null
            // in the catch.
            return StringUtils.isEmpty(imInvoiceAmount.getContent()) ? null : Double.parseDouble(imInvoiceAmount.getContent());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void saveSuccess(int invoiceId) {
        // The arguments are shared with ApplyInvoiceFragment, which hands them to 关联收费.
        getArguments().putInt("invoiceRecordId", invoiceId);
        // Once the id is stored, pops this form off the back stack, returning to the fragment
        // underneath.
        FragmentUtils.pop(mSupportFragmentManager);
    }

    @Override
    public void setPresenter(ApplyInvoiceMsgContract.Presenter presenter) {
        // Called from the ApplyInvoiceMsgPresenter constructor.
        mPresenter = presenter;
    }
}
