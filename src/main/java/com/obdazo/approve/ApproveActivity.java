/*
 * Hosts the pending-approval list in the container and adds a top-bar button that pushes the
 * approved list over it; both fragments get the activity's intent extras as arguments.
 */
package com.obdazo.approve;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 审批消息：待审批列表，右上角进入已审批列表
 */
public class ApproveActivity extends BaseActivity {

    @Override
    protected void initView() {
        // After recreation the fragment manager restores the pending fragment, so it is added only
        // when none is found; adding it again would stack two in the container.
        WaitingApproveFragment fragment = (WaitingApproveFragment) FragmentUtils.findFragment(getSupportFragmentManager(), WaitingApproveFragment.class);
        if (fragment == null) {
            FragmentUtils.add(getSupportFragmentManager(), WaitingApproveFragment.newInstance(getIntent().getExtras()),
                    getLayoutResId());
        }
        getTopBar().setTitle(R.string.title_waiting_approve);
        getTopBar().addRightTextButton(R.string.title_approved, R.id.topbar_right_approved)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Added to the back stack with slide-in-from-right on enter and the
                        // reverse on Back, so Back returns to the pending list; each click adds
                        // another ApprovedFragment.
                        FragmentUtils.add(getSupportFragmentManager(), ApprovedFragment.newInstance(getIntent().getExtras()),
                                getLayoutResId(), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_approve;
    }
}
