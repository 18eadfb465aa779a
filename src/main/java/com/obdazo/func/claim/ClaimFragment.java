/*
 * Shows the claim menu as a three-column grid whose cells come from a permission list. initData
 * reads the stored user id, wires the grid and creates the presenter. onViewCreated asks the
 * presenter for permissions, and setPermissionList turns each permission index into a titled icon
 * cell. Tapping a cell replaces this fragment, with slide animations and a back-stack entry, by
 * either the statistics screen or a claim list whose orderType is chosen from the tapped title.
 * The presenter is released in onDestroyView before the view bindings are cleared.
 */
package com.obdazo.func.claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.FunctionItemBean;
import com.obdazo.func.claim.statistics.ClaimStatisticsFragment;
import com.obdazo.usual.UsualFuncItemAdapter;
import com.obdazo.widget.GridSpacingItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ClaimFragment extends BaseFragment implements ClaimContract.View {

  private ClaimContract.Presenter mPresenter;
  private int mUserId;

  //标题
  private String[] TITLE = {
      "理赔接单",
      "卷宗提交",
      "商务审核",
      "理赔支付审核",
      "总经理审核",
      "进度跟踪",
      "历史纪录",
      "工单统计"
  };

  //图标
  private int[] IMAGES = {
      R.drawable.icon_claim_receive,
      R.drawable.icon_claim_commit,
      R.drawable.icon_claim_approval,
      R.drawable.icon_claim_approval,
      R.drawable.icon_claim_approval,
      R.drawable.icon_process_tracking,
      R.drawable.icon_history,
      R.drawable.icon_statistics
  };

  @BindView(R.id.rv_claim)
  RecyclerView rvClaim;
  Unbinder unbinder;

  private UsualFuncItemAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.claim_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setActivityTitle(R.string.title_claim);
    // Relies on mPresenter having been supplied through setPresenter before the view is created.
    mPresenter.getClaimPermission();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.onDestroy();
    unbinder.unbind();
  }

  public static ClaimFragment newInstance(Bundle bundle) {
    ClaimFragment fragment = new ClaimFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initData() {
    // The stored user id is read once here and reused for every cell tap.
    SPUtils spUtils = SPUtils.getInstance("userInfo");
    mUserId = spUtils.getInt("userId");

    GridLayoutManager layoutManager = new GridLayoutManager(baseContext, 3);
    adapter = new UsualFuncItemAdapter(R.layout.usual_rv_item);
    rvClaim.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));
    rvClaim.setLayoutManager(layoutManager);
    rvClaim.setAdapter(adapter);

    // The presenter is not kept from this call; mPresenter is assigned only through setPresenter.
    new ClaimPresenter(this);
  }

  @Override
  protected void initListener() {
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Padding cells have a null title and open nothing.
        FunctionItemBean itemBean = (FunctionItemBean) adapter.getData().get(position);
        if (itemBean.getTitle() == null) {
          return;
        }
        Bundle bundle = new Bundle();
        // The key is spelled usedId, and ClaimListFragment reads the same key, so both sides must
        // change together.
        bundle.putInt("usedId", mUserId);
        // TITLE[7] is the last entry and the only one that opens the statistics screen instead of
        // a claim list.
        if (StringUtils.equals(itemBean.getTitle(), TITLE[7])) {
          FragmentUtils.replace(ClaimFragment.this, ClaimStatisticsFragment.newInstance(bundle),
              true,
              R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
              R.anim.slide_out_right);
        } else {
          // Each title maps to the orderType that ClaimListFragment uses to pick its title and
          // detail screen. For example, the fifth title sends 6, not 4.
          switch (itemBean.getTitle()) {
            case "理赔接单":
              bundle.putInt("orderType", 0);
              break;
            case "卷宗提交":
              bundle.putInt("orderType", 1);
              break;
            case "商务审核":
              bundle.putInt("orderType", 2);
              break;
            case "理赔支付审核":
              bundle.putInt("orderType", 3);
              break;
            case "总经理审核":
              bundle.putInt("orderType", 6);
              break;
            case "进度跟踪":
              bundle.putInt("orderType", 7);
              break;
            case "历史纪录":
              bundle.putInt("orderType", 8);
              break;
          }
          FragmentUtils
              .replace(ClaimFragment.this, ClaimListFragment.newInstance(bundle), true,
                  R.anim.slide_in_right,
                  R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
      }
    });
  }

  @Override
  public Integer getUserId() {
    return mUserId;
  }

  @Override
  public void setPermissionList(List<Integer> data) {
    List<FunctionItemBean> list = new ArrayList<>();
    // Each value in data must lie in 0..7 because it indexes TITLE and IMAGES directly.
    for (int i = 0; i < data.size(); i++) {
      FunctionItemBean itemBean = new FunctionItemBean();
      itemBean.setTitle(TITLE[data.get(i)]);
      itemBean.setImageResource(IMAGES[data.get(i)]);
      list.add(itemBean);
    }
    // Blank beans pad the last row to a multiple of three. Five permissions give 5 % 3 = 2, so 3 -
    // 2 = 1 blank cell is added for six in all. Six permissions give remainder 0 and no padding.
    int index = data.size() % 3;
    if (index != 0) {
      for (int i = 0; i < 3 - index; i++) {
        FunctionItemBean itemBean = new FunctionItemBean();
        list.add(itemBean);
      }
    }
    // setNewData replaces the grid's whole contents, so each call rebuilds the menu from scratch.
    adapter.setNewData(list);
  }

  @Override
  public void setPresenter(ClaimContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // Rx streams bound with this transformer end when the fragment pauses.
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
