/*
 * Shows the association form: a text line that sums up the amounts from the arguments, an amount
 * input, and a row that opens SelectBillFragment. The bill picked there reaches onEvent as a
 * GetBillListBean.ListBean, which stores its id and fills and reveals the bill card. The top bar's
 * confirm button calls the presenter. The presenter reads the ids and the amount back through the
 * getters and calls associateSuccess to pop the back stack. The presenter is created in initData
 * and released in onDestroyView, so the confirm button depends on initData having run.
 */
package com.obdazo.func.charge.add.associate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.charge.GetBillListBean;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.InputMsgItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddAssociateBillFragment extends BaseFragment implements AddAssociateBillContract.View {

    private AddAssociateBillContract.Presenter mPresenter;
    private Unbinder unbinder;
    @BindView(R.id.imChargeAmount)
    InputMsgItem imChargeAmount;
    @BindView(R.id.imAssociateBill)
    InputMsgItem imAssociateBill;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDescBillState)
    TextView tvDescBillState;
    @BindView(R.id.tvBillState)
    TextView tvBillState;
    @BindView(R.id.ctl)
    ConstraintLayout ctl;
    /**
     * Null until onEvent receives a bill.
     */
    private Integer mBillId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.charge_add_associate_bill_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle("关联详情");
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addAssociateBill();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // getDouble returns 0.0 for a missing key, so absent amounts hide the summary. Present
        // values such as 300.0, 100.0 and 200.0 are joined into the text in Java's double form,
        // each keeping its .0.
        double totalAmount = arguments.getDouble("totalAmount");
        if (totalAmount > 0) {
            double amountReceived = arguments.getDouble("amountReceived");
            double uncollectedAmount = arguments.getDouble("uncollectedAmount");
            tvContent.setText("收费金额共" + totalAmount + "元, 已关联" + amountReceived + "元, 待关联" + uncollectedAmount + "元.");
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // The presenter's constructor calls setPresenter with itself, so this line alone sets
        // mPresenter.
        new AddAssociateBillPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's view and service before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static AddAssociateBillFragment newInstance(Bundle args) {
        AddAssociateBillFragment addAssociateBillFragment = new AddAssociateBillFragment();
        addAssociateBillFragment.setArguments(args);
        return addAssociateBillFragment;
    }

    @Subscribe
    public void onEvent(GetBillListBean.ListBean data) {
        mBillId = data.getId();
        ctl.setVisibility(View.VISIBLE);
        tvAmount.setText(String.valueOf(data.getAccountReceivable()));
        // The period runs from the last billing time to this billing time, each shortened by
        // MTimeUtils.getSimplifyTime.
        tvDate.setText(MTimeUtils.getSimplifyTime(data.getLastBillingTime()) + " 至 " + MTimeUtils.getSimplifyTime(data.getBillingTime()));
        // A status of 0 sets the first pair of labels and shows only the actual amount. Any other
        // value sets the second label and lists four amounts: actual, uncollected, offer and bad
        // debt. Each case uses its own text color.
        if (data.getBillStauts() == 0) {
            tvDescBillState.setText("未收款");
            tvDescBillState.setTextColor(0xffff0000);
            tvBillState.setTextColor(0xffff0000);
            tvBillState.setText(data.getActualBillAmount() + "元/未收");
        } else {
            tvDescBillState.setText("部分已收");
            tvDescBillState.setTextColor(Color.parseColor("#FFF49127"));
            tvBillState.setTextColor(Color.parseColor("#FFF49127"));
            tvBillState.setText("已收" + data.getActualBillAmount() + "元/未收" + data.getUncollectedBillAmount() + "元/优惠" + data.getOfferAmount() + "元/呆账" + data.getBadDebtAmount() + "元");
        }

    }

    @OnClick(R.id.imAssociateBill)
    public void onClick() {

        // An existing SelectBillFragment is shown in place of this one rather than added again; a
        // new one gets this fragment's arguments and goes on the back stack.
        Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, SelectBillFragment.class);
        if (fragment == null) {
            SelectBillFragment selectBillFragment = SelectBillFragment.newInstance(getArguments());
            FragmentUtils.add(mSupportFragmentManager, selectBillFragment, mLayoutResId, true,
                    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            FragmentUtils.showHide(fragment, this);
        }

    }

    @Override
    public void setPresenter(AddAssociateBillContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the key is missing, so this getter and getChargeId never
        // return null.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getChargeId() {
        return getArguments().getInt("chargeId");
    }

    @Override
    public Integer getBillId() {
        return mBillId;
    }

    @Override
    public Double getAmount() {
        // Blank input maps to null; any other content goes through Double.parseDouble.
        return StringUtils.isEmpty(imChargeAmount.getContent()) ? null : Double.parseDouble(imChargeAmount.getContent());
    }

    @Override
    public void associateSuccess() {
        // Pops the back stack's top entry once the server accepts the association.
        FragmentUtils.pop(mSupportFragmentManager);
    }
}
