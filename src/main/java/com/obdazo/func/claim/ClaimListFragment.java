/*
 * Lists claim orders of one type, given by the orderType argument, and opens the matching detail
 * screen for a tapped row. initData reads the user id and order type from the arguments, wires the
 * list and creates the presenter. onViewCreated sets the title from the order type and asks the
 * presenter for orders, which arrive through setClaimList. For type 7 a filter button opens a side
 * drawer; a StatisticsFilterEvent then stores a start and end date and asks for filtered data. The
 * EventBus subscription spans onCreate to onDestroy, outliving the view, while the presenter is
 * released with the view.
 */
package com.obdazo.func.claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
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
import com.obdazo.data.local.event.StatisticsFilterEvent;
import com.obdazo.data.remote.claim.ClaimListBean;
import com.obdazo.func.claim.commit.ClaimCommitFragment;
import com.obdazo.func.claim.progress.ClaimProgressFragment;
import com.obdazo.func.claim.receive.ClaimReceiveFragment;
import com.obdazo.func.claim.review.ClaimReviewFragment;
import com.obdazo.func.claim.statistics.ClaimStatisticsFilterFragment;
import com.obdazo.widget.DividerItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClaimListFragment extends BaseFragment implements ClaimListContract.View {

  private ClaimListContract.Presenter mPresenter;
  private int mUserId;
  private int mOrderType;
  /**
   * mStartDate and mEndDate stay null until the first StatisticsFilterEvent and are handed out
   * through getStartDate and getEndDate.
   */
  private String mStartDate;
  private String mEndDate;
  @BindView(R.id.rv_claim)
  RecyclerView rvClaim;
  Unbinder unbinder;
  @BindView(R.id.frameDrawer_claim)
  FrameLayout frameDrawerClaim;
  @BindView(R.id.drawerlayout_claim)
  DrawerLayout drawerlayoutClaim;

  private ClaimListAdapter mAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so events can arrive while no view exists;
    // onEvent guards against that.
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.claim_list_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitle();
    // Relies on setPresenter having been called, and on mOrderType already being read from the
    // arguments, since setTitle switches on it.
    mPresenter.getClaimOrder();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.onDestroy();
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void setTitle() {
    // Each order type gets its own title; values outside the listed cases leave the title as it
    // was.
    switch (mOrderType) {
      case 0:
        setActivityTitle(R.string.title_claim_receive);
        break;

      case 1:
        setActivityTitle(R.string.title_file_commit);
        break;

      case 2:
        setActivityTitle(R.string.title_claim_review_business);
        break;

      case 3:
        setActivityTitle(R.string.title_claim_review_pay);
        break;

      case 6:
        setActivityTitle(R.string.title_claim_review_ceo);
        break;

      case 7:
        setActivityTitle(R.string.title_progress_tracking);
        // Only type 7 gets the filter button. Each tap replaces whatever sits in the drawer frame
        // with a fresh filter fragment held by this fragment's child manager, then opens the
        // drawer.
        getTopBar().addRightImageButton(R.drawable.icon_filter, R.id.button_commit)
            .setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                ClaimStatisticsFilterFragment fragment = ClaimStatisticsFilterFragment
                    .newInstance(new Bundle());
                FragmentUtils
                    .replace(getChildFragmentManager(), fragment,
                        R.id.frameDrawer_claim);
                drawerlayoutClaim.openDrawer(frameDrawerClaim);
              }
            });
        break;

      case 8:
        setActivityTitle(R.string.title_history);
        break;
    }
  }

  public static ClaimListFragment newInstance(Bundle bundle) {
    ClaimListFragment fragment = new ClaimListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Subscribe
  public void onEvent(StatisticsFilterEvent event) {
    // drawerlayoutClaim is null once unbind has cleared the views, so an event arriving with no
    // view is dropped, dates included.
    if (drawerlayoutClaim == null) {
      return;
    }
    drawerlayoutClaim.closeDrawer(frameDrawerClaim);
    mStartDate = event.getStartDate();
    mEndDate = event.getEndDate();
    // The new dates are stored before getFilterData so they are already exposed through
    // getStartDate and getEndDate when that request runs.
    mPresenter.getFilterData();
  }

  @Override
  protected void initData() {
    // getArguments must be non-null, which newInstance ensures when given a bundle. A missing key
    // reads as 0, so a bundle without orderType behaves as type 0.
    Bundle bundle = getArguments();
    // The key usedId matches the one ClaimFragment writes.
    mUserId = bundle.getInt("usedId");
    mOrderType = bundle.getInt("orderType");

    LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
    mAdapter = new ClaimListAdapter(R.layout.claim_list_rv_item);
    rvClaim.addItemDecoration(new DividerItemDecoration(getContext(), 1));
    rvClaim.setAdapter(mAdapter);
    rvClaim.setLayoutManager(layoutManager);

    new ClaimListPresenter(this);
  }

  @Override
  protected void initListener() {
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClaimListBean.ListBean bean = (ClaimListBean.ListBean) adapter.getData().get(position);
        // Every detail screen gets the row's id as orderId and the user id under usedId; further
        // arguments depend on mOrderType. Types 2, 3 and 6 share ClaimReviewFragment and pass
        // their own number as reviewType, so type 3 sends reviewType 3. With mOrderType 8 a tap
        // opens no screen.
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", bean.getId());
        bundle.putInt("usedId", mUserId);
        switch (mOrderType) {
          case 0:
            FragmentUtils
                .replace(ClaimListFragment.this, ClaimReceiveFragment.newInstance(bundle), true,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            break;

          case 1:
            bundle.putInt("orderType", 1);
            FragmentUtils
                .replace(ClaimListFragment.this, ClaimCommitFragment.newInstance(bundle), true,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            break;

          case 2:
            bundle.putInt("reviewType", 2);
            FragmentUtils
                .replace(ClaimListFragment.this, ClaimReviewFragment.newInstance(bundle), true,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            break;

          case 3:
            bundle.putInt("reviewType", 3);
            FragmentUtils
                .replace(ClaimListFragment.this, ClaimReviewFragment.newInstance(bundle), true,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            break;

          case 6:
            bundle.putInt("reviewType", 6);
            FragmentUtils
                .replace(ClaimListFragment.this, ClaimReviewFragment.newInstance(bundle), true,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            break;

          case 7:
            // Type 7 also passes the whole row as a Parcelable under progressBean.
            bundle.putParcelable("progressBean", bean);
            FragmentUtils
                .replace(ClaimListFragment.this, ClaimProgressFragment.newInstance(bundle), true,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            break;
        }
      }
    });
  }

  @Override
  public int getUserId() {
    return mUserId;
  }

  @Override
  public int getOrderType() {
    return mOrderType;
  }

  @Override
  public String getStartDate() {
    return mStartDate;
  }

  @Override
  public String getEndDate() {
    return mEndDate;
  }

  @Override
  public void setClaimList(List<ClaimListBean.ListBean> data) {
    // setNewInstance swaps in the given list as the adapter's data, replacing all rows.
    mAdapter.setNewInstance(data);
  }

  @Override
  public void setPresenter(ClaimListContract.Presenter presenter) {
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
