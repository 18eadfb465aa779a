/*
 * Shows invoice management as two tabs, pending and issued invoices, in a ViewPager driven by a
 * SlidingTabLayout, and adds filter and apply buttons to the top bar. The arguments bundle
 * received from the activity is handed unchanged to both tab factories, while the apply screen
 * gets a copy. The apply screen is added over the current container with slide animations and
 * placed on the back stack. If it already exists, it is shown again instead. Bound views are
 * released in onDestroyView through the ButterKnife unbinder.
 */
package com.obdazo.func.invoice;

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

import com.blankj.utilcode.util.FragmentUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.invoice.apply.ApplyInvoiceFragment;

import java.util.ArrayList;

public class InvoiceManagementFragment extends BaseFragment {
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    private Unbinder unbinder;
    /**
     * Tab titles in page order. The first labels the ToBeInvoicedFragment page and the second the
     * InvoicedFragment page, matching the order in which MyAdapter fills its list.
     */
    private String[] mTitles = {"待开发票", "已开发票"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_management_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_invoice_management);
        getTopBar().addRightImageButton(R.drawable.icon_filter, R.id.button_filter)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        getTopBar().addRightTextButton(R.string.desc_apply, R.id.button_apply)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks for an existing apply screen so that repeated taps reuse it
                        // instead of stacking new instances.
                        Fragment findFragment = FragmentUtils.findFragment(mSupportFragmentManager, ApplyInvoiceFragment.class);
                        if (findFragment == null) {
                            // Forwards a copy of this fragment's arguments: the apply screen receives
                            // the same ids, and the request id it saves stays with that application.
                            ApplyInvoiceFragment applyInvoiceFragment = ApplyInvoiceFragment.newInstance(new Bundle(getArguments()));
                            FragmentUtils.add(mSupportFragmentManager, applyInvoiceFragment, mLayoutResId, true,
                                    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            // Shows the existing apply screen and hides this page. The apply
                            // screen keeps the arguments it was created with.
                            FragmentUtils.showHide(findFragment, InvoiceManagementFragment.this);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores the given bundle as this fragment's arguments; the activity passes its intent extras
     * here. Both tabs and the apply screen later read their ids from it.
     */
    public static InvoiceManagementFragment newInstance(Bundle bundle) {
        InvoiceManagementFragment fragment = new InvoiceManagementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // The pager uses the child fragment manager, so the tab fragments belong to this fragment
        // rather than to the activity.
        vp.setAdapter(new MyAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);
        // The strip is linked after the adapter is set, so it gets one tab per page, labelled from
        // mTitles. The title count must equal the page count, which is two.
        stl.setViewPager(vp, mTitles);

    }

    @Override
    protected void initListener() {

    }

    /**
     * Pager adapter over a fixed list of tab fragments that are created once, in its constructor.
     * Pages are returned by position from that list.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            // Both tabs receive the same getArguments() object rather than copies.
            // InvoicedFragment.newInstance stores that object directly as its own arguments.
            fragments.add(ToBeInvoicedFragment.newInstance(getArguments()));
            fragments.add(InvoicedFragment.newInstance(getArguments()));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The list is filled in the constructor, so this returns 2 in practice; the zero
            // branch only covers an empty list.
            if (fragments != null && fragments.size() > 0) {
                return fragments.size();
            } else {
                return 0;
            }
        }
    }
}
