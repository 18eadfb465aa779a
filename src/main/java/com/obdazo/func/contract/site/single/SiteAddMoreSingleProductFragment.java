/*
 * Shows single products grouped by category in a linked two-pane list, lets the user pick amounts,
 * and hands the picks to its presenter for saving. The presenter is made in initData and registers
 * itself through setPresenter; the list is requested on resume and filled by setData. Ids come
 * from the fragment arguments on each read. A running total in tvAmount moves by one on each
 * ShoppingCartEvent from the event bus, and a successful save pops back to the single product
 * list.
 */
package com.obdazo.func.contract.site.single;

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
import com.obdazo.data.local.event.ShoppingCartEvent;
import com.obdazo.data.remote.contract.GetSingleProductCategoryAndProductBean;
import com.obdazo.data.remote.contract.LocalSingleProductCategoryAndProductBean;
import com.obdazo.data.remote.contract.PostSingleProductBean;
import com.obdazo.usual.ShoppingPrimaryAdapterConfig;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SiteAddMoreSingleProductFragment extends BaseFragment implements SiteAddMoreSingleProductContract.View {
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    private Unbinder unbinder;
    private SiteAddMoreSingleProductContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, not just the view's, and paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_categoties_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_add_single_product);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests are bound until pause, so the list loads on resume until it is shown; a reload
        // after that would drop the amounts picked.
        if (linkage.getSecondaryAdapter() == null) {
            mPresenter.getSingleProductList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service before the bound views are cleared. No
        // presenter call may follow this.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Arguments must be non-null, because every id getter calls getArguments() directly.
     */
    public static SiteAddMoreSingleProductFragment newInstance(Bundle args) {
        SiteAddMoreSingleProductFragment fragment = new SiteAddMoreSingleProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onEvent(ShoppingCartEvent event) {
        // tvAmount must hold an integer. For example, "3" becomes "4" on a plus event and "2" on a
        // minus event. Text that is not a number throws here.
        int amount = Integer.parseInt(tvAmount.getText().toString());
        if (event.isPlus) {
            tvAmount.setText(String.valueOf(amount + 1));
        } else {
            tvAmount.setText(String.valueOf(amount - 1));
        }
    }

    @Override
    protected void initData() {
        linkage.setPrimaryWidth(100f);
        // The instance is not stored here. Its constructor calls setPresenter, so mPresenter holds
        // it, and onResume depends on this line having run.
        new SiteAddMoreSingleProductPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        mPresenter.addSingleProducts();
    }

    @Override
    public Integer getUserId() {
        // The key is "usedId" as written. Bundle.getInt returns 0 for a missing key, as it does in
        // the other getters.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getCompanyId() {
        return getArguments().getInt("companyId");
    }

    @Override
    public Integer getSiteId() {
        return getArguments().getInt("siteId");
    }

    @Override
    public Integer getContractId() {
        int id = getArguments().getInt("contractId");
        // A missing or zero contract id is turned into null, so the save request carries no
        // contract id rather than 0.
        if (id == 0) {
            return null;
        }
        return id;
    }

    @Override
    public Integer getSource() {
        return getArguments().getInt("tag");
    }

    @Override
    public void setData(List<GetSingleProductCategoryAndProductBean.ListBean> list) {
        // Flattens the tree into one list: each category adds a header entry built from its dict
        // value, followed by one entry per product. For example, category A with two products and
        // category B with none gives A, a1, a2, B. B keeps its header even with no products.
        List<LocalSingleProductCategoryAndProductBean> pList = new ArrayList<>();
        for (GetSingleProductCategoryAndProductBean.ListBean typeBean : list) {
            pList.add(new LocalSingleProductCategoryAndProductBean(true, typeBean.getDictValue()));
            List<GetSingleProductCategoryAndProductBean.ListBean.SingleItemsBean> singleItems = typeBean.getSingleItems();
            if (CollectionUtils.isNotEmpty(singleItems)) {
                for (GetSingleProductCategoryAndProductBean.ListBean.SingleItemsBean singleItemsBean : singleItems) {
                    LocalSingleProductCategoryAndProductBean.ProductBean productBean = new LocalSingleProductCategoryAndProductBean.ProductBean(singleItemsBean.getName(), singleItemsBean.getType());
                    productBean.setName(singleItemsBean.getName());
                    productBean.setSingleItemID(singleItemsBean.getSingleItemID());
                    productBean.setVersion(singleItemsBean.getVersion());
                    productBean.setPrice(singleItemsBean.getPrice());
                    pList.add(new LocalSingleProductCategoryAndProductBean(productBean));
                }
            }

        }
        linkage.init(pList, new ShoppingPrimaryAdapterConfig(), new SiteMoreSingleProductSecondaryAdapterConfig());

    }

    @Override
    public List<PostSingleProductBean.SingleItemsBean> getSelectedProductList() {
        // Needs setData to have run, because the secondary adapter is null before then. It also
        // needs a non-empty item list, because an empty one makes the removal index -1.
        List<LocalSingleProductCategoryAndProductBean> list = new ArrayList<>(linkage.getSecondaryAdapter().getItems());
        // The last adapter item is removed from a copy before reading, so the adapter's own list
        // stays whole however often this is called.
        list.remove(list.size() - 1);
        List<PostSingleProductBean.SingleItemsBean> listSingleItemsBean = new ArrayList<>();
        for (LocalSingleProductCategoryAndProductBean bean : list) {
            LocalSingleProductCategoryAndProductBean.ProductBean productBean = bean.info;
            // Only entries with product info and an amount above zero are sent. For amounts 0, 2
            // and 1, two items go out, with counts 2 and 1.
            if (productBean != null && productBean.getSelectedAmount() > 0) {
                PostSingleProductBean.SingleItemsBean singleItemsBean = new PostSingleProductBean.SingleItemsBean();
                singleItemsBean.setSingleItemId(productBean.getSingleItemID());
                singleItemsBean.setSingleItemCount(productBean.getSelectedAmount());
                listSingleItemsBean.add(singleItemsBean);
            }
        }
        return listSingleItemsBean;
    }

    @Override
    public void saveSuccess() {
        // Pops the back stack down to SingleProductFragment. The false flag keeps
        // SingleProductFragment itself on the stack.
        FragmentUtils.popTo(mSupportFragmentManager, SingleProductFragment.class, false);
    }

    @Override
    public void setPresenter(SiteAddMoreSingleProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Each presenter reads this once, at construction.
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
