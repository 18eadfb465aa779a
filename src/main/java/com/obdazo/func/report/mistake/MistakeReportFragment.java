/*
 * Shows the mistake report as three swipeable tabs. initData gives the pager an adapter with one
 * child fragment per tab, then links the tab strip to the pager using mTitles. The search button
 * added to the top bar only shows a toast. Titles and fragments are matched by position.
 */
package com.obdazo.func.report.mistake;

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
import com.obdazo.func.report.mistake.artificial.ArtificialMistakeDetailListFragment;
import com.obdazo.func.report.mistake.total.MistakeTotalListFragment;
import com.obdazo.func.report.mistake.unhuman.UnhumanMistakeDetailListFragment;

import java.util.ArrayList;

public class MistakeReportFragment extends BaseFragment {


    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    Unbinder unbinder;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Each index here names the fragment the adapter holds at the same index, so adding a tab
     * needs an entry in both places.
     */
    private String[] mTitles = {"误报汇总统计", "非人为误报明细", "人为误报明细"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_main_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().addRightImageButton(R.drawable.icon_search_white, R.id.button_search).setOnClickListener(new View.OnClickListener() {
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

    public static MistakeReportFragment newInstance(Bundle args) {
        MistakeReportFragment fragment = new MistakeReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // getChildFragmentManager makes this fragment own the tab fragments, so they are removed
        // along with it.
        vp.setAdapter(new MyAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);
        // The tab strip creates one tab for each title and switches pages when a tab is tapped.
        stl.setViewPager(vp, mTitles);
    }

    @Override
    protected void initListener() {

    }


    /**
     * Builds all three tab fragments in its constructor and returns them by position.
     * FragmentPagerAdapter keeps the fragments it has added in the manager, so getItem is asked
     * only for pages it has not created yet.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();


        public MyAdapter(FragmentManager fm) {
            super(fm);

            fragments.add(MistakeTotalListFragment.newInstance(new Bundle()));
            fragments.add(UnhumanMistakeDetailListFragment.newInstance(new Bundle()));
            fragments.add(ArtificialMistakeDetailListFragment.newInstance(new Bundle()));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // This is always 3, because the list is filled in the constructor and never changed.
            return (fragments != null && fragments.size() > 0) ? fragments.size() : 0;
        }

    }
}
