/*
 * Builds the uninstall report page: a search button on the top bar and a ViewPager with two tabs,
 * one for the totals list and one for the detail list. onCreateView inflates the layout and binds
 * the views. initData then gives the pager an adapter that holds both child fragments and links
 * the sliding tab strip to it with the titles. onDestroyView releases the bound views.
 */
package com.obdazo.func.report.uninstall;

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
import com.obdazo.func.report.uninstall.detail.UninstallDetailListFragment;
import com.obdazo.func.report.uninstall.total.UninstallTotalListFragment;

import java.util.ArrayList;

public class UninstallReportFragment extends BaseFragment {
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    Unbinder unbinder;

    /**
     * Tab labels, in the same order as the fragments the adapter adds, so the first title sits
     * over the totals list and the second over the detail list.
     */
    private String[] mTitles = {"汇总统计", "拆机明细"};


    public UninstallReportFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_main_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search button only shows a fixed short toast.
        getTopBar().addRightImageButton(R.drawable.icon_search_white, R.id.button_search)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showShort("筛选条件暂定");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set by ButterKnife.bind in onCreateView.
        unbinder.unbind();
    }

    public static UninstallReportFragment newInstance(Bundle bundle) {
        UninstallReportFragment fragment = new UninstallReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // The child fragment manager is used because the pages are nested inside this fragment,
        // and the tab strip is linked only after the adapter is set so the pager already has its
        // pages.
        vp.setAdapter(new MyAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);
        stl.setViewPager(vp, mTitles);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both pages are created once in the constructor and getItem hands back those same instances,
     * so getCount is always 2.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        public MyAdapter(FragmentManager fm) {
            super(fm);

            fragments.add(UninstallTotalListFragment.newInstance(new Bundle()));
            fragments.add(UninstallDetailListFragment.newInstance(new Bundle()));
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            if (fragments != null && fragments.size() > 0) {
                return fragments.size();
            }
            return 0;
        }
    }
}
