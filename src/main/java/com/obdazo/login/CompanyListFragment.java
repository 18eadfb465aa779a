/*
 * Lets a user choose one of several companies after login. The arguments supply the account name
 * and the company list. Tapping a row saves that company's app value to the "userInfo" preferences
 * and asks CompanyListPresenter for the account's profile. On success the profile goes to the same
 * preferences, the push alias is set to the user id, and MainActivity opens while this activity
 * closes. The presenter is created in initData and stopped when the view is destroyed.
 */
package com.obdazo.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.MAppLike;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.login.LoginBean;
import com.obdazo.data.remote.main.UserInfoBean;
import com.obdazo.main.main.MainActivity;
import com.obdazo.push.TagAliasOperatorHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;

public class CompanyListFragment extends BaseFragment implements CompanyListContract.View {

    private CompanyListAdapter mAdapter;
    private String userName;
    /**
     * The "userInfo" file holds both the chosen company and the saved profile.
     */
    private SharedPreferences mSharedPreferences;
    private CompanyListContract.Presenter mPresenter;
    @BindView(R.id.rvCompany)
    RecyclerView rvCompany;

    Unbinder unbinder;

    public static CompanyListFragment newInstance(Bundle bundle) {
        CompanyListFragment fragment = new CompanyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_select_company);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view reference before the bindings are released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        mSharedPreferences = baseActivity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Arguments are required: "userName" is the account later sent with the profile request,
        // and "special" is the list of companies to show.
        Bundle bundle = getArguments();
        userName=bundle.getString("userName");
        ArrayList<LoginBean.CompanyBean> special = bundle.getParcelableArrayList("special");
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new CompanyListAdapter(R.layout.company_rv_item);
        mAdapter.setNewInstance(special);
        rvCompany.setAdapter(mAdapter);
        rvCompany.setLayoutManager(layoutManager);
        // The constructor fills mPresenter through setPresenter; the row click handler depends on
        // it.
        new CompanyListPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                // Reads from the adapter's own data, so the position maps to the row tapped.
                LoginBean.CompanyBean item = (LoginBean.CompanyBean) adapter.getData().get(position);
                editor.putString("spCompanyUrl", item.getApp());
                // commit() writes synchronously and returns whether it succeeded. The profile
                // request therefore goes out only after the chosen company is stored; a failed
                // write makes the tap do nothing.
                if (editor.commit()) {
                    mPresenter.getUserInfo();
                }
            }
        });
    }

    @Override
    public String getUserAccount() {
        return userName;
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.UserBean userBean) {
        // All profile fields are written together and saved by a single commit below.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt("userId", userBean.getUserId());
        edit.putInt("spCompanyId", userBean.getCompanyId());
        edit.putString("spCompanyName", userBean.getCompanyName());
        edit.putInt("signId", userBean.getSignId());
        edit.putInt("deptState", userBean.getDeptIds());
        edit.putString("userName", userBean.getUserName());
        edit.putString("businessUnit", userBean.getDeptName());
        // Push setup and navigation happen only when the write succeeded, so MainActivity is never
        // opened from here without the stored profile.
        if (edit.commit()) {
            //配置别名：将推送记录于个人账号相关联
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            // The alias is the user id as text, e.g. id 1024 gives "1024".
            tagAliasBean.alias = String.valueOf(userBean.getUserId());
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(MAppLike.sContext, TagAliasOperatorHelper.sequence, tagAliasBean);

            Intent intent = new Intent(baseContext, MainActivity.class);
            // The user's type reaches MainActivity as the "userType" extra.
            intent.putExtra("userType",userBean.getType());
            ActivityUtils.startActivity(intent,R.anim.slide_in_right,R.anim.slide_out_left);
            // Finishing the host activity takes the login screens off the back stack.
            baseActivity.finish();
        }
    }

    @Override
    public void setPresenter(CompanyListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // A profile request still running when the screen pauses is disposed, so its result is
        // never delivered.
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
