/*
 * Shows the waiting-for-dispatch orders as a paged list and lets a long press move an order back
 * to the not-yet-dispatched list. It has the same structure as InstallNotYetDispatchFragment, but
 * without filter tags: initData builds the adapter, initListener wires gestures, and the presenter
 * reads its parameters through the getters and returns data through refreshHistoricalOrders,
 * addHistoricalOrders and changeSuccess. mPresenter is set only by setPresenter, which must run
 * before onViewCreated.
 */
package com.obdazo.func.install.dispatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;
import com.obdazo.func.install.dispatch.InstallDispatchAdapter;
import com.obdazo.func.install.dispatch.contract.InstallDispatchContract;
import com.obdazo.func.install.dispatch.presenter.InstallDispatchPresenter;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

//待派发的子页面
public class InstallWaitDispatchFragment extends BaseFragment implements InstallDispatchContract.View {

    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;
    Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private InstallDispatchAdapter mAdapter;
    private InstallDispatchContract.Presenter mPresenter;
    private String mInstallType;
    private int mUserId;
    /**
     * Row count of the last page received, which onLoadMore compares with the page size.
     */
    private int lodeMoreListSize;
    /**
     * Row of the last long press, which changeSuccess removes after a successful move.
     */
    private int mDeletePosition;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_dispatch_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First page request, using the same arguments as a pull-to-refresh.
        mPresenter.getHistoricalOrder(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before ButterKnife clears the view fields.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static InstallWaitDispatchFragment newInstance(Bundle bundle) {
        InstallWaitDispatchFragment fragment = new InstallWaitDispatchFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        mInstallType = arguments.getString("orderType");
        // The key spelling "usedId" must match the caller's bundle, and it is passed on unchanged
        // to the detail screen.
        mUserId = arguments.getInt("usedId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallDispatchAdapter(R.layout.install_history_rv_item);
        rvInstallList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(layoutManager);
        // The presenter is not kept here; this fragment gets it only through setPresenter.
        new InstallDispatchPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InstallHistoricalOrderListBean.ListBean listBean = (InstallHistoricalOrderListBean.ListBean) adapter.getData().get(position);
                int id = listBean.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", id);
                bundle.putInt("usedId", mUserId);
                bundle.putString("userNum", listBean.getYhbh());
                Intent intent = new Intent(baseContext, InstallDispatchDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the dialog opens, because changeSuccess runs later and uses this
                // field to know which row to drop.
                mDeletePosition = position;
                InstallHistoricalOrderListBean.ListBean listBean = (InstallHistoricalOrderListBean.ListBean) adapter.getData().get(position);
                DialogUtils.showQMessageDialog(baseContext, "",
                        "确定要将单子移动到未派发吗?", new CommonDialogListener() {
                    @Override
                    public void onSuccess(String message, int tag) {
                        // State 0 is what InstallNotYetDispatchFragment returns from
                        // getExpressState, so a confirmed move sends the order to that list.
                        mPresenter.changeExcessState(listBean.getId(),0);
                    }

                    @Override
                    public void onFailed(String message, int tag) {
                    }
                });
                return true;
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no filter mode, every pull reloads the first page, then closes the header
                // at once and clears the no-more-data flag.
                mPresenter.getHistoricalOrder(true, false);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, if the page size were 10 and the last page had 7 rows, no request
                // is made, a toast appears and further loading is turned off until the next
                // refresh.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getHistoricalOrder(false, true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public String getOrderType() {
        return mInstallType;
    }

    @Override
    public Integer getFilterType() {
       // This list never filters, so the presenter always gets null here.
       return null;
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public Integer getExpressState(){
        // This list's state value, the same value the other fragment passes to changeExcessState
        // to move an order here.
        return 1;
    }

    @Override
    public void refreshHistoricalOrders(List<InstallHistoricalOrderListBean.ListBean> list) {
        // Replacing the list resets the page-size check used by load more.
        lodeMoreListSize = list.size();
        mAdapter.setNewData(list);
    }

    @Override
    public void addHistoricalOrders(List<InstallHistoricalOrderListBean.ListBean> list) {
        // Only the newest page's size counts, since that decides whether another page may exist.
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void changeSuccess() {
        // Removes the row saved by the most recent long press.
        mAdapter.remove(mDeletePosition);
    }

    @Override
    public void setPresenter(InstallDispatchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound with this transformer finish when the fragment pauses.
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
