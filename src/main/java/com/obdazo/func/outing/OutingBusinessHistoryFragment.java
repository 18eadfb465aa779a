/*
 * Shows a searchable, pull-to-refresh list of one user's past outing jobs, with the job kind taken
 * from the fragment arguments. initData reads the "type" and "usedId" arguments, builds the
 * presenter and picks one of four adapters by type. onResume, a pull to refresh and each settled
 * search edit all ask the presenter for rows: getInspectionList for type 5 and getMultiList
 * otherwise. The presenter reads the search text, type and user id back through the getters and
 * hands rows to setData, and tapping a row replaces the parent fragment with that order's detail
 * screen.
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

public class OutingBusinessHistoryFragment extends BaseFragment implements OutingBusinessHistoryContract.View {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_outing)
    RecyclerView rvOuting;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Job kind from the "type" argument: 2, 3, 4 and 5 choose the uninstall, repair, police and
     * inspection adapters and detail screens.
     */
    private int mJobType;
    /**
     * User id from the "usedId" argument, sent with every list request and passed on to the detail
     * screen under the same key.
     */
    private int mUserId;

    /**
     * Raw-typed so one field can hold whichever adapter initData picks; setData passes the
     * presenter's list straight in, so the element type must match the adapter chosen for
     * mJobType.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Assigned by the presenter's constructor through setPresenter rather than here.
     */
    private OutingBusinessHistoryContract.Presenter mPresenter;
    Unbinder unbinder;

    /**
     * args must carry the "type" and "usedId" ints that initData reads.
     */
    public static OutingBusinessHistoryFragment newInstance(Bundle args) {
        OutingBusinessHistoryFragment fragment = new OutingBusinessHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.outing_business_child_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, with the same type split as
        // refresh and search.
        if (mJobType == 5) {
            mPresenter.getInspectionList();
        } else {
            mPresenter.getMultiList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's view and service references before the bindings are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mJobType == 5) {
                    mPresenter.getInspectionList();
                } else {
                    mPresenter.getMultiList();
                }

                // Stops the refresh spinner after 1000 ms whatever the request does, since the
                // presenter's callbacks never touch srl.
                srl.finishRefresh(1000);
            }
        });
        Bundle args = getArguments();
        mJobType = args.getInt("type");
        mUserId = args.getInt("usedId");
        // The constructor calls setPresenter(this) and getFragmentLifecycle, so mPresenter is set
        // once this returns and the instance need not be stored.
        new OutingBusinessHistoryPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        switch (mJobType) {

            case 2:
                mAdapter = new UninstallAdapter(baseContext, R.layout.outing_business_rv_item);
                break;
            case 3:
                mAdapter = new RepairAdapter(baseContext, R.layout.outing_business_rv_item);
                break;
            case 4:
                mAdapter = new PoliceAdapter(baseContext, R.layout.outing_business_rv_item);
                break;
            case 5:
                mAdapter = new InspectionAdapter(baseContext, R.layout.outing_business_rv_item);
                break;
        }
        rvOuting.addItemDecoration(new DividerItemDecoration(baseContext, 1));

        rvOuting.setAdapter(mAdapter);
        rvOuting.setLayoutManager(linearLayoutManager);
    }

    @Override
    public String getContractName() {
        // Trimmed search text used as the request filter, e.g. "  A12 " becomes "A12"; when it is
        // empty the presenter also stays silent on a failed state.
        return etSearch.getText().toString().trim();
    }

    @Override
    protected void initListener() {
        // skip(1) drops the current text that textChanges emits on subscribe, so opening the
        // screen does not repeat the onResume load. debounce waits for a one-second pause in
        // typing, so "abc" typed quickly sends one request, and because it emits on a background
        // scheduler the result is moved back to the main thread before the view is read. The
        // subscription ends when the view is destroyed.
        RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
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

        // Opens the tapped row's detail screen with "special" set to true, the user id, the job
        // type as "orderType" and the row's id as "orderId". Each cast holds only because the
        // adapter's data came from the presenter branch for the same type.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("special", true);
                bundle.putInt("usedId", mUserId);
                switch (mJobType) {

                    case 2:
                        bundle.putInt("orderType", 2);
                        bundle.putInt("orderId", ((UninstallListBean.ListBean) adapter.getData().get(position)).getId());
                        // Replaces the parent fragment, not this child, and adds to the back stack
                        // so back returns here; the four animations are enter, exit, pop enter and
                        // pop exit.
                        FragmentUtils.replace(getParentFragment(), UninstallFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        break;
                    case 3:
                        bundle.putInt("orderType", 3);
                        bundle.putInt("orderId", ((RepairListBean.ListBean) adapter.getData().get(position)).getId());
                        FragmentUtils.replace(getParentFragment(), RepairFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                        break;
                    case 4:
                        bundle.putInt("orderType", 4);
                        bundle.putInt("orderId", ((PoliceListBean.ListBean) adapter.getData().get(position)).getId());
                        FragmentUtils.replace(getParentFragment(), PoliceFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                        break;
                    case 5:
                        bundle.putInt("orderType", 5);
                        bundle.putInt("orderId", ((InspectionListBean.ListBean) adapter.getData().get(position)).getId());
                        FragmentUtils.replace(getParentFragment(), InspectionFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                        break;
                }
            }
        });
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
        // Replaces the adapter's whole list, so each refresh or search shows only the latest
        // response.
        mAdapter.setNewData(data);
    }

    @Override
    public void setPresenter(OutingBusinessHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Used by the presenter for its requests, so responses that arrive after pause are dropped.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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
