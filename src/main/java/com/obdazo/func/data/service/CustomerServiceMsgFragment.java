/*
 * Shows a customer's service details in eight InputMsgItem rows. initData keeps the customer bean
 * from the arguments and creates the presenter, which registers itself through setPresenter;
 * onViewCreated asks it to load the details, and the presenter answers through setOrderDetail and
 * the loading-dialog methods. The shop name comes from the stored customer bean and every other
 * row from the fetched FwxxBean. onDestroyView detaches the presenter and then clears the bound
 * views.
 */
package com.obdazo.func.data.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.data.CustomerServiceMsgBean;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * 客户资料中服务信息的页面
 */
public class CustomerServiceMsgFragment extends BaseFragment implements CustomerServiceMsgContract.View {
    @BindView(R.id.imShopName)
    InputMsgItem imShopName;
    @BindView(R.id.imNetworkingDate)
    InputMsgItem imNetworkingDate;
    @BindView(R.id.imStartDate)
    InputMsgItem imStartDate;
    @BindView(R.id.imServiceCycle)
    InputMsgItem imServiceCycle;
    @BindView(R.id.imEndDate)
    InputMsgItem imEndDate;
    @BindView(R.id.imServiceAmount)
    InputMsgItem imServiceAmount;
    @BindView(R.id.imOrderedArmingTime)
    InputMsgItem imOrderedArmingTime;
    @BindView(R.id.imOrderedDisarmTime)
    InputMsgItem imOrderedDisarmTime;
    private Unbinder unbinder;
    private CustomerServiceMsgContract.Presenter mPresenter;
    /**
     * Set in initData from the "bean" argument; getCustomerId and setOrderDetail both read it, so
     * neither may run before initData.
     */
    private GetCustomerListBean.ListBean mBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.customer_data_service_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_service_msg);
        // mPresenter must already be set by the presenter created in initData.
        mPresenter.getServiceMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // After unbind every InputMsgItem field is null, so setOrderDetail may only run while the
        // view exists.
        unbinder.unbind();
    }

    /**
     * The bundle must hold the customer under "bean"; initData reads it from there.
     */
    public static CustomerServiceMsgFragment newInstance(Bundle bundle) {
        final CustomerServiceMsgFragment fragment = new CustomerServiceMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        //接收客户列表页面的对应客户的详情
        mBean = getArguments().getParcelable("bean");
        // The constructor calls back setPresenter and getFragmentLifecycle; mBean is assigned
        // first so getCustomerId works once loading starts.
        new CustomerServiceMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getCustomerId() {
        // Returns the boxed id; a null value makes the presenter's unboxing to int throw.
        return mBean.getId();
    }

    @Override
    public void setOrderDetail(CustomerServiceMsgBean.FwxxBean bean) {
        imShopName.setContent(mBean.getYhmc());
        imNetworkingDate.setContent(bean.getLwrq());
        imStartDate.setContent(bean.getFwStart());
        // getFwzq and getNbzfwf are turned into text with String.valueOf; the other getters are
        // passed through as they are.
        imServiceCycle.setContent(String.valueOf(bean.getFwzq()));
        imEndDate.setContent(bean.getFwEnd());
        imServiceAmount.setContent(String.valueOf(bean.getNbzfwf()));
        imOrderedArmingTime.setContent(bean.getYybfsj());
        imOrderedDisarmTime.setContent(bean.getYycfsj());
    }

    @Override
    public void setPresenter(CustomerServiceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Binding ends when the view is destroyed, so the request survives a pause and its result
        // is still delivered.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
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
