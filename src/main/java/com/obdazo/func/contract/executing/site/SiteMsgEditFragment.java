/*
 * Shows four input rows, and tapping one opens the matching detail screen in the container
 * mLayoutResId with slide animations, passing true for the library's add-to-back-stack flag.
 * ButterKnife binds the rows in onCreateView and routes their clicks to onViewClicked. The binding
 * is released in onDestroyView. This fragment's own arguments bundle is handed to every child
 * screen it opens, so anything written into it here is seen by all later children.
 */
package com.obdazo.func.contract.executing.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.contract.site.base.SiteBaseMsgFragment;
import com.obdazo.func.contract.site.service.SiteServiceMsgFragment;
import com.obdazo.func.contract.site.single.SingleProductFragment;
import com.obdazo.widget.InputMsgItem;

//现场状况/现场设施编辑 fragment
public class SiteMsgEditFragment extends BaseFragment {


    /**
     * Bound after inflation; the generated binding also attaches the click listener that calls
     * onViewClicked for each row.
     */
    @BindView(R.id.imiBaseMsg)
    InputMsgItem imiBaseMsg;
    @BindView(R.id.imiServiceMsg)
    InputMsgItem imiServiceMsg;
    @BindView(R.id.imiSingleProduct)
    InputMsgItem imiSingleProduct;
    @BindView(R.id.imiSingleProductLease)
    InputMsgItem imiSingleProductLease;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView, so the view must
     * have been created before it is destroyed.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_site_msg_edit_fragment, container, false);
        // Binding right after inflation makes the four row fields non-null from here until
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_site_detail);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the row fields and detaches their click listeners; calling it twice would throw.
        unbinder.unbind();
    }

    /**
     * The extras become this fragment's arguments, which onViewClicked later forwards to the
     * screen it opens.
     */
    public static SiteMsgEditFragment newInstance(Bundle extras) {
        SiteMsgEditFragment fragment = new SiteMsgEditFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * All four rows share this handler, and the view id decides which screen opens.
     */
    @OnClick({R.id.imiBaseMsg, R.id.imiServiceMsg, R.id.imiSingleProduct, R.id.imiSingleProductLease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //基本信息管理
            case R.id.imiBaseMsg:
                // Looks for an existing SiteBaseMsgFragment first, so repeated taps don't stack
                // duplicates; if one is found, showHide shows it and hides this fragment instead
                // of adding a new one.
                Fragment fragmentBase = FragmentUtils.findFragment(mSupportFragmentManager, SiteBaseMsgFragment.class);
                if (null == fragmentBase) {
                    SiteBaseMsgFragment baseMsgFragment = SiteBaseMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, baseMsgFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragmentBase, this);
                }
                break;
            //服务管理
            case R.id.imiServiceMsg:
                // Same reuse-or-create logic as the base-info row, keyed on
                // SiteServiceMsgFragment.
                Fragment fragmentService = FragmentUtils.findFragment(mSupportFragmentManager, SiteServiceMsgFragment.class);
                if (null == fragmentService) {
                    SiteServiceMsgFragment serviceMsgFragment = SiteServiceMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, serviceMsgFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragmentService, this);
                }
                break;
            //单机产品采购
            case R.id.imiSingleProduct:
                // Writes the mode into the shared arguments bundle: 1 for purchase and 2 for
                // lease. The value persists, so tapping lease and then purchase leaves "tag" at 1.
                getArguments().putInt("tag", 1);
                // Unlike the two rows above, there is no lookup here: each tap adds a fresh
                // SingleProductFragment.
                SingleProductFragment singleProductFragment = SingleProductFragment.newInstance(getArguments());
                FragmentUtils.add(mSupportFragmentManager, singleProductFragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            //单机产品租赁
            case R.id.imiSingleProductLease:
                getArguments().putInt("tag", 2);
                SingleProductFragment singleProductFragment1 = SingleProductFragment.newInstance(getArguments());
                FragmentUtils.add(mSupportFragmentManager, singleProductFragment1, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            default:
                break;
        }
    }
}
