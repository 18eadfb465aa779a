/*
 * Shows one invoice's details in a fragment. onCreateView inflates the layout and binds its
 * widgets. initData creates the presenter, whose constructor registers itself through
 * setPresenter. Each onResume asks that presenter to load the invoice named by the "invoiceId"
 * argument, and the presenter calls back into setData, which fills the items and shows or hides
 * sections by invoice type and header. The Unbinder kept from onCreateView is released in
 * onDestroyView, so the bound fields hold views only between those two calls.
 */
package com.obdazo.func.invoice.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.invoice.GetInvoiceDetailMsgBean;
import com.obdazo.widget.InputMsgItem;

public class InvoiceDetailMsgFragment extends BaseFragment implements InvoiceDetailMsgContract.View{

    private InvoiceDetailMsgContract.Presenter mPresenter;

    /**
     * Callers should put an int under "invoiceId" in args, because getInvoiceId reads it back from
     * there.
     */
    public static InvoiceDetailMsgFragment newInstance (Bundle args) {
        InvoiceDetailMsgFragment fragment = new InvoiceDetailMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_detail_msg_fragment, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields; the @BindView
        // fields below stay null until this line runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The instance is not stored here; its constructor calls setPresenter(this), and that is
        // the only way mPresenter gets set.
        new InvoiceDetailMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().addRightTextButton(R.string.action_commit, R.id.button_commit)
        .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The invoice is refetched on every resume. mPresenter must already have been set through
        // initData, or this call fails with a NullPointerException.
        mPresenter.getInvoiceDetailMsg();
    }

    @Override
    public void setPresenter(InvoiceDetailMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private Unbinder unbinder;

    @BindView(R.id.imInvoiceType)
    InputMsgItem imInvoiceType;
    @BindView(R.id.imInvoiceAttribution)
    InputMsgItem imInvoiceAttribution;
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
    @BindView(R.id.imInvoiceAmount)
    InputMsgItem imInvoiceAmount;
    @BindView(R.id.imReceivingMethod)
    InputMsgItem imReceivingMethod;
    @BindView(R.id.imPayeeName)
    InputMsgItem imPayeeName;
    @BindView(R.id.imPayeePhoneNum)
    InputMsgItem imPayeePhoneNum;
    @BindView(R.id.imPayeeAddress)
    InputMsgItem imPayeeAddress;
    @BindView(R.id.imPayeeEmail)
    InputMsgItem imPayeeEmail;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.llSend2Email)
    LinearLayout llSend2Email;

    /**
     * Both arrays are indexed directly by codes from the bean, so only 0 and 1 are valid; any
     * other code throws ArrayIndexOutOfBoundsException in setData.
     */
    private String[] mInvoiceType = {"增值税普通发票", "增值税专用发票"};
    private String[] mInvoiceAttribution = {"个人", "单位"};

    @Override
    public void setData(GetInvoiceDetailMsgBean.InvoiceBean invoiceBean) {
        // Both labels are set before the branches below decide visibility, so header text is
        // filled even when its row ends up hidden.
        imInvoiceType.setContent(mInvoiceType[invoiceBean.getInvoiceType()]);
        imInvoiceAttribution.setContent(mInvoiceAttribution[invoiceBean.getInvoiceHeader()]);
        // 0普票 1专票
        if (invoiceBean.getInvoiceType() == 0) {
            // Type 0 shows the attribution row and hides the VAT block; any other type hides
            // attribution and fills the VAT block's company, taxpayer number, address, phone and
            // bank items.
            imInvoiceAttribution.setVisibility(View.VISIBLE);
            llVATInvoice.setVisibility(View.GONE);
        } else {
            imInvoiceAttribution.setVisibility(View.GONE);
            llVATInvoice.setVisibility(View.VISIBLE);
            imVATCompanyName.setContent(invoiceBean.getCompanyName());
            imVATTaxpayerIdentificationNumber.setContent(invoiceBean.getTaxpayerIdentificationNumber());
            imRegisteredAddress.setContent(invoiceBean.getRegisteredAddress());
            imRegisteredPhoneNumber.setContent(invoiceBean.getRegisteredPhone());
            imBankName.setContent(invoiceBean.getBankAccount());
            imBankAccount.setContent(invoiceBean.getBankAccountNumber());
        }
        // This check is independent of the type check, so type 1 with header 1 shows both the VAT
        // block and this block, each filled with the same company name and taxpayer number.
        if ( invoiceBean.getInvoiceHeader() == 0 ) {
            llCommonInvoice.setVisibility(View.GONE);
        } else {
            llCommonInvoice.setVisibility(View.VISIBLE);
            imCompanyName.setContent(invoiceBean.getCompanyName());
            imTaxpayerIdentificationNumber.setContent(invoiceBean.getTaxpayerIdentificationNumber());
        }
        // String.valueOf renders the amount with Java's default text for its type, with no
        // currency formatting.
        imInvoiceAmount.setContent(String.valueOf(invoiceBean.getInvoiceAmount()));
        imPayeeName.setContent(invoiceBean.getReceiptName());
        imPayeePhoneNum.setContent(invoiceBean.getReceiptPhone());
        imPayeeAddress.setContent(invoiceBean.getReceiptAddr());
    }

    @Override
    public Integer getInvoiceId() {
        // Bundle.getInt returns 0 when the key is missing, and that 0 is then boxed and sent to
        // the service as the id.
        return getArguments().getInt("invoiceId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the binding object so the old widgets are not held by
        // the fragment; unbinder is set only in onCreateView, so this relies on that call having
        // run.
        unbinder.unbind();
    }
}
