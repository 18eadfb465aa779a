/*
 * Shows service categories and their products in a two-column linked list, keeps a footer total
 * moved by ShoppingCartEvent posts, and saves the chosen services. initData builds the presenter,
 * which registers itself through setPresenter. The presenter fetches data only while no secondary
 * adapter exists and hands it to setData, which flattens each category and its products into one
 * list for the linked view. On confirm the presenter reads the ids and the non-zero counts from
 * the secondary adapter's items. A successful save pops back through SiteServiceMsgFragment.
 */
package com.obdazo.func.contract.site.service;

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
import com.obdazo.data.local.event.ShoppingCartEvent;
import com.obdazo.data.remote.contract.GetServiceCategoryAndProductBean;
import com.obdazo.data.remote.contract.LocalServiceCategoryAndProductBean;
import com.obdazo.data.remote.contract.PostSiteServiceBean;
import com.obdazo.usual.ShoppingPrimaryAdapterConfig;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SiteMoreServiceFragment extends BaseFragment implements SiteMoreServiceContract.View {

    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    private Unbinder unbinder;

    private SiteMoreServiceContract.Presenter mPresenter;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so events are received across view recreations
        // within the fragment's life.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_categoties_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_add_service);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The secondary adapter appears only after setData has called linkage.init, so data is
        // fetched once per view, and later resumes keep the counts already picked.
        if (linkage.getSecondaryAdapter() == null) {
            mPresenter.getServiceCategoryAndProduct();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static SiteMoreServiceFragment newInstance(Bundle bundle) {
        SiteMoreServiceFragment siteMoreServiceFragment = new SiteMoreServiceFragment();
        siteMoreServiceFragment.setArguments(bundle);
        return siteMoreServiceFragment;
    }

    @Subscribe
    public void onEvent(ShoppingCartEvent shoppingCartEvent) {
        // The footer text is parsed as the current total and must hold an integer. For example,
        // "3" becomes 4 on a plus event and 2 on a minus event.
        int amount = Integer.parseInt(tvAmount.getText().toString());
        if (shoppingCartEvent.isPlus) {
            tvAmount.setText(String.valueOf(++amount));
        } else {
            tvAmount.setText(String.valueOf(--amount));
        }
    }

    @Override
    protected void initData() {
        // The primary column width is set before setData fills the lists; the presenter is then
        // built and registers itself.
        linkage.setPrimaryWidth(100);
        new SiteMoreServicePresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        mPresenter.saveAddedServiceMsg();
    }

    @Override
    public Integer getUserId() {
        Bundle bundle = getArguments();
        // Same "usedId" key as the add screen; 0 when absent.
        return bundle.getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        Bundle bundle = getArguments();
        return bundle.getInt("companyId");
    }

    @Override
    public Integer getSiteId() {
        Bundle bundle = getArguments();
        Integer siteId = bundle.getInt("siteId");
        // A missing key or a stored 0 is reported as null rather than 0.
        return siteId.intValue() == 0 ? null : siteId;
    }

    @Override
    public void setData(List<GetServiceCategoryAndProductBean.ListBean> ListBeans) {
        List<LocalServiceCategoryAndProductBean> localServiceCategoryAndProductBeans = new ArrayList<>();
        for (GetServiceCategoryAndProductBean.ListBean i : ListBeans) {
            // Each category adds one entry built from its dict value, followed by one entry per
            // product. A category with a null or empty product list adds only its own entry.
            LocalServiceCategoryAndProductBean localServiceCategoryAndProductBean = new LocalServiceCategoryAndProductBean(true, i.getDictValue());
            localServiceCategoryAndProductBeans.add(localServiceCategoryAndProductBean);
            List<GetServiceCategoryAndProductBean.ListBean.ProductservicesBean> productservices = i.getProductservices();
            if (CollectionUtils.isNotEmpty(productservices)) {
                for (GetServiceCategoryAndProductBean.ListBean.ProductservicesBean j : productservices) {
                    // Name and type go to the constructor. Name is then set again, along with
                    // service id, description, price and unit, and the product bean is wrapped in
                    // its own list entry.
                    LocalServiceCategoryAndProductBean.ProductBean productBean = new LocalServiceCategoryAndProductBean.ProductBean(j.getName(), j.getType());
                    productBean.setName(j.getName());
                    productBean.setServiceID(j.getServiceID());
                    productBean.setDescription(j.getDescription());
                    productBean.setPrice(j.getPrice());
                    productBean.setUnit(j.getUnit());
                    localServiceCategoryAndProductBean = new LocalServiceCategoryAndProductBean(productBean);
                    localServiceCategoryAndProductBeans.add(localServiceCategoryAndProductBean);
                }
            }
        }
        // init builds both columns from this single flat list, using the shared primary config and
        // this screen's secondary config.
        linkage.init(localServiceCategoryAndProductBeans, new ShoppingPrimaryAdapterConfig(), new SiteMoreServiceSecondaryAdapterConfig());
    }

    /**
     * The last secondary item is removed from a copy first, so it is never counted and the
     * adapter's own list stays whole.
     */
    @Override
    public List<PostSiteServiceBean.ServicesBean> getSelectedServiceList() {
        List<LocalServiceCategoryAndProductBean> allItems = new ArrayList<>(linkage.getSecondaryAdapter().getItems());
        allItems.remove(allItems.size() - 1);
        List<PostSiteServiceBean.ServicesBean> servicesBeans = new ArrayList<>();
        for (LocalServiceCategoryAndProductBean i : allItems) {
            LocalServiceCategoryAndProductBean.ProductBean productBean = i.info;
            // Entries without product info are skipped, and only counts above zero are sent.
            if (productBean != null) {
                int selectedAmount = productBean.getSelectedAmount();
                if (selectedAmount > 0) {
                    PostSiteServiceBean.ServicesBean servicesBean = new PostSiteServiceBean.ServicesBean();
                    servicesBean.setServiceId(i.info.getServiceID());
                    servicesBean.setServiceCount(i.info.getSelectedAmount());
                    servicesBeans.add(servicesBean);
                }
            }
        }
        return servicesBeans;
    }

    @Override
    public void saveSuccess() {
        // popTo with true also removes SiteServiceMsgFragment itself, returning to the screen
        // below it.
        FragmentUtils.popTo(baseActivity.getSupportFragmentManager(), SiteServiceMsgFragment.class, true);
    }

    @Override
    public void setPresenter(SiteMoreServiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests end at PAUSE, the same limit as on the add screen.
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
