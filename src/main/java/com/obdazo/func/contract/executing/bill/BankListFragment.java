/*
 * Shows the banks that can collect the scan-code fee and opens the fee screen for the chosen bank.
 * initData builds the list and the presenter, and the presenter registers itself through
 * setPresenter. onViewCreated then requests the list, and the presenter's callback fills the
 * adapter through setData. A tap passes the bank id and QR URL on to ScanCodeFeeFragment in this
 * fragment's own arguments bundle.
 */
package com.obdazo.func.contract.executing.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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
import com.obdazo.data.remote.contract.GetBankListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 扫码费-银行列表
 */
public class BankListFragment extends BaseFragment implements BankListContract.View {

    @BindView(R.id.rv) SwipeRecyclerView rv;
    @BindView(R.id.srl) SmartRefreshLayout srl;

    private Unbinder unbinder;
    private BankListAdapter mAdapter;
    private BankListContract.Presenter mPresenter;


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        android.view.View root = inflater.inflate(R.layout.usual_list_fragment, container, false);
        // The Unbinder kept here is released in onDestroyView, after the presenter is told to
        // stop.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(getString(R.string.desc_scan_code_fee));

        // mPresenter is assigned only when initData constructs BankListPresenter, so initData must
        // have run before this call.
        mPresenter.getBankList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static BankListFragment newInstance(Bundle bundle) {

        BankListFragment fragment = new BankListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new BankListAdapter(baseContext, R.layout.bank_rv_item);

        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);

        // The presenter's constructor calls setPresenter(this), so there is no need to keep the
        // new instance here.
        new BankListPresenter(this);
    }

    @Override
    protected void initListener() {

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {

                GetBankListBean.ListBean bean = (GetBankListBean.ListBean) adapter.getData().get(position);

                // getArguments returns the bundle given to newInstance, so bankId and url are
                // added to it. Its companyId travels along with them to the next fragment.
                Bundle bundle = getArguments();
                bundle.putInt("bankId", bean.getId());
                bundle.putString("url", bean.getQrCodeUrl());

                // An existing ScanCodeFeeFragment is reused by showing it and hiding this list,
                // instead of adding a second copy.
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, ScanCodeFeeFragment.class);
                if (fragment == null) {

                    ScanCodeFeeFragment feeFragment = ScanCodeFeeFragment.newInstance(bundle);
                    // The fee screen is added to the mLayoutResId container and put on the back
                    // stack. It slides in from the right, and the reverse slides play on back.
                    FragmentUtils.add(mSupportFragmentManager, feeFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {

                    FragmentUtils.showHide(fragment, BankListFragment.this);
                }
            }
        });
    }

    @Override
    public Integer getCompanyId() {
        // Bundle.getInt returns 0 when companyId is absent, and that 0 is then sent as the company
        // id.
        return getArguments().getInt("companyId");
    }

    @Override
    public void setData(List<GetBankListBean.ListBean> list) {

        // Replaces the adapter's whole data set with the presenter's list.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void setPresenter(BankListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
