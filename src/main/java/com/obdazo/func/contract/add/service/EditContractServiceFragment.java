/*
 * Shows one contract service for editing. It reads its ids from the fragment arguments, has an
 * EditServiceMsgContract presenter load the stored values into the form, and on the top-bar
 * confirm button lets the presenter read the fields back and save them. mPresenter is set only
 * through setPresenter, which the presenter's constructor in initData calls, and onViewCreated and
 * onDestroyView use it without a null check. While the discounted price is typed, the discount
 * field is recomputed from it and the guide price. A successful save posts an event on the default
 * EventBus and pops this fragment.
 */
package com.obdazo.func.contract.add.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.GetContractServiceDetailBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class EditContractServiceFragment extends BaseFragment implements EditServiceMsgContract.View {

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
    /**
     * Both unit pickers in onViewClicked offer this same list, for the purchase unit and the
     * give-away unit alike.
     */
    @BindArray(R.array.stupid_unit)
    String[] mStupidUnitArray;

    /**
     * Set in onCreateView and released in onDestroyView; each binding can be unbound once.
     */
    private Unbinder unbinder;

    private EditServiceMsgContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.contract_service_edit_fragment, container, false);
        // Fills the view fields and the unit array, and routes clicks on both unit TextViews to
        // onViewClicked.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Confirm sends nothing itself: the presenter pulls every value through the getters below.
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.updateServiceMsg();
            }
        });

        if (getContractServiceId() != null) {
            mPresenter.getServiceMsg();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The bundle carries the keys read by the getters: "usedId", "contractId", "id" and
     * "serviceId".
     */
    public static EditContractServiceFragment newInstance(Bundle bundle) {
        EditContractServiceFragment fragment = new EditContractServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // The instance is not kept here; the fragment holds it only through the setPresenter call
        // its constructor makes.
        new EditServiceMsgPresenter(this);
    }

    @Override
    protected void initListener() {
        // Watches the discounted-price input and refills the discount after each change, for as
        // long as the view lives.
        RxTextView.textChanges((EditText) imDiscountedPrice.getContentEditTextView())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getFragmentLifecycle())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        String guidePrice = imGuidePrice.getContent();
                        // Nothing is computed until both the guide price and the new discounted
                        // price are filled in, so clearing either field leaves the discount as it
                        // was.
                        if (StringUtils.isEmpty(guidePrice) || StringUtils.isEmpty(charSequence)) {
                            return;
                        }
                        // An unparseable entry such as "." is skipped, so later edits still update
                        // the discount.
                        double guidePriceC;
                        double discountPriceC;
                        try {
                            guidePriceC = Double.parseDouble(guidePrice);
                            discountPriceC = Double.parseDouble(String.valueOf(charSequence));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The discount is a percentage of the guide price, for example 80 over 100
                        // gives 80. A guide price of 0 gives Infinity or NaN, no discount, so the
                        // field keeps its value.
                        double discount = (discountPriceC / guidePriceC) * 100;
                        if (Double.isInfinite(discount) || Double.isNaN(discount)) {
                            return;
                        }
                        // Math.round gives a long, so 80 over 120 turns the 66.67 percent into
                        // "67".
                        imDiscount.setContent(String.valueOf(Math.round(discount)));//四舍五入

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava an error ends the subscription, so after it is logged the
                        // discount no longer follows the price.
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt yields 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        Integer contractId = getArguments().getInt("contractId");
        // A missing or zero contract id is handed to the presenter as null instead of 0.
        return contractId == 0 ? null : contractId;
    }

    @Override
    public Integer getContractServiceId() {
        return getArguments().getInt("id");
    }

    @Override
    public Integer getServiceId() {
        return getArguments().getInt("serviceId");
    }

    @Override
    public Integer getDiscount() {
        // An empty field gives null. Text that is not a whole number, such as "80.5", makes
        // Integer.valueOf throw NumberFormatException, which updateServiceMsg catches.
        return StringUtils.isEmpty(imDiscount.getContent()) ? null : Integer.valueOf(imDiscount.getContent());
    }

    @Override
    public Double getDiscountPrice() {
        // An empty field gives null; unparseable text throws NumberFormatException, which
        // updateServiceMsg also catches.
        return StringUtils.isEmpty(imDiscountedPrice.getContent()) ? null : Double.valueOf(imDiscountedPrice.getContent());
    }

    @Override
    public double getPurchaseQuantity() {
        // A blank or whitespace-only field counts as 0, for example "  " gives 0.0; other
        // non-numeric text makes parseDouble throw.
        return Double.parseDouble(StringUtils.isEmpty(etPurchaseQuantity.getText().toString().trim()) ? "0" : etPurchaseQuantity.getText().toString().trim());
    }

    @Override
    public String getPurchaseUnit() {
        return tvPurchaseUnit.getText().toString();
    }

    @Override
    public double getGiveAwayQuantity() {
        // Same rule as the purchase quantity: a blank field counts as 0.
        return Double.parseDouble(StringUtils.isEmpty(etGiveAwayQuantity.getText().toString().trim()) ? "0" : etGiveAwayQuantity.getText().toString().trim());
    }

    @Override
    public String getGiveAwayUnit() {
        return tvGiveAwayUnit.getText().toString();
    }

    @Override
    public void updateSuccess() {
        // Listeners of ContractMsgEvent learn that the service step is completed before the
        // fragment leaves the back stack.
        ContractMsgEvent contractMsgEvent = new ContractMsgEvent();
        contractMsgEvent.setServiceCompleted(true);
        EventBus.getDefault().post(contractMsgEvent);
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setData(GetContractServiceDetailBean.ContractServiceBeanBean contractServiceBean) {
        // Fills every form field from the loaded bean and uses the service name as the screen
        // title.
        setActivityTitle(contractServiceBean.getServiceName());
        imServiceDesc.setContent(contractServiceBean.getDescription());
        imDiscountedPrice.setContent(String.valueOf(contractServiceBean.getDiscountPrice()));
        imGuidePrice.setContent(String.valueOf(contractServiceBean.getPrice()));
        imDiscount.setContent(String.valueOf(contractServiceBean.getDiscount()));
        etPurchaseQuantity.setText(String.valueOf(contractServiceBean.getPayCount()));
        etGiveAwayQuantity.setText(String.valueOf(contractServiceBean.getSendCount()));
        tvPurchaseUnit.setText(contractServiceBean.getPayCountUnit());
        tvGiveAwayUnit.setText(contractServiceBean.getSendCountUnit());
    }

    @Override
    public void setPresenter(EditServiceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Subscriptions end when the view is destroyed, so the price watcher set once in
        // initListener and requests still running survive a pause.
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

    @OnClick({R.id.tvPurchaseUnit, R.id.tvGiveAwayUnit})
    public void onViewClicked(View view) {
        // Both unit views open the same menu. The chosen entry replaces only the clicked view's
        // text, and onFailed leaves it unchanged.
        switch (view.getId()) {
            case R.id.tvGiveAwayUnit:
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(mStupidUnitArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int position) {
                        tvGiveAwayUnit.setText(content);
                    }

                    @Override
                    public void onFailed(String content, int position) {

                    }
                });
                break;
            case R.id.tvPurchaseUnit:
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(mStupidUnitArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int position) {
                        tvPurchaseUnit.setText(content);
                    }

                    @Override
                    public void onFailed(String content, int position) {

                    }
                });
                break;
            default:
                break;
        }
    }
}
