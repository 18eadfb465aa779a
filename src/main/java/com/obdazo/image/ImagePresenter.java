/*
 * Turns photo records into labelled bitmaps for the image screen. The constructor registers with
 * the view and takes its lifecycle transformer; initData stores the records and onStart runs
 * getBitmapList. Each record is downloaded on an io thread, shrunk, stamped with its review status
 * and appended to a shared list. On the main thread, the view receives that list and a refresh
 * once its length matches the record count.
 */
package com.obdazo.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.obdazo.GlideApp;
import com.obdazo.R;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.utils.ReleaseUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ImagePresenter implements ImageContract.Presenter {
    private final Context context;
    private ImageContract.View view;
    private LifecycleTransformer mLifecycle;
    private List<PhotoBean> mPhotoBeans;
    /**
     * Filled on io threads and read on the main thread; the view gets this same object, not a
     * copy.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();

    public ImagePresenter(Context context, ImageContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        // Captured once; onDestroy nulls it, so getBitmapList cannot run after onDestroy.
        mLifecycle = this.view.getFragmentLifecycle();
    }


    @Override
    public void onStart() {
        getBitmapList();
    }

    @Override
    public void onDestroy() {
        // With the view gone, the main-thread callbacks below skip UI work for items that arrive
        // after teardown.
        view = null;
        mLifecycle = null;
        ReleaseUtils.releaseList(bitmapList);
    }


    @Override
    public void initData(List<PhotoBean> photoBeans) {
        this.mPhotoBeans = photoBeans;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getBitmapList() {
        view.showLoadingDialog();
        // An empty record list completes at once: the completion action hides the dialog, and the
        // view never receives a list or adapter.
        Observable.fromIterable(mPhotoBeans)
                .subscribeOn(Schedulers.io()) //生产事件在io
                .observeOn(Schedulers.io()) //消费事件发生在io
                .compose(mLifecycle)
                .doOnNext(new Consumer<PhotoBean>() {
                    @Override
                    public void accept(PhotoBean photoBean) throws Exception {
                        // get() blocks this io thread until Glide finishes; the URL is used when
                        // non-empty, otherwise the local URI.
                        FutureTarget<Bitmap> futureTarget = GlideApp.with(context)
                                .asBitmap()
                                .load(StringUtils.isEmpty(photoBean.getUrl()) ? photoBean.getUri() : photoBean.getUrl())
                                .error(R.drawable.icon_load_failed)
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        Bitmap bitmap = futureTarget.get();
                        String msg = null;
                        int color = Color.YELLOW;
                        // Status 0 is labelled unreviewed in yellow, 1 failed in red, 2 passed in
                        // green; any other value keeps yellow and leaves msg null.
                        switch (photoBean.getApprovalStatus()) {
                            case 0:
                                msg = "未审核";
                                color = Color.YELLOW;
                                break;
                            case 1:
                                msg = "不合格";
                                color = Color.RED;
                                break;
                            case 2:
                                msg = "合格";
                                color = Color.GREEN;
                                break;
                        }
                        // Sample size 2 halves each side, e.g. 4000x3000 becomes 2000x1500, before
                        // the label is drawn at the top-left in size 40 text.
                        Bitmap newBitmap = ImageUtils.addTextWatermark(ImageUtils.compressBySampleSize(bitmap, 2), msg, 40, color, 0, 0);
                        GlideApp.with(context).clear(futureTarget);
                        // doOnNext handles records one at a time in order, so bitmap i belongs to
                        // record i and to pager page i.
                        bitmapList.add(newBitmap);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去更新图标信息
                .subscribe(new Consumer<PhotoBean>() {
                    @Override
                    public void accept(PhotoBean photoBean) throws Exception {
                        // Each main-thread item checks the list length; with 3 records the view is
                        // updated only once 3 bitmaps are present.
                        if (null != view && !bitmapList.isEmpty() && bitmapList.size() == mPhotoBeans.size()) {
                            view.hideLoadingDialog();
                            view.setBitmapList(bitmapList);
                            view.refreshData();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, such as a download error, ends the whole stream, so bitmaps
                        // loaded so far are not shown.
                        view.hideLoadingDialog();
                        LogUtils.e(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) {
                            view.hideLoadingDialog();
                        }
                    }
                });
    }



}
