/*
 * Shows the earlier comments passed in through its arguments and adds a top-bar button that opens
 * LeaveCommentsFragment for the same order. initData reads the order type, order id and user id
 * from the arguments and builds the list from the parcelable list stored under "special". The
 * button copies those three ints into a new Bundle under the same keys, so the next screen reads
 * them back unchanged. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.obdazo.func.outing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.NoteBean;
import com.obdazo.widget.DividerItemDecoration;

import java.util.ArrayList;

public class CommentsHistoryFragment extends BaseFragment {

    /**
     * Copied from the arguments in initData and forwarded unchanged when the comment screen is
     * opened.
     */
    private int mUserId;
    private int mOrderType;
    private int mOrderId;
    Unbinder unbinder;
    @BindView(R.id.rvHistory_comments)
    RecyclerView rvHistoryComments;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comments_history_fragment, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_leave_comments);
        getTopBar().addRightTextButton(R.string.action_leave_comments, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderType",mOrderType);
                        bundle.putInt("orderId",mOrderId);
                        // The key "usedId" must match the one LeaveCommentsFragment.initData
                        // reads; renaming it on one side only would leave the user id at 0 there,
                        // since Bundle.getInt defaults to 0.
                        bundle.putInt("usedId",mUserId);
                        // The true flag puts the swap on the back stack, so pressing back returns
                        // to this history list; the four animations are, in order, enter, exit,
                        // pop-enter and pop-exit.
                        FragmentUtils.replace(CommentsHistoryFragment.this,
                                LeaveCommentsFragment.newInstance(bundle),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static CommentsHistoryFragment newInstance(Bundle bundle) {
        CommentsHistoryFragment historyFragment = new CommentsHistoryFragment();
        historyFragment.setArguments(bundle);
        return historyFragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        mOrderType = arguments.getInt("orderType");
        mOrderId = arguments.getInt("orderId");
        mUserId = arguments.getInt("usedId");
        ArrayList<NoteBean> noteBeans = arguments.getParcelableArrayList("special");
        // The adapter, divider and layout manager are attached only when there is at least one
        // note; with an empty list the RecyclerView is left without an adapter.
        if (!noteBeans.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
            CommentsHistoryAdapter adapter = new CommentsHistoryAdapter(R.layout.comments_history_rv_item);
            adapter.setNewData(noteBeans);
            rvHistoryComments.addItemDecoration(new DividerItemDecoration(baseContext, 1));
            rvHistoryComments.setAdapter(adapter);
            rvHistoryComments.setLayoutManager(layoutManager);
        }
    }

    @Override
    protected void initListener() {

    }


}
