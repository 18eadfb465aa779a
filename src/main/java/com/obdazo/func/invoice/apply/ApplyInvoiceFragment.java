/*
 * Hosts the invoice application screen: it sets the activity title and offers two entries, one for
 * the invoice details and one for the associated statement. A click opens ApplyInvoiceMsgFragment
 * or AssociateBillFragment in the mLayoutResId container, and reuses an instance if one is already
 * found. Both sub-screens receive this fragment's own argument bundle.
 */
package com.obdazo.func.invoice.apply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.widget.InputMsgStateItem;

public class ApplyInvoiceFragment extends BaseFragment {

    @BindView(R.id.imsiInvoiceMsg)
    InputMsgStateItem imsiInvoiceMsg;
    @BindView(R.id.imsiAssociatedStatement)
    InputMsgStateItem imsiAssociatedStatement;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_apply_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_apply_invoice);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static ApplyInvoiceFragment newInstance(Bundle args) {

        ApplyInvoiceFragment fragment = new ApplyInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Bound to both entries by ApplyInvoiceFragment_ViewBinding, which wraps the calls in a
     * debouncing listener.
     */
    @OnClick({R.id.imsiInvoiceMsg, R.id.imsiAssociatedStatement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imsiInvoiceMsg:
                // A found instance is shown and this fragment hidden; otherwise a new one is added
                // to the back stack with slide animations, so going back returns here.
                ApplyInvoiceMsgFragment applyInvoiceMsgFragment = (ApplyInvoiceMsgFragment) FragmentUtils.findFragment(mSupportFragmentManager, ApplyInvoiceMsgFragment.class);
                if (applyInvoiceMsgFragment == null) {
                    applyInvoiceMsgFragment = ApplyInvoiceMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, applyInvoiceMsgFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(applyInvoiceMsgFragment, this);
                }
                break;
            case R.id.imsiAssociatedStatement:

                // Same find-or-add steps as the invoice details entry above.
                AssociateBillFragment associateBillFragment = (AssociateBillFragment) FragmentUtils.findFragment(mSupportFragmentManager, AssociateBillFragment.class);
                if (associateBillFragment == null) {
                    // This fragment's own argument bundle, shared with ApplyInvoiceMsgFragment,
                    // which puts the saved request's "invoiceRecordId" into it.
                    Bundle arguments = getArguments();
                    associateBillFragment = AssociateBillFragment.newInstance(arguments);
                    FragmentUtils.add(mSupportFragmentManager, associateBillFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(associateBillFragment, this);
                }
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
