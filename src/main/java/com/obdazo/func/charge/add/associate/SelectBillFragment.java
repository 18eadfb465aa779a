/*
 * Lists the bills of a contract so the user can pick one and hand it back to the screen that
 * opened it. SelectBillPresenter, created in initData, registers itself through setPresenter. It
 * is asked for page one on resume and on pull-to-refresh and for the next page on load-more, and
 * it answers through refreshList and loadMoreData. A tap on any bill whose status is not 1 posts
 * that bill on the default EventBus and pops this fragment off the stack.
 */
package com.obdazo.func.charge.add.associate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obdazo.data.remote.charge.GetBillListBean;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectBillFragment extends BaseFragment implements SelectBillContract.View {

    /**
     * Set only when the presenter's constructor calls setPresenter from initData; onResume and
     * onDestroyView use it afterwards.
     */
    private SelectBillContract.Presenter mPresenter;
    private Unbinder unbinder;

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private SelectBillAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.desc_bill);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page one is reloaded every time the fragment resumes.
        mPresenter.getBillList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter before unbind clears the bound views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static SelectBillFragment newInstance(Bundle args) {
        SelectBillFragment f = new SelectBillFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);

        mAdapter = new SelectBillAdapter();

        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        new SelectBillPresenter(this);

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBillList(false);
                refreshLayout.finishRefresh();
                // Closes the refresh indicator without waiting for the reply and lets load-more
                // run again after an earlier no-more-data state.
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A last page shorter than PAGE_SIZE ends paging. With a page size of 10, a reply
                // of 4 rows stops here and a full page asks for the next one.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //加载更多
                    mPresenter.getBillList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because the adapter's data is the GetBillListBean.ListBean rows
                // given to refreshList and loadMoreData.
                GetBillListBean.ListBean o = (GetBillListBean.ListBean) adapter.getData().get(position);
                // Status 1, which the adapter labels as collected, is rejected; status 0 and every
                // other value, including partly collected bills, can be chosen.
                if (o.getBillStauts() != 1) {
                    //发送数据返回
                    EventBus.getDefault().post(o);
                    //返回上一个界面
                    FragmentUtils.pop(mSupportFragmentManager);
                } else {
                    ToastUtils.showShort("只可选择未收款账单");
                }

            }
        });

    }

    @Override
    public Integer getContractId() {
        // Bundle.getInt gives 0 when no contractId argument was passed.
        return getArguments().getInt("contractId");
    }

    /**
     * Size of the last page received; load-more compares it with PAGE_SIZE.
     */
    private int lodeMoreListSize;

    @Override
    public void refreshList(List<GetBillListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetBillListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void setPresenter(SelectBillContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
