/*
 * Shows the details hub for one charge. It has two items that open the base-information and
 * associated-statement screens, and a line with the finance review status read from the arguments.
 * Both child screens receive this fragment's arguments, which the list screen filled with the
 * charge's ids and amounts. Each child screen is reused if the support fragment manager already
 * holds one; otherwise it is added with slide animations.
 */
package com.obdazo.func.charge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.charge.add.associate.AssociateBillFragment;
import com.obdazo.widget.InputMsgStateItem;

public class ChargeMsgFragment extends BaseFragment {

    @BindView(R.id.imsiBaseMsg) InputMsgStateItem imsiBaseMsg;
    @BindView(R.id.imsiAssociatedStatement) InputMsgStateItem imsiAssociatedStatement;
    @BindView(R.id.tv) TextView tv;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.charge_add_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_add_charge);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView.
        unbinder.unbind();
    }

    public static ChargeMsgFragment newInstance(Bundle bundle) {
        ChargeMsgFragment fragment = new ChargeMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Three view ids are bound to this method; only the two items handled in the switch act, and
     * any other id falls through to default and does nothing.
     */
    @OnClick({R.id.imsiAssociatedStatement, R.id.imsiBaseMsg, 2131297469})
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.imsiBaseMsg:
                fragment = FragmentUtils.findFragment(mSupportFragmentManager, ChargeBaseMsgFragment.class);
                if (fragment == null) {
                    // A new screen gets this fragment's arguments, so it sees the chargeId,
                    // contractId and amounts set by the list.
                    fragment = ChargeBaseMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    // An existing screen is shown and this one hidden rather than adding a
                    // duplicate.
                    FragmentUtils.showHide(fragment, this);
                }
                break;
            case R.id.imsiAssociatedStatement:
                fragment = FragmentUtils.findFragment(mSupportFragmentManager, AssociateBillFragment.class);
                if (fragment == null) {
                    fragment = AssociateBillFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true,
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        imsiBaseMsg.isCompleted();
        imsiAssociatedStatement.isCompleted();

        // A status of 0 shows the text for awaiting finance review, and 1 shows review passed. Any
        // other value shows review not passed. A missing key reads as 0, so it shows awaiting
        // review.
        int status = getArguments().getInt("status");
        if (status == 0) {
            tv.setText("待财务审核");
        } else if (status == 1) {
            tv.setText("财务审核通过");
        } else {
            tv.setText("财务审核未通过");
        }

    }

    @Override
    protected void initListener() {

    }
}
