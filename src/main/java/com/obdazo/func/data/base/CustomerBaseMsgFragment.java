/*
 * Fragment that shows one customer's base record in twelve InputMsgItem rows, and toasts the
 * imWarningPlan row's text when that row is tapped. initData creates a CustomerBaseMsgPresenter,
 * which registers itself through setPresenter. onViewCreated then asks the presenter to load, and
 * the presenter calls back into showLoadingDialog, getCustomerId, setOrderDetail and
 * hideLoadingDialog. The customer comes from the "bean" argument passed to newInstance.
 */
package com.obdazo.func.data.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.data.CustomerBaseMsgBean;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CustomerBaseMsgFragment extends BaseFragment implements CustomerBaseMsgContract.View {

  @BindView(R.id.imShopName)
  InputMsgItem imShopName;
  @BindView(R.id.imUserNum)
  InputMsgItem imUserNum;

  @BindView(R.id.imUserNameg)
  InputMsgItem imUserNameg;

  @BindView(R.id.imUserState)
  InputMsgItem imUserState;

  @BindView(R.id.imShopAddress)
  InputMsgItem imShopAddress;

  @BindView(R.id.imPrincipal)
  InputMsgItem imPrincipal;

  @BindView(R.id.imPrincipalPhone)
  InputMsgItem imPrincipalPhone;

  @BindView(R.id.imShopManager)
  InputMsgItem imShopManager;

  @BindView(R.id.imShopManagerPhone)
  InputMsgItem imShopManagerPhone;

  @BindView(R.id.imCommunicationMethod)
  InputMsgItem imCommunicationMethod;

  @BindView(R.id.imFlowCardNum)
  InputMsgItem imFlowCardNum;

  @BindView(R.id.imWarningPlan)
  InputMsgItem imWarningPlan;

  private CustomerBaseMsgContract.Presenter mPresenter;

  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.customer_data_base_msg_fragment, container, false);
    // Keeps the returned Unbinder so onDestroyView can null the bound rows again.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void initListener() {
    imWarningPlan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the row at click time, so it shows the loaded value once setOrderDetail has run.
        ToastUtils.showLong(imWarningPlan.getContent());
      }
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setActivityTitle(R.string.title_base_msg);
    // mPresenter is set only when the presenter built in initData calls setPresenter, so that must
    // already have happened or this throws NullPointerException.
    mPresenter.getBaseMsg();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter drops its view reference here, before the rows below become null.
    mPresenter.onDestroy();
    unbinder.unbind();
  }

  public static CustomerBaseMsgFragment newInstance(Bundle bundle) {
    CustomerBaseMsgFragment fragment = new CustomerBaseMsgFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initData() {
    // The instance is not stored here; the fragment reaches it through the setPresenter call made
    // in its constructor.
    new CustomerBaseMsgPresenter(this);
  }

  @Override
  public Integer getCustomerId() {
    // Needs a Parcelable under "bean" in the arguments given to newInstance; without it bean is
    // null and getId() throws.
    GetCustomerListBean.ListBean bean = getArguments().getParcelable("bean");
    return bean.getId();
  }

  @Override
  public void setOrderDetail(CustomerBaseMsgBean.CusBean detailBean) {
    // Expects a non-null record; a null one throws on this first getter.
    imShopName.setContent(detailBean.getYhmc());
    imUserNum.setContent(detailBean.getYhbh());
    imUserNameg.setContent(detailBean.getYhmc());
    imUserState.setContent(detailBean.getYhzt());
    imShopAddress.setContent(detailBean.getYhdz());
    imPrincipal.setContent(detailBean.getLxr());
    imPrincipalPhone.setContent(detailBean.getLxdh());
    imShopManager.setContent(detailBean.getDjl());
    imShopManagerPhone.setContent(detailBean.getDjldh());
    imCommunicationMethod.setContent(detailBean.getTxfs());
    imFlowCardNum.setContent(detailBean.getRcno());
    imWarningPlan.setContent(detailBean.getYjfa());

  }

  @Override
  public void setPresenter(CustomerBaseMsgContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // Requests stop emitting once the fragment's view is destroyed, so results arriving after
    // that are dropped.
    return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
  }


  @Override
  public void showLoadingDialog() {
    // baseLoadingDialog comes from BaseFragment; the presenter dismisses it on both success and
    // error.
    baseLoadingDialog.show();
  }

  @Override
  public void hideLoadingDialog() {
    baseLoadingDialog.dismiss();
  }
}
