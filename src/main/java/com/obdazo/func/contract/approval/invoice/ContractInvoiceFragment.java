/*
 * Shows the invoice list for one contract in the approval flow and opens a read-only detail page
 * when a row is tapped. Views are bound in onCreateView, the adapter and presenter are set up in
 * initData, and onViewCreated then asks the presenter for the list, which comes back through
 * setData into the adapter. The fragment's arguments bundle is shared state: it supplies
 * contractId to the presenter and also carries the tapped row under "bean" to the detail fragment.
 * onDestroyView releases the presenter before clearing the view bindings.
 */
package com.obdazo.func.contract.approval.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetInvoiceListBean;
import com.obdazo.func.contract.add.invoice.InvoiceMsgAdapter;
import com.obdazo.func.contract.add.invoice.InvoiceMsgContract;
import com.obdazo.func.contract.add.invoice.InvoiceMsgPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 合同审批-发票信息
 */

public class ContractInvoiceFragment extends BaseFragment implements InvoiceMsgContract.View {


    /**
     * Holds the binding from ButterKnife.bind so onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    /**
     * Only assigned through setPresenter, so getInvoiceList in onViewCreated and onDestroy in
     * onDestroyView depend on that call having happened first.
     */
    private InvoiceMsgContract.Presenter mPresenter;
    private InvoiceMsgAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_invoice_msg);
        mPresenter.getInvoiceList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ContractInvoiceFragment newInstance(Bundle bundle) {
        ContractInvoiceFragment fragment = new ContractInvoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new InvoiceMsgAdapter(R.layout.contract_invoice_can_not_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        // The new presenter is not stored here; mPresenter is filled only if setPresenter is
        // called with it.
        new InvoiceMsgPresenter(this);

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetInvoiceListBean.ListBean bean = (GetInvoiceListBean.ListBean) adapter.getData().get(position);
                // Writes the tapped row into this fragment's own arguments, the same bundle handed
                // to InvoiceDetailMsgFragment.newInstance below, which reads it back under "bean".
                getArguments()
                        .putParcelable("bean", bean);
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, InvoiceDetailMsgFragment.class);
                // The first tap adds the detail fragment into mLayoutResId on the back stack, with
                // slide animations for enter, exit, pop-enter and pop-exit. Later taps, while that
                // fragment still exists, only show it and hide this list.
                if (fragment == null) {
                    fragment = InvoiceDetailMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, ContractInvoiceFragment.this);
                }
            }
        });
    }

    @Override
    public Integer getContractId() {
        // Bundle.getInt yields 0 when the key is absent, so a missing or zero contractId is
        // returned as null. For example, with no "contractId" key the value is 0 and the result is
        // null.
        Integer contractId = getArguments().getInt("contractId");
        return contractId == 0 ? null : contractId;
    }

    @Override
    public void setData(List<GetInvoiceListBean.ListBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void setPresenter(InvoiceMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses.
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
