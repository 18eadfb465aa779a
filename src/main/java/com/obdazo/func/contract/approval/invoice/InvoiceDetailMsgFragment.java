/*
 * Shows one invoice row read-only. The row arrives as a parcelable under "bean" in the arguments,
 * and initData copies its fields into the bound InputMsgItem rows. The invoice header and invoice
 * type codes pick labels from two arrays and decide which optional rows become visible. Views are
 * only made visible here, never hidden, so their starting visibility comes from the layout.
 */
package com.obdazo.func.contract.approval.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetInvoiceListBean;
import com.obdazo.widget.InputMsgItem;

/**
 * 合同审批-发票信息-发票信息详情
 */

public class InvoiceDetailMsgFragment extends BaseFragment {
    @BindView(R.id.imInvoiceAttribution)
    InputMsgItem imInvoiceAttribution;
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
    @BindView(R.id.llVATInvoice)
    LinearLayout llVATInvoice;
    @BindView(R.id.imPayeeName)
    InputMsgItem imPayeeName;
    @BindView(R.id.imPayeePhoneNum)
    InputMsgItem imPayeePhoneNum;
    @BindView(R.id.imPayeeAddress)
    InputMsgItem imPayeeAddress;
    @BindView(R.id.imInvoiceType)
    InputMsgItem imInvoiceType;

    private Unbinder unbinder;
    /**
     * Indexed by getInvoiceType. Only codes 0 and 1 have a label, and any other value makes the
     * lookup throw ArrayIndexOutOfBoundsException.
     */
    private String[] mInvoiceType = {"电子普通发票", "增值税专用发票"};
    /**
     * Indexed by getInvoiceHeader, with the same 0-or-1 range.
     */
    private String[] mInvoiceAttribution = {"个人", "单位"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_invoice_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_add_invoice_msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static InvoiceDetailMsgFragment newInstance(Bundle bundle) {
        InvoiceDetailMsgFragment fragment = new InvoiceDetailMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Expects the "bean" entry that ContractInvoiceFragment put into the shared arguments
        // before this fragment was created or shown.
        GetInvoiceListBean.ListBean bean = getArguments().getParcelable("bean");
        imInvoiceAttribution.setContent(mInvoiceAttribution[bean.getInvoiceHeader()]);
        imInvoiceType.setContent(mInvoiceType[bean.getInvoiceType()]);
        // Any nonzero header reveals the company rows. For example, header 1 with type 0 shows the
        // second attribution label, the first type label and the company rows, while the VAT block
        // keeps its layout visibility.
        if (bean.getInvoiceHeader() != 0) {
            imCompanyName.setVisibility(View.VISIBLE);
            imTaxpayerIdentificationNumber.setVisibility(View.VISIBLE);
            imCompanyName.setContent(bean.getCompanyName());
            imTaxpayerIdentificationNumber.setContent(bean.getTaxpayerIdentificationNumber());
        }
        if (bean.getInvoiceType() != 0) {
            llVATInvoice.setVisibility(View.VISIBLE);
            // When both codes are nonzero, the company name and taxpayer number appear twice: in
            // the company rows and again in the VAT block.
            imVATCompanyName.setContent(bean.getCompanyName());
            imVATTaxpayerIdentificationNumber.setContent(bean.getTaxpayerIdentificationNumber());
            imRegisteredAddress.setContent(bean.getRegisteredAddress());
            imRegisteredPhoneNumber.setContent(bean.getRegisteredPhone());
            imBankName.setContent(bean.getBankAccount());
            imBankAccount.setContent(bean.getBankAccountNumber());
        }
        // Payee fields are filled for every invoice, whatever its header or type.
        imPayeeName.setContent(bean.getReceiptName());
        imPayeePhoneNum.setContent(bean.getReceiptPhone());
        imPayeeAddress.setContent(bean.getReceiptAddr());


    }

    @Override
    protected void initListener() {

    }
}
