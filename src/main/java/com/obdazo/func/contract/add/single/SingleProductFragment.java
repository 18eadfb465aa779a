/*
 * Shows a contract's single-buy products in a list whose rows can be swiped to delete or tapped to
 * edit, with new rows added from the top bar. initData builds the list and creates
 * SingleProductPresenter, which registers itself through setPresenter. onResume then asks it for
 * the full list. The view methods setData, noData and deleteSuccess update the adapter. The
 * arguments bundle carries the user and contract ids and is passed on to the add and edit screens.
 */
package com.obdazo.func.contract.add.single;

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
import com.obdazo.data.remote.contract.GetSingleProductListBean;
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

public class SingleProductFragment extends BaseFragment implements SingleProductContract.View{
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Unbinder unbinder;
    private SingleProductAdapter mAdapter;
    private SingleProductContract.Presenter mPresenter;
    /**
     * Adapter position of the row whose delete was requested last, kept because deleteSuccess
     * receives no position.
     */
    private int mDeletePosition;

    /**
     * 侧滑菜单点击事件
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            // The position is recorded before the request so deleteSuccess can remove that row.
            mDeletePosition = adapterPosition;
            mPresenter.deleteSingleProduct(mAdapter.getData().get(adapterPosition).getId());
        }
    };

    /**
     * 侧滑菜单创建参数
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Puts one red delete item, 70dp wide from the dimension resource and as tall as the
            // row, on the right side of every row; leftMenu gets none.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 创建侧滑菜单项
            SwipeMenuItem closeItem = new SwipeMenuItem(baseContext)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    // 各种文字和图标属性设置。
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(closeItem);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.usual_list_fragment,container,false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_single_product_buyout);
        // The add button replaces this fragment with the add screen, keeps the transaction on the
        // back stack and hands over the same arguments; going back resumes this fragment, which
        // reloads the list.
        getTopBar().addRightTextButton(R.string.action_add,R.id.button_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentUtils.replace(SingleProductFragment.this,
                                AddSingleProductFragment.newInstance(getArguments()),
                                true,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole list is fetched again on every resume, so changes made on the add or edit
        // screens show up after returning.
        mPresenter.getSingleProductList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The bundle becomes the arguments; getUserId and getContractId read its "usedId" and
     * "contractId" ints.
     */
    public static SingleProductFragment newInstance(Bundle bundle){
        SingleProductFragment fragment=new SingleProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager=new LinearLayoutManager(baseContext);
        mAdapter=new SingleProductAdapter(R.layout.contract_single_product_rv_item);
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalItemDecoration());
        // The presenter constructor calls setPresenter, so mPresenter exists only after this;
        // onResume and the menu callback rely on initData having run.
        new SingleProductPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getArguments returns this fragment's own bundle, so productName and productId
                // stay in it after the edit screen opens and are also passed to the add screen
                // later.
                Bundle bundle = getArguments();
                GetSingleProductListBean.ListBean listBean = (GetSingleProductListBean.ListBean) adapter.getData().get(position);
                bundle.putString("productName",listBean.getSingleItemName());
                bundle.putInt("productId",listBean.getId());
                FragmentUtils.replace(SingleProductFragment.this,
                        EditSingleProductFragment.newInstance(bundle),
                        true,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Reads the "usedId" key; a missing key gives 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public void setData(List<GetSingleProductListBean.ListBean> list) {
        mAdapter.setNewInstance(list);
    }

    @Override
    public Integer getContractId() {
        // Bundle.getInt returns 0 for a missing key, so 0 is turned into null and the view reports
        // no contract id instead of 0.
        Integer id=getArguments().getInt("contractId");
        if (id==0){
            return null;
        }else {
            return id;
        }
    }

    @Override
    public void noData() {
        View view=getLayoutInflater().inflate(R.layout.usual_add_tips_layout,rv,false);
        // The rows are cleared before the empty view is set, so the empty layout is what remains
        // on screen.
        mAdapter.setNewInstance(null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void deleteSuccess() {
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void setPresenter(SingleProductContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Binds requests until the fragment pauses, so their callbacks do not run once it is
        // paused.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
