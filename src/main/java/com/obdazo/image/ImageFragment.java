/*
 * Shows a swipeable, zoomable pager of photos. Setup reads the photo records and starting index
 * from the arguments, then creates an ImagePresenter that registers itself back through
 * setPresenter. Once the view exists, the presenter gets the records and starts loading. It later
 * pushes the finished bitmaps through setBitmapList and calls refreshData, which builds the
 * adapter over them and jumps to the start index. Tearing down the view stops the presenter and
 * releases the bitmaps.
 */
package com.obdazo.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.utils.ReleaseUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends BaseFragment implements ImageContract.View {


    Unbinder unbinder;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    private ArrayList<Bitmap> bitmaps=new ArrayList<>();
    private ArrayList<PhotoBean> imageList;
    /**
     * Index of the page shown first, taken from the "imagePosition" argument.
     */
    private int position;
    private ImageAdapter mAdapter;
    private ImageContract.Presenter mPresenter;

    public static ImageFragment newInstance(Bundle bundle) {
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    protected void initData() {
        // Arguments are required here; without a bundle the next line throws. "imageData" holds
        // the photo records.
        Bundle bundle=getArguments();
        imageList = bundle.getParcelableArrayList("imageData");
        position = bundle.getInt("imagePosition");
        // The presenter is not kept from this expression; its constructor calls setPresenter,
        // which fills mPresenter.
        new ImagePresenter(baseContext,this);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_image_msg);
        // Relies on initData having already created the presenter; the records are handed over
        // before onStart so the load has something to iterate.
        mPresenter.initData(imageList);
        mPresenter.onStart();

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the presenter first clears its view reference, so a load still finishing does
        // not call back into this fragment after unbinding.
        mPresenter.onDestroy();
        ReleaseUtils.releaseList(bitmaps);
        unbinder.unbind();
    }

    @Override
    public void setBitmapList(List<Bitmap> bitmapList) {
        // Keeps the presenter's own list object; the cast assumes an ArrayList, as ImagePresenter
        // passes.
        bitmaps= (ArrayList<Bitmap>) bitmapList;
    }

    @Override
    public void refreshData() {
        // Each refresh builds a new adapter that reads the bitmaps field directly, so the page
        // count follows that list.
        mAdapter=new ImageAdapter();
        mAdapter.notifyDataSetChanged();
        vpImage.setAdapter(mAdapter);
        vpImage.setCurrentItem(position);
    }

    @Override
    public void setPresenter(ImageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests stop when the view is destroyed, so loading goes on while the screen is paused.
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
     * 适配器
     */
     class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is matched to its view by identity, because instantiateItem returns the
            // PhotoView itself as the page object.
            return view == object;
        }

        // 加载图片
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a new zoomable PhotoView showing the bitmap at that index; -1, -1 make
            // it match the container's width and height.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setImageBitmap(bitmaps.get(position));
            container.addView(photoView, -1, -1);
            return photoView;
        }

        // 销毁图片
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
