/*
 * Lets the user pick services to add to a contract, using a linkage list with categories on one
 * side and selectable products on the other, plus a counter of selected products and a confirm
 * button. AddServicePresenter is created in initData and loads the company's categories, which
 * come back through setData. Row taps in the secondary adapter post ShoppingCartEvent, and onEvent
 * counts them. Confirm asks the presenter to save; it reads getServiceIds and finishes in
 * saveSuccess. The arguments bundle must be set, because every id getter reads from it.
 */
package com.obdazo.func.contract.add.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.obdazo.data.remote.contract.GetServiceCategoryAndProductBean;
import com.obdazo.data.remote.contract.LocalServiceCategoryAndProductBean;
import com.obdazo.usual.ShoppingPrimaryAdapterConfig;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddContractServiceFragment extends BaseFragment implements AddServiceContract.View {

    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;

    private AddServiceContract.Presenter mPresenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with unregister in onDestroy, so ShoppingCartEvent posts
        // reach onEvent for the fragment's whole lifetime rather than only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.shopping_categoties_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_add_service);
        // mPresenter must already be assigned here, which happens when the AddServicePresenter
        // built in initData calls setPresenter.
        mPresenter.getServiceCategoryAndProduct();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references before the view bindings are
        // released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static AddContractServiceFragment newInstance(@Nullable Bundle args) {
        AddContractServiceFragment fragment = new AddContractServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe()
    public void onEvent(ShoppingCartEvent event) {
        // Keeps the counter in step with selection toggles by parsing the current text as an int
        // and moving it by one, e.g. "2" becomes "3" on a select and "1" on a deselect.
        final int trim = Integer.parseInt(tvAmount.getText().toString());
        if (event.isPlus) {
            tvAmount.setText(String.valueOf(trim + 1));
        } else {
            tvAmount.setText(String.valueOf(trim - 1));
        }
    }

    @Override
    protected void initListener() {}

    @Override
    protected void initData() {
        linkage.setPrimaryWidth(100f);
        // The presenter constructor hands itself back through setPresenter, so the new object
        // needs no assignment here.
        new AddServicePresenter(this);
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 for an absent key, so a missing "usedId" argument becomes user 0
        // rather than null.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public Integer getContractId() {
        final Integer contractId = getArguments().getInt("contractId");
        // An absent key also yields 0 from getInt, and both cases are returned as null, so the
        // presenter passes a null contract id.
        if (contractId == 0) return null;
        return contractId;
    }

    @Override
    public void setData(List<GetServiceCategoryAndProductBean.ListBean> list) {
        final List<LocalServiceCategoryAndProductBean> itemList = new ArrayList<>();

        // Flattens the server tree into the single list the linkage view takes: one header item
        // per category, built from its dictValue, followed by one item per product. For example,
        // category A with products a1 and a2 and category B with none gives [A, a1, a2, B], so B
        // keeps its header even when empty.
        for (GetServiceCategoryAndProductBean.ListBean bean : list) {
            itemList.add(new LocalServiceCategoryAndProductBean(true, bean.getDictValue()));
            final List<GetServiceCategoryAndProductBean.ListBean.ProductservicesBean> productServices =
                    bean.getProductservices();
            if (CollectionUtils.isNotEmpty(productServices)) {
                for (GetServiceCategoryAndProductBean.ListBean.ProductservicesBean productservicesBean : productServices) {
                    // Copies name, type, id, description, price and unit into a local bean whose
                    // selected flag later decides what getServiceIds returns.
                    final LocalServiceCategoryAndProductBean.ProductBean productBean = new LocalServiceCategoryAndProductBean.ProductBean(
                            productservicesBean.getName(),
                            productservicesBean.getType());
                    productBean.setName(productservicesBean.getName());
                    productBean.setServiceID(productservicesBean.getServiceID());
                    productBean.setDescription(productservicesBean.getDescription());
                    productBean.setPrice(productservicesBean.getPrice());
                    productBean.setUnit(productservicesBean.getUnit());

                    itemList.add(new LocalServiceCategoryAndProductBean(productBean));
                }
            }
        }
        linkage.init(
                itemList,
                new ShoppingPrimaryAdapterConfig(),
                new AddContractServiceSecondaryAdapterConfig()
        );
    }

    @Override
    public String getServiceIds() {
        // Works on a copy, so the removal below leaves the adapter's own item list untouched.
        final List<LocalServiceCategoryAndProductBean> itemList =
                new ArrayList<>(linkage.getSecondaryAdapter().getItems());
        // 去掉最后一个item
        itemList.remove(itemList.size() - 1);

        final StringBuilder sb = new StringBuilder();
        // Header items have no info and are skipped. Each selected product appends its id and a
        // comma, so ids 3 and 7 give "3,7," and no selection gives an empty string.
        for (LocalServiceCategoryAndProductBean item : itemList) {
            final LocalServiceCategoryAndProductBean.ProductBean info = item.info;
            if (info == null) {
                continue;
            }
            if (info.isSelected()) {
                sb.append(info.getServiceID()).append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void saveSuccess() {
        // Tells subscribers that the service step is finished, then pops this fragment off the
        // activity's back stack.
        final ContractMsgEvent event = new ContractMsgEvent();
        event.setServiceCompleted(true);
        EventBus.getDefault().post(event);
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(AddServiceContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses.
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

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        mPresenter.saveAddedServiceMsg();
    }
}
