/*
 * Hosts a two-page ViewPager with a sliding tab strip above it, each page being a child fragment
 * built from this fragment's own arguments. The pager and tab strip are bound to their views in
 * onCreateView and unbound in onDestroyView. initData attaches the adapter and then links the tab
 * strip to the pager.
 */
package com.obdazo.func.install.dispatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;

import java.util.ArrayList;

public class InstallDispatchFragment extends BaseFragment {

    @BindView(R.id.stl_installDispatch)
    SlidingTabLayout stlInstallDispatch;
    @BindView(R.id.vp_installDispatch)
    ViewPager vpInstallDispatch;
    /**
     * Returned by the bind call in onCreateView and used once in onDestroyView; unbinding twice
     * throws.
     */
    Unbinder unbinder;

    /**
     * Tab titles matched by index to the adapter's pages, the first title to the first child
     * fragment and the second to the second, so both lists must keep the same length and order.
     */
    private String[] mTitles = {"未派发","待派发"};

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_dispatch_fragment,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_install_dispatch);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Uses the child fragment manager because the pages are nested inside this fragment; the
        // pager field is only set after onCreateView has bound the views.
        vpInstallDispatch.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpInstallDispatch.setCurrentItem(0);
        // The tab strip reads pages from the pager's adapter, so the adapter has to be set before
        // this call.
        stlInstallDispatch.setViewPager(vpInstallDispatch,mTitles);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The bundle becomes this fragment's arguments, which the adapter later hands to both pages.
     */
    public static InstallDispatchFragment newInstance(Bundle arguments){
        InstallDispatchFragment installDispatchFragment = new InstallDispatchFragment();
        installDispatchFragment.setArguments(arguments);
        return installDispatchFragment;
    }


    private class MyAdapter extends FragmentPagerAdapter{

        private ArrayList<Fragment> fragments = new ArrayList<>();
        /**
         * Both pages are created here from getArguments(), so the arguments must already be set
         * when initData builds the adapter.
         */
        public MyAdapter(FragmentManager fm) {
            super(fm);

            fragments.add(InstallNotYetDispatchFragment.newInstance(getArguments()));
            fragments.add(InstallWaitDispatchFragment.newInstance(getArguments()));
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            if (fragments!=null && fragments.size()>0) {
                return fragments.size();
            } else {
                return 0;
            }
        }
    }
}
