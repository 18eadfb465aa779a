/*
 * Searches saved invoice profiles as the user types. The fragment builds SelectExistingPresenter
 * in initData, which registers itself through setPresenter. A debounced text watcher and pull-down
 * each request page one, and load more asks for the next page only after a full batch. Results
 * come back through refreshList or loadMoreData. Tapping a row posts its ListBean on EventBus and
 * pops the screen.
 */
package com.obdazo.func.invoice.apply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.invoice.GetExistingInvoiceBean;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Searches saved invoices by typed text; choosing a row posts it on EventBus and closes the screen.
 */
public class SelectExistingInvoiceFragment extends BaseFragment implements SelectExistingInvoiceContract.View {
    @BindView(R.id.et) EditText et;
    @BindView(R.id.rv) SwipeRecyclerView rv;
    @BindView(R.id.srl) SmartRefreshLayout srl;
    private Unbinder unbinder;
    private SelectExistingInvoiceAdapter mAdapter;
    private SelectExistingInvoiceContract.Presenter mPresenter;
    /**
     * Holds the size of the latest batch, which the load-more listener compares with PAGE_SIZE.
     */
    private int lodeMoreListSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_search_existing_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_existing_invoice);
    }

    @Override
    public void onResume() {
        // Nothing is loaded on resume; the list stays empty until the user types or pulls to
        // refresh.
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static SelectExistingInvoiceFragment newInstance(Bundle args) {
        SelectExistingInvoiceFragment fragment = new SelectExistingInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mAdapter = new SelectExistingInvoiceAdapter();
        rv.addItemDecoration(new HorizontalItemDecoration());
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(baseContext));
        // The presenter constructor calls setPresenter(this), which is the only place mPresenter
        // gets set.
        new SelectExistingPresenter(this);
    }

    @Override
    protected void initListener() {
        // textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
        // first value so setup sends no query. The debounce waits for a one-second pause, so
        // typing several characters quickly sends only one request, for the final text. The
        // debounce delivers on another scheduler, so results are moved back to the main thread.
        // The fragment lifecycle transformer ends the subscription with the fragment.
        RxTextView.textChanges(et).skip(1).debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(getFragmentLifecycle()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                mPresenter.getExistingInvoiceList(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(throwable);
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getExistingInvoiceList(false);
                // The spinner closes immediately and the presenter's dialog shows progress.
                // resetNoMoreData undoes an earlier no-more-data lock.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A batch smaller than PAGE_SIZE ends paging. For a page size of N, a last batch
                // of N-1 rows locks load more, while a batch of N fetches the next page.
                if (lodeMoreListSize < Constants.PAGE_SIZE){
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mPresenter.getExistingInvoiceList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // ApplyInvoiceMsgFragment picks the row up by its type.
                EventBus.getDefault().post(adapter.getData().get(position));
                FragmentUtils.pop(mSupportFragmentManager);
            }
        });
    }

    @Override
    public void setPresenter(SelectExistingInvoiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getInputContent() {
        // The text is trimmed, so a query made only of spaces goes out as an empty string.
        return et.getText().toString().trim();
    }

    @Override
    public void loadMoreData(List<GetExistingInvoiceBean.ListBean> list) {
        lodeMoreListSize = list.size();
        mAdapter.addData(list);
    }

    @Override
    public void refreshList(List<GetExistingInvoiceBean.ListBean> list) {
        // An empty list from the presenter clears the rows and sets the count to 0, which blocks
        // load more until the next non-empty refresh.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }
}
