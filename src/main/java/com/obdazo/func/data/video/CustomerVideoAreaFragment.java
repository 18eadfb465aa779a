/*
 * Lists the video zones of one customer and opens the detail screen for a tapped zone. initData
 * sets up the recycler view with the adapter and builds the presenter, which registers itself
 * through setPresenter. onViewCreated then asks the presenter to load the list once. The presenter
 * reads the customer id from the "bean" argument and, on success, hands the rows to setData. A tap
 * passes the row's id as "areaId" to the detail fragment, which replaces this one on the back
 * stack.
 */
package com.obdazo.func.data.video;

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
import com.obdazo.data.remote.data.CustomerVideoAreaListBean;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class CustomerVideoAreaFragment extends BaseFragment implements CustomerVideoAreaContract.View {

    @BindView(R.id.lvCategory)
    RecyclerView rv;

    private CustomerVideoAreaAdapter mAdapter;
    private CustomerVideoAreaContract.Presenter mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_data_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_video_zone_msg);
        // This needs mPresenter, so initData must have run first. The list is fetched only here,
        // once per created view, and not on resume.
        mPresenter.getVideoZoneList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static CustomerVideoAreaFragment newInstance(Bundle args) {
        CustomerVideoAreaFragment fragment = new CustomerVideoAreaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager lm = new LinearLayoutManager(baseContext);
        mAdapter = new CustomerVideoAreaAdapter(R.layout.install_rv_item);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(lm);
        // rv must already be bound by onCreateView because it is used above. The presenter's
        // constructor calls setPresenter on this fragment.
        new CustomerVideoAreaPresenter(this);
    }

    @Override
    protected void initListener() {
        // mAdapter is created in initData, so this listener needs initData to have run first.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds CustomerVideoAreaListBean.ListBean entries, so this cast
                // matches what setData loaded.
                CustomerVideoAreaListBean.ListBean item = (CustomerVideoAreaListBean.ListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("areaId", item.getId());
                // true adds the transaction to the back stack so that back returns to this list;
                // the four animations are enter, exit, pop enter and pop exit.
                FragmentUtils.replace(CustomerVideoAreaFragment.this,
                        CustomerVideoAreaDetailFragment.newInstance(bundle),
                        true,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });
    }

    @Override
    public Integer getCustomerId() {
        // The arguments must carry a GetCustomerListBean.ListBean under "bean"; its id is the
        // customer whose zones are requested.
        GetCustomerListBean.ListBean bean = getArguments().getParcelable("bean");
        return bean.getId();
    }

    @Override
    public void setData(List<CustomerVideoAreaListBean.ListBean> list) {
        // Replaces the adapter's whole list. The presenter calls this only with a non-empty list,
        // so an empty reply leaves the old rows in place.
        mAdapter.setNewData(list);
    }

    @Override
    public void setPresenter(CustomerVideoAreaContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests end when the view is destroyed, so a reply arriving after that is dropped and
        // never reaches the adapter.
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
