/*
 * Shows the approvals waiting for the user, with pull-to-refresh, paged load-more and per-row
 * agree, disagree and open-detail actions. initData builds the adapter and creates
 * WaitingApprovePresenter, which sets mPresenter through setPresenter; later lifecycle steps and
 * the listeners rely on it. The presenter reads ids from the fragment's arguments and from the
 * last clicked row, and calls back refreshList, loadMoreData or success. The size of the last page
 * received decides whether load-more asks the server again. onDestroyView detaches the presenter
 * before releasing the view bindings.
 */
package com.obdazo.approve;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetApproveListBean;
import com.obdazo.func.contract.approval.ContractDetailActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class WaitingApproveFragment extends BaseFragment implements WaitingApproveContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private WaitingApproveContract.Presenter mPresenter;
    private WaitingApproveAdapter mAdapter;
    /**
     * Text from the disagree dialog, stored before disagree() runs because the presenter reads it
     * back through getRemark.
     */
    private String mRemark;
    /**
     * Id of the row whose child was clicked last; agree and disagree send it as the approval id.
     */
    private int mOrderId;

    /**
     * 此处记录加载更多时加载到的数据条数
     */
    private int lodeMoreListSize;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.approve_waiting_fragment, container, false);
        unbinder = ButterKnife.bind(WaitingApproveFragment.this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page as soon as the view exists; mPresenter is set only when initData
        // creates the presenter, so that must already have happened.
        mPresenter.getApprovalList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view so that pending agree or disagree callbacks return without
        // touching this fragment, then releases the ButterKnife fields.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static WaitingApproveFragment newInstance(Bundle args) {
        WaitingApproveFragment fragment = new WaitingApproveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new WaitingApproveAdapter(baseContext, R.layout.approve_waiting_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(linearLayoutManager);

        // The instance is not kept here; its constructor hands itself back through setPresenter.
        new WaitingApprovePresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getApprovalList(false);
                // The refresh indicator closes right away, not when the reply arrives;
                // resetNoMoreData re-enables load-more if a short page had switched it off.
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A page shorter than PAGE_SIZE is taken as the last one. Example: with a page
                // size of 10, a reply of 7 rows sets lodeMoreListSize to 7, so the next pull shows
                // the no-more toast without sending a request. A failed load-more leaves the size
                // unchanged, so pulling again retries.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getApprovalList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // mOrderId is set on every child click, whichever button was pressed, so it always
                // names the row touched last.
                GetApproveListBean.ListBean listBean = (GetApproveListBean.ListBean) adapter.getData().get(position);
                mOrderId = listBean.getId();
                if (id == R.id.ll) {
                    Intent intent = new Intent(getContext(), ContractDetailActivity.class);
                    // The contract id goes into the fragment's own argument bundle, which also
                    // holds usedId and companyId, and that whole bundle becomes the intent's
                    // extras.
                    getArguments().putInt("contractId", listBean.getOrderId());
                    intent.putExtras(getArguments());
                    startActivity(intent);
                } else if (id == R.id.tvAgree) {
                    mPresenter.agree();
                } else {
                    DialogUtils.showQEditTextDialog(baseContext,
                            getString(R.string.desc_remark), "", 1, new CommonDialogListener() {
                                @Override
                                public void onSuccess(String remark, int type) {
                                    mRemark = remark;
                                    mPresenter.disagree();
                                }

                                @Override
                                public void onFailed(String remark, int type) {

                                }
                            });
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the key is absent, so a missing id reaches the server as 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public Integer getApprovalId() {
        return mOrderId;
    }

    @Override
    public String getRemark() {
        return mRemark;
    }

    @Override
    public void refreshList(List<GetApproveListBean.ListBean> list) {

        // Records the page's size for the load-more check.
        lodeMoreListSize = list.size();
        mAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<GetApproveListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    /**
     * After a decision the server accepts, the list reloads from page one, which also resets the
     * presenter's page counter.
     */
    @Override
    public void success() {
        mPresenter.getApprovalList(false);
    }

    @Override
    public void setPresenter(WaitingApproveContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // List requests composed with this transformer stop when the fragment pauses.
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
