/*
 * Shows the home grid of work functions, each of which opens its own activity. Three parallel
 * arrays give each function's title, icon and target activity at the same position, and permission
 * indices from the presenter pick entries from them. Profile values come from the "userInfo"
 * preferences written at login. Each resume rebuilds the grid: users with a chosen department or
 * of type 1 get their permitted list, others get only the department picker and sign-in, and
 * clicks on other items are gated the same way. Tapping the company title fetches user info so the
 * user can switch company.
 */
package com.obdazo.main.func;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.FunctionItemBean;
import com.obdazo.data.remote.main.UserInfoBean;
import com.obdazo.func.charge.ChargeManagementActivity;
import com.obdazo.func.claim.ClaimActivity;
import com.obdazo.func.contract.ContractManagementActivity;
import com.obdazo.func.coordinate.CoordinateCompletionActivity;
import com.obdazo.func.data.CustomerDataInquireActivity;
import com.obdazo.func.dept.SelectDeptActivity;
import com.obdazo.func.install.InstallActivity;
import com.obdazo.func.invoice.InvoiceManagementActivity;
import com.obdazo.func.map.MapServiceActivity;
import com.obdazo.func.outing.OutingBusinessActivity;
import com.obdazo.func.report.ReportActivity;
import com.obdazo.func.sign.SignActivity;
import com.obdazo.func.test.AuthenticationActivity;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.usual.UsualFuncItemAdapter;
import com.obdazo.utils.DialogUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends BaseFragment implements FunctionContract.View {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv_function)
    RecyclerView rvFunction;
    Unbinder unbinder;
    private FunctionContract.Presenter mPresenter;
    private int mUserType; // 用户类型
    /**
     * Wraps the same "userInfo" file that LoginFragment writes. It is assigned in initData, which
     * onViewCreated and the getters depend on.
     */
    private SPUtils mUserInfoSP; // 存储用户信息，登录时存入
    private UsualFuncItemAdapter adapter;
    /**
     * Positions 8 (department) and 10 (sign-in) are referenced directly elsewhere, so all three
     * arrays must keep the same length and order.
     */
    private String[] TITLE = new String[]{"安装", "拆机", "维修", "出警",
            "巡检", "理赔", "坐标补全", "一键测试", "选择部门", "地图服务", "签到", "报表统计",
            "资料查询", "合同管理", "收费管理", "发票管理"};
    private int[] IMAGES = new int[]{R.drawable.icon_install, R.drawable.icon_uninstall, R.drawable.icon_repair,
            R.drawable.icon_alarm, R.drawable.icon_inspection, R.drawable.icon_claim, R.drawable.icon_coordinate,
            R.drawable.icon_one_key_test, R.drawable.icon_department, R.drawable.icon_map, R.drawable.icon_sign,
            R.drawable.icon_report, R.drawable.icon_customer_data, R.drawable.ico_contract_management,
            R.drawable.ico_charge_management, R.drawable.ico_invoice_management};
    /**
     * Positions 1 to 4 share one activity, and the "type" extra set in the click handler tells it
     * which of the four was chosen.
     */
    private Class<?>[] ACTIVITIES = new Class<?>[]{InstallActivity.class, OutingBusinessActivity.class, OutingBusinessActivity.class,
            OutingBusinessActivity.class, OutingBusinessActivity.class, ClaimActivity.class, CoordinateCompletionActivity.class,
            AuthenticationActivity.class, SelectDeptActivity.class, MapServiceActivity.class, SignActivity.class,
            ReportActivity.class, CustomerDataInquireActivity.class, ContractManagementActivity.class, ChargeManagementActivity.class,
            InvoiceManagementActivity.class};
    private View mTitleView;

    public FunctionFragment() {
    }

    public static FunctionFragment newInstance(Bundle args) {
        FunctionFragment fragment = new FunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.function_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topBar.removeAllLeftViews();
        topBar.setBackgroundColor(getResources().getColor(R.color.blue));
        // 设置公司名称
        mTitleView = getLayoutInflater().inflate(R.layout.funciton_title_layout, null);
        TextView tvTitle = mTitleView.findViewById(R.id.companyTitle);
        tvTitle.setText(mUserInfoSP.getString("spCompanyName"));
        mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches user info so that getUserInfoSuccess can offer the company list.
                mPresenter.getUserInfo();
            }
        });
        topBar.setCenterView(mTitleView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新权限
        // 没有选择部门且用户类型不为1的只添加必要的功能
        if (isSelectedDept() || getUserType() == 1) {
            if (mPresenter != null) {
                mPresenter.getMainPermission();
            } else {
                mPresenter = new FunctionPresenter(this);
                // The presenter is not assigned here, so mPresenter has to be set through
                // setPresenter before this call.
                mPresenter.getMainPermission();
            }
        } else {
            addNecessaryMethod();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item at the tapped position of the adapter's current data, so the
                // activity opened matches what is displayed.
                FunctionItemBean itemData = (FunctionItemBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), itemData.getActivity());
                Bundle bundle = new Bundle();
                // The user id is sent under the key "usedId" exactly as spelled.
                bundle.putInt("usedId", getUserId());
                bundle.putInt("companyId", mUserInfoSP.getInt("spCompanyId"));
                bundle.putString("userName", mUserInfoSP.getString("userName"));
                bundle.putString("dept", mUserInfoSP.getString("businessUnit"));
                String title = itemData.getTitle();
                // Matching is done on title text, so the titles must stay unique.
                if (StringUtils.equals(title, TITLE[10]) || StringUtils.equals(title, TITLE[8])) { // 签到和选择部门不受是否选择部门限制
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // 判断是否选择部门，未选择部门无法使用功能
                    if (!isSelectedDept() && getUserType() != 1) {
                        ToastUtils.showShort(R.string.desc_not_select_dept);
                    } else {
                        // For example, tapping position 2 opens OutingBusinessActivity with type
                        // 3. Position 0 and the later positions get no type.
                        if (StringUtils.equals(title, TITLE[1])) {
                            bundle.putInt("type", 2); // 2代表拆机
                        } else if (StringUtils.equals(title, TITLE[2])) {
                            bundle.putInt("type", 3); // 3代表维修
                        } else if (StringUtils.equals(title, TITLE[3])) {
                            bundle.putInt("type", 4); // 4代表警情
                        } else if (StringUtils.equals(title, TITLE[4])) {
                            bundle.putInt("type", 5); // 5代表巡检
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mUserInfoSP = SPUtils.getInstance("userInfo");
        // Bundle.getInt returns 0 when "userType" is absent, and 0 is not the type 1 that bypasses
        // the department gate.
        mUserType = getArguments().getInt("userType");
        // Three columns per row.
        GridLayoutManager gManager = new GridLayoutManager(getContext(), 3);
        adapter = new UsualFuncItemAdapter(R.layout.usual_rv_item);
        rvFunction.setLayoutManager(gManager);
        rvFunction.setAdapter(adapter);
        // The return value is not stored, so mPresenter is set only through setPresenter.
        new FunctionPresenter(this);
    }

    private void addNecessaryMethod() {
        // Starting from an empty list keeps repeated resumes from piling up duplicate entries.
        adapter.setNewInstance(new ArrayList<FunctionItemBean>());
        // 部门选择默认第一个添加
        FunctionItemBean dItem = new FunctionItemBean();
        dItem.setTitle(TITLE[8]);
        dItem.setImageResource(IMAGES[8]);
        dItem.setActivity(ACTIVITIES[8]);
        // 签到默认第二个添加
        FunctionItemBean sItem = new FunctionItemBean();
        sItem.setTitle(TITLE[10]);
        sItem.setImageResource(IMAGES[10]);
        sItem.setActivity(ACTIVITIES[10]);
        adapter.addData(dItem);
        adapter.addData(sItem);
    }

    private boolean isSelectedDept() {
        // -1代表未选择部门，如果等于-1则需要禁用相关功能
        return getSelectedDeptState() != -1;
    }

    @Override
    public String getUserAccount() {
        return mUserInfoSP.getString("spUserAccount");
    }

    @Override
    public Integer getUserType() {
        return mUserType;
    }

    @Override
    public Integer getSelectedDeptState() {
        return mUserInfoSP.getInt("deptState");
    }

    @Override
    public Integer getUserId() {
        return mUserInfoSP.getInt("userId");
    }

    @Override
    public void setMainPermission(List<Integer> pmMainEntity) {
        // Builds one item per index in the given order and then appends the department picker and
        // sign-in. For example, [0, 5] gives install, claim, department, sign-in. An index outside
        // 0 to 15 throws ArrayIndexOutOfBoundsException.
        ArrayList<FunctionItemBean> datas = new ArrayList<>();
        for (int i = 0; i < pmMainEntity.size(); i++) {
            FunctionItemBean itemBean = new FunctionItemBean();
            Integer integer = pmMainEntity.get(i);
            itemBean.setTitle(TITLE[integer]);
            itemBean.setImageResource(IMAGES[integer]);
            itemBean.setActivity(ACTIVITIES[integer]);
            datas.add(itemBean);
        }
        // 部门选择默认第一个添加
        FunctionItemBean dItem = new FunctionItemBean();
        dItem.setTitle(TITLE[8]);
        dItem.setImageResource(IMAGES[8]);
        dItem.setActivity(ACTIVITIES[8]);
        // 签到默认第二个添加
        FunctionItemBean sItem = new FunctionItemBean();
        sItem.setTitle(TITLE[10]);
        sItem.setImageResource(IMAGES[10]);
        sItem.setActivity(ACTIVITIES[10]);
        datas.add(dItem);
        datas.add(sItem);
        // Replaces the adapter's data in one step rather than adding to it.
        adapter.setNewInstance(datas);
    }

    @Override
    public void getUserInfoSuccess(final UserInfoBean.UserBean userBean) { // 获取用户信息成功
        // 弹出对话框让用户选择公司
        final List<UserInfoBean.UserBean.CompanyListBean> companyList = userBean.getCompanyList();
        // The names are added in companyList order, so the index the dialog returns maps back to
        // the matching entry.
        ArrayList<String> companyNames = new ArrayList<>();
        for (UserInfoBean.UserBean.CompanyListBean companyBean : companyList) {
            companyNames.add(companyBean.getCompanyName());
        }
        DialogUtils.showQMenuDialog(baseContext, "", companyNames, new CommonDialogListener() {
            @Override
            public void onSuccess(String companyName, int companyIndex) {
                // Writes under the same keys LoginFragment used, so later clicks send the new
                // company id, and the title is updated in place.
                mUserInfoSP.put("spCompanyId", companyList.get(companyIndex).getCompanyId());
                mUserInfoSP.put("spCompanyName", companyName);
                // 设置公司名称
                TextView tvTitle = mTitleView.findViewById(R.id.companyTitle);
                tvTitle.setText(companyName);
            }

            @Override
            public void onFailed(String msg, int companyId) {
            }
        });
    }

    @Override
    public void setPresenter(FunctionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed when the fragment pauses, and onResume starts a fresh permission
        // load.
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
