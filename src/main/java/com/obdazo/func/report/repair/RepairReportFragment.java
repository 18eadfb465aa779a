/*
 * Shows repair reports as four swipeable tabs, summary statistics, completed, undone and
 * cumulative undone, each backed by its own child list fragment. initData gives the pager an
 * adapter built on the child fragment manager and links the sliding tab strip to it with the
 * captions in mTitles. Captions and pages are paired by index, so mTitles and the adapter's
 * fragment list must stay in the same order and length. A search button is added to the top bar
 * once the view exists.
 */
package com.obdazo.func.report.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.report.repair.completed.RepairCompletedListFragment;
import com.obdazo.func.report.repair.grandtotal.GrandTotalUndoneListFragment;
import com.obdazo.func.report.repair.total.RepairTotalListFragment;
import com.obdazo.func.report.repair.undone.RepairUndoneListFragment;

import java.util.ArrayList;

public class RepairReportFragment extends BaseFragment {

    @BindView(R.id.stl)
    SlidingTabLayout stl;

    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;

    @BindView(R.id.vp)
    ViewPager vp;
    Unbinder unbinder;

    /**
     * Tab captions, in the same order as the fragments MyAdapter adds.
     */
    private String[] mTitles = {
            "汇总统计",
            "已完成",
            "未完成",
            "累计未完成"
    };



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_main_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //添加标题栏搜索按钮
        getTopBar().addRightImageButton(R.drawable.icon_search_white, R.id.button_search)
        .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("筛选条件暂定");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown.
        unbinder.unbind();
    }

    public static RepairReportFragment newInstance(Bundle args) {
        RepairReportFragment fragment = new RepairReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        vp.setAdapter(new MyAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);
        // Must come after setAdapter: the tab strip reads the pager's adapter, and the captions
        // array has to be as long as its page count.
        stl.setViewPager(vp,mTitles);
    }


    /**
     * Holds all four child fragments for the pager's lifetime; FragmentPagerAdapter reuses a
     * fragment already added at a position, so getItem is only asked for one that is missing.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments = new ArrayList<>();


        /**
         * Creates every page up front, one per tab, each with an empty Bundle of arguments.
         */
        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(RepairTotalListFragment.newInstance(new Bundle()));
            fragments.add(RepairCompletedListFragment.newInstance(new Bundle()));
            fragments.add(RepairUndoneListFragment.newInstance(new Bundle()));
            fragments.add(GrandTotalUndoneListFragment.newInstance(new Bundle()));

        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // Returns the number of fragments, 4 after construction.
            if (fragments!=null&&fragments.size()>0){
                return fragments.size();
            }
            return 0;
        }
    }
}
