/*
 * Form screen for writing one comment on an order and sending it. initData copies the user id,
 * order type and order id from the arguments and creates a LeaveCommentsPresenter, whose
 * constructor registers itself through setPresenter. The button then calls commitComments, which
 * reads the ids and text back through the getters here and shows or hides the loading dialog.
 * onDestroyView releases the presenter before unbinding the views.
 */
package com.obdazo.func.outing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class LeaveCommentsFragment extends BaseFragment implements LeaveCommentsContract.View {

    /**
     * Zero when the matching key is absent, since Bundle.getInt defaults to 0.
     */
    private int mUserId;
    private int mOrderType;
    private int mOrderId;
    @BindView(R.id.etLeaveComments)
    EditText etLeaveComments;
    @BindView(R.id.btnLeaveComments)
    Button btnLeaveComments;
    Unbinder unbinder;
    private LeaveCommentsContract.Presenter mPresenter;

    public LeaveCommentsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.leave_comments_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_leave_comments);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's references to this view and to its service before the bound views
        // are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static LeaveCommentsFragment newInstance(Bundle bundle) {
        LeaveCommentsFragment leaveCommentsFragment = new LeaveCommentsFragment();
        leaveCommentsFragment.setArguments(bundle);
        return leaveCommentsFragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Reads the same "usedId" key that CommentsHistoryFragment and OutingBusinessFragment
        // write.
        mUserId = arguments.getInt("usedId");
        mOrderType = arguments.getInt("orderType");
        mOrderId = arguments.getInt("orderId");
        // The instance is not stored here; its constructor calls setPresenter, and that call is
        // what fills mPresenter.
        new LeaveCommentsPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btnLeaveComments)
    public void onViewClicked() {
        // Empty text is rejected by the presenter, not here.
        mPresenter.commitComments();
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public Integer getOrderType() {
        return mOrderType;
    }

    @Override
    public Integer getOrderId() {
        return mOrderId;
    }

    @Override
    public String getComments() {
        // Leading and trailing whitespace is dropped, so input made only of spaces reaches the
        // presenter as an empty string.
        return etLeaveComments.getText().toString().trim();
    }

    @Override
    public void setPresenter(LeaveCommentsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed when the view is destroyed, so a reply arriving while the screen
        // is paused is still delivered.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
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
