/*
 * Shows the charges linked to one invoice record in a swipeable list, where the user can remove a
 * link or open AssociateChargeFragment to add one. initData builds the list and creates
 * AssociateBillPresenter, which registers itself through setPresenter, so onResume and
 * onDestroyView need initData to have run first. The delete item of a swipe menu stores the row
 * position in mDeletePosition and asks the presenter to delete that row's id, and deleteSuccess
 * later removes the row at the stored position. Both ids come from the fragment arguments, which
 * are also handed to the add screen.
 */
package com.obdazo.func.invoice.apply;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.invoice.GetAssociatedBillBean;
import com.obdazo.widget.HorizontalItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class AssociateBillFragment extends BaseFragment implements AssociateBillContract.View {

    @BindView(R.id.tvInvoiceAmount)
    TextView tvInvoiceAmount;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;

    private AssociateBillContract.Presenter mPresenter;

    private AssociateBillAdapter mAdapter;

    private Unbinder unbinder;

    /**
     * Row index of the pending delete request, which deleteSuccess reads to pick the row to
     * remove.
     */
    private int mDeletePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.invoice_associate_bill_fragment, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_associated_charges);
        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An AssociateChargeFragment already in the manager is only shown while this one
                // is hidden. Otherwise a new one, built with the same arguments, replaces the
                // content of mLayoutResId and is added to the back stack (the true flag), using
                // slide animations for enter, exit, pop enter and pop exit.
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, AssociateChargeFragment.class);
                if (fragment == null) {
                    fragment = AssociateChargeFragment.newInstance(getArguments());
                    FragmentUtils.replace(mSupportFragmentManager, fragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, AssociateBillFragment.this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume instead of once in initData.
        mPresenter.getAssociatedBill();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's view and service references, then clears the bound views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Takes the Bundle that getUserId and getInvoiceRecordId read and that the add screen also
     * receives.
     */
    public static AssociateBillFragment newInstance(Bundle bundle) {
        AssociateBillFragment fragment = new AssociateBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new AssociateBillAdapter();
        // The swipe creator and menu listener are set before setAdapter, because SwipeRecyclerView
        // rejects menu setup once an adapter is attached.
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        // The presenter constructor calls setPresenter on this fragment, so mPresenter is set here
        // although the new object is not kept in a local.
        new AssociateBillPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the "usedId" key is missing, and the result is boxed into
        // an Integer.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getInvoiceRecordId() {
        // Falls back to 0 in the same way when "invoiceRecordId" is missing.
        return getArguments().getInt("invoiceRecordId");
    }

    @Override
    public void setPresenter(AssociateBillContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setData(List<GetAssociatedBillBean.ListBean> data) {
        // Replaces the whole adapter list with the fetched data instead of appending to it.
        mAdapter.setNewInstance(data);
    }

    @Override
    public void deleteSuccess() {
        // Removes the row whose delete was last requested, since the menu listener sets
        // mDeletePosition before it sends the request.
        mAdapter.removeAt(mDeletePosition);
    }

    /**
     * Gives each row a single right-side delete item that spans the full row height, is as wide as
     * the dp_70 dimension in pixels, and has white text of size 16 on a deep red shape.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem delete = new SwipeMenuItem(baseContext).
                    setBackground(R.drawable.shape_rect_deep_red).
                    setText("删除").
                    setTextColor(Color.WHITE).
                    setTextSize(16).
                    setWidth(width).
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(delete);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first so that the row does not stay swiped open while its delete
            // is pending.
            menuBridge.closeMenu();

            // adapterPosition indexes mAdapter.getData() to find the id of the link to delete, and
            // the same index is kept for deleteSuccess.
            mDeletePosition = adapterPosition;
            mPresenter.deleteAssociatedBill(mAdapter.getData().get(adapterPosition).getId());
        }
    };
}
