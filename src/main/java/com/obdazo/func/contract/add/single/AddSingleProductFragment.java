/*
 * Loads product categories with their single items, shows them in a linked two-pane list, and
 * saves the products the user ticks. setData flattens the loaded categories into header and
 * product rows and hands them to the LinkageRecyclerView, whose right-hand rows are bound by
 * AddSingleProductSecondaryAdapterConfig. Each tick there posts a ShoppingCartEvent, which onEvent
 * turns into a running count in tvAmount. The confirm button asks the presenter to save,
 * getProductIds supplies the chosen ids, and saveSuccess announces completion and leaves the
 * screen. mPresenter must be assigned through setPresenter before onViewCreated, since it is used
 * there without a null check.
 */
package com.obdazo.func.contract.add.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.kunminx.linkage.LinkageRecyclerView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.local.event.ShoppingCartEvent;
import com.obdazo.data.remote.contract.GetSingleProductCategoryAndProductBean;
import com.obdazo.data.remote.contract.LocalSingleProductCategoryAndProductBean;
import com.obdazo.usual.ShoppingPrimaryAdapterConfig;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddSingleProductFragment extends BaseFragment implements AddSingleProductContract.View {
    /**
     * Assigned only through setPresenter and used by onViewCreated, onDestroyView and the confirm
     * click, so it must be set before any of them runs.
     */
    private AddSingleProductContract.Presenter mPresenter;

    @BindView(R.id.tvAmount) TextView tvAmount;
    @BindView(R.id.linkage) LinkageRecyclerView linkage;
    @BindView(R.id.tvConfirm) TextView tvConfirm;
    /**
     * Obtained when the view is inflated and released in onDestroyView, so it lives exactly as
     * long as the view.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts the whole
        // fragment lifetime rather than one view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(R.layout.shopping_categoties_fragment, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_add_single_product);
        // Requests the category and product list; setData is the view method that turns such a
        // list into rows.
        mPresenter.getProductCategoryAndProduct();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, then the bound view fields are cleared by unbind.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bundle is expected to carry the int keys "usedId", "companyId" and "contractId", which
     * the getters below read back.
     */
    public static AddSingleProductFragment newInstance(Bundle bundle) {
        AddSingleProductFragment addSingleProductFragment = new AddSingleProductFragment();
        addSingleProductFragment.setArguments(bundle);
        return addSingleProductFragment;
    }

    /**
     * Adjusts the selection count by one per event; tvAmount must already hold integer text or
     * parseInt throws. Example: text "3" with isPlus true becomes "4", with isPlus false becomes
     * "2".
     */
    @Subscribe
    public void onEvent(ShoppingCartEvent event) {
        int count = Integer.parseInt(tvAmount.getText().toString());
        if (event.isPlus) {
            tvAmount.setText(String.valueOf(++count));
        } else {
            tvAmount.setText(String.valueOf(--count));
        }
    }

    @Override
    protected void initData() {
        linkage.setPrimaryWidth(100.0F);
        // The new instance is not stored here; mPresenter is only assigned through setPresenter.
        new AddProductPresenter(this);
    }

    /**
     * Bundle.getInt returns 0 when "usedId" is absent, so a missing id arrives as 0.
     */
    @Override
    public Integer getUserId() {
        Bundle bundle = getArguments();
        return bundle.getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        Bundle bundle = getArguments();
        return bundle.getInt("companyId");
    }

    /**
     * Unlike the user and company getters, this one can return null.
     */
    @Override
    public Integer getContractId() {
        Bundle bundle = getArguments();
        Integer contractId = bundle.getInt("contractId");
        // 0 means no contract id was passed
        return contractId == 0 ? null : contractId;
    }

    /**
     * Flattens categories into one list: a header row built with true and the category's dict
     * value, followed by one row per product. Example: category A with two items and category B
     * with none gives [header A, item, item, header B]; an empty input gives an empty list.
     */
    @Override
    public void setData(List<GetSingleProductCategoryAndProductBean.ListBean> productCategoryAndProductBeanList) {
        List dataItems = new ArrayList<>();
        for (GetSingleProductCategoryAndProductBean.ListBean categoryAndProductBean : productCategoryAndProductBeanList) {
            dataItems.add(new LocalSingleProductCategoryAndProductBean(true, categoryAndProductBean.getDictValue()));
            List<GetSingleProductCategoryAndProductBean.ListBean.SingleItemsBean> singleItems = categoryAndProductBean.getSingleItems();
            // A category with a null or empty item list still keeps its header row.
            if (CollectionUtils.isNotEmpty(singleItems)) {
                for (GetSingleProductCategoryAndProductBean.ListBean.SingleItemsBean singleItemBean : singleItems) {
                    LocalSingleProductCategoryAndProductBean.ProductBean productBean = new LocalSingleProductCategoryAndProductBean.ProductBean(singleItemBean.getName(), singleItemBean.getType());
                    productBean.setName(singleItemBean.getName());
                    productBean.setVersion(singleItemBean.getVersion());
                    productBean.setPrice(singleItemBean.getPrice());
                    productBean.setSingleItemID(singleItemBean.getSingleItemID());
                    dataItems.add(new LocalSingleProductCategoryAndProductBean(productBean));
                }
            }
        }

        // The first config draws the left category pane, the second binds the right-hand product
        // rows.
        linkage.init(
                dataItems,
                new ShoppingPrimaryAdapterConfig(),
                new AddSingleProductSecondaryAdapterConfig()
        );
    }

    /**
     * Joins the ids of selected products with a comma after each one. Example: selected ids 5 and
     * 9 give "5,9,"; no selection gives an empty string.
     */
    @Override
    public String getProductIds() {
        List data = new ArrayList(linkage.getSecondaryAdapter().getItems());
        // Drops the last item, treated as a non-product trailing entry, from a copy, so the
        // adapter keeps all its items however often this is called.
        data.remove(data.size() - 1);
        StringBuilder productIds = new StringBuilder();
        for (Object groupedDataItem : data) {
            // Every item is cast to LocalSingleProductCategoryAndProductBean; header rows carry a
            // null info and are skipped by the check below.
            final LocalSingleProductCategoryAndProductBean productBeanAndCategory = (LocalSingleProductCategoryAndProductBean) groupedDataItem;
            LocalSingleProductCategoryAndProductBean.ProductBean productBean = productBeanAndCategory.info;
            if (productBean != null && productBean.isSelected()) {
                productIds.append(productBean.getSingleItemID()).append(",");
            }
        }
        return productIds.toString();
    }

    /**
     * Posts a ContractMsgEvent with the single-item flag set, so subscribers learn the save
     * finished, then pops this fragment off the back stack.
     */
    @Override
    public void saveSuccess() {
        ContractMsgEvent event = new ContractMsgEvent();
        event.setSingleItemCompleted(true);
        EventBus.getDefault().post(event);
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void setPresenter(AddSingleProductContract.Presenter p) {
        mPresenter = p;
    }

    /**
     * Streams composed with this transformer are disposed when the fragment pauses.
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

    /**
     * Wired to tvConfirm through the binding class's debounced listener.
     */
    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        mPresenter.saveAddedProductMsg();
    }
}
