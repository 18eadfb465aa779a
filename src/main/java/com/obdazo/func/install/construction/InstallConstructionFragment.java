/*
 * Shows the user's construction orders in a list and, on a tap, offers a two-entry menu that opens
 * either a commit screen or an edit screen for that order. initData reads the arguments, builds
 * the adapter and creates the presenter, which registers itself through setPresenter. onResume
 * then asks the presenter to load orders, so the list refreshes each time the fragment comes back
 * to the foreground, including after back navigation from the opened screens. Request streams are
 * bound to the PAUSE event, and onDestroyView has the presenter release its references before the
 * views are unbound.
 */
package com.obdazo.func.install.construction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;
import com.obdazo.func.install.apply.InstallOrderListAdapter;
import com.obdazo.func.install.construction.commit.InstallConstructionCommitFragment;
import com.obdazo.func.install.construction.edit.InstallConstructionEditFragment;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class InstallConstructionFragment extends BaseFragment implements InstallConstructionContract.View {

    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;

    /**
     * Set only through setPresenter, which the presenter's constructor calls during initData.
     */
    private InstallConstructionContract.Presenter mPresenter;
    private InstallOrderListAdapter mAdapter;
    private String mInstallType;
    private int mUserId;
    private String mUserName;

    /**
     * Holds the view bindings made in onCreateView until onDestroyView releases them.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.install_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_install_construction);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume; a request started here is ended at PAUSE by the transformer from
        // getFragmentLifecycle.
        mPresenter.getHistoricalOrder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static InstallConstructionFragment newInstance(Bundle args) {
        InstallConstructionFragment fragment = new InstallConstructionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Arguments must be present, as newInstance attaches them. The key "usedId" is read here
        // and written again for the next screen, so both sides must keep the same spelling.
        mInstallType = bundle.getString("installType");
        mUserId = bundle.getInt("usedId");
        mUserName = bundle.getString("userName");
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        // The install type goes to the adapter and is also returned by getOrderType for the
        // presenter.
        mAdapter = new InstallOrderListAdapter(R.layout.install_history_rv_item, mInstallType);
        rvInstallList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(manager);
        // No reference is kept here because the constructor calls setPresenter, which stores the
        // presenter in mPresenter.
        new InstallConstructionPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InstallHistoricalOrderListBean.ListBean bean = (InstallHistoricalOrderListBean.ListBean) adapter.getData().get(position);
                // The customer id is boxed; it is checked for null because putInt below needs a
                // plain int, and unboxing null would throw.
                if (bean.getCuId() == null) {
                    ToastUtils.showShort("请与开发人员联系");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", bean.getId());
                bundle.putInt("usedId", mUserId);
                bundle.putString("userName", mUserName);
                bundle.putInt("customerId", bean.getCuId());
                bundle.putString("userNum", bean.getYhbh());
                // Menu entries are in index order: index 1, the second entry, opens the edit
                // screen, and any other index opens the commit screen.
                ArrayList<String> list = new ArrayList<>();
                list.add("施工提交");
                list.add("详情编辑");
                DialogUtils.showQMenuDialog(baseContext, "", list, new CommonDialogListener() {
                    @Override
                    public void onSuccess(String title, int index) {
                        if (index == 1) {
                            // The new fragment goes on the back stack, so back returns here and
                            // onResume reloads the list; the four animations are enter, exit,
                            // pop-enter and pop-exit.
                            FragmentUtils.replace(InstallConstructionFragment.this,
                                    InstallConstructionEditFragment.newInstance(bundle), true,
                                    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            FragmentUtils.replace(InstallConstructionFragment.this,
                                    InstallConstructionCommitFragment.newInstance(bundle), true,
                                    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    }

                    // Left empty, so this callback leaves the screen unchanged.
                    @Override
                    public void onFailed(String title, int index) {

                    }
                });
            }
        });
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public String getOrderType() {
        return mInstallType;
    }

    @Override
    public void setHistoricalOrders(List<InstallHistoricalOrderListBean.ListBean> list) {
        // Replaces the adapter's data outright; when there are no orders the presenter passes an
        // empty list, not null.
        mAdapter.setNewData(list);
    }

    @Override
    public void setPresenter(InstallConstructionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses.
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
