/*
 * Shows a customer's past one-key test runs in a list and opens the detail screen for a tapped
 * run. initData builds the adapter and creates OneKeyTestHistoryPresenter, which registers itself
 * back through setPresenter. Each onResume then asks the presenter to fetch history. The presenter
 * reads the user id, phone number and customer name from this fragment's arguments and pushes the
 * results into setHistoryData. Requests are tied to the PAUSE event, so a fetch still running when
 * the screen pauses is dropped and the next resume starts a fresh one.
 */
package com.obdazo.func.test;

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
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.data.remote.test.OneKeyTestHistoryBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * 一键测试历史记录
 */

public class OneKeyTestHistoryFragment extends BaseFragment implements OneKeyTestHistoryContract.View {

    Unbinder unbinder;
    @BindView(R.id.rv_oneKeyTestHistory)
    RecyclerView rvOneKeyTestHistory;
    private OneKeyTestHistoryAdapter mAdapter;
    private OneKeyTestHistoryContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_key_test_history_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        setActivityTitle(R.string.title_test_record);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the detail screen. The presenter must
        // already exist here, so initData has to have run before this.
        mPresenter.getTestHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static OneKeyTestHistoryFragment newInstance(Bundle args) {
        OneKeyTestHistoryFragment fragment = new OneKeyTestHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new OneKeyTestHistoryAdapter(R.layout.one_key_test_history_rv_item);
        rvOneKeyTestHistory.setAdapter(mAdapter);
        rvOneKeyTestHistory.setLayoutManager(manager);
        // The presenter's constructor calls setPresenter on this fragment, so no local reference
        // is kept here. The constructor also captures getFragmentLifecycle once, at this point.
        new OneKeyTestHistoryPresenter(this);

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the ListBean objects given to setHistoryData, so the cast matches the
                // adapter's data.
                OneKeyTestHistoryBean.ListBean bean = (OneKeyTestHistoryBean.ListBean) adapter.getData().get(position);
                // The detail screen takes a customer bean, so one is built here from only the
                // history row's name and number fields.
                GetCustomerListBean.ListBean listBean = new GetCustomerListBean.ListBean();
                listBean.setYhmc(bean.getYhmc());
                listBean.setYhbh(bean.getYhbh());
                Bundle args = new Bundle();
                // Marks this entry path for the detail screen. The arguments carry over the user
                // id and phone number from this fragment's own arguments, plus the tapped run's id
                // as testId.
                args.putString("special", "special");
                args.putParcelable("bean", listBean);
                args.putInt("usedId", getUserId());
                args.putInt("testId", bean.getId());
                args.putString("phoneNum", getPhoneNum());
                FragmentUtils.replace(OneKeyTestHistoryFragment.this, OneKeyTestDetailFragment.newInstance(args), true,
                        R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
                );
            }
        });
    }

    @Override
    public Integer getUserId() {
        return getArguments().getInt("usedId");
    }

    @Override
    public String getPhoneNum() {
        return getArguments().getString("phoneNum");
    }

    @Override
    public String getCustomerName() {
        // SelectCustomerFragment fills this key when it opens this screen from its menu. When the
        // top-bar history button opens this screen, the key is absent and getString yields null.
        return getArguments().getString("userName");
    }

    @Override
    public void setHistoryData(List<OneKeyTestHistoryBean.ListBean> historyData) {
        mAdapter.setNewData(historyData);
    }

    @Override
    public void setPresenter(OneKeyTestHistoryContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Ends each request subscription at the next PAUSE event. The presenter captures this
        // transformer once, when it is constructed.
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
