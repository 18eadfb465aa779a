/*
 * Shows claim statistics as a two-column grid of three cards and lets the user narrow them by date
 * range through a side drawer. The filter button loads ClaimStatisticsFilterFragment into the
 * drawer. Its confirm posts a StatisticsFilterEvent, and onEvent then stores the dates, closes the
 * drawer and asks the presenter to fetch. The presenter reads the user id and dates back through
 * the View getters and calls setStatisticsData when the fetch succeeds. EventBus registration
 * lasts from onCreate to onDestroy, while the views and presenter exist only from binding and
 * initData until onDestroyView.
 */
package com.obdazo.func.claim.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.FunctionItemBean;
import com.obdazo.data.local.event.StatisticsFilterEvent;
import com.obdazo.data.remote.claim.ClaimStatisticsBean;
import com.obdazo.func.UsualStatisticsItemAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClaimStatisticsFragment extends BaseFragment implements ClaimStatisticsContract.View {

    @BindView(R.id.frameDrawer_install)
    FrameLayout frameDrawerInstall;
    @BindView(R.id.drawerlayout_install)
    DrawerLayout drawerlayoutInstall;
    @BindView(R.id.rv_installStatistics)
    RecyclerView rvInstallStatistics;

    Unbinder unbinder;

    /**
     * Read in initData from the argument key "usedId"; getUserId returns it boxed as an Integer.
     */
    private int mUserId;
    /**
     * Both dates are set only by onEvent, just before each fetch, so every request carries the
     * range from the latest filter event.
     */
    private String mStartDate;
    private String mEndDate;
    private UsualStatisticsItemAdapter mAdapter;
    /**
     * TITLE and IMAGES are parallel arrays indexed together in setStatisticsData, so they must
     * keep the same length and the same order as that method's switch cases.
     */
    private String[] TITLE = {"理赔总数", "实报总金额", "理赔总金额"};
    private int[] IMAGES = {R.drawable.icon_notebook, R.drawable.icon_money, R.drawable.icon_money};

    private ClaimStatisticsContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration outlives the view, which is why onEvent checks for a bound view before it
        // acts.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.install_statistics_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.title_statistics);
        //顶部右边按钮
        QMUITopBarLayout topBar = getTopBar();
        QMUIAlphaImageButton rightImageButton = topBar.addRightImageButton(R.drawable.icon_filter, R.id.button_commit);
        rightImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new filter panel and replaces the one in the drawer frame, so
                // dates picked in an earlier panel are discarded.
                ClaimStatisticsFilterFragment filterFragment = ClaimStatisticsFilterFragment.newInstance(new Bundle());
                FragmentUtils.replace(getChildFragmentManager(), filterFragment, R.id.frameDrawer_install);
                drawerlayoutInstall.openDrawer(frameDrawerInstall);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service references before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * args should hold an int under "usedId"; initData reads it and gets 0 if the key is absent.
     */
    public static ClaimStatisticsFragment newInstance(Bundle args) {

        ClaimStatisticsFragment fragment = new ClaimStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onEvent(StatisticsFilterEvent event) {

        // Closing the drawer and calling the presenter both use view and presenter state; an event
        // delivered while no view is bound is ignored.
        if (drawerlayoutInstall == null || mPresenter == null) {
            return;
        }
        drawerlayoutInstall.closeDrawer(frameDrawerInstall);

        // Dates are stored as the event holds them, even if empty, and go unchanged into the
        // request.
        mStartDate = event.getStartDate();
        mEndDate = event.getEndDate();

        mPresenter.getStatisticsData();
    }

    @Override
    protected void initData() {
        mUserId = getArguments().getInt("usedId");

        // Two columns, so the three cards fill one row and half of the next.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mAdapter = new UsualStatisticsItemAdapter(R.layout.install_statistics_rv_item);
        rvInstallStatistics.setLayoutManager(manager);
        rvInstallStatistics.setAdapter(mAdapter);

        // The presenter's constructor calls setPresenter, and that call assigns mPresenter; the
        // new object is not stored anywhere else.
        new ClaimStatisticsPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        return mUserId;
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
    public void setStatisticsData(ClaimStatisticsBean claimStatisticsBean) {

        List<FunctionItemBean> list = new ArrayList<>();
        // Example: if getLpCount returns 3, the first card reads "3 次"; cases 1 and 2 append " 元"
        // to the two amounts in the same way.
        for (int i = 0; i < TITLE.length; i++) {
            FunctionItemBean bean = new FunctionItemBean();
            bean.setTitle(TITLE[i]);
            bean.setImageResource(IMAGES[i]);

            switch (i) {
                case 0:
                    bean.setData(String.valueOf(claimStatisticsBean.getLpCount()) + " 次");
                    break;

                case 1:
                    bean.setData(String.valueOf(claimStatisticsBean.getSbje()) + " 元");
                    break;

                case 2:
                    bean.setData(String.valueOf(claimStatisticsBean.getLpje()) + " 元");
                    break;
            }

            list.add(bean);
        }

        // setNewData replaces the adapter's whole list, so the grid shows only the latest fetch.
        mAdapter.setNewData(list);
    }

    @Override
    public void setPresenter(ClaimStatisticsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests end at DESTROY_VIEW, so a response arriving after the view is destroyed is
        // dropped, along with its hideLoadingDialog call.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }


    @Override
    public void showLoadingDialog() {
        // baseLoadingDialog comes from BaseFragment; the presenter shows it when a fetch starts
        // and hides it in either callback.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

}
