/*
 * Fragment that shows a customer's device record in three InputMsgItem rows. initData builds a
 * CustomerDeviceDescPresenter, which registers itself through setPresenter. onViewCreated asks the
 * presenter to load, and it calls back with the loading dialog, the customer id and
 * setDeviceDetailMsg. onDestroyView releases the presenter and then the bound rows.
 */
package com.obdazo.func.data.desc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.data.CustomerDeviceDetailBean;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CustomerDeviceDescFragment extends BaseFragment implements
    CustomerDeviceDescContract.View {

  @BindView(R.id.imHostModel)
  InputMsgItem imHostModel;
  @BindView(R.id.imHostLocation)
  InputMsgItem imHostLocation;

  @BindView(R.id.imPowerLocation)
  InputMsgItem imPowerLocation;

  private CustomerDeviceDescContract.Presenter mPresenter;

  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.customer_device_desc_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setActivityTitle(R.string.title_device_desc);
    // Depends on initData having already created the presenter; otherwise mPresenter is null here.
    mPresenter.getDeviceDescDetail();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs before unbind, so the presenter drops its view before the rows are nulled.
    mPresenter.onDestroy();
    unbinder.unbind();
  }

  public static CustomerDeviceDescFragment newInstance(Bundle bundle) {
    CustomerDeviceDescFragment fragment = new CustomerDeviceDescFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initData() {
    // The instance is not stored here; the presenter reaches this fragment through setPresenter.
    new CustomerDeviceDescPresenter(this);
  }

  @Override
  protected void initListener() {

  }

  @Override
  public Integer getCustomerId() {
    // Requires a Parcelable under "bean" in the arguments passed to newInstance; if it is missing,
    // getId() throws.
    GetCustomerListBean.ListBean bean = getArguments().getParcelable("bean");
    return bean.getId();
  }

  @Override
  public void setDeviceDetailMsg(CustomerDeviceDetailBean.SbzlBean bean) {
    // A null record would throw here, on the first getter.
    imHostModel.setContent(bean.getZjxh());
    imHostLocation.setContent(bean.getZjwz());
    imPowerLocation.setContent(bean.getDywz());
  }

  @Override
  public void setPresenter(CustomerDeviceDescContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // Emissions stop once the fragment's view is destroyed.
    return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
  }


  @Override
  public void showLoadingDialog() {
    // The presenter dismisses this dialog on both success and error.
    baseLoadingDialog.show();
  }

  @Override
  public void hideLoadingDialog() {
    baseLoadingDialog.dismiss();
  }
}
