/*
 * Lists past installation orders for one user and install type in a RecyclerView, using values
 * read from the fragment arguments. initData reads the arguments, builds the adapter and creates
 * the presenter. Before onViewCreated runs, the arguments must have been read and mPresenter set
 * through setPresenter, because onViewCreated immediately asks the presenter to load orders. The
 * loaded list comes back through setHistoricalOrderes. A tap opens a detail or an edit screen
 * depending on the install type, and a confirmed long press asks the presenter to delete that
 * order; deleteSuccess then removes the pressed row.
 */
package com.obdazo.func.install.apply.fragment;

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
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;
import com.obdazo.func.install.apply.InstallOrderListAdapter;
import com.obdazo.func.install.apply.contract.InstallOrderListContract;
import com.obdazo.func.install.apply.presenter.InstallOrderListPresenter;
import com.obdazo.func.install.detail.fragment.InstallDetailMsgFragment;
import com.obdazo.func.install.edler.fragment.ElderInstallApplicationEditFragment;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class InstallApplicationHistoryFragment extends BaseFragment implements InstallOrderListContract.View {

  @BindView(R.id.rv_installList)
  RecyclerView rvInstallList;
  /**
   * Holds the ButterKnife binding made in onCreateView; unbinding it in onDestroyView sets
   * rvInstallList back to null.
   */
  Unbinder unbinder;

  private InstallOrderListAdapter mAdapter;
  private String mUserId;
  private String mInstallType;
  private String mUserName;
  private String mBusinessUnit;
  private InstallOrderListContract.Presenter mPresenter;
  private Bundle mArguments;
  /**
   * Adapter position of the most recent long-pressed row; deleteSuccess removes whatever row is at
   * this position when the presenter reports success.
   */
  private int mDeletePosition;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.install_list_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setTitle(mInstallType);
    // The add button replaces this screen with InstallApplicationFragment, passing the same
    // argument Bundle. It is added to the back stack, so going back returns to this list.
    getTopBar().addRightTextButton(R.string.action_add, R.id.button_upload)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            FragmentUtils.replace(InstallApplicationHistoryFragment.this,
                InstallApplicationFragment.newInstance(mArguments),
                true,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            );
          }
        })

    ;

    // The user id and install type must reach the presenter before it is asked for the order list.
    mPresenter.initData(mUserId, mInstallType);
    mPresenter.getHistoricalOrder();

  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is shut down before the view bindings are cleared.
    mPresenter.onDestroy();
    unbinder.unbind();
  }

  private void setTitle(String installType) {
    // Switching on a null String throws NullPointerException, so the installType argument must be
    // present; any value other than "1" or "0" leaves the title unchanged.
    switch (installType) {
      case "1":
        setActivityTitle(R.string.title_elder_install_app);
        break;
      case "0":
        setActivityTitle(R.string.title_install_application);
        break;
    }
  }

  public static InstallApplicationHistoryFragment newInstance(Bundle bundle) {
    InstallApplicationHistoryFragment fragment = new InstallApplicationHistoryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initData() {
    mArguments = getArguments();
    // Key "usedId" is read as an int and converted to text, so when the key is missing
    // Bundle.getInt gives 0 and mUserId becomes "0".
    mUserId = String.valueOf(mArguments.getInt("usedId"));
    mInstallType = mArguments.getString("installType");
    mUserName = mArguments.getString("userName");
    mBusinessUnit = mArguments.getString("businessUnit");

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext);
    mAdapter = new InstallOrderListAdapter(R.layout.install_history_rv_item, mInstallType);
    rvInstallList.addItemDecoration(new DividerItemDecoration(getContext(), 1));

    rvInstallList.setAdapter(mAdapter);
    rvInstallList.setLayoutManager(linearLayoutManager);

    // The new presenter is not stored here; mPresenter is only assigned in setPresenter.
    new InstallOrderListPresenter(this);
  }

  @Override
  protected void initListener() {
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows hold ListBean items, so the adapter data at the tapped position is cast back to
        // read its order id.
        InstallHistoricalOrderListBean.ListBean listBean = (InstallHistoricalOrderListBean.ListBean) adapter.getData().get(position);
        int orderId = listBean.getId();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        // The user id is passed on as a String under the same "usedId" key it was read from as an
        // int.
        bundle.putString("usedId", mUserId);
        bundle.putString("installType", mInstallType);
        // StringUtils.equals accepts null, so type "0" opens the detail screen, and any other
        // value, such as "1" or null, opens the elder edit screen.
        if (StringUtils.equals(mInstallType, "0")) {
          FragmentUtils.replace(InstallApplicationHistoryFragment.this,
              InstallDetailMsgFragment.newInstance(bundle),
              true,
              R.anim.slide_in_right,
              R.anim.slide_out_left,
              R.anim.slide_in_left,
              R.anim.slide_out_right
          );
        } else {
          FragmentUtils.replace(InstallApplicationHistoryFragment.this,
              ElderInstallApplicationEditFragment.newInstance(bundle),
              true,
              R.anim.slide_in_right,
              R.anim.slide_out_left,
              R.anim.slide_in_left,
              R.anim.slide_out_right
          );
        }
      }
    });

    mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembered so deleteSuccess knows which row to drop once the server delete completes.
        mDeletePosition = position;
        InstallHistoricalOrderListBean.ListBean listBean = (InstallHistoricalOrderListBean.ListBean) adapter.getData().get(position);
        DialogUtils.showQMessageDialog(baseContext, "", "确定要删除吗?", new CommonDialogListener() {
          @Override
          public void onSuccess(String message, int position) {
            // Deletes by the order id of the pressed row, captured when the dialog was opened.
            mPresenter.deleteOrder(listBean.getId());
          }

          @Override
          public void onFailed(String message, int position) {

          }
        });
        // Returning true marks the long press as handled.
        return true;
      }
    });
  }


  @Override
  public void setHistoricalOrderes(List<InstallHistoricalOrderListBean.ListBean> listBeans) {
    // Replaces the whole adapter list instead of appending to it.
    mAdapter.setNewData(listBeans);
  }

  @Override
  public void deleteSuccess() {
    mAdapter.remove(mDeletePosition);
  }

  @Override
  public void setPresenter(InstallOrderListContract.Presenter presenter) {
    this.mPresenter = presenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // Any stream composed with this transformer ends when the fragment reaches PAUSE, so results
    // that arrive later are not delivered to this view.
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
