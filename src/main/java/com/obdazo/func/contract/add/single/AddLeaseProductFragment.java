/*
 * Shows a pageable list of lease products in which the user enters amounts, and the confirm button
 * hands the nonzero amounts to the presenter for saving. initData wires the adapter and creates
 * the presenter, which registers itself through setPresenter. onViewCreated then loads the first
 * page, and the load-more listener asks for the pages after it. Ids come from the arguments
 * bundle, and a successful save broadcasts a ContractMsgEvent and pops the fragment.
 */
package com.obdazo.func.contract.add.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.GetLeaseProductBean;
import com.obdazo.data.remote.contract.PostLeaseProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddLeaseProductFragment extends BaseFragment implements AddLeaseProductContract.View {
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Unbinder unbinder;
    private AddLeaseProductAdapter mAdapter;
    private AddLeaseProductContract.Presenter mPresenter;
    /**
     * Size of the most recently delivered page; load-more treats a page shorter than
     * Constants.PAGE_SIZE as the last one. It starts at 0 and changes only when a nonempty page
     * arrives.
     */
    private int lodeMoreListSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_single_product_lease);
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.saveLeaseProduct();
                    }
                });
        // Depends on mPresenter, which is set only when the AddLeaseProductPresenter constructor
        // in initData calls setPresenter.
        mPresenter.getLeaseProductList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view and service references before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AddLeaseProductFragment newInstance(Bundle bundle) {
        AddLeaseProductFragment addLeaseProductFragment = new AddLeaseProductFragment();
        addLeaseProductFragment.setArguments(bundle);
        return addLeaseProductFragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new AddLeaseProductAdapter(R.layout.contract_add_lease_product_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        new AddLeaseProductPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: if PAGE_SIZE were 10 and the last page had 7 rows, no request is made
                // and the footer switches to the no-more-data state. A full page of 10 asks the
                // presenter for the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getLeaseProductList(true);
                    // The footer is released right away rather than when the response arrives; the
                    // presenter's loading dialog covers the wait.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public void refreshList(List<GetLeaseProductBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Replaces all of the adapter's rows, and any amounts typed into the earlier rows go with
        // them.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetLeaseProductBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public Integer getContractId() {
        Integer contractId = getArguments().getInt("contractId");
        // Bundle.getInt yields 0 for a missing key, so 0 is mapped to null and the save request
        // then carries a null contract id.
        return contractId == 0 ? null : contractId;
    }

    @Override
    public void saveSuccess() {
        ContractMsgEvent event = new ContractMsgEvent();
        event.setLeaseItemCompleted(true);
        EventBus.getDefault().post(event);
        // Posts the completion flag on the default EventBus, then pops this fragment from the
        // activity's fragment manager.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public List<PostLeaseProductBean.DeviceTypeBean> getSelectedLeaseProducts() {
        // Reads amounts from the adapter's items, which the row watchers keep current, not from
        // the EditTexts. Example: rows A=3, B=0 and C=2 give two entries, A with count 3 and C
        // with count 2; an empty adapter yields an empty list.
        List<PostLeaseProductBean.DeviceTypeBean> list = new ArrayList<>();
        List<GetLeaseProductBean.ListBean> beans = mAdapter.getData();
        if (CollectionUtils.isNotEmpty(beans)) {
            for (GetLeaseProductBean.ListBean item : beans) {
                if (item.getAmount() != 0) {
                    PostLeaseProductBean.DeviceTypeBean deviceTypeBean = new PostLeaseProductBean.DeviceTypeBean();
                    deviceTypeBean.setName(item.getDictValue());
                    deviceTypeBean.setCount(item.getAmount());
                    list.add(deviceTypeBean);
                }
            }
        }
        return list;
    }

    @Override
    public void setPresenter(AddLeaseProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer end when the fragment pauses, so no callback
        // reaches the view after onPause.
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
