/*
 * Shows the contract functions the current user may use as a three-column grid. In initData the
 * fragment builds the grid and creates its presenter, which registers itself through setPresenter.
 * onViewCreated then asks that presenter for permissions, and the presenter calls
 * setPermissionList with indices 0 to 4. Each index selects an entry from three parallel arrays
 * for title, icon and target activity. Tapping a filled cell starts that activity with this
 * fragment's arguments.
 */
package com.obdazo.func.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.FunctionItemBean;
import com.obdazo.func.contract.add.AddContractActivity;
import com.obdazo.func.contract.approval.ApprovalActivity;
import com.obdazo.func.contract.executing.ExecutingContractActivity;
import com.obdazo.func.contract.history.HistoryContractActivity;
import com.obdazo.func.contract.site.AddSiteActivity;
import com.obdazo.usual.UsualFuncItemAdapter;
import com.obdazo.widget.GridSpacingItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ContractManagementFragment extends BaseFragment implements ContractManagementContract.View {

    @BindView(R.id.lvCategory)
    RecyclerView rv;
    private Unbinder unbinder;

    /**
     * TITLE, IMAGES and ACTIVITIES are parallel arrays with one entry per function, so the same
     * index must mean the same function in all three and in the presenter's permission mapping.
     */
    private String[] TITLE = new String[]{"新增合同", "新增站点", "审批中合同",
            "执行中合同", "历史合同"};
    private int[] IMAGES = new int[]{R.drawable.ico_add_contract, R.drawable.ico_add_site, R.drawable.ico_contract_approval,
            R.drawable.ico_contract_list, R.drawable.ico_contract_history};
    private Class<?>[] ACTIVITIES = new Class<?>[]{AddContractActivity.class, AddSiteActivity.class, ApprovalActivity.class, ExecutingContractActivity.class, HistoryContractActivity.class};

    private ContractManagementContract.Presenter mPresenter;
    private UsualFuncItemAdapter adapter;

    public static ContractManagementFragment newInstance(Bundle args) {
        ContractManagementFragment fragment = new ContractManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置标题名称
        setActivityTitle(R.string.title_contract_management);

        //根据当前用户拥有的权限加载功能项
        mPresenter.getContractPermission();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter drop its view and service references before ButterKnife unbinds the
        // views.
        mPresenter.onDestroy();
        unbinder.unbind();

    }

    @Override
    protected void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(baseContext, 3);
        adapter = new UsualFuncItemAdapter(R.layout.usual_rv_item);

        // The constructor calls setPresenter on this fragment, so mPresenter is set here even
        // though the new object is not assigned.
        new ContractManagementPresenter(this);
        //设置3列，item间距为3

        rv.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The padding items added in setPermissionList have no activity set, so clicking a
            // blank cell does nothing.
            FunctionItemBean bean = (FunctionItemBean) adapter.getData().get(position);
            if (bean.getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getContext(), bean.getActivity());
            // Passes this fragment's arguments on, including the user id, so the opened screen
            // gets the same context.
            intent.putExtras(getArguments());
            startActivity(intent);
        });
    }

    @Override
    public Integer getUserId() {

        // Bundle.getInt returns 0 when the "usedId" key is absent, so a missing id reaches the
        // presenter as 0 rather than null.
        return getArguments().getInt("usedId");
    }

    @Override
    public void setPermissionList(List<Integer> mFuncList) {

        List<FunctionItemBean> mList = new ArrayList<>();

        for (int i = 0; i < mFuncList.size(); i++) {
            FunctionItemBean functionItemBean = new FunctionItemBean();
            // Each permission value is used directly as an array index, so it must lie in 0 to 4
            // or the lookup throws.
            functionItemBean.setTitle(TITLE[mFuncList.get(i)]);
            functionItemBean.setImageResource(IMAGES[mFuncList.get(i)]);
            functionItemBean.setActivity(ACTIVITIES[mFuncList.get(i)]);
            mList.add(functionItemBean);
        }

        //因为是3列，每行3个数据、且不是GridView，所以需要手动添加 空数据
        if (mFuncList.size() % 3 != 0) {
            // The grid is padded to whole rows. For example, [0, 2, 3, 4] has size 4 and remainder
            // 1, so two blank items are added, giving 6 cells in two full rows. A size of 3 or 6
            // adds none.
            int remainder = mFuncList.size() % 3;
            for (int i = 0; i < 3 - remainder; i++) {
                mList.add(new FunctionItemBean());
            }
        }
        // Replaces the adapter's whole data set, so a repeated call shows only the latest
        // permissions.
        adapter.setNewInstance(mList);
    }

    @Override
    public void setPresenter(ContractManagementContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed when the fragment pauses, so
        // permission replies that arrive after a pause are dropped.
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
