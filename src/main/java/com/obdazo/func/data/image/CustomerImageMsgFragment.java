/*
 * Displays a customer's image in a three-column photo grid and opens a tapped photo full screen.
 * initData builds the grid and adapter and creates the presenter, whose constructor registers
 * itself through setPresenter; onViewCreated then asks it to load the image, and the presenter
 * answers through setImageUrl and the loading-dialog methods. The customer comes from the "bean"
 * Parcelable in the arguments set by newInstance. onDestroyView detaches the presenter before
 * releasing the bound views.
 */
package com.obdazo.func.data.image;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.image.ImageActivity;
import com.obdazo.photo.PhotoAdapter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资料中布防区域页面
 */
public class CustomerImageMsgFragment extends BaseFragment implements CustomerImageMsgContract.View {
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release rv.
     */
    private Unbinder unbinder;
    @BindView(R.id.lvCategory)
    RecyclerView rv;
    /**
     * Created in initData; setImageUrl and the click listener both work on its data list.
     */
    private PhotoAdapter mPhotoAdapter;
    /**
     * Assigned in setPresenter, which the presenter constructor run from initData calls.
     */
    private CustomerImageMsgContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_image_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_image_msg);
        // Relies on mPresenter having been set by the presenter created in initData; the load
        // starts each time the view is created.
        mPresenter.getImage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view and service references before the bound views are released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The bundle must hold the customer under "bean", which getCustomerId reads.
     */
    public static CustomerImageMsgFragment newInstance(Bundle bundle) {
        final CustomerImageMsgFragment fragment = new CustomerImageMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Three photos per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new PhotoAdapter(baseContext, R.layout.photo_rv_item);
        rv.setAdapter(mPhotoAdapter);
        rv.setLayoutManager(gridLayoutManager);
        rv.setHasFixedSize(true);
        // The instance is not kept here: its constructor stores itself through setPresenter and
        // captures getFragmentLifecycle, so this must have run before onViewCreated uses
        // mPresenter.
        new CustomerImageMsgPresenter(this);
    }

    @Override
    protected void initListener() {
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole current list is passed with the tapped position, not just one photo,
                // so the viewer can start at that photo; tapping the second of three photos sends
                // all three with imagePosition 1.
                List<PhotoBean> photoList = adapter.getData();
                final Intent intent = new Intent(baseContext, ImageActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the adapter's list to be an ArrayList of Parcelable PhotoBeans.
                bundle.putParcelableArrayList("imageData", (ArrayList<? extends Parcelable>)
                        photoList);
                bundle.putInt("imagePosition", position);
                // The extras are nested in a Bundle stored under "bundle" rather than put on the
                // Intent directly.
                intent.putExtra("bundle", bundle);
                CustomerImageMsgFragment.this.startActivity(intent);
            }
        });

    }

    @Override
    public Integer getCustomerId() {
        // Read from the arguments on every call rather than cached; if there is no "bean" entry,
        // bean is null and getId throws a NullPointerException.
        GetCustomerListBean.ListBean bean = getArguments().getParcelable("bean");
        return bean.getId();
    }

    @Override
    public void setImageUrl(String url) {
        PhotoBean photoBean = new PhotoBean();
        photoBean.setUrl(url);
        // Inserts at index 0, so each new URL goes before earlier ones: loading A and then B gives
        // the list [B, A].
        mPhotoAdapter.addData(0, photoBean);
    }

    @Override
    public void setPresenter(CustomerImageMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed when the view is destroyed, so a response arriving after the
        // views are released is dropped.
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
}
