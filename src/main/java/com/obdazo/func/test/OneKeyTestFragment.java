/*
 * Starts a timed test for one customer, shows the remaining time as a minute:second countdown, and
 * opens the detail screen for the running test. Arguments hold "usedId", "phoneNum" and the
 * customer Parcelable "bean"; initData reads them and builds the presenter. The first view
 * creation calls startTest. startSuccess then receives the new test id, stores it, marks the test
 * started and asks for the remaining time, and setRemainingTime runs a one-second countdown. The
 * timer is cancelled in onStop and rebuilt from a fresh remaining-time request in onResume. A
 * sticky OneKeyTestEvent from EventBus offers to restart the test.
 */
package com.obdazo.func.test;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.obdazo.data.local.event.OneKeyTestEvent;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneKeyTestFragment extends BaseFragment implements OneKeyTestContract.View {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btnViewResult)
    Button btnViewResult;
    Unbinder unbinder;
    private OneKeyTestContract.Presenter mPresenter;
    private GetCustomerListBean.ListBean mCustomerBean;
    private String mPhoneNum;
    private int mUserId;
    /**
     * Stays null until startSuccess; it is an Integer so that "no test yet" differs from any id.
     */
    private Integer mTestId;
    /**
     * Kept on the fragment instance, not the view. When the view is rebuilt after returning from
     * the detail screen, this flag stops the test from being started a second time.
     */
    private boolean startedTest;
    private RemainingCountTimer mCountTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events, including a pending
        // sticky one, can arrive while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.one_key_test_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_one_key_test);
        if (!startedTest) {
            // Needs mPresenter, which the presenter constructor in initData assigns through
            // setPresenter.
            mPresenter.startTest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (startedTest) {
            // The timer was cancelled in onStop, so the remaining time is fetched again rather
            // than resumed locally. Before startSuccess there is no test to query.
            mPresenter.getRemainingTime();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCountTimer != null) {
            // Stops the ticks while the screen is hidden; onResume restarts the countdown from a
            // fresh remaining-time request.
            mCountTimer.cancel();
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

    /**
     * Because delivery is sticky, an event posted before registration is still shown once this
     * fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewOrderEvent(OneKeyTestEvent event) {
        DialogUtils.showQMessageDialog(baseContext, "", event.getMsg(), new CommonDialogListener() {
            @Override
            public void onSuccess(String tag, int index) {
                // Confirming restarts the test through the same startTest call used on first view
                // creation; cancelling does nothing.
                mPresenter.startTest();
            }

            @Override
            public void onFailed(String tag, int index) {
            }
        });
        // Removing the sticky copy stops the same message from being delivered again the next time
        // a subscriber registers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public static OneKeyTestFragment newInstance(Bundle args) {
        OneKeyTestFragment fragment = new OneKeyTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mUserId = bundle.getInt("usedId");
        mPhoneNum = bundle.getString("phoneNum");
        mCustomerBean = bundle.getParcelable("bean");
        new OneKeyTestPresenter(this);
    }

    @OnClick(R.id.btnViewResult)
    public void onViewClicked() {
        Bundle bundle = getArguments();
        // mTestId is unboxed here, so clicking before startSuccess has set it does nothing.
        if (mTestId == null) {
            return;
        }
        // Writes testId into this fragment's own arguments bundle and passes that same bundle on,
        // so the detail screen also receives "usedId", "phoneNum" and "bean".
        bundle.putInt("testId", mTestId);
        // The true flag adds the replacement to the back stack, so Back returns here. The four
        // animations are enter, exit, pop enter and pop exit.
        FragmentUtils.replace(this, OneKeyTestDetailFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public Integer getCustomerId() {
        return mCustomerBean.getId();
    }

    @Override
    public String getCustomerNum() {
        return mCustomerBean.getYhbh();
    }

    @Override
    public Integer getTestId() {
        // Returns the id only when it is positive; zero or a negative id becomes null.
        return mTestId > 0 ? mTestId : null;
    }

    @Override
    public String getPhoneNum() {
        return mPhoneNum;
    }

    @Override
    public void startSuccess(int tesId) {
        // Once this runs, the flag makes every later onResume refresh the countdown.
        mTestId = tesId;
        startedTest = true;
        mPresenter.getRemainingTime();
    }

    @Override
    public void setRemainingTime(long time) {
        // Cancelling first ensures only one timer writes to tvTime when the remaining time is
        // refreshed, for example after each resume.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        // time is in milliseconds and the timer ticks every 1000 ms, so 300000 starts at about
        // "05:00" and counts down one second at a time.
        mCountTimer = new RemainingCountTimer(time, 1000);
        mCountTimer.start();
    }

    @Override
    public void endOfTime() {
        // Stops the countdown without clearing tvTime, so the last shown value stays.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }

    @Override
    public void setPresenter(OneKeyTestContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this end at the next pause; onResume issues new ones where
        // needed.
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

    private class RemainingCountTimer extends CountDownTimer {
        public RemainingCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Splits milliseconds into whole minutes and seconds, e.g. 125400 gives 2 and 5,
            // shown as "02:05".
            long minute = l / (60 * 1000);
            long second = (l % (60 * 1000)) / 1000;
            String minuteStr = minute + "";
            String secondStr = second + "";
            if (minute < 10) {
                minuteStr = "0" + minute;
            }
            if (second < 10) {
                secondStr = "0" + second;
            }
            String time = minuteStr + ":" + secondStr;
            // tvTime is nulled when the view bindings are cleared, so a tick that arrives without
            // a view is skipped.
            if (tvTime != null) {
                tvTime.setText(time);
            }
        }

        @Override
        public void onFinish() {

        }
    }
}
