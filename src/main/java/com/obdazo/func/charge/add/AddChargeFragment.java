/*
 * Hosts the add-charge screen: two InputMsgStateItem rows and a TextView, where the first row
 * opens a base-information fragment and the second opens a bill-association fragment. The contract
 * and charge ids arrive through a ChargeBaseMsgEvent. Once a contract id is set, the first row is
 * marked completed, the button is enabled and tinted, and the association row becomes usable. The
 * EventBus registration runs from onCreate to onDestroy, which is longer than the view's life, so
 * an event posted while the views are unbound still stores the ids for onResume to apply.
 */
package com.obdazo.func.charge.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ChargeBaseMsgEvent;
import com.obdazo.func.charge.add.associate.AssociateBillFragment;
import com.obdazo.func.charge.add.base.AddChargeBaseMsgFragment;
import com.obdazo.widget.InputMsgStateItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddChargeFragment extends BaseFragment {

    @BindView(R.id.imsiBaseMsg)
    InputMsgStateItem imsiBaseMsg;
    @BindView(R.id.imsiAssociatedStatement)
    InputMsgStateItem imsiAssociatedStatement;
    @BindView(R.id.tv)
    TextView tv;
    private Unbinder unbinder;
    /**
     * Null until the first ChargeBaseMsgEvent arrives; it gates both the enabled state of tv and
     * the association row.
     */
    private Integer mContractId;
    private Integer mChargeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.charge_add_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_add_charge);
    }


    /**
     * The ids arrive while another fragment is on top, so the completed state and the enabled
     * button are applied here on resume, and in the event handler while the view exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mContractId != null) {
            imsiBaseMsg.isCompleted();
            tv.setEnabled(true);
            tv.setBackgroundColor(ColorUtils.getColor(R.color.light_blue));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so any code that touches them after this point has to check
        // getView() first, as the event handler does.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractMsgEvent(ChargeBaseMsgEvent event) {
        mContractId = event.getContractId();
        mChargeId = event.getChargeId();
        // getView() is null between onDestroyView and the next onCreateView, which is when the
        // bound fields are null too.
        if (mContractId != null && getView() != null) {
            imsiBaseMsg.isCompleted();
            tv.setEnabled(true);
            tv.setBackgroundColor(ColorUtils.getColor(R.color.light_blue));
        }
    }

    /**
     * Passes args straight through as the fragment's arguments; onClick later writes ids into this
     * Bundle and forwards it to child fragments.
     */
    public static AddChargeFragment newInstance(Bundle args) {
        AddChargeFragment addChargeFragment = new AddChargeFragment();
        addChargeFragment.setArguments(args);
        return addChargeFragment;
    }

    @OnClick({R.id.imsiBaseMsg, R.id.imsiAssociatedStatement, R.id.tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imsiBaseMsg:
                // If an AddChargeBaseMsgFragment already exists, it is shown and this one hidden,
                // so repeated clicks do not stack copies; otherwise a new one is added into
                // mLayoutResId on the back stack with slide animations.
                Fragment fragment1 = FragmentUtils.findFragment(mSupportFragmentManager, AddChargeBaseMsgFragment.class);
                if (fragment1 == null) {
                    AddChargeBaseMsgFragment addChargeBaseMsgFragment = AddChargeBaseMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, addChargeBaseMsgFragment, mLayoutResId, true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment1, this);
                }
                break;
            case R.id.imsiAssociatedStatement:
                if (mContractId != null) {
                    // getArguments returns the fragment's own Bundle, so the ids written here stay
                    // in it and are part of what AssociateBillFragment.newInstance receives.
                    Bundle args = getArguments();
                    args.putInt("contractId", mContractId);
                    args.putInt("chargeId", mChargeId);
                    Fragment fragment2 = FragmentUtils.findFragment(mSupportFragmentManager, AssociateBillFragment.class);
                    if (fragment2 == null) {
                        AssociateBillFragment associateBillFragment = AssociateBillFragment.newInstance(getArguments());
                        FragmentUtils.add(mSupportFragmentManager, associateBillFragment, mLayoutResId, true,
                                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        FragmentUtils.showHide(fragment2, this);
                    }
                } else {
                    // Without a contract id the association screen stays closed and a short toast
                    // is shown instead.
                    ToastUtils.showShort("请先完善基本信息");
                }
                break;
            // Clicks on tv also arrive here and do nothing in this method.
            default:
                break;
        }
    }
}
