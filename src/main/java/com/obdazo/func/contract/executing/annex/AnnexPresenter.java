/*
 * Talks to the contract and download services for the attachment screen and hands the results back
 * to the AnnexContract.View. Each request shows the view's loading dialog, runs on the io
 * scheduler and returns to the main thread. It also composes the fragment lifecycle transformer
 * before it touches the view. getFileList keeps the current page in pageNum; uploadFiles sends the
 * paths the view reports as picked; deleteFile removes one attachment by id. downloadFile streams
 * a file into the public downloads folder and then asks the view to open it. A reply counts as
 * success only when its state string is "200".
 */
package com.obdazo.func.contract.executing.annex;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.DownloadStatus;
import com.obdazo.data.remote.contract.GetAnnexListBean;
import com.obdazo.data.remote.download.DownloadService;
import com.obdazo.utils.MHttpUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

public class AnnexPresenter implements AnnexContract.Presenter {

    /**
     * Set in the constructor and cleared by onDestroy; each callback below reads it.
     */
    private AnnexContract.View mView;
    private ContractService mService;
    /**
     * One-based page index, set back to 1 on each refresh.
     */
    private int pageNum = 1;
    /**
     * Taken from the view once; composing it into each chain ties that request to the fragment's
     * lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private DownloadService mDownloadService;

    public AnnexPresenter(AnnexContract.View view) {
        mView = view;
        // This call is what gives the fragment its presenter, so the fragment must create this
        // object before it asks it for anything.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // The download chain composes the lifecycle, so its callbacks are dropped with the fragment.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
        mDownloadService = NetWorkApi.getDownloadService();
    }

    @Override
    public void getFileList(boolean isLoadmore) {

        if (isLoadmore) {
            // Goes up before the request and goes back down if the request fails or returns empty.
            pageNum++;
        } else {
            pageNum = 1;
        }

        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        mService.getAnnexList(userId, contractId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetAnnexListBean>() {
                    @Override
                    public void accept(GetAnnexListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Any state other than "200" keeps the current rows and shows the server's
                        // description instead.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetAnnexListBean.ContractAttachmentBean.ListBean> list = bean.getContractAttachment().getList();
                            // An empty refresh reply leaves the shown rows as they were. An empty
                            // load-more reply undoes the page increment, so if page 3 returns
                            // nothing, pageNum goes back to 2 for the next try.
                            if (CollectionUtils.isNotEmpty(list)) {
                                if (isLoadmore) {
                                    mView.loadMoreData(list);
                                } else {
                                    mView.refreshList(list);
                                }
                            } else if (isLoadmore) {
                                pageNum--;
                            }
                        } else {
                            if (isLoadmore) {
                                pageNum--;
                            }
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Undoing the increment here lets the next load-more ask for the same page
                        // again.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void downloadFile(String fileUrl,String fileName) {

        //存储在Download文件夹
        final File downloadDir = new File(PathUtils.getExternalDownloadsPath());
        // The save path is the downloads folder plus the file name given by the caller.
        final File saveFile = new File(PathUtils.getExternalDownloadsPath(),fileName);
        // Rejects an empty name, and any name that resolves outside the downloads folder such as
        // one starting with "../", before any dialog or request.
        if (StringUtils.isEmpty(fileName) || !isInsideDir(downloadDir, saveFile)) {
            ToastUtils.showShort("下载失败");
            return;
        }

        mView.showLoadingDialog();

        mDownloadService.downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                //在io线程保存文件
                .observeOn(Schedulers.io())
                //生成DownloadStatus 进行返回
                .flatMap(new Function<ResponseBody, Publisher<DownloadStatus>>() {
                    @Override
                    public Publisher<DownloadStatus> apply(final ResponseBody responseBody) throws Exception {
                        // Copies the body in 8192-byte chunks on the io thread. After each chunk
                        // it emits the same DownloadStatus object with the running byte count.
                        return Flowable.create(new FlowableOnSubscribe<DownloadStatus>() {
                            @Override
                            public void subscribe(FlowableEmitter<DownloadStatus> e) throws Exception {

                                byte[] buf = new byte[8192];
                                int len = 0;
                                InputStream is = null;
                                OutputStream os = null;
                                DownloadStatus status = new DownloadStatus();
                                try {
                                    //输入流
                                    is = responseBody.byteStream();
                                    //输出流
                                    os = new FileOutputStream(saveFile);
                                    // OkHttp reports -1 here when the response carries no length.
                                    status.setTotalSize(responseBody.contentLength());
                                    int downloadSize = 0;
                                    // Stops early once the subscriber cancels, for example when
                                    // the lifecycle ends the chain; the finally block still closes
                                    // both streams and the body.
                                    while ((len = is.read(buf)) != -1 && !e.isCancelled()) {
                                        os.write(buf, 0, len);
                                        downloadSize += len;
                                        //更新下载进度
                                        status.setDownloadSize(downloadSize);
                                        e.onNext(status);
                                    }

                                    os.flush();
                                    // Completion reaches the final Action of the subscribe call
                                    // below.
                                    e.onComplete();
                                } finally {
                                    closeQuietly(is);
                                    closeQuietly(os);
                                    closeQuietly(responseBody);
                                }
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .toObservable()
                //忽略高频率的事件
                .debounce(200, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus status) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request, read or write ends here with a network-error toast.
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on the main thread, so the dialog, openFile and the toast are called
                        // there.
                        mView.hideLoadingDialog();
                        mView.openFile();
                        ToastUtils.showShort("下载成功");
                    }
                });
    }

    @Override
    public void uploadFiles() {
        // Null or empty means nothing was picked, and then no dialog is shown and no request is
        // sent.
        List<String> toBeUploadedFiles = mView.getToBeUploadedFiles();
        if (CollectionUtils.isNotEmpty(toBeUploadedFiles)) {
            mView.showLoadingDialog();
            MultipartBody.Part[] parts = new MultipartBody.Part[toBeUploadedFiles.size()];
            for (int i = 0; i < toBeUploadedFiles.size(); i++) {
                File file = new File(toBeUploadedFiles.get(i));
                MediaType mediaType = MediaType.parse("multipart/form-data");
                RequestBody fileBody = RequestBody.create(mediaType, file);
                // Each file goes under the same form field "files", with its own name as the
                // uploaded file name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
                parts[i] = part;
            }

            Map<String, RequestBody> map = new ArrayMap<>();
            // Text fields sent with the files: a fixed type code, plus the user and contract ids
            // as strings.
            map.put("type", MHttpUtils.toRequestBody("115"));
            map.put("userId", MHttpUtils.toRequestBody(String.valueOf(mView.getUserId())));
            map.put("contractId", MHttpUtils.toRequestBody(String.valueOf(mView.getContractId())));
            mService.uploadFiles(parts, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<UsualBean>() {
                        @Override
                        public void accept(UsualBean usualBean) throws Exception {
                            mView.hideLoadingDialog();
                            if (StringUtils.equals("200", usualBean.getState())) {
                                // uploadSuccess leaves the screen, so the success toast appears
                                // after the fragment is popped.
                                mView.uploadSuccess();
                                ToastUtils.showShort(R.string.desc_upload_success);
                            } else {
                                ToastUtils.showShort(R.string.desc_upload_failure);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            mView.hideLoadingDialog();
                            ToastUtils.showShort(R.string.desc_network_error);
                            LogUtils.e(throwable);
                        }
                    });
        }
    }

    @Override
    public void deleteFile(Integer id) {

        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        mService.deleteAnnex(userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {

                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            // Only a "200" state removes the row.
                            mView.deleteSuccess();
                        }
                        // The server's description is shown whether or not the delete succeeded.
                        ToastUtils.showShort(usualBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });

    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // Canonical paths resolve "." and ".." parts and symlinks, so a name like "../x"
            // becomes a path outside the folder.
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator stops a sibling such as /sdcard/Download2/a from matching the
            // base /sdcard/Download.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Runtime exceptions still propagate, but checked exceptions from close are
                // swallowed, so one failed close does not stop the others in a finally block.
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
