/*
 * Lists single products for the contract id in the fragment arguments, and opens a detail screen
 * for a tapped row. initData builds the adapter and a SingleProductPresenter, whose setPresenter
 * call supplies mPresenter. The list is reloaded on every resume and delivered through setData. A
 * tap writes the product name and id into the arguments. It then either adds a new
 * ContractSingleProductDetailMsgFragment with slide animations and a back-stack entry, or shows an
 * existing one and hides this list.
 */
package com.obdazo.func.contract.approval.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.obdazo.data.remote.contract.GetSingleProductListBean;
import com.obdazo.func.contract.add.single.SingleProductAdapter;
import com.obdazo.func.contract.add.single.SingleProductContract;
import com.obdazo.func.contract.add.single.SingleProductPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ContractSingleProductFragment extends BaseFragment implements SingleProductContract.View {
    private Unbinder unbinder;

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private SingleProductContract.Presenter mPresenter;
    private SingleProductAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return (view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_single_product_buyout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. Because requests end at pause, one that was cut off is reissued
        // here.
        mPresenter.getSingleProductList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void deleteSuccess() {

    }

    public static ContractSingleProductFragment newInstance(Bundle args) {
        ContractSingleProductFragment fragment = new ContractSingleProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new SingleProductAdapter(R.layout.contract_single_product_can_not_edit_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(mLayoutManager);

        new SingleProductPresenter(this);
    }

    @Override
    protected void initListener() {

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // getArguments returns this fragment's own Bundle, not a copy. The name and id
                // written below overwrite the previous tap's values, and the detail fragment
                // receives the same Bundle.
                Bundle newData = getArguments();
                // Position i indexes the adapter's current data list, as set by setData.
                GetSingleProductListBean.ListBean item = (GetSingleProductListBean.ListBean) adapter.getData().get(i);
                newData.putString("productName", item.getSingleItemName());
                newData.putInt("productId", item.getId());

                Fragment findFragment = FragmentUtils.findFragment(mSupportFragmentManager,
                        ContractSingleProductDetailMsgFragment.class);
                // With no detail fragment yet, a new one is added into mLayoutResId. Otherwise the
                // existing one is shown and this list hidden.
                if (findFragment == null) {
                    ContractSingleProductDetailMsgFragment editSingleProductFragment = ContractSingleProductDetailMsgFragment
                            .newInstance(newData);
                    // The four animations are enter, exit, pop-enter and pop-exit. true puts the
                    // transaction on the back stack.
                    FragmentUtils.add(mSupportFragmentManager,
                            editSingleProductFragment, mLayoutResId, true, R.anim.slide_in_right,
                            R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                } else {
                    FragmentUtils.showHide(findFragment, ContractSingleProductFragment.this);
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Always null, so no user id is offered to the presenter.
        return null;
    }

    @Override
    public void setData(List<GetSingleProductListBean.ListBean> singleProductList) {
        mAdapter.setNewInstance(singleProductList);
    }

    @Override
    public Integer getContractId() {
        // Bundle.getInt gives 0 for a missing key, and 0 is turned into null to mean no contract.
        Integer contractId = getArguments().getInt("contractId");
        return contractId == 0 ? null : contractId;
    }

    @Override
    public void noData() {

    }

    @Override
    public void setPresenter(SingleProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests end at onPause. onResume issues a fresh one.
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
