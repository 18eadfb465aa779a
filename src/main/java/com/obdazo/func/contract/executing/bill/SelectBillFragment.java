/*
 * Lists a contract's bills, filtered by the state string from getSelectBillStateString, with
 * pull-to-refresh and paging. The user toggles bills on and off, and confirm passes the chosen ids
 * and their uncollected total on to BankListFragment. The selection lives in mSelectedIds, keyed
 * by bill id, and the adapter reads it when binding each row. refreshList, loadMoreData and noData
 * receive the loaded pages. The getters supply the contract id, user id and state filter for the
 * request.
 */
package com.obdazo.func.contract.executing.bill;

import android.graphics.Color;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.BillListBean;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * @desc 收款-选择账单：列出合同未收款及部分已收的账单，可多选，确定后进入银行列表
 */
public class SelectBillFragment extends BaseFragment implements BillListContract.View {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private Unbinder unbinder;
    private BillListContract.Presenter mPresenter;
    private BillListAdapter mAdapter;
    /**
     * 已选账单的id
     */
    private Set<Integer> mSelectedIds = new LinkedHashSet<>();
    /**
     * Size of the most recently received page. A page shorter than Constants.PAGE_SIZE means there
     * is nothing more to load.
     */
    private int lodeMoreListSize;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_bill);
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSelectedIds.isEmpty()) {
                            ToastUtils.showShort("请选择账单");
                            return;
                        }
                        // 账单id以逗号连接，金额为所选账单未收金额之和，随参数交给银行列表和扫码收费
                        StringBuilder billIds = new StringBuilder();
                        // Ids and total are taken from the rows the adapter holds, in list order,
                        // so ids follow list order rather than click order. For example, selecting
                        // bill 8 (uncollected 50.5) and then bill 5 (100.0), listed as 5 then 8,
                        // gives "5,8," and 150.5.
                        double chargeAmount = 0;
                        for (BillListBean.ListBean bean : mAdapter.getData()) {
                            if (mSelectedIds.contains(bean.getId())) {
                                billIds.append(bean.getId()).append(",");
                                chargeAmount += bean.getUncollectedBillAmount();
                            }
                        }
                        // The fragment's own arguments bundle is changed in place and handed on,
                        // so the contract and user ids it already holds travel with the new keys.
                        Bundle bundle = getArguments();
                        bundle.putString("billIds", billIds.toString());
                        bundle.putDouble("chargeAmount", chargeAmount);

                        // If a BankListFragment is already in the manager, it is shown again and
                        // this one hidden instead of adding a second. The first time, it is added
                        // to mLayoutResId on the back stack with slide animations.
                        Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, BankListFragment.class);
                        if (fragment == null) {
                            FragmentUtils.add(mSupportFragmentManager, BankListFragment.newInstance(bundle), mLayoutResId, true,
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right);
                        } else {
                            FragmentUtils.showHide(fragment, SelectBillFragment.this);
                        }
                    }
                });
        // Loads the first page as soon as the view exists; mPresenter must already be set by then.
        mPresenter.getBillList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, then the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SelectBillFragment newInstance(Bundle args) {
        SelectBillFragment fragment = new SelectBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        // The anonymous subclass keeps BillListAdapter's row binding and only adds the selection
        // colour.
        mAdapter = new BillListAdapter(R.layout.contract_executing_bill_list_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, BillListBean.ListBean item) {
                super.convert(helper, item);
                // 选中的账单以浅蓝底色标出
                helper.itemView.setBackgroundColor(mSelectedIds.contains(item.getId())
                        ? Color.parseColor("#FFE3F2FD") : Color.WHITE);
            }
        };
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());
        new BillListPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBillList(false);
                // The indicator is ended right after getBillList is called. resetNoMoreData lets
                // load-more work again after an earlier no-more-data state.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No request is made when the last page was short. A last page one row below
                // PAGE_SIZE ends paging, while a full page asks for the next one.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getBillList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BillListBean.ListBean bean = (BillListBean.ListBean) adapter.getData().get(position);
                // 点击切换选中状态
                if (!mSelectedIds.remove(bean.getId())) {
                    mSelectedIds.add(bean.getId());
                }
                // Rebinding that row lets convert repaint its background from the updated set.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void refreshList(List<BillListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // A refresh starts with nothing selected, while loadMoreData keeps the current selection
        // and only appends.
        mSelectedIds.clear();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<BillListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void noData() {
        // Clears the rows and shows the no-data layout, inflated against rv without attaching it.
        mAdapter.setNewInstance(new ArrayList<>());
        View view = getLayoutInflater().inflate(R.layout.usual_no_data_layout, rv, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public Integer getContractId() {
        // A missing key reads as 0.
        return getArguments().getInt("contractId");
    }

    @Override
    public Integer getUserId() {
        // The user id is read from the key usedId in these arguments.
        return getArguments().getInt("usedId");
    }

    /**
     * 只列出未收款(0)和部分已收(2)的账单
     */
    @Override
    public String getSelectBillStateString() {
        return "0,2,";
    }

    @Override
    public void setPresenter(BillListContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
