/*
 * Shows a contract's services page by page, lets the user raise or lower a count per service, and
 * keeps a running total in a footer before posting the chosen counts for a site. initData builds
 * the presenter, which registers itself back through setPresenter. onResume and pull-to-refresh
 * then ask for page one, and load-more asks for the next page only when the last page came back
 * full. The presenter returns rows through refreshList and loadMoreData. On confirm it reads the
 * user and site ids from the arguments and the non-zero counts from the adapter rows. The top
 * bar's add button opens, or re-shows, a category picker fragment that gets the same arguments.
 */
package com.obdazo.func.contract.site.service;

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
import com.obdazo.data.remote.contract.GetContractServiceListBean;
import com.obdazo.data.remote.contract.PostSiteServiceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class SiteAddServiceFragment extends BaseFragment implements SiteAddServiceContract.View {
    /**
     * Made in onCreateView and released in onDestroyView, after the presenter has dropped its
     * references.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tvAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private SiteAddServiceContract.Presenter mPresenter;
    private SiteAddServiceAdapter mAdapter;
    /**
     * Size of the page delivered last; load-more compares it with the page size to decide whether
     * another page can exist.
     */
    private int lodeMoreListSize;
    /**
     * Sum of the counts across all rows, shown in the footer. Each plus or minus click moves it by
     * one together with the row's own count, and refreshList sets it back to zero.
     */
    private int mSelectedAmount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_site_add_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_add_service);
        // An existing SiteMoreServiceFragment is looked up first, so repeated taps do not stack
        // copies. A new one gets this fragment's own arguments, so it reads the same ids, and is
        // added into mLayoutResId on the back stack with slide animations.
        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(v -> {
            Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, SiteMoreServiceFragment.class);
            if (fragment == null) {
                SiteMoreServiceFragment siteMoreServiceFragment = SiteMoreServiceFragment.newInstance(getArguments());
                FragmentUtils.add(mSupportFragmentManager, siteMoreServiceFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                // The picker already exists, so it is shown and this fragment is hidden instead of
                // adding another one.
                FragmentUtils.showHide(fragment, this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page one is loaded on every resume. Because requests are bound until PAUSE, one cut off
        // by leaving the screen is simply started again here. Through refreshList this also clears
        // counts picked before the pause.
        mPresenter.getContractServiceList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter lets go of this view before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SiteAddServiceFragment newInstance(Bundle bundle) {
        SiteAddServiceFragment siteAddServiceFragment = new SiteAddServiceFragment();
        siteAddServiceFragment.setArguments(bundle);
        return siteAddServiceFragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new SiteAddServiceAdapter(R.layout.contract_site_add_service_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        tvTotalAmount.setText(String.valueOf(mSelectedAmount));
        // The constructor calls setPresenter, so mPresenter is null until this line has run;
        // nothing may call the presenter earlier.
        new SiteAddServicePresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs at once rather than when data arrives, because the loading
                // dialog covers the wait. resetNoMoreData re-enables load-more after an earlier
                // short page had switched it off.
                mPresenter.getContractServiceList(false);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page shorter than the page size means there is nothing after it. For example,
                // with a page size of 10, a last page of 7 rows shows the no-more toast and sends
                // no request, while a full page of 10 asks for the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE.intValue()) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getContractServiceList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The count lives on the row's bean, so it survives view recycling. The row's text
                // view is updated directly instead of rebinding the row.
                GetContractServiceListBean.ListBean item = (GetContractServiceListBean.ListBean) adapter.getData().get(position);
                TextView tvAmount = (TextView) mAdapter.getViewByPosition(position, R.id.tvAmount);
                int viewId = view.getId();
                int amount = item.getSelectedAmount();
                // Any child click other than ivAdd is treated as minus. For example, a count of 2
                // goes to 3 on plus and the total rises by one. Minus at 0 changes nothing, so
                // neither the row count nor the total goes below zero.
                if (viewId == R.id.ivAdd) {
                    if (amount >= 0) {
                        ++amount;
                        tvAmount.setText(String.valueOf(amount));
                        item.setSelectedAmount(amount);
                        tvTotalAmount.setText(String.valueOf(++mSelectedAmount));
                    }
                } else {
                    if (amount > 0) {
                        --amount;
                        tvAmount.setText(String.valueOf(amount));
                        item.setSelectedAmount(amount);
                        tvTotalAmount.setText(String.valueOf(--mSelectedAmount));
                    }
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        Bundle bundle = getArguments();
        // The user id is stored under the key "usedId"; Bundle.getInt gives 0 when the key is
        // absent.
        return bundle.getInt("usedId");
    }

    @Override
    public Integer getSiteId() {
        Bundle bundle = getArguments();
        // Returns 0 when no site id was passed, unlike the picker fragment, which turns 0 into
        // null.
        return bundle.getInt("siteId");
    }

    @Override
    public Integer getContractId() {
        Bundle bundle = getArguments();
        return bundle.getInt("contractId");
    }

    /**
     * Replaces the adapter data, which also drops every selected amount picked before, so
     * mSelectedAmount and the footer are reset to zero.
     */
    @Override
    public void refreshList(List<GetContractServiceListBean.ListBean> list) {
        // Recorded before the data is replaced so the next load-more decision uses this page's
        // size.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
        mSelectedAmount = 0;
        tvTotalAmount.setText(String.valueOf(mSelectedAmount));
    }

    @Override
    public void loadMoreData(List<GetContractServiceListBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Appends rows and keeps the counts and total already picked on earlier pages.
        mAdapter.addData(list);
    }

    @Override
    public List<PostSiteServiceBean.ServicesBean> getSelectedServiceList() {
        // Adds one entry, holding the row's id and count, for each row whose count is above zero.
        // The result is empty when nothing was picked.
        List<PostSiteServiceBean.ServicesBean> list = new ArrayList<>();
        for (GetContractServiceListBean.ListBean i : mAdapter.getData()) {
            if (i.getSelectedAmount() > 0) {
                PostSiteServiceBean.ServicesBean servicesBean = new PostSiteServiceBean.ServicesBean();
                servicesBean.setServiceId(i.getId());
                servicesBean.setServiceCount(i.getSelectedAmount());
                list.add(servicesBean);
            }
        }
        return list;
    }

    @Override
    public void addSuccess() {
        // Pops the top of the activity's fragment back stack once the post succeeds.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(SiteAddServiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer end when the fragment pauses, so no result is
        // delivered to a paused screen.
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


    /**
     * Hands the post to the presenter, which gathers ids and counts back from this view.
     */
    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        mPresenter.addSiteService();
    }
}
