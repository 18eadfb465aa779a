/*
 * Lists the alarm zones of the customer passed under the "bean" argument and opens the detail
 * screen for a tapped zone. initData sets up the RecyclerView, adapter and presenter.
 * onViewCreated starts the load, and the presenter returns rows through setData. A tap puts the
 * zone's id under "areaId" and replaces this fragment with CustomerAlarmAreaDetailFragment on the
 * back stack.
 */
package com.obdazo.func.data.alarm;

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
import com.obdazo.data.remote.data.CustomerAlarmAreaListBean;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class CustomerAlarmAreaFragment extends BaseFragment implements
        CustomerAlarmAreaContract.View {

    private Unbinder unbinder;

    private CustomerAlarmAreaContract.Presenter mPresenter;

    /**
     * Created in initData; initListener and setData both use it, so both depend on initData having
     * run.
     */
    private CustomerAlarmAreaAdapter mAdapter;


    @BindView(R.id.lvCategory)
    RecyclerView rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.customer_data_list_fragment,
                container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_alarm_zone_msg);
        // Needs mPresenter, which exists only after initData has built the presenter. The load
        // runs each time the view is created.
        mPresenter.getAlarmZoneList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static CustomerAlarmAreaFragment newInstance(Bundle bundle) {
        CustomerAlarmAreaFragment fragment = new CustomerAlarmAreaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        // install_rv_item must contain tvName_rvInstall and tvContent_rvInstall, the ids the
        // adapter writes to.
        mAdapter = new CustomerAlarmAreaAdapter(R.layout.install_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);

        new CustomerAlarmAreaPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, which setData replaces as
                // a whole.
                CustomerAlarmAreaListBean.ListBean bean = ((CustomerAlarmAreaListBean
                        .ListBean) adapter.getData().get(position));
                Bundle bundle = new Bundle();
                // The detail screen reads this key back with getInt and skips loading when the
                // value is 0.
                bundle.putInt("areaId", bean.getId());
                // Passing true adds the transaction to the back stack, so Back returns here. The
                // four animations are, in order, enter, exit, pop-enter and pop-exit.
                FragmentUtils.replace(CustomerAlarmAreaFragment.this,
                        CustomerAlarmAreaDetailFragment.newInstance(bundle), true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public Integer getCustomerId() {
        // Expects a GetCustomerListBean.ListBean Parcelable under "bean"; it is read again on each
        // call.
        GetCustomerListBean.ListBean bean= getArguments().getParcelable("bean");
        return bean.getId();
    }

    @Override
    public void setData(List<CustomerAlarmAreaListBean.ListBean> list) {
        // Replaces the whole list. The presenter skips this call for an empty result, so rows
        // shown earlier stay.
        mAdapter.setNewData(list);
    }

    @Override
    public void setPresenter(CustomerAlarmAreaContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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
