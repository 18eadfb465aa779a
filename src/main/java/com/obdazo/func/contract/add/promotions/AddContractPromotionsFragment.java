/*
 * Lets the user pick promotions for a contract from a paged list and save the choice. The fragment
 * is the view for a presenter created in initData. It supplies the contract id, the id stored
 * under "usedId" and the selected ids, and the presenter calls back refreshList, loadMoreData and
 * saveSuccess. Selection lives in each row bean's selected flag, while selectedAmount counts picks
 * for the tvAmount label. Load-more requests the next page only when the last page was full.
 */
package com.obdazo.func.contract.add.promotions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetContractPromotionsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AddContractPromotionsFragment extends BaseFragment implements AddContractPromostionsContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private Unbinder unbinder;
    private AddContractPromotionsAdapter mAdapter;
    /**
     * Size of the most recent page from refreshList or loadMoreData; a page smaller than
     * Constants.PAGE_SIZE means there are no further pages.
     */
    private int lodeMoreListSize;
    /**
     * Changed only by row clicks, one up or down per toggle; refreshList and loadMoreData leave it
     * as it is.
     */
    private int selectedAmount;
    private AddContractPromostionsContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_promotions_add_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_promotions);
        // Relies on initData having set mPresenter before this runs.
        mPresenter.getPromotions(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static AddContractPromotionsFragment newInstance(@Nullable Bundle args) {
        AddContractPromotionsFragment fragment = new AddContractPromotionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new AddContractPromotionsAdapter(R.layout.contract_promotions_add_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);

        tvAmount.setText(String.valueOf(selectedAmount));
        // the presenter registers itself through setPresenter
        new AddContractPromotionsPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getPromotions(false);
                // The spinner is closed right after the request starts, not when the reply
                // arrives. The no-more-data state left by an earlier short page is also reset.
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // If the page size were 20, a last page of 7 rows ends paging with a toast. A page
                // of exactly 20 triggers another request, and if that page comes back empty, its
                // size of 0 stops paging on the next pull.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getPromotions(true);
                    refreshlayout.finishLoadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetContractPromotionsBean.ListBean bean = (GetContractPromotionsBean.ListBean) adapter.getData().get(position);
                // Both the bean flag and the shown row's icon are changed, so the row updates
                // without a rebind; convert reads the same flag when the row is bound again.
                ImageView iv_select = (ImageView) mAdapter.getViewByPosition(position, R.id.iv);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    iv_select.setImageResource(R.drawable.ico_unselected);
                    // The counter changes before it is displayed, so with 2 picked a new pick
                    // shows 3 and an un-pick shows 1.
                    tvAmount.setText(String.valueOf(--selectedAmount));
                } else {
                    bean.setSelected(true);
                    iv_select.setImageResource(R.drawable.ico_selected);
                    tvAmount.setText(String.valueOf(++selectedAmount));
                }
            }
        });
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        mPresenter.addPromotions();
    }

    @Override
    public Integer getUserId() {
        // Reads the key "usedId"; getInt yields 0 when it is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        // Unlike the invoice screen, a missing id is returned here as 0 rather than null.
        return getArguments().getInt("contractId");
    }

    @Override
    public void refreshList(List<GetContractPromotionsBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetContractPromotionsBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public String getPromotions() {
        // Joins the ids of selected rows across every loaded page, each followed by a comma, so
        // picks with ids 3 and 8 give "3,8,", and with no picks nothing is appended.
        StringBuilder sb = new StringBuilder();
        for (GetContractPromotionsBean.ListBean bean : mAdapter.getData()) {
            if (bean.isSelected()) {
                sb.append(bean.getPromotionID()).append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void saveSuccess() {
        // Pops the host activity's fragment back stack to leave the screen once the presenter
        // reports the save.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(AddContractPromostionsContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
