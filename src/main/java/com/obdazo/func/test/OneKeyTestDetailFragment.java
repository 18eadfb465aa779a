/*
 * Shows the results of one test run for a customer and, unless a "special" argument is present,
 * lets the user submit a verdict. Arguments carry the customer Parcelable under "bean", plus
 * "testId", "phoneNum" and "usedId". initData fills the header from the bean, sets up the list and
 * builds the presenter, which registers itself through setPresenter. Each onResume asks the
 * presenter for results, which arrive in setTestResultData. The commit dialog passes its content
 * and status to commitResult, and a successful commit calls commitSuccess, which closes the
 * hosting activity.
 */
package com.obdazo.func.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.data.remote.test.TestResultBean;
import com.obdazo.widget.OneKeyTestCommitDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class OneKeyTestDetailFragment extends BaseFragment implements OneKeyTestDetailContract.View {
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvCustomerNum)
    TextView tvCustomerNum;
    @BindView(R.id.rvOneKeyTestDetail)
    RecyclerView rvOneKeyTestDetail;

    Unbinder unbinder;
    private OneKeyTestDetailContract.Presenter mPresenter;
    private OneKeyTestDetailAdapter mAdapter;
    private String mPhoneNum;
    private int mTestId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.one_key_test_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_detail);
        // A null or empty "special" value means the screen is editable, so only then is the commit
        // button added to the top bar; otherwise the results are read-only.
        String special = getArguments().getString("special");
        if (StringUtils.isEmpty(special)) {
            // 提交按钮
            getTopBar().addRightTextButton(R.string.action_commit, R.id.button_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each click. Each listener dismisses the dialog
                    // before doing anything else, so it closes whether or not the commit later
                    // succeeds.
                    final OneKeyTestCommitDialog dialog = new OneKeyTestCommitDialog(baseContext);
                    dialog.setConfirmOnclickListener(new OneKeyTestCommitDialog.ConfirmOnclickListener() {
                        @Override
                        public void onConfirmClick(String content, Integer status) {
                            dialog.dismiss();
                            // mPresenter must already be set here; it is assigned when initData
                            // constructs OneKeyTestDetailPresenter.
                            mPresenter.commitResult(content, status);
                        }
                    });
                    dialog.setCancelOnclickListener(new OneKeyTestCommitDialog.CancelOnclickListener() {
                        @Override
                        public void onCancelClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume. Requests are bound to end at PAUSE (see
        // getFragmentLifecycle), so a fetch cut short by leaving the screen is issued again on
        // return.
        mPresenter.getTestResult();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's view and service references before the view bindings are
        // cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static OneKeyTestDetailFragment newInstance(Bundle args) {
        OneKeyTestDetailFragment fragment = new OneKeyTestDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mTestId = bundle.getInt("testId");
        mPhoneNum = bundle.getString("phoneNum");
        // The customer bean must be present; its getYhmc and getYhbh values fill the two header
        // text views.
        GetCustomerListBean.ListBean customerBean = bundle.getParcelable("bean");
        tvShopName.setText(customerBean.getYhmc());
        tvCustomerNum.setText(customerBean.getYhbh());
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new OneKeyTestDetailAdapter(R.layout.one_key_test_detail_rv_item);
        rvOneKeyTestDetail.setAdapter(mAdapter);
        rvOneKeyTestDetail.setLayoutManager(layoutManager);
        // The presenter's constructor calls setPresenter(this) and getFragmentLifecycle, so this
        // line both wires mPresenter and fixes the lifecycle all later requests use.
        new OneKeyTestDetailPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getTestId() {
        // Bundle.getInt returns 0 for a missing "testId", so zero or any negative id becomes null
        // here; for example, a bundle without "testId" yields null rather than 0.
        return mTestId > 0 ? mTestId : null;
    }

    @Override
    public Integer getUserId() {
        // Reads the "usedId" key as given; a missing key gives 0, which is boxed and returned as
        // 0, not null.
        return getArguments().getInt("usedId");
    }

    @Override
    public String getPhoneNum() {
        return mPhoneNum;
    }

    @Override
    public void setTestResultData(List<TestResultBean.ListBean> list) {
        // Replaces the whole list. The presenter skips this call for an empty or null list, so the
        // old rows then stay.
        mAdapter.setNewData(list);
    }

    @Override
    public void commitSuccess() {
        // Finishing the activity closes this screen together with the test screen that replaced
        // itself with it, since both sit in the same activity.
        baseActivity.finish();
    }

    @Override
    public void setPresenter(OneKeyTestDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, so network
        // callbacks do not reach a paused screen.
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
