/*
 * Shows the invoice entries for one contract in a swipeable list. Swiping a row reveals a delete
 * item, and tapping a row or the top-bar add button opens AddInvoiceMsgFragment. The fragment is
 * the view half of a pair with InvoiceMsgPresenter: initData builds the list and creates the
 * presenter, which registers itself back through setPresenter, and onViewCreated then asks it for
 * the list. The presenter calls back setData with fetched rows and deleteSuccess after a removal,
 * while mDeletePosition holds the chosen row between the delete request and its reply.
 */
package com.obdazo.func.contract.add.invoice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetInvoiceListBean;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class InvoiceMsgFragment extends BaseFragment implements InvoiceMsgContract.View{

    private Unbinder unbinder;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private InvoiceMsgContract.Presenter mPresenter;
    private InvoiceMsgAdapter mAdapter;
    /**
     * Adapter index of the row whose delete item was last tapped; it is set before the request
     * goes out and read by deleteSuccess once the reply confirms the delete.
     */
    private int mDeletePosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_invoice_msg);
        // The add button passes the fragment's own arguments unchanged, so the next screen gets
        // the contract id but no invoiceId.
        getTopBar().addRightTextButton(R.string.action_add, R.id.button_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentUtils.replace(InvoiceMsgFragment.this, AddInvoiceMsgFragment.newInstance(getArguments())
                                , true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });

        // mPresenter is assigned only when initData constructs the presenter, so this call depends
        // on initData having run already.
        mPresenter.getInvoiceList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view and service references; pending requests are disposed
        // separately through getFragmentLifecycle.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static InvoiceMsgFragment newInstance(@Nullable Bundle args) {
        InvoiceMsgFragment fragment = new InvoiceMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new InvoiceMsgAdapter(R.layout.contract_invoice_rv_item);
        // The creator and the menu listener are fields set up when the fragment is constructed, so
        // they already exist when handed over here.
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());
        // the presenter registers itself through setPresenter
        new InvoiceMsgPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetInvoiceListBean.ListBean bean = (GetInvoiceListBean.ListBean) adapter.getData().get(position);
                // A copy of the fragment's arguments, so the "invoiceId" goes to this edit screen
                // only and not to the add button.
                Bundle arguments = new Bundle(getArguments());
                arguments.putInt("invoiceId", bean.getId());
                FragmentUtils.replace(InvoiceMsgFragment.this, AddInvoiceMsgFragment.newInstance(arguments)
                        , true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Nullable
    @Override
    public Integer getContractId() {
        // Bundle.getInt gives 0 when the key is absent, so a missing id and an id of 0 both come
        // back as null, while a stored 17 returns 17.
        Integer i = getArguments().getInt("contractId");
        return i == 0 ? null : i;
    }

    @Override
    public void setData(List<GetInvoiceListBean.ListBean> list) {
        // The presenter only calls this with a non-empty list, so an empty reply leaves the old
        // rows showing.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void deleteSuccess() {
        // Removes the row at the index saved when its delete item was tapped; for example, tapping
        // the third row stores 2, and on success row 2 is dropped.
        mAdapter.remove(mDeletePosition);
    }

    @Override
    public void setPresenter(InvoiceMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests started here are disposed when the view is destroyed, so a reply that lands
        // after the view is gone is dropped.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }


    /**
     * Item的点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the swiped-open menu before the request, then keeps the position so
            // deleteSuccess can later remove that row.
            menuBridge.closeMenu();
            mDeletePosition = position;
            mPresenter.deleteInvoice(mAdapter.getData().get(position).getId());
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

            // Each row gets one right-side item as tall as the row and dp_70 wide, red with white
            // size-16 text; tapping it reaches mMenuItemClickListener.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            rightMenu.addMenuItem(new SwipeMenuItem(baseContext)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(height));
        }
    };
}
