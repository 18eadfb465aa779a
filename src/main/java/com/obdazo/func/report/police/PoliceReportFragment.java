/*
 * Presents police-dispatch statistics as three swipeable tabs (by department, by person and
 * dispatch detail) and adds a search button to the top bar. initData gives the ViewPager an
 * adapter over child-fragment pages. It then hands the pager and mTitles to the SlidingTabLayout,
 * which builds one tab per title. The unbinder created in onCreateView is released in
 * onDestroyView.
 */
package com.obdazo.func.report.police;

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
import com.obdazo.func.report.police.dept.DeptReportListFragment;
import com.obdazo.func.report.police.detail.DetailReportListFragment;
import com.obdazo.func.report.police.person.PersonReportListFragment;

import java.util.ArrayList;

/**
 * 统计报表模块下的统计单位出警信息Fragment
 */
public class PoliceReportFragment extends BaseFragment {
    @BindView(R.id.stl_policeReport)
    SlidingTabLayout stlPoliceReport;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.vp_policeReport)
    ViewPager vpPoliceReport;
    Unbinder unbinder;

    /**
     * The order must match the page order in MyAdapter: index 0 is the department page, 1 the
     * person page and 2 the detail page.
     */
    private String[] mTitles = {"按部门统计", "按人员统计", "出警明细"};

    public PoliceReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_police_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //添加筛选功能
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
        unbinder.unbind();
    }

    public static PoliceReportFragment newInstance(Bundle args) {
        PoliceReportFragment fragment = new PoliceReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The child fragment manager keeps the pages nested under this fragment, and the adapter
        // must be set before the tab layout is bound below.
        vpPoliceReport.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpPoliceReport.setCurrentItem(0);
        //绑定 ViewPager 将 ViewPager 的标题即传入
        stlPoliceReport.setViewPager(vpPoliceReport, mTitles);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds all three page fragments eagerly in its constructor, each with an empty Bundle, and
     * serves them by position.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(DeptReportListFragment.newInstance(new Bundle()));
            fragments.add(PersonReportListFragment.newInstance(new Bundle()));
            fragments.add(DetailReportListFragment.newInstance(new Bundle()));
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // attached under its tag, so the position here is 0 to 2.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // This is always 3, since the constructor adds three pages and nothing removes them.
            return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }
    }
}
