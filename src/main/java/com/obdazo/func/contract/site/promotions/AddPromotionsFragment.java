/*
 * Shows a site's promotions as a tappable list, counts how many are ticked, and saves the ticked
 * ones. initData builds the adapter and creates the presenter, whose constructor hands itself back
 * through setPresenter. onViewCreated then asks the presenter to load the list, which arrives
 * through setData. Each tap flips a row's selected flag and icon in place and keeps selectedAmount
 * in step. The confirm button makes the presenter read getServiceIds and post them, and a
 * successful save pops this fragment off the back stack.
 */
package com.obdazo.func.contract.site.promotions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetSitePromotionsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class AddPromotionsFragment extends BaseFragment implements AddPromotionsContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private Unbinder unbinder;
    private AddPromotionsContract.Presenter mPresenter;
    private AddPromotionsAdapter mAdapter;
    /**
     * Count shown in tvAmount; it starts at zero and each tap raises or lowers it by one.
     */
    private int selectedAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_promotions_add_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.desc_promotions);
        // mPresenter is set only by the presenter's constructor in initData, so initData must have
        // run before this line.
        mPresenter.getPromotions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's view and service references before the ButterKnife bindings are
        // cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AddPromotionsFragment newInstance(Bundle bundle) {
        AddPromotionsFragment fragment = new AddPromotionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new AddPromotionsAdapter(R.layout.contract_promotions_add_rv_item);

        rv.setAdapter(mAdapter);
        rv.setLayoutManager(linearLayoutManager);

        tvAmount.setText(String.valueOf(selectedAmount));

        // Constructed for its side effect: the constructor registers itself through setPresenter,
        // so no reference is kept here.
        new AddPromotionsPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetSitePromotionsListBean.ListBean item = (GetSitePromotionsListBean.ListBean) adapter.getData().get(position);
                // Edits the visible row's icon directly instead of rebinding the row; convert
                // draws the same icon from the flag whenever the row is redrawn.
                ImageView imageView = (ImageView)mAdapter.getViewByPosition(position, R.id.iv);
                if (item.isSelected()) {
                    item.setSelected(false);
                    imageView.setImageResource(R.drawable.ico_unselected);
                    // The decrement happens before the value is shown, so the label shows the new
                    // count: with 3 ticked, unticking one shows 2.
                    tvAmount.setText(String.valueOf(--selectedAmount));
                } else {
                    item.setSelected(true);
                    imageView.setImageResource(R.drawable.ico_selected);
                    tvAmount.setText(String.valueOf(++selectedAmount));
                }
            }
        });
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        mPresenter.addPromotions();
    }

    @Override
    public Integer getUserId() {
        // Reads the int stored under the key "usedId" in the arguments given to newInstance;
        // Bundle.getInt yields 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getSiteId() {
        return getArguments().getInt("siteId");
    }

    @Override
    public void setData(List<GetSitePromotionsListBean.ListBean> listBeans) {
        mAdapter.setNewData(listBeans);
    }

    @Override
    public String getServiceIds() {
        // Appends each selected row's id followed by a comma, in list order. For example, ids 4
        // and 9 ticked give "4,9,", and nothing ticked gives an empty string.
        StringBuilder ids = new StringBuilder();
        List<GetSitePromotionsListBean.ListBean> data = mAdapter.getData();
        for (GetSitePromotionsListBean.ListBean item : data) {
            if (item.isSelected()) {
                ids.append(item.getId());
                ids.append(",");
            }
        }
        return ids.toString();
    }

    @Override
    public void saveSuccess() {
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }


    @Override
    public void setPresenter(AddPromotionsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this end when the fragment pauses, so their callbacks stop
        // reaching the view after that.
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
