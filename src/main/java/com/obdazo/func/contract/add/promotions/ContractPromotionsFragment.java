/*
 * Screen that lists the promotions a contract has joined, with pull-to-refresh, paged load-more
 * and a top-bar button that opens the add-promotions screen with the same arguments. initData
 * builds the adapter and creates the presenter, which hands itself back through setPresenter. The
 * presenter reads the user and contract ids from the fragment arguments and returns pages through
 * refreshList and loadMoreData. lodeMoreListSize, the size of the last page received, decides
 * whether a load-more asks for another page. Requests are tied to the DESTROY_VIEW event, and
 * onDestroyView releases the presenter before unbinding the views.
 */
package com.obdazo.func.contract.add.promotions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.contract.GetAttenedContractPromotionsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ContractPromotionsFragment extends BaseFragment implements ContractPromotions.View {
    /**
     * Starts at 0, which is below PAGE_SIZE, so a load-more before any page arrives reports that
     * there is no more data.
     */
    private int lodeMoreListSize;
    private Unbinder                          unbinder;
    private ContractPromotions.Presenter      mPresenter;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ContractPromotionsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound rv and srl fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_promotions);
        // The add screen gets the same argument Bundle, so it sees the same user and contract ids.
        // It replaces this fragment on the back stack, with slide animations for enter, exit and
        // back navigation.
        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add)
                   .setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               FragmentUtils.replace(ContractPromotionsFragment.this,
                                                                     AddContractPromotionsFragment.newInstance(getArguments()),
                                                                     true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                                           }
                                       }
                   );
        // Relies on mPresenter having been set through setPresenter by the presenter built in
        // initData.
        mPresenter.getJoinedPromotions(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Callers must pass a non-null Bundle, because getUserId and getContractId read from
     * getArguments without a null check.
     */
    public static ContractPromotionsFragment newInstance(Bundle bundle) {
        ContractPromotionsFragment fragment = new ContractPromotionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new ContractPromotionsAdapter(R.layout.contract_promotions_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);

        // The instance is not stored here; its constructor calls setPresenter, which is how
        // mPresenter gets set.
        new ContractPromotionsPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
                                     @Override
                                     public void onRefresh(RefreshLayout refreshLayout) {
                                         mPresenter.getJoinedPromotions(false);
                                         // The refresh indicator stops as soon as the request is
                                         // sent, and the loading dialog covers the wait instead.
                                         refreshLayout.finishRefresh();
                                         // Clears any earlier no-more-data state so that load-more
                                         // works again after a refresh.
                                         refreshLayout.resetNoMoreData();
                                     }
                                 }
        );
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
                                      @Override
                                      public void onLoadMore(RefreshLayout refreshLayout) {
                                          // A short last page means the end of the list. For
                                          // example, with a PAGE_SIZE of 10, a last page of 7
                                          // items stops paging, while a page of 10 asks for the
                                          // next one.
                                          if (lodeMoreListSize < Constants.PAGE_SIZE.intValue()) {
                                              ToastUtils.showShort(R.string.desc_no_more_data);
                                              refreshLayout.finishLoadMoreWithNoMoreData();
                                          } else {
                                              mPresenter.getJoinedPromotions(true);
                                              refreshLayout.finishLoadMore();
                                          }
                                      }
                                  }
        );
    }

    @Override
    public Integer getUserId() {
        // The key really is "usedId"; Bundle.getInt returns 0 if the key is absent, and the int is
        // autoboxed to Integer.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        return getArguments().getInt("contractId");
    }

    @Override
    public void refreshList(List<GetAttenedContractPromotionsBean.ListBean> list) {
        // Records the page size for the next load-more check, then replaces all rows with this
        // list.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetAttenedContractPromotionsBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Appends after the existing rows; the size recorded is only this page's size, not the
        // total.
        mAdapter.addData(list);
    }

    @Override
    public void setPresenter(ContractPromotions.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed on DESTROY_VIEW, so a response that arrives after the view is gone
        // is dropped.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        // baseLoadingDialog comes from BaseFragment; the presenter shows it before each request
        // and hides it in every callback.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
