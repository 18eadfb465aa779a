/*
 * Shows one user's pending work orders of a single job type in a searchable, pull-to-refresh list,
 * and opens a detail fragment when a row is tapped. The job type and user come from the arguments
 * bundle. Type 2, 3, 4 or 5 picks both the row adapter and the detail fragment. Type 5 loads
 * through the presenter's inspection call and the other types go through the multi-type call. A
 * search edit, a pull-to-refresh and every resume all trigger the same reload. The presenter reads
 * the search text, user id and job type back through the view interface and pushes the parsed list
 * into setData.
 */
package com.obdazo.func.outing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.outing.InspectionListBean;
import com.obdazo.data.remote.outing.PoliceListBean;
import com.obdazo.data.remote.outing.RepairListBean;
import com.obdazo.data.remote.outing.UninstallListBean;
import com.obdazo.func.outing.inspection.InspectionAdapter;
import com.obdazo.func.outing.inspection.InspectionFragment;
import com.obdazo.func.outing.police.PoliceAdapter;
import com.obdazo.func.outing.police.PoliceFragment;
import com.obdazo.func.outing.repair.RepairAdapter;
import com.obdazo.func.outing.repair.RepairFragment;
import com.obdazo.func.outing.uninstall.UninstallAdapter;
import com.obdazo.func.outing.uninstall.UninstallFragment;
import com.obdazo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 * 待处理工单
 * */
public class OutingBusinessWaitDealFragment extends BaseFragment implements OutingBusinessWaitDealContract.View {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rv_outing)
    RecyclerView rvOuting;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Set in onCreateView and released in onDestroyView; unbind nulls the three view fields, so
     * they must not be touched after the view is destroyed.
     */
    Unbinder unbinder;
    private OutingBusinessWaitDealContract.Presenter mPresenter;

    /**
     * Raw type because its concrete class depends on mJobType; the adapter chosen here also fixes
     * which bean class the click handler casts rows to.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Read from the "type" argument; 2, 3, 4 and 5 are the values that the adapter, reload and
     * click branches handle.
     */
    private int mJobType;
    private int mUserId;
    private String mUserName;

    /**
     * The bundle must carry the "type", "usedId" and "userName" keys that initData reads.
     */
    public static OutingBusinessWaitDealFragment newInstance(Bundle bundle) {
        OutingBusinessWaitDealFragment fragment = new OutingBusinessWaitDealFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        srl.setEnableLoadMore(false);
        // The listener reads mJobType only when a refresh fires, so it can be registered before
        // the arguments are read below.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mJobType == 5) {
                    mPresenter.getInspectionList();
                } else {
                    mPresenter.getMultiList();
                }
                // Closes the refresh indicator after a fixed 1000 ms delay, not when the request
                // completes.
                srl.finishRefresh(1000);
            }
        });

        Bundle bundle = getArguments();
        mJobType = bundle.getInt("type");
        mUserId = bundle.getInt("usedId");
        mUserName = bundle.getString("userName");

        // The presenter constructor calls setPresenter and captures getFragmentLifecycle, so this
        // call is what sets mPresenter; it must run before any reload.
        new OutingBusinessWaitDealPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        // Each type gets its own adapter over the same row layout; for example, type 3 yields a
        // RepairAdapter whose rows are RepairListBean.ListBean items.
        if (mJobType == 2) {
            mAdapter = new UninstallAdapter(baseContext, R.layout.outing_business_rv_item);
        } else if (mJobType == 3) {
            mAdapter = new RepairAdapter(baseContext, R.layout.outing_business_rv_item);
        } else if (mJobType == 4) {
            mAdapter = new PoliceAdapter(baseContext, R.layout.outing_business_rv_item);
        } else if (mJobType == 5) {
            mAdapter = new InspectionAdapter(baseContext, R.layout.outing_business_rv_item);
        }

        DividerItemDecoration itemDecoration = new DividerItemDecoration(baseContext, 1);
        rvOuting.addItemDecoration(itemDecoration);
        rvOuting.setAdapter(mAdapter);
        rvOuting.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        // textChanges emits the current text on subscribe, and skip(1) drops it so that binding
        // the listener sends no request. debounce waits until typing has paused for one second and
        // emits off the main thread, so observeOn brings the reload back to the main thread. The
        // stream ends when the view is destroyed.
        RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CharSequence>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (mJobType == 5) {
                            mPresenter.getInspectionList();
                        } else {
                            mPresenter.getMultiList();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });

        // Builds the detail fragment's arguments. orderType repeats the job type, orderId comes
        // from the tapped row cast to the bean class that matches the adapter, and "special" is
        // always false here.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("special", false);
                bundle.putInt("usedId", mUserId);
                bundle.putString("userName", mUserName);
                if (mJobType == 2) {
                    bundle.putInt("orderType", 2);
                    bundle.putInt("orderId", ((UninstallListBean.ListBean) adapter.getData().get(position)).getId());
                    // The true flag puts the swap on the back stack, so Back returns to this list;
                    // the four animations are enter, exit, pop-enter and pop-exit.
                    FragmentUtils.replace(getParentFragment(), UninstallFragment.newInstance(bundle), true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else if (mJobType == 3) {
                    bundle.putInt("orderType", 3);
                    bundle.putInt("orderId", ((RepairListBean.ListBean) adapter.getData().get(position)).getId());
                    FragmentUtils.replace(getParentFragment(), RepairFragment.newInstance(bundle), true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else if (mJobType == 4) {
                    bundle.putInt("orderType", 4);
                    bundle.putInt("orderId", ((PoliceListBean.ListBean) adapter.getData().get(position)).getId());
                    FragmentUtils.replace(getParentFragment(), PoliceFragment.newInstance(bundle), true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else if (mJobType == 5) {
                    bundle.putInt("orderType", 5);
                    bundle.putInt("orderId", ((InspectionListBean.ListBean) adapter.getData().get(position)).getId());
                    FragmentUtils.replace(getParentFragment(), InspectionFragment.newInstance(bundle), true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Reloading on every resume pairs with the PAUSE-bound transformer: a request cut off when
        // the fragment pauses is sent again when it returns, and the list also refreshes after a
        // detail page is closed.
        super.onResume();
        if (mJobType == 5) {
            mPresenter.getInspectionList();
        } else {
            mPresenter.getMultiList();
        }

    }

    @Override
    public String getContractName() {
        // The trimmed search text is sent to the server as the filter, and the presenter checks
        // whether it is empty when deciding to toast a failed state.
        return etSearch.getText().toString().trim();
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public Integer getJobType() {
        return mJobType;
    }

    @Override
    public void setData(List data) {
        // Replaces the whole list. The presenter calls this only with a non-empty result, so an
        // empty result leaves the earlier rows on screen.
        mAdapter.setNewData(data);
    }

    @Override
    public void setPresenter(OutingBusinessWaitDealContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Network streams end at PAUSE. The presenter captures this transformer once, at
     * construction.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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

    @Override
    public void onDestroyView() {
        // Detaches the presenter from its view and service, then clears the bound views.
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to this layout; they stay set until unbind runs in
        // onDestroyView.
        View view = inflater.inflate(R.layout.outing_business_child_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
