/*
 * Builds the main screen as a three-page ViewPager driven by a bottom tab bar, with message,
 * application and personal pages, each created from this fragment's own arguments. initData fills
 * the tab entities and the page list, sets the adapter and the tab data, then creates a
 * MainPresenter that registers itself through setPresenter. mPresenter is set only there, so that
 * step must come before onViewCreated calls checkUpdate and then requests phone, storage, location
 * and camera permissions. Two listeners keep tab selection and page swipes in step. onDestroyView
 * tears down the presenter, the lists and the view bindings.
 */
package com.obdazo.main.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.TabEntity;
import com.obdazo.main.func.FunctionFragment;
import com.obdazo.main.msg.MsgCenterFragment;
import com.obdazo.main.personal.PersonalCenterFragment;
import com.obdazo.utils.DialogUtils;
import com.obdazo.utils.ReleaseUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements MainContract.View {

  @BindView(R.id.ctl_main)
  CommonTabLayout ctlMain;
  @BindView(R.id.vp_main)
  ViewPager vpMain;

  Unbinder unbinder;
  private MainContract.Presenter mPresenter;

  /**
   * Set by the permission callback and checked so a later applyPermissions call skips the request
   * once everything was granted. It is a plain field, so a new fragment instance starts at false
   * and asks again.
   */
  private boolean GRANT_PERMISSION = false;

  //fragment列表
  public ArrayList<Fragment> mFragments = new ArrayList<>();
  //tab实体类
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  //tab文字
  private String[] mTitles = {"消息中心", "应用", "个人中心"};
  // tab选中图标
  private int[] mIconSelectedIds = {R.drawable.icon_msg_selected,
      R.drawable.icon_application_selected, R.drawable.icon_user_selected};
  //tab未选中图标
  private int[] mIconUnSelectedIds = {R.drawable.icon_msg_unselected,
      R.drawable.icon_application_unselected, R.drawable.icon_user_unselected};

  /**
   * Pages are created in initData and reused if it runs again on the same instance.
   */
  private MsgCenterFragment msgCenterFragment = null;
  private FunctionFragment functionFragment = null;
  private PersonalCenterFragment personalCenterFragment = null;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.main_fragment, container, false);
    // The Unbinder is kept so that onDestroyView can clear the bound views.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // checkUpdate returns early without phone-state permission, and it runs before the request
    // below. On a first launch it can therefore do nothing until a later call.
    mPresenter.checkUpdate();
    applyPermissions();
  }

  private void applyPermissions(){
    // All four groups are requested together. The rationale dialog lets the user continue or stop,
    // and the theme callback makes the utility's transparent activity full screen.
    if (!GRANT_PERMISSION) {
      PermissionUtils.permission(PermissionConstants.PHONE,
          PermissionConstants.STORAGE,
          PermissionConstants.LOCATION,
          PermissionConstants.CAMERA)
          .rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity,
                final ShouldRequest shouldRequest) {
              DialogUtils.showRationaleDialog(shouldRequest);
            }
          })
          .callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
              GRANT_PERMISSION = true;
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever,
                @NonNull List<String> permissionsDenied) {
              GRANT_PERMISSION = false;
              // Only permanently denied permissions lead to the app-settings dialog, since the
              // system will not prompt for them again; plain denials are only logged.
              if (!permissionsDeniedForever.isEmpty()) {
                DialogUtils.showOpenAppSettingDialog();
              }
              LogUtils.e(permissionsDeniedForever, permissionsDenied);
            }
          })
          .theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
              ScreenUtils.setFullScreen(activity);
            }
          })
          .request();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Presenter and list cleanup come before unbind, which nulls the bound views.
    mPresenter.onDestroy();
    ReleaseUtils.releaseList(mFragments);
    ReleaseUtils.releaseList(mTabEntities);
    unbinder.unbind();
  }

  /**
   * The bundle becomes the arguments shared by all three pages and read by getCompanyId.
   */
  public static MainFragment newInstance(Bundle bundle) {
    MainFragment fragment = new MainFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initData() {
    // Builds one tab per title, so mTitles, mIconSelectedIds and mIconUnSelectedIds must share
    // length and order. For example, index 1 pairs the application title with its selected and
    // unselected icons.
    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], mIconSelectedIds[i], mIconUnSelectedIds[i]));
    }
    if (msgCenterFragment == null) {
      msgCenterFragment = MsgCenterFragment.newInstance(getArguments());
    }
    if (functionFragment == null) {
      functionFragment = FunctionFragment.newInstance(getArguments());
    }
    if (personalCenterFragment == null) {
      personalCenterFragment = PersonalCenterFragment.newInstance(getArguments());
    }

    // The order here fixes page positions 0, 1 and 2. These must match the tab order, because both
    // listeners use tab index and page index interchangeably.
    mFragments.add(msgCenterFragment);
    mFragments.add(functionFragment);
    mFragments.add(personalCenterFragment);

    // The child fragment manager keeps the pages nested in this fragment.
    vpMain.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

    ctlMain.setTabData(mTabEntities);

    // Constructed for its side effect: the presenter calls setPresenter on this view, and no other
    // reference to it is kept here.
    new MainPresenter(baseContext, this);
  }

  @Override
  protected void initListener() {
    ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        vpMain.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });

    vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // A page swipe moves the tab indicator, while onTabSelect above moves the page, so both
        // directions stay in sync.
        ctlMain.setCurrentTab(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    vpMain.setCurrentItem(0);
    // The pager's own inset handling runs first; if it did not consume the insets, the same insets
    // are dispatched to every page.
    ViewCompat.setOnApplyWindowInsetsListener(vpMain, new OnApplyWindowInsetsListener() {
      @Override
      public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat fragOnInsets) {
        WindowInsetsCompat activityInsets = ViewCompat.onApplyWindowInsets(view, fragOnInsets);
        if (activityInsets.isConsumed()) {
          return activityInsets;
        }
        boolean anyInsetConsumed = false;
        // Every child receives the same insets object. anyInsetConsumed records whether it reports
        // consumed after any dispatch; if so, the system window insets are consumed on the
        // returned value.
        for (int i = 0, n = vpMain.getChildCount(); i < n; i++) {
          ViewCompat.dispatchApplyWindowInsets(vpMain.getChildAt(i), activityInsets);
          if (activityInsets.isConsumed()) {
            anyInsetConsumed = true;
          }
        }
        return anyInsetConsumed ? activityInsets.consumeSystemWindowInsets() : activityInsets;
      }
    });
  }

  private class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int i) {
      // Positions map straight into mFragments, so getItem and getCount depend on initData having
      // filled it.
      return mFragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
      // Uses mTitles by position, which assumes there are as many titles as pages.
      return mTitles[i];
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }
  }

  @Override
  public void setPresenter(MainContract.Presenter mPresenter) {
    this.mPresenter = mPresenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // Streams composed with this transformer end when the fragment pauses, not when it is
    // destroyed.
    return this.bindUntilEvent(FragmentEvent.PAUSE);
  }

  @Override
  public void showLoadingDialog() {
    baseLoadingDialog.show();
  }

  @Override
  public void hideLoadingDialog() {
    baseLoadingDialog.dismiss();
  }

  @Override
  public Integer getCompanyId() {
    // Reads the companyId argument set by MainActivity. Bundle getInt gives 0 when the key is
    // absent, and getArguments must not be null.
    int companyId = this.getArguments().getInt("companyId");
    return companyId;
  }
}
