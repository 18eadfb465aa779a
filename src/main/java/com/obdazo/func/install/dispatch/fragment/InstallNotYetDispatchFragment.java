/*
 * Shows the not-yet-dispatched orders as a list, with a row of tags for showing all orders or one
 * of two filters. initData builds the adapter and tags, initListener wires taps, long presses and
 * pull gestures, and every data request goes through mPresenter. The presenter reads its query
 * parameters back through the getters, and hands results back through refreshHistoricalOrders,
 * addHistoricalOrders and changeSuccess. mPresenter is assigned only in setPresenter, so that must
 * run before onViewCreated or any listener fires.
 */
package com.obdazo.func.install.dispatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

//未派发的子页面
public class InstallNotYetDispatchFragment extends BaseFragment implements InstallDispatchContract.View {

    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;
    @BindView(R.id.fl_dispatch)
    TagFlowLayout flDispatch;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    Unbinder unbinder;
    /**
     * Tag labels, in order: position 0 shows the full paged list, positions 1 and 2 set a filter
     * value in onTagClick.
     */
    private String[] mVals = { "所 有", "已布线","已挂机" };
    private InstallDispatchAdapter mAdapter;
    private InstallDispatchContract.Presenter mPresenter;
    private String mInstallType;
    /**
     * Stays null until a filter tag is tapped, and then keeps the last value chosen, even after
     * the first tag is tapped again.
     */
    private Integer mFilterType;
    /**
     * True while the full list is shown; refresh and load more only ask for new data in that mode.
     */
    private boolean isAll = true;
    private int mUserId;
    /**
     * Row count of the last page received, which onLoadMore compares against the page size.
     */
    private int lodeMoreListSize;
    /**
     * Row of the last long press, which changeSuccess removes once the presenter reports a
     * successful move.
     */
    private int mDeletePosition;   //加入到待派发的位置


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_dispatch_not_yet_fragment, container, false);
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

    public static InstallNotYetDispatchFragment newInstance(Bundle bundle) {
        InstallNotYetDispatchFragment fragment = new InstallNotYetDispatchFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // The key spelling "usedId" must match what the caller puts in the bundle, and it is
        // passed on under the same key to the detail screen.
        mInstallType = arguments.getString("orderType");
        mUserId = arguments.getInt("usedId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallDispatchAdapter(R.layout.install_history_rv_item);
        rvInstallList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(layoutManager);
        // The presenter is not kept here; this fragment gets it only through setPresenter.
        new InstallDispatchPresenter(this);

        // Each tag is a TextView inflated from layout_label_tv, filled with the label at that
        // position.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) baseActivity.getLayoutInflater()
                        .inflate(R.layout.layout_label_tv, flDispatch, false);
                tv.setText(s);
                return tv;
            }

        };

        flDispatch.setAdapter(tagAdapter);

    }

    @Override
    protected void initListener() {
        flDispatch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Any other position changes nothing, but the tap is still reported as consumed.
                switch (position){
                    case 0:
                        isAll = true;
                        mPresenter.getHistoricalOrder(true, false);
                        break;
                    case 1:
                        isAll = false;
                        // Tag 1 sends filter value 42 and tag 2 sends 43, which the presenter
                        // reads through getFilterType when getFilterData runs.
                        mFilterType = 42;
                        mPresenter.getFilterData();
                        break;
                    case 2:
                        isAll = false;
                        mFilterType = 43;
                        mPresenter.getFilterData();
                        break;
                }
                return true;
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter's current data, so the position matches what is
                // shown after filtering or removals.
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
                // Saved before the dialog opens, because the confirm callback and changeSuccess
                // run later and only have this field to find the row.
                mDeletePosition = position;
                InstallHistoricalOrderListBean.ListBean listBean = (InstallHistoricalOrderListBean.ListBean) adapter.getData().get(position);
                DialogUtils.showQMessageDialog(baseContext, "",
                        "确定要将单子移动到待派发吗?", new CommonDialogListener() {
                    @Override
                    public void onSuccess(String message, int tag) {
                        // The second argument 1 is the value InstallWaitDispatchFragment returns
                        // from getExpressState, so a confirmed long press moves the order into
                        // that list.
                        mPresenter.changeExcessState(listBean.getId() ,1);
                    }
                    @Override
                    public void onFailed(String message, int tag){
                    }
                });
                return true;
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // In filter mode the pull only closes the header, and the list is left unchanged.
                if(isAll) {
                    mPresenter.getHistoricalOrder(true, false);
                }
                // The header is closed straight after the request starts, not when the data comes
                // back, and the no-more-data flag is cleared so load more can run again.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(isAll) {
                    // A short last page means the server has nothing further; for example, if the
                    // page size were 10 and the last page had 7 rows, this shows a toast and
                    // disables further loading.
                    if (lodeMoreListSize < Constants.PAGE_SIZE) {
                        ToastUtils.showShort(R.string.desc_no_more_data);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mPresenter.getHistoricalOrder(false, true);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // Filtered results are not paged here, so the footer is simply closed.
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
        // Returns null when no filter tag has been tapped yet.
        if (mFilterType != null){
           return mFilterType;
        } else {
            return null;
        }
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public Integer getExpressState(){
        // This list's state value; InstallWaitDispatchFragment returns 1 and moves orders here
        // with changeExcessState(id, 0).
        return 0;
    }

    @Override
    public void refreshHistoricalOrders(List<InstallHistoricalOrderListBean.ListBean> list) {
        // Replacing the list also resets the page-size check, so a full first page allows load
        // more again.
        lodeMoreListSize = list.size();
        mAdapter.setNewData(list);
    }

    @Override
    public void addHistoricalOrders(List<InstallHistoricalOrderListBean.ListBean> list) {
        // Only the size of the newest page counts, not the total shown, since that decides whether
        // another page may exist.
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void changeSuccess() {
        // Removes the row saved by the last long press; if another row was long-pressed before the
        // result came back, that newer row is the one removed.
        mAdapter.remove(mDeletePosition);
    }

    @Override
    public void setPresenter(InstallDispatchContract.Presenter presenter){
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound with this transformer finish when the fragment pauses, not when it is
        // destroyed.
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
