/*
 * Shows the products already on a site contract as a paged list, where the user picks a per-row
 * amount with plus and minus buttons and then submits the choice. Data flows view to presenter and
 * back: onResume, pull-to-refresh and load-more ask the presenter for a page, and the presenter
 * hands results to refreshList or loadMoreData. The plus/minus handlers change each row's selected
 * amount and the running total in step. On confirm, the presenter reads the ids and
 * getSelectedProductList back from this view, posts them, and calls addSuccess to pop this screen.
 * The top-bar add button opens a second screen, SiteAddMoreSingleProductFragment, with the same
 * arguments.
 */
package com.obdazo.func.contract.site.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetContractSingleProductBean;
import com.obdazo.data.remote.contract.PostSingleProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class SiteAddSingleProductFragment extends BaseFragment implements SiteAddSingleProductContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tvAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private Unbinder unbinder;

    private SiteAddSingleProductContract.Presenter mPresenter;
    private SiteAddSingleProductAdapter mAdapter;
    /**
     * Size of the last page given to refreshList or loadMoreData; a value below
     * Constants.PAGE_SIZE tells the load-more listener that no further page exists. It starts at
     * 0, so load-more finds no more data until the first page arrives.
     */
    private int lodeMoreListSize;
    /**
     * Running total across all rows, kept in step with each row's selected amount by the
     * plus/minus handlers and recomputed from the list whenever page 1 is reloaded.
     */
    private int mSelectedAmount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_site_add_single_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_add_single_product);
        // The add-more screen is created once; later taps find it in the fragment manager and show
        // it again instead of adding a second instance.
        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(view1 -> {
            Fragment fragmentManagerByViewModel = FragmentUtils.findFragment(mSupportFragmentManager, SiteAddMoreSingleProductFragment.class);
            if (fragmentManagerByViewModel == null) {
                SiteAddMoreSingleProductFragment fragment;
                // The same arguments bundle is passed on, so the add-more screen gets the same
                // user, site, contract and tag values.
                fragment = SiteAddMoreSingleProductFragment.newInstance(getArguments());
                FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                // Shows the existing add-more fragment and hides this one.
                FragmentUtils.showHide(fragmentManagerByViewModel, this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so coming back from the add-more screen replaces the list,
        // and rows reloaded from the server bring their own selected amounts, from which
        // mSelectedAmount is recomputed.
        mPresenter.getContractSingleProduct(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service before the bindings are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        mPresenter.addSingleProduct();
    }

    public static SiteAddSingleProductFragment newInstance(Bundle args) {
        SiteAddSingleProductFragment fragment = new SiteAddSingleProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new SiteAddSingleProductAdapter(R.layout.contract_site_add_service_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        // Shows 0 until the first page arrives and refreshList recomputes the total.
        tvTotalAmount.setText(String.valueOf(mSelectedAmount));
        // the presenter registers itself through setPresenter
        new SiteAddSingleProductPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getContractSingleProduct(false);
                // The refresh indicator is closed at once rather than when the request ends; the
                // loading dialog covers the wait. resetNoMoreData lets load-more run again after
                // an earlier finishLoadMoreWithNoMoreData.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means the server has nothing further, so no request is sent.
                // For example, with a page size of 10, a last page of 7 rows ends paging, and a
                // last page of 10 asks for the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getContractSingleProduct(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Uses the clicked row's bean for the current amount, so the count survives row
                // recycling. The TextView is only updated for immediate feedback.
                GetContractSingleProductBean.ListBean listBean = (GetContractSingleProductBean.ListBean) adapter.getData().get(position);
                TextView amountView = (TextView) mAdapter.getViewByPosition(position, R.id.tvAmount);
                int viewId = view.getId();
                int viewAmount = listBean.getSelectedAmount();
                // Any child click other than ivAdd is treated as minus. Example: a row at 2 with a
                // total of 5 goes to 3 and 6 on plus, and back to 2 and 5 on minus. At 0, minus
                // does nothing, so neither the row nor the total drops below zero.
                if (viewId == R.id.ivAdd) {
                    if (viewAmount >= 0) {
                        viewAmount++;
                        amountView.setText(String.valueOf(viewAmount));
                        listBean.setSelectedAmount(viewAmount);
                        tvTotalAmount.setText(String.valueOf(++mSelectedAmount));
                    }
                } else {
                    if (viewAmount > 0) {
                        viewAmount--;
                        amountView.setText(String.valueOf(viewAmount));
                        listBean.setSelectedAmount(viewAmount);
                        tvTotalAmount.setText(String.valueOf(--mSelectedAmount));
                    }
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Each id is read from the bundle passed to newInstance under the key shown; Bundle.getInt
        // gives 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getSiteId() {
        return getArguments().getInt("siteId");
    }

    @Override
    public Integer getContractId() {
        return getArguments().getInt("contractId");
    }

    @Override
    public Integer getSource() {
        return getArguments().getInt("tag");
    }

    @Override
    public void refreshList(List<GetContractSingleProductBean.ListBean> list) {
        // A full reload replaces the list, so the total is rebuilt from the incoming rows' own
        // selected amounts rather than kept from before.
        lodeMoreListSize = list.size();
        mSelectedAmount = 0;
        for (GetContractSingleProductBean.ListBean listBean : list) {
            mSelectedAmount += listBean.getSelectedAmount();
        }
        tvTotalAmount.setText(String.valueOf(mSelectedAmount));
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetContractSingleProductBean.ListBean> list) {
        // Only the page size is recorded here, which drives the next load-more decision.
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public List<PostSingleProductBean.SingleItemsBean> getSelectedProductList() {
        // Each selected unit becomes its own entry with count 1. For example, a row with id 7 and
        // amount 3 gives three entries of (7, 1). Rows at 0 add nothing, so the list is empty when
        // nothing is chosen.
        List<PostSingleProductBean.SingleItemsBean> itemsBeanList = new ArrayList<>();
        for (GetContractSingleProductBean.ListBean listBean : mAdapter.getData()) {
            int selectedAmount = listBean.getSelectedAmount();
            if (selectedAmount > 0) {
                for (int i = 0; i < listBean.getSelectedAmount(); i++) {
                    PostSingleProductBean.SingleItemsBean singleItemsBean = new PostSingleProductBean.SingleItemsBean();
                    singleItemsBean.setSingleItemId(listBean.getId());
                    singleItemsBean.setSingleItemCount(1);
                    itemsBeanList.add(singleItemsBean);
                }
            }
        }

        return itemsBeanList;
    }

    @Override
    public void addSuccess() {
        // Called only after the server reports success; it leaves this screen.
        FragmentUtils.pop(mSupportFragmentManager);
    }

    @Override
    public void setPresenter(SiteAddSingleProductContract.Presenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
