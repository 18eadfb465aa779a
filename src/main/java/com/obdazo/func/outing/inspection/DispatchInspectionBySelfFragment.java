/*
 * Hosts the form where a customer is found by number or shop name, picked from a menu, and
 * submitted with inspection content. initData reads the user id from the arguments, creates the
 * presenter (which registers itself through setPresenter) and adds a search action to each of the
 * two lookup fields. The presenter pulls field contents through the getters and pushes results
 * back through setCustomerList and dispatchSuccess. The customer id chosen in the menu is the only
 * state kept between the lookup and the submit, and a successful submit pops this fragment off the
 * back stack.
 */
package com.obdazo.func.outing.inspection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.outing.CustomerMsgListBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检部派遣巡检（自己巡检）
 */

public class DispatchInspectionBySelfFragment extends BaseFragment implements DispatchInspectionBySelfContract.View {
    @BindView(R.id.imCustomerNum_inspectionSelf)
    InputMsgItem imCustomerNumInspectionSelf;
    @BindView(R.id.imShopName_inspectionSelf)
    InputMsgItem imShopNameInspectionSelf;
    @BindView(R.id.imShopAddress_inspectionSelf)
    InputMsgItem imShopAddressInspectionSelf;
    @BindView(R.id.imInspectionContent_inspectionSelf)
    InputMsgItem imInspectionContentInspectionSelf;
    @BindView(R.id.btnInspectionBySelf)
    Button btnInspectionBySelf;
    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Assigned by the presenter's constructor through setPresenter, not by this class directly.
     */
    private DispatchInspectionBySelfContract.Presenter mPresenter;
    /**
     * Read from the arguments under the key "usedId"; getInt yields 0 when that key is absent.
     */
    private int mUserId;
    /**
     * Stays null until a customer is chosen from the lookup menu; the presenter refuses to submit
     * while it is null.
     */
    private Integer mCustomerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.inspection_self_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_dispatch_order);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter drop its view and service references before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Callers pass the arguments Bundle that initData later reads the user id from.
     */
    public static DispatchInspectionBySelfFragment newInstance(Bundle args) {
        DispatchInspectionBySelfFragment fragment = new DispatchInspectionBySelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Requires a non-null arguments Bundle, so the fragment has to be created through
        // newInstance with args.
        mUserId = arguments.getInt("usedId");
        // The presenter is not stored here; its constructor calls setPresenter, which fills
        // mPresenter.
        new DispatchInspectionBySelfPresenter(this);
        // Builds a text-and-icon search action attached to the customer number field; tapping it
        // runs the lookup by number.
        TextView customerNumSearchButton = new TextView(baseContext);
        customerNumSearchButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        customerNumSearchButton.setText(R.string.action_search);
        customerNumSearchButton.setTextColor(getResources().getColor(R.color.normal_blue));
        customerNumSearchButton.setTextSize(16);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_search_blue);
        customerNumSearchButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        customerNumSearchButton.setCompoundDrawablePadding(5);
        customerNumSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getCustomerMsgByNum();
            }
        });
        imCustomerNumInspectionSelf.addAccessoryCustomView(customerNumSearchButton);


        // Same action for the shop name field, reusing the same search icon drawable; tapping it
        // runs the lookup by name.
        TextView shopNameSearchButton = new TextView(baseContext);
        shopNameSearchButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shopNameSearchButton.setText(R.string.action_search);
        shopNameSearchButton.setTextColor(getResources().getColor(R.color.normal_blue));
        shopNameSearchButton.setTextSize(16);
        shopNameSearchButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        shopNameSearchButton.setCompoundDrawablePadding(5);
        shopNameSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getCustomerMsgByName();
            }
        });
        imShopNameInspectionSelf.addAccessoryCustomView(shopNameSearchButton);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Bound to the submit button by the view binding; all validation happens in the presenter.
     */
    @OnClick(R.id.btnInspectionBySelf)
    public void onViewClicked() {
        mPresenter.inspectionBySelf();
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    /**
     * Returns null until a menu choice has been made, which is how the presenter tells that no
     * lookup result was picked.
     */
    @Override
    public Integer getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getShopName() {
        return imShopNameInspectionSelf.getContent();
    }

    @Override
    public String getCustomerNum() {
        return imCustomerNumInspectionSelf.getContent();
    }

    @Override
    public String getInspectionContent() {
        return imInspectionContentInspectionSelf.getContent();
    }

    /**
     * Shows the results as a menu of their yhmc values in list order, so the position reported on
     * selection indexes straight back into the same list. For example, with three results,
     * choosing the second reports 1, and list.get(1) supplies the id, the name and the yhdz
     * address that fill the form. The failure callback changes nothing, so any earlier selection
     * is kept.
     */
    @Override
    public void setCustomerList(List<CustomerMsgListBean.ListBean> list) {
        ArrayList<String> shopNames = new ArrayList<>();
        for (CustomerMsgListBean.ListBean item : list) {
            shopNames.add(item.getYhmc());
        }
        DialogUtils.showQMenuDialog(baseContext, "", shopNames, new CommonDialogListener() {
            @Override
            public void onSuccess(String msg, int requestCode) {
                CustomerMsgListBean.ListBean customer = list.get(requestCode);
                mCustomerId = customer.getId();
                imShopNameInspectionSelf.setContent(customer.getYhmc());
                imShopAddressInspectionSelf.setContent(customer.getYhdz());
            }

            @Override
            public void onFailed(String msg, int requestCode) {

            }
        });
    }

    @Override
    public void dispatchSuccess() {
        // Pops the host activity's back stack to leave the form once the server accepts the
        // dispatch.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }


    @Override
    public void setPresenter(DispatchInspectionBySelfContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Every request the presenter starts is composed with this, so its callbacks stop once the
     * fragment pauses.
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
}
