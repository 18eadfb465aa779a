/*
 * Shows one product's warranty, price, discount and discounted price in four InputMsgItem rows.
 * initData constructs a ContractSingleProductDetailMsgPresenter, whose constructor registers
 * itself through setPresenter. onViewCreated then asks it for the product and relies on mPresenter
 * being set by then. The presenter reads the product id from the arguments and calls setData with
 * the result.
 */
package com.obdazo.func.contract.approval.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetContractSingleProductDetailBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class ContractSingleProductDetailMsgFragment extends BaseFragment implements
        SingleProductDetailMsgContract.View {
    private Unbinder unbinder;
    @BindView(R.id.imWarrantyDuration)
    InputMsgItem imWarrantyDuration;
    @BindView(R.id.imGuidePrice)
    InputMsgItem imGuidePrice;
    @BindView(R.id.imDiscount)
    InputMsgItem imDiscount;
    @BindView(R.id.imDiscountedPrice)
    InputMsgItem imDiscountedPrice;

    private SingleProductDetailMsgContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_edit_single_product_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return (view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "productName" is written into the shared arguments Bundle by the list fragment when a
        // row is tapped.
        setActivityTitle(getArguments().getString("productName"));
        mPresenter.getProductMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service here, so getProductMsg must not be called
        // afterwards.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ContractSingleProductDetailMsgFragment newInstance(Bundle args) {
        ContractSingleProductDetailMsgFragment fragment = new ContractSingleProductDetailMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        new ContractSingleProductDetailMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setData(GetContractSingleProductDetailBean.SingleItemBean singleItem) {

        // String.valueOf turns each value into display text. If a getter returns a null object,
        // the row shows the text "null".
        imWarrantyDuration.setContent(String.valueOf(singleItem.getWarranty()));
        imGuidePrice.setContent(String.valueOf(singleItem.getPrice()));
        imDiscount.setContent(String.valueOf(singleItem.getDiscount()));
        imDiscountedPrice.setContent(String.valueOf(singleItem.getDiscountPrice()));
    }

    @Override
    public Integer getUserId() {
        // Reads the key "usedId" as it stands. A missing key yields 0, not null.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getProductId() {
        // A missing "productId" yields 0. Unlike getContractId in the list fragments, 0 is not
        // mapped to null here.
        return getArguments().getInt("productId");
    }

    @Override
    public void setPresenter(SingleProductDetailMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests still in flight are cancelled when the view is destroyed.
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
