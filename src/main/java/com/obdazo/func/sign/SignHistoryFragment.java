/*
 * Lists a user's sign history and reloads it from the presenter on every resume. initData attaches
 * the adapter to a vertical RecyclerView and builds the presenter, which registers itself through
 * setPresenter. The presenter then reads the user from getUserId and returns rows through
 * setSignHistory. Requests stop at the fragment's next pause, and the presenter is released when
 * the view is destroyed.
 */
package com.obdazo.func.sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.sign.SignHistoryBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class SignHistoryFragment extends BaseFragment implements SignHistoryContract.View {
    Unbinder unbinder;
    @BindView(R.id.rvSignHistory)
    RecyclerView rvSignHistory;

    private SignHistoryContract.Presenter mPresenter;
    private SignHistoryAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_history_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_sign_history);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the list is fetched again after any pause.
        mPresenter.getSignHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter teardown runs with the view, before the bindings are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static SignHistoryFragment newInstance(Bundle args) {
        SignHistoryFragment fragment = new SignHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new SignHistoryAdapter(R.layout.sign_history_rv_item);
        rvSignHistory.setAdapter(mAdapter);
        rvSignHistory.setLayoutManager(layoutManager);
        new SignHistoryPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        // The key usedId matches what SignFragment's history button puts in the arguments; the int
        // is boxed to an Integer.
        return getArguments().getInt("usedId");
    }

    @Override
    public void setSignHistory(List<SignHistoryBean.ListBean> list) {
        // Replaces every row with the new list.
        mAdapter.setNewData(list);
    }

    @Override
    public void setPresenter(SignHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Subscriptions composed with this are disposed at the next PAUSE event.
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
