/*
 * Edits one contract product's warranty, guide price, discount and discounted price. The presenter
 * created in initData loads the product into the four input items through setData. While the user
 * types a discounted price, the discount field is recomputed as a whole percent of the guide
 * price. The top-bar confirm button asks the presenter to save; updateSuccess then announces
 * completion and leaves the screen. Arguments supply the keys "productName", "usedId" and
 * "productId".
 */
package com.obdazo.func.contract.add.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.GetContractSingleProductDetailBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class EditSingleProductFragment extends BaseFragment implements EditSingleProductContract.View {
    private EditSingleProductContract.Presenter mPresenter;

    /**
     * Four input items bound by id; their text is read back by the getters the presenter calls.
     */
    @BindView(R.id.imWarrantyDuration) InputMsgItem imWarrantyDuration;
    @BindView(R.id.imGuidePrice) InputMsgItem imGuidePrice;
    @BindView(R.id.imDiscount) InputMsgItem imDiscount;
    @BindView(R.id.imDiscountedPrice) InputMsgItem imDiscountedPrice;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.contract_edit_single_product_fragment, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // The title is the "productName" argument.
        String productName = bundle.getString("productName");
        setActivityTitle(productName);
        // A confirm button is added to the top bar each time the view is created.
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.updateSingleProductMsg();
                    }
                }
        );
        mPresenter.getProductMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its references to this view before the bound fields are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static EditSingleProductFragment newInstance(Bundle bundle) {
        EditSingleProductFragment fragment = new EditSingleProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // The presenter's constructor calls setPresenter on this view and reads
        // getFragmentLifecycle, so constructing it is enough to wire both directions.
        new EditSingleProductPresenter(this);
    }

    @Override
    protected void initListener() {
        // Recomputes the discount from each discounted-price text; the subscription ends when the
        // view is destroyed. Example: guide price "200" and discounted price "150" give 0.75,
        // shown as "75".
        RxTextView.textChanges(((EditText) imDiscountedPrice.getContentEditTextView())).observeOn(AndroidSchedulers.mainThread()).compose(this.<CharSequence>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(
                new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) throws Exception {
                        String guidePrice = imGuidePrice.getContent();
                        // Either field empty, or a guide price of 0 (infinity or NaN), skips the
                        // update and leaves the old discount.
                        if (!StringUtils.isEmpty(guidePrice) && !StringUtils.isEmpty(s)) {
                            // Unparseable text is logged and skipped, leaving the old discount;
                            // later edits still update it.
                            try {
                                double discount = Double.parseDouble(String.valueOf(s)) / Double.parseDouble(guidePrice);
                                if (Double.isInfinite(discount) || Double.isNaN(discount)) {
                                    return;
                                }
                                // Math.round on the scaled ratio rounds half up, e.g. 0.755
                                // becomes 75.5 and then 76.
                                imDiscount.setContent(String.valueOf(Math.round((discount * 100))));
                            } catch (NumberFormatException e) {
                                LogUtils.e(e);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors are only logged; the field keeps its last value.
                        LogUtils.e(throwable);
                    }
                }
        );
    }

    @Override
    public void setData(GetContractSingleProductDetailBean.SingleItemBean singleItemBean) {
        // Warranty shows as amount and unit joined by a slash, e.g. 12 and unit U give "12/U". The
        // guide price is written before the discounted price, so any discount recalculation set
        // off by the discounted-price write divides by the loaded guide price.
        imWarrantyDuration.setContent(String.valueOf(singleItemBean.getWarranty()) + "/" + singleItemBean.getWarrantyUnit());
        imGuidePrice.setContent(String.valueOf(singleItemBean.getPrice()));
        imDiscount.setContent(String.valueOf(singleItemBean.getDiscount()));
        imDiscountedPrice.setContent(String.valueOf(singleItemBean.getDiscountPrice()));
    }

    @Override
    public String getWarrantyDuration() {
        return imWarrantyDuration.getContent();
    }

    @Override
    public String getGuidePrice() {
        return imGuidePrice.getContent();
    }

    @Override
    public String getDiscount() {
        return imDiscount.getContent();
    }

    @Override
    public String getDiscountedPrice() {
        return imDiscountedPrice.getContent();
    }

    @Override
    public Integer getUserId() {
        // getInt returns 0 when "usedId" is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getProductId() {
        return getArguments().getInt("productId");
    }

    /**
     * Posts a ContractMsgEvent with the single-item flag set, then pops this fragment off the back
     * stack.
     */
    @Override
    public void updateSuccess() {
        ContractMsgEvent event = new ContractMsgEvent();
        event.setSingleItemCompleted(true);
        EventBus.getDefault().post(event);
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(EditSingleProductContract.Presenter p) {
        mPresenter = p;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Disposed on pause; the text-change listener uses its own binding that lasts until the
        // view is destroyed.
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
