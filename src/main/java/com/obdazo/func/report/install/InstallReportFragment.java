/*
 * Shows install statistics as two swipeable pages under a sliding tab strip, and puts a search
 * button on the top bar. Views are bound in onCreateView and released in onDestroyView. initData
 * gives the pager an adapter of child fragments, with the summary list first and the detail list
 * second, and then hands the pager and the title array to the tab strip.
 */
package com.obdazo.func.report.install;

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
import com.obdazo.func.report.install.detail.InstallDetailListFragment;
import com.obdazo.func.report.install.total.InstallTotalListFragment;

import java.util.ArrayList;

/**
 * 安装统计
 */
public class InstallReportFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * Tab titles by page index; index 0 must match the summary page and index 1 the detail page in
     * the adapter.
     */
    private String[] mTitles = {"汇总统计", "安装明细"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.report_main_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getTopBar comes from the base class; tapping this button only shows a short fixed toast
        // and applies no filter.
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
        // 解绑 ButterKnife
        unbinder.unbind();
    }


    /**
     * 初始化Fragment
     *
     * @return InstallReportFragment
     */
    public static InstallReportFragment newInstance(Bundle args) {
        InstallReportFragment fragment = new InstallReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The child fragment manager ties the pages' lifetime to this fragment. The adapter is set
        // before stl.setViewPager, so the tab strip is linked to a pager that already has its two
        // pages.
        vp.setAdapter(new MyAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);
        stl.setViewPager(vp, mTitles);
    }

    @Override
    protected void initListener() {
    }

    private class MyAdapter extends FragmentPagerAdapter {
        /**
         * Filled once in the constructor; each page gets a new, empty bundle, so none of this
         * fragment's arguments reach the pages.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public MyAdapter(FragmentManager fm) {
            super(fm);

            fragments.add(InstallTotalListFragment.newInstance(new Bundle()));
            fragments.add(InstallDetailListFragment.newInstance(new Bundle()));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // With the two pages added in the constructor this returns 2, matching the two titles.
            return (fragments != null && fragments.size() > 0) ? fragments.size() : 0;
        }
    }


}
