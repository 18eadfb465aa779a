/*
 * Statistics screen showing six install counts as a two-column grid, with a drawer that holds the
 * date filter panel. initData sets up the grid and creates the presenter, and mPresenter is
 * assigned only through setPresenter. onViewCreated then requests the first data set with no
 * dates. StatisticsFilterEvent posts from the filter panel arrive through EventBus, store the
 * dates, close the drawer and request again. setStatisticsData rebuilds all six tiles from the
 * returned bean, and tapping a tile opens InstallStatisticsListFragment with the tile position and
 * current dates.
 */
package com.obdazo.func.install.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.FunctionItemBean;
import com.obdazo.data.local.event.StatisticsFilterEvent;
import com.obdazo.data.remote.install.GetStatisticsBean;
import com.obdazo.func.UsualStatisticsItemAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InstallStatisticsFragment extends BaseFragment implements InstallStatisticsContract.View {


    @BindView(R.id.rv_installStatistics)
    RecyclerView rvInstallStatistics;
    @BindView(R.id.frameDrawer_install)
    FrameLayout frameDrawerInstall;
    @BindView(R.id.drawerlayout_install)
    DrawerLayout drawerlayoutInstall;
    Unbinder unbinder;
    private UsualStatisticsItemAdapter mAdapter;
    private InstallStatisticsContract.Presenter mPresenter;
    /**
     * TITLE and IMAGES are parallel six-entry arrays: index i gives a tile's title, its icon, and,
     * in setStatisticsData, which bean count it shows.
     */
    private String[] TITLE = new String[]{"安装总数",
            "待施工数",
            "已开通数",
            "已布线数",
            "已挂机数",
            "已调试数"};
    /**
     * Both dates stay null until the first filter event, so the first load and any tile opened
     * before filtering carry no dates.
     */
    private String mStartDate;
    private String mEndDate;
    private int[] IMAGES = new int[]{
            R.drawable.icon_notebook,
            R.drawable.icon_screw,
            R.drawable.icon_open,
            R.drawable.icon_wiring,
            R.drawable.icon_hang,
            R.drawable.icon_debugging};

    public static InstallStatisticsFragment newInstance(Bundle bundle) {
        InstallStatisticsFragment fragment = new InstallStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        // Two columns put the six tiles in three rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mAdapter = new UsualStatisticsItemAdapter(R.layout.install_statistics_rv_item);
        rvInstallStatistics.setLayoutManager(manager);
        rvInstallStatistics.setAdapter(mAdapter);
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // onViewCreated and later calls depend on that assignment.
        new InstallStatisticsPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position is the tile index from 0 to 5, in TITLE order, and is passed along with
                // the current dates.
                bundle.putInt("position", position);
                bundle.putString("startDate", mStartDate);
                bundle.putString("endDate", mEndDate);
                // The list screen replaces this one and is added to the back stack, so going back
                // returns here with the reverse slide animations.
                FragmentUtils.replace(InstallStatisticsFragment.this, InstallStatisticsListFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so filter events are received for
        // the fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.install_statistics_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_statistics);
        QMUITopBarLayout topBar = getTopBar();
        /**加入筛选按钮**/
        topBar.addRightImageButton(R.drawable.icon_filter, R.id.button_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallStatisticsFilterFragment filterFragment = InstallStatisticsFilterFragment.newInstance(new Bundle());
                // The filter panel is placed in the drawer frame through this screen's child
                // fragment manager, which holds the frame.
                FragmentUtils.replace(getChildFragmentManager(), filterFragment, R.id.frameDrawer_install);
                drawerlayoutInstall.openDrawer(frameDrawerInstall);
            }
        });
        // Requires mPresenter to have been set by this point.
        mPresenter.getStatisticsData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view bindings.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(StatisticsFilterEvent event) {
        // The drawer is closed first, then the new dates are stored and a fresh request is made
        // with them.
        drawerlayoutInstall.closeDrawer(frameDrawerInstall);
        mStartDate = event.getStartDate();
        mEndDate = event.getEndDate();
        mPresenter.getStatisticsData();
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
    public void setStatisticsData(GetStatisticsBean bean) {
        // A new list is built on each call and handed to setNewData, so every tile is replaced
        // rather than updated in place.
        ArrayList<FunctionItemBean> data = new ArrayList<>();
        for (int i = 0; i < TITLE.length; i++) {
            FunctionItemBean itemBean = new FunctionItemBean();
            itemBean.setTitle(TITLE[i]);
            itemBean.setImageResource(IMAGES[i]);
            // Index 0 shows the total install count and 1 through 5 the stage counts in TITLE
            // order, each turned into its string form.
            switch (i) {
                case 0:
                    itemBean.setData(String.valueOf(bean.getInstallCount()));
                    break;
                case 1:
                    itemBean.setData(String.valueOf(bean.getSgCount()));
                    break;
                case 2:
                    itemBean.setData(String.valueOf(bean.getKtCount()));
                    break;
                case 3:
                    itemBean.setData(String.valueOf(bean.getBxCount()));
                    break;
                case 4:
                    itemBean.setData(String.valueOf(bean.getGjCount()));
                    break;
                case 5:
                    itemBean.setData(String.valueOf(bean.getBjtsCount()));
                    break;
                default:
                    break;
            }
            data.add(itemBean);
        }
        mAdapter.setNewData(data);
    }

    @Override
    public void setPresenter(InstallStatisticsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests stop when the view is destroyed, so a response arriving while paused is still
        // delivered.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        // Both dialog methods use the base class's shared loading dialog.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
