/*
 * Shows the read-only details of one contract service. initData creates the presenter, which
 * registers through setPresenter. onViewCreated then asks it for the service named by the
 * "serviceId" argument. The presenter hands the loaded bean to setData. setData retitles the
 * activity with the service name and fills in the description, the prices, the discount, and the
 * purchase and give-away quantities with their units.
 */
package com.obdazo.func.contract.approval.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetContractServiceDetailBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class ContractServiceDetailMsgFragment extends BaseFragment implements ServiceDetailMsgContract.View {

    @BindView(R.id.imServiceDesc)
    InputMsgItem imServiceDesc;
    @BindView(R.id.imGuidePrice)
    InputMsgItem imGuidePrice;
    @BindView(R.id.imDiscount)
    InputMsgItem imDiscount;
    @BindView(R.id.imDiscountedPrice)
    InputMsgItem imDiscountedPrice;
    @BindView(R.id.etPurchaseQuantity)
    EditText etPurchaseQuantity;
    @BindView(R.id.tvPurchaseUnit)
    TextView tvPurchaseUnit;
    @BindView(R.id.etGiveAwayQuantity)
    EditText etGiveAwayQuantity;
    @BindView(R.id.tvGiveAwayUnit)
    TextView tvGiveAwayUnit;
    private ServiceDetailMsgContract.Presenter mPresenter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.contract_service_edit_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_service_msg);
        // Relies on initData having created the presenter; otherwise mPresenter is still null
        // here.
        mPresenter.getServiceMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the presenter's view and service, so the presenter can't be used again after the
        // view is gone.
        mPresenter.onDestroy();
        unbinder.unbind();

    }


    public static ContractServiceDetailMsgFragment newInstance(Bundle args) {
        ContractServiceDetailMsgFragment fragment = new ContractServiceDetailMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        new ContractServiceDetailMsgPresenter(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public Integer getContractServiceId() {
        // Reads the id that the service list put into the arguments when a row was tapped; a
        // missing key gives 0.
        return getArguments().getInt("serviceId");
    }

    @Override
    public void setData(GetContractServiceDetailBean.ContractServiceBeanBean bean) {
        // Replaces the generic title set in onViewCreated with this service's own name.
        setActivityTitle(bean.getServiceName());
        imServiceDesc.setContent(bean.getDescription());
        // Builds price, a space, then "元/" and the unit: a price of 120 with unit "h" gives "120
        // 元/h". The discounted price two lines below uses the same format.
        imGuidePrice.setContent(bean.getPrice() + " " + "元/" + bean.getUnit());
        imDiscount.setContent(String.valueOf(bean.getDiscount()));
        imDiscountedPrice.setContent(bean.getDiscountPrice() + " " + "元/" + bean.getUnit());
        // The quantities go into the EditText fields as plain numbers; their unit labels are set
        // separately in the two lines after.
        etPurchaseQuantity.setText(String.valueOf(bean.getPayCount()));
        etGiveAwayQuantity.setText(String.valueOf(bean.getSendCount()));
        tvPurchaseUnit.setText(bean.getPayCountUnit());
        tvGiveAwayUnit.setText(bean.getSendCountUnit());

    }


    @Override
    public void setPresenter(ServiceDetailMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // The detail request is cancelled when the view is destroyed, so a pause before it
        // completes still fills the fields.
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
