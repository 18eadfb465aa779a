/*
 * Shows the invoice form and keeps the chosen invoice type and attribution as tag indexes. The
 * presenter pulls each field value from it through the contract getters. initData builds the tag
 * adapters and the presenter. onViewCreated sets the title and confirm button, and loads an
 * existing invoice when a non-zero id is passed. Tag clicks show or hide groups of inputs, and
 * setData applies the same visibility from a loaded invoice. A confirm tap calls addInvoice, and
 * on success saveSuccess posts an event and pops the fragment.
 */
package com.obdazo.func.contract.add.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.GetInvoiceMsgBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 用于编辑发票信息的UI界面 <br>
 * Use : 通过newInstance创建对象<br>
 */
public class AddInvoiceMsgFragment extends BaseFragment implements AddInvoiceMsgContract.View {
    @BindView(R.id.tflInvoiceType)
    TagFlowLayout tflInvoiceType;
    @BindView(R.id.tflInvoiceAttribution)
    TagFlowLayout tflInvoiceAttribution;
    @BindView(R.id.imCompanyName)
    InputMsgItem imCompanyName;
    @BindView(R.id.imTaxpayerIdentificationNumber)
    InputMsgItem imTaxpayerIdentificationNumber;
    @BindView(R.id.llCommonInvoice)
    LinearLayout llCommonInvoice;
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
    @BindView(R.id.llVATInvoice)
    LinearLayout llVATInvoice;
    @BindView(R.id.imPayeeName)
    InputMsgItem imPayeeName;
    @BindView(R.id.imPayeePhoneNum)
    InputMsgItem imPayeePhoneNum;
    @BindView(R.id.imPayeeAddress)
    InputMsgItem imPayeeAddress;

    private Unbinder unbinder;
    /**
     * Tag labels. Index 0 becomes invoice type 0 and index 1 becomes type 1, matching the switch
     * in initListener and the value the presenter sends.
     */
    private String[] mInvoiceType = {"增值税普通发票", "增值税专用发票"};
    private String[] mInvoiceAttribution = {"个人", "单位"};
    /**
     * Hold the tag index last chosen by a click or loaded by setData. Both stay null until one of
     * these happens, and the getters return them unchanged.
     */
    private Integer selectedInvoiceType, selectedInvoiceAttribution;
    /**
     * Assigned through setPresenter when initData constructs AddInvoiceMsgPresenter. The confirm
     * button and the edit load both call through it.
     */
    private AddInvoiceMsgContract.Presenter mPresenter;
    private TagAdapter<String> mInvoiceTypeAdapter, mInvoiceAttributionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_invoice_add_fragment, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_add_invoice_msg);
        // The confirm button delegates the whole save to the presenter, which reads every field
        // back through this fragment's getters.
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addInvoice();
            }
        });

        // Bundle.getInt returns 0 when the key is absent. So 0 means a new invoice, and any other
        // id means an existing invoice is fetched for editing.
        Integer invoiceId = getArguments().getInt("invoiceId");
        if (invoiceId != 0) {
            //修改，而非添加
            mPresenter.getInvoiceMsg();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until the view is created and bound again.
        unbinder.unbind();
    }

    /**
     * The arguments are read later under the keys invoiceId, usedId and contractId.
     */
    public static AddInvoiceMsgFragment newInstance(Bundle arguments) {
        AddInvoiceMsgFragment addInvoiceMsgFragment = new AddInvoiceMsgFragment();
        addInvoiceMsgFragment.setArguments(arguments);
        return addInvoiceMsgFragment;
    }

    @Override
    protected void initData() {
        //将String数据放入FlowLayout中
        mInvoiceTypeAdapter = new TagAdapter<String>(mInvoiceType) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) baseActivity.getLayoutInflater().inflate(R.layout.layout_label_tv
                        , tflInvoiceType, false);
                tv.setText(s);
                return tv;
            }
        };
        tflInvoiceType.setAdapter(mInvoiceTypeAdapter);

        mInvoiceAttributionAdapter = new TagAdapter<String>(mInvoiceAttribution) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) baseActivity.getLayoutInflater().inflate(R.layout.layout_label_tv
                        , tflInvoiceAttribution, false);
                tv.setText(s);
                return tv;
            }
        };
        tflInvoiceAttribution.setAdapter(mInvoiceAttributionAdapter);

        // The presenter's constructor calls setPresenter on this fragment, which is how mPresenter
        // gets its value.
        new AddInvoiceMsgPresenter(this);
    }

    @Override
    protected void initListener() {
        tflInvoiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position 0 shows the attribution tags and the common-invoice inputs and hides
                // the VAT inputs. Position 1 does the reverse. Any other position changes nothing.
                switch (position) {
                    case 0:
                        tflInvoiceAttribution.setVisibility(View.VISIBLE);
                        llCommonInvoice.setVisibility(View.VISIBLE);
                        llVATInvoice.setVisibility(View.GONE);
                        selectedInvoiceType = 0;
                        break;

                    case 1:
                        tflInvoiceAttribution.setVisibility(View.GONE);
                        llCommonInvoice.setVisibility(View.GONE);
                        llVATInvoice.setVisibility(View.VISIBLE);
                        selectedInvoiceType = 1;
                        break;
                }
                return true;
            }
        });

        tflInvoiceAttribution.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position 0 hides company name and taxpayer number, and position 1 shows them.
                // getCompanyName and getTaxpayerIdentificationNumber check the same index to
                // decide whether to return the typed text.
                switch (position) {
                    case 0:
                        imCompanyName.setVisibility(View.GONE);
                        imTaxpayerIdentificationNumber.setVisibility(View.GONE);
                        selectedInvoiceAttribution = 0;
                        break;

                    case 1:
                        imCompanyName.setVisibility(View.VISIBLE);
                        imTaxpayerIdentificationNumber.setVisibility(View.VISIBLE);
                        selectedInvoiceAttribution = 1;
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public Integer getInvoiceId() {
        Integer invoiceId = getArguments().getInt("invoiceId");
        // Turns the 0 default back into null, so the presenter passes null as the id for a new
        // invoice.
        return invoiceId == 0 ? null : invoiceId;
    }

    @Override
    public Integer getUserId() {
        // Unlike the other two id getters, this returns 0 rather than null when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        // Same 0-to-null mapping as getInvoiceId, applied to the contract id.
        Integer invoiceId = getArguments().getInt("contractId");
        return invoiceId == 0 ? null : invoiceId;
    }

    @Override
    public Integer getInvoiceType() {
        return selectedInvoiceType;
    }

    @Override
    public Integer getInvoiceAttribution() {
        return selectedInvoiceAttribution;
    }

    @Override
    public String getCompanyName() {
        // Returns the typed text only for attribution index 1 and null for any other index. The
        // comparison unboxes selectedInvoiceAttribution, so an attribution must have been clicked
        // or loaded first.
        if (selectedInvoiceAttribution == 1) {
            return imCompanyName.getContent();
        } else {
            return null;
        }
    }

    @Override
    public String getTaxpayerIdentificationNumber() {
        if (selectedInvoiceAttribution == 1) {
            return imTaxpayerIdentificationNumber.getContent();
        } else {
            return null;
        }
    }

    /**
     * The VAT getters read their inputs whatever type is selected. The presenter uses VAT company
     * name and taxpayer number only when the type is not 0, but it sends the registered and bank
     * fields in every case.
     */
    @Override
    public String getVATCompanyName() {
        return imVATCompanyName.getContent();
    }

    @Override
    public String getVATTaxpayerIdentificationNumber() {
        return imVATTaxpayerIdentificationNumber.getContent();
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
    public String getBankName() {
        return imBankName.getContent();
    }

    @Override
    public String getBankAccount() {
        return imBankAccount.getContent();
    }

    @Override
    public String getPayeeName() {
        return imPayeeName.getContent();
    }

    @Override
    public String getPayeePhone() {
        return imPayeePhoneNum.getContent();
    }

    @Override
    public String getPayeeAddress() {
        return imPayeeAddress.getContent();
    }

    @Override
    public void saveSuccess() {
        //通知界面更新数据
        ContractMsgEvent event = new ContractMsgEvent();
        // Posts the event on the default bus so subscribers can refresh, then pops this fragment
        // from the activity's fragment manager.
        event.setInvoiceCompleted(true);
        EventBus.getDefault().post(event);

        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setData(GetInvoiceMsgBean.InvoiceBean invoice) {
        // The server's invoiceType and invoiceHeader are used directly as tag indexes. They are
        // expected to be 0 or 1, the same indexes the click listeners store.
        selectedInvoiceType = invoice.getInvoiceType();
        selectedInvoiceAttribution = invoice.getInvoiceHeader();
        // setSelectedList highlights the tag at that index, so the loaded choice shows as selected
        // without a click.
        mInvoiceTypeAdapter.setSelectedList(selectedInvoiceType);
        mInvoiceAttributionAdapter.setSelectedList(selectedInvoiceAttribution);

        // Type 1 repeats the VAT branch of the type click handler and then fills the VAT inputs.
        // The bean's bankAccount goes into the bank-name input and bankAccountNumber into the
        // account input, mirroring how addInvoice sends them.
        if (selectedInvoiceType == 1) {
            tflInvoiceAttribution.setVisibility(View.GONE);
            llCommonInvoice.setVisibility(View.GONE);
            llVATInvoice.setVisibility(View.VISIBLE);
            imVATCompanyName.setContent(invoice.getCompanyName());
            imVATTaxpayerIdentificationNumber.setContent(invoice.getTaxpayerIdentificationNumber());
            imRegisteredAddress.setContent(invoice.getRegisteredAddress());
            imRegisteredPhoneNumber.setContent(invoice.getRegisteredPhone());
            imBankName.setContent(invoice.getBankAccount());
            imBankAccount.setContent(invoice.getBankAccountNumber());
        }

        // Attribution 1 shows the company inputs and fills them from the same company name and
        // taxpayer number fields the VAT branch reads.
        if (selectedInvoiceAttribution == 1) {
            imCompanyName.setVisibility(View.VISIBLE);
            imTaxpayerIdentificationNumber.setVisibility(View.VISIBLE);
            imCompanyName.setContent(invoice.getCompanyName());
            imTaxpayerIdentificationNumber.setContent(invoice.getTaxpayerIdentificationNumber());
        }

        // Payee inputs are filled for every type and attribution.
        imPayeeName.setContent(invoice.getReceiptName());
        imPayeePhoneNum.setContent(invoice.getReceiptPhone());
        imPayeeAddress.setContent(invoice.getReceiptAddr());
    }

    @Override
    public void setPresenter(AddInvoiceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed when the fragment pauses. addInvoice
        // uses it; getInvoiceMsg does not.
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
