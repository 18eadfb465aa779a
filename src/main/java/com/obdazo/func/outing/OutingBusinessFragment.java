/*
 * Two-page screen for one type of outing job, with a tab strip over a pager that holds a pending
 * list and a history list. The job type from the "type" argument picks the activity title. Type 5
 * also adds a top-bar button that opens DispatchInspectionBySelfFragment with the user id. Both
 * pages receive this fragment's own arguments, so they see the same type and ids.
 */
package com.obdazo.func.outing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.outing.inspection.DispatchInspectionBySelfFragment;

import java.util.ArrayList;

public class OutingBusinessFragment extends BaseFragment {


    Unbinder unbinder;
    /**
     * One title per pager page, in the same order as MyAdapter's fragments; SlidingTabLayout
     * requires the two counts to match.
     */
    private String[] mTitles = {"待处理","历史纪录"};
    /**
     * Zero if "type" is absent, which falls to the default branch, and this code then sets no
     * title.
     */
    private int mJobType;
    @BindView(R.id.stl_outingBusiness)
    SlidingTabLayout stlOutingBusiness;
    @BindView(R.id.vp_outingBusiness)
    ViewPager vpOutingBusiness;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.outing_business_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Types 2 to 5 each set their own title; any other value sets none here.
        switch (mJobType){
            case 2:
                setActivityTitle(R.string.title_uninstall);
                break;
            case 3:
                setActivityTitle(R.string.title_repair);
                break;
            case 4:
                setActivityTitle(R.string.title_out_police);
                break;
            case 5:
                setActivityTitle(R.string.title_inspection);
                getTopBar().addRightTextButton(R.string.action_dispatch,R.id.button_upload)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // Reads the user id from this fragment's arguments when the button
                                // is clicked and passes it on under the same "usedId" key.
                                int userId = getArguments().getInt("usedId");
                                bundle.putInt("usedId",userId);
                                DispatchInspectionBySelfFragment selfFragment =
                                        DispatchInspectionBySelfFragment.newInstance(bundle);
                                // The swap goes on the back stack, so back returns to the tab
                                // screen; the animations are, in order, enter, exit, pop-enter and
                                // pop-exit.
                                FragmentUtils.replace(OutingBusinessFragment.this,
                                        selfFragment,
                                        true,
                                        R.anim.slide_in_right,
                                        R.anim.slide_out_left,
                                        R.anim.slide_in_left,
                                        R.anim.slide_out_right);
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static OutingBusinessFragment newInstance(Bundle bundle){
        OutingBusinessFragment fragment = new OutingBusinessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mJobType = getArguments().getInt("type");
        // The adapter uses the child fragment manager because its pages are nested inside this
        // fragment.
        vpOutingBusiness.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpOutingBusiness.setCurrentItem(0);
        // Must follow setAdapter, since the tab layout reads the adapter's page count when it is
        // attached.
        stlOutingBusiness.setViewPager(vpOutingBusiness,mTitles);
    }

    @Override
    protected void initListener() {

    }

    private class MyAdapter extends FragmentPagerAdapter{

        /**
         * Both pages are created once, when the adapter is built, and getItem returns those same
         * instances.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();
        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(OutingBusinessWaitDealFragment.newInstance(getArguments()));
            fragments.add(OutingBusinessHistoryFragment.newInstance(getArguments()));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // With the two pages added in the constructor, this always returns 2.
            if (fragments != null && fragments.size() > 0){
                return fragments.size();
            }
            return 0;
        }
    }
}
