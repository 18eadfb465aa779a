/*
 * Shows the install orders awaiting review for one order type and opens a detail fragment for the
 * tapped order. initData reads orderType and usedId from the arguments, sets up the RecyclerView
 * with an InstallOrderListAdapter, and constructs an InstallReviewPresenter with this fragment.
 * The presenter reference itself arrives through setPresenter. onViewCreated then sets the title
 * and asks the presenter for the orders, which come back through setOrdereData, while getOrderType
 * and getUserId expose the values read from the arguments.
 */
package com.obdazo.func.install.review.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;
import com.obdazo.func.install.apply.InstallOrderListAdapter;
import com.obdazo.func.install.review.contract.InstallReviewContract;
import com.obdazo.func.install.review.presenter.InstallReviewPresenter;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class InstallReviewFragment extends BaseFragment implements InstallReviewContract.View {
    @BindView(R.id.rv_installList)
    RecyclerView rvInstallList;
    private InstallOrderListAdapter mAdapter;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear rvInstallList.
     */
    Unbinder unbinder;
    /**
     * Order type code as a string. Only "2" to "5" are mapped to titles and review types below.
     */
    private String mListType;
    private int mUserId;
    private InstallReviewContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mListType and mPresenter must already be set by initData and setPresenter. A null type
        // makes the string switch throw NullPointerException.
        setTitle(mListType);
        mPresenter.getReviewOrderByType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears rvInstallList; a second call on the same unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public static InstallReviewFragment newInstance(Bundle bundle) {
        InstallReviewFragment fragment = new InstallReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any type other than "2" to "5" leaves the activity title unchanged.
     */
    private void setTitle(String listType) {
        switch (listType) {
            case "4":
                setActivityTitle(R.string.title_install_review_excess);
                break;
            case "5":
                setActivityTitle(R.string.title_install_review_num);
                break;
            case "3":
                setActivityTitle(R.string.title_install_review_elder);
                break;
            case "2":
                setActivityTitle(R.string.title_install_review_charge);
                break;
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mListType = bundle.getString("orderType");
        // The key is read as "usedId". A missing int key yields 0, and the value is passed on
        // unchanged to the detail fragment.
        mUserId = bundle.getInt("usedId");
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new InstallOrderListAdapter(R.layout.install_history_rv_item, mListType);

        rvInstallList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvInstallList.setAdapter(mAdapter);
        rvInstallList.setLayoutManager(manager);
        // The new presenter is not stored here; mPresenter is only assigned when setPresenter is
        // called.
        new InstallReviewPresenter(baseContext, this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderId",
                        ((InstallHistoricalOrderListBean.ListBean) adapter.getData().get(position)).getId());
                bundle.putInt("usedId", mUserId);
                // Maps list type to reviewType: for example, type "4" gives 3 and "2" gives 0. Any
                // other type leaves reviewType out of the bundle.
                switch (mListType) {
                    case "4":
                        bundle.putInt("reviewType", 3);
                        break;
                    case "5":
                        bundle.putInt("reviewType", 2);
                        break;
                    case "3":
                        bundle.putInt("reviewType", 1);
                        break;
                    case "2":
                        bundle.putInt("reviewType", 0);
                        break;
                }
                // Replaces this fragment with the detail fragment and adds the change to the back
                // stack, so Back returns to this list. The four animations are enter, exit,
                // pop-enter and pop-exit.
                FragmentUtils.replace(InstallReviewFragment.this, InstallReviewDetailFragment.newInstance(bundle),
                        true, R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left,R.anim.slide_out_right);
            }
        });
    }

    @Override
    public String getOrderType() {
        return mListType;
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public void setOrdereData(List<InstallHistoricalOrderListBean.ListBean> listBeans) {
        // setNewData replaces the whole list rather than appending to it.
        mAdapter.setNewData(listBeans);
    }

    @Override
    public void setPresenter(InstallReviewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer complete when the fragment pauses, not when it is
        // destroyed.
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
