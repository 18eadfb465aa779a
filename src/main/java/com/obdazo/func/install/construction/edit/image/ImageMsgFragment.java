/*
 * Shows a customer's attachment images in a three-column grid and links to the upload screen.
 * initData reads customerId from the arguments, builds the grid and creates ImageMsgPresenter,
 * whose constructor hands itself back through setPresenter. onViewCreated then calls getImage, and
 * the loaded URLs come back through setImageUrl as PhotoBean tiles. Because mPresenter is set only
 * in that constructor, initData has to have run before onViewCreated asks for images. Tapping a
 * tile opens ImageActivity with the whole list and the tapped index.
 */
package com.obdazo.func.install.construction.edit.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.image.ImageActivity;
import com.obdazo.photo.PhotoAdapter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;

/**
 * 图片附件
 */
public class ImageMsgFragment extends BaseFragment implements ImageMsgContract.View {

    @BindView(R.id.rv_installImageMsg)
    RecyclerView rvInstallImageMsg;
    /**
     * Set when the layout is bound in onCreateView and released in onDestroyView, so
     * rvInstallImageMsg is usable only between those two points.
     */
    Unbinder unbinder;

    /**
     * Copied from the arguments in initData; Bundle.getInt gives 0 when the key is absent.
     */
    private int mCustomerId;

    private ImageMsgContract.Presenter mPresenter;//注入Presenter

    private PhotoAdapter mPhotoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_image_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_install_image_msg);
        getTopBar().addRightTextButton(R.string.action_upload, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing the same arguments Bundle lets the upload screen read the same
                        // customerId. The true flag adds the replacement to the back stack so Back
                        // returns here, and the four animations cover enter, exit and their
                        // reverse on pop.
                        FragmentUtils.replace(ImageMsgFragment.this,
                                UploadImageFragment.newInstance(getArguments()),
                                true,
                                R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });
        mPresenter.getImage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's references to this view and its service before the views are
        // unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Requires arguments: a fragment created without newInstance has none, and getArguments()
        // returns null here.
        mCustomerId = getArguments().getInt("customerId");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new PhotoAdapter(baseContext, R.layout.photo_rv_item);
        rvInstallImageMsg.setAdapter(mPhotoAdapter);
        rvInstallImageMsg.setLayoutManager(gridLayoutManager);
        rvInstallImageMsg.setHasFixedSize(true);
        // The instance is not stored here; it reaches mPresenter through setPresenter during
        // construction.
        new ImageMsgPresenter(this);
    }

    @Override
    protected void initListener() {
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because setImageUrl always gives the adapter an ArrayList. The
                // full list plus the tapped index let ImageActivity open at that image.
                ArrayList<PhotoBean> data = (ArrayList<PhotoBean>) adapter.getData();
                Intent mIntent = new Intent(baseContext, ImageActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putParcelableArrayList("imageData", data);
                mBundle.putInt("imagePosition", position);
                mIntent.putExtra("bundle", mBundle);
                startActivity(mIntent);
            }
        });
    }

    public static ImageMsgFragment newInstance(Bundle bundle) {
        ImageMsgFragment imageMsgFragment = new ImageMsgFragment();
        imageMsgFragment.setArguments(bundle);

        return imageMsgFragment;
    }

    @Override
    public int getCustomerId() {
        return mCustomerId;
    }

    @Override
    public void setImageUrl(String... imageUrls) {
        // Each URL becomes one PhotoBean in argument order, so the presenter's two URLs give two
        // tiles; null entries are kept as they are.
        ArrayList<PhotoBean> list = new ArrayList<>();
        for (String imageUrl : imageUrls) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setUrl(imageUrl);
            list.add(photoBean);
        }
        // setNewInstance replaces the adapter's data instead of appending to it, so each load
        // shows only the latest URLs.
        mPhotoAdapter.setNewInstance(list);
    }

    @Override
    public void setPresenter(ImageMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses, so a
        // response arriving after that never reaches the view.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
