/*
 * Lists the services of one contract in pages and opens a detail screen for the tapped one. The
 * presenter is the shared ServiceMsgPresenter, created in initData. It loads the first page on
 * every resume and on pull-to-refresh, and the next page on load-more. Results come back through
 * refreshList, which replaces the rows, or loadMoreData, which appends them. Both record how many
 * rows the last response held, and that count decides whether load-more asks again. Tapping a row
 * stores its id as "serviceId" and adds or shows ContractServiceDetailMsgFragment.
 */
package com.obdazo.func.contract.approval.service;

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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetContractServiceListBean;
import com.obdazo.func.contract.add.service.ServiceMsgAdapter;
import com.obdazo.func.contract.add.service.ServiceMsgContract;
import com.obdazo.func.contract.add.service.ServiceMsgPresenter;
import com.obdazo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ContractServiceMsgFragment extends BaseFragment implements ServiceMsgContract.View {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ServiceMsgAdapter mAdapter;
    /**
     * Size of the last page received, from either refreshList or loadMoreData. It starts at 0, so
     * a load-more before any response reports no more data.
     */
    private int lodeMoreListSize;

    private ServiceMsgContract.Presenter mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_service_msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume pairs with the PAUSE binding in getFragmentLifecycle, which
        // drops any request still running when the fragment pauses.
        mPresenter.getServiceList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static ContractServiceMsgFragment newInstance(Bundle args) {
        ContractServiceMsgFragment fragment = new ContractServiceMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new ServiceMsgAdapter(R.layout.contract_service_can_not_edit_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        new ServiceMsgPresenter(this);
    }

    @Override
    protected void initListener() {

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getServiceList(false);
                // The refresh indicator closes right after the request starts, not when it
                // returns. resetNoMoreData lets load-more run again after an earlier no-more-data
                // state.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();

            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short page means the end was reached. For example, if the last response held 3
                // rows and Constants.PAGE_SIZE is larger, this shows the no-more-data toast and
                // locks load-more until the next refresh. A full page asks for the next one.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getServiceList(true);
                    refreshLayout.finishLoadMore();
                }


            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle arguments = getArguments();
                // Writes the tapped row's id into this fragment's own arguments Bundle, which is
                // then passed as the detail fragment's arguments.
                arguments.putInt("serviceId",
                        ((GetContractServiceListBean.ListBean) baseQuickAdapter.getData().get(position)).getId());
                Fragment contractServiceDetailMsgFragment = FragmentUtils.findFragment(
                        mSupportFragmentManager, ContractServiceDetailMsgFragment.class);
                // Only the first tap creates the detail fragment and adds it with slide
                // animations. Later taps show the existing one and hide this list without building
                // a new fragment.
                if (contractServiceDetailMsgFragment == null) {
                    ContractServiceDetailMsgFragment contractServiceDetailMsgFragment1 = ContractServiceDetailMsgFragment.newInstance(arguments);
                    FragmentUtils.add(mSupportFragmentManager, contractServiceDetailMsgFragment1, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(contractServiceDetailMsgFragment, ContractServiceMsgFragment.this);
                }
            }
        });
    }

    @Override
    public Integer getContractId() {
        Integer id = getArguments().getInt("contractId");
        // Bundle.getInt gives 0 when "contractId" is absent, and that 0 is turned into null, so
        // the presenter gets null instead of a zero id.
        return id == 0 ? null : id;
    }

    @Override
    public void refreshList(List<GetContractServiceListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Replaces the adapter's rows with this page; loadMoreData below appends instead.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetContractServiceListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void setPresenter(ServiceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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

    @Override
    public void noData() {

    }

    @Override
    public void deleteSuccess() {

    }

}
