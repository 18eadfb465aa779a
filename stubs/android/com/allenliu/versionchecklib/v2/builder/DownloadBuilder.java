// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), written from the app's calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.core.http.AllenHttp;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the version check: sends the request, hands the response text to the listener and, when
 * it returns UIData, shows the app's dialog. The dialog's view with id
 * versionchecklib_version_dialog_commit downloads the new version and opens it for install;
 * versionchecklib_version_dialog_cancel (or cancelling the dialog) tells the cancel listener.
 */
public class DownloadBuilder {

    private final RequestVersionBuilder mRequestVersionBuilder;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnCancelListener mOnCancelListener;
    private CustomVersionDialogListener mCustomVersionDialogListener;
    private boolean mForceRedownload;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder) {
        mRequestVersionBuilder = requestVersionBuilder;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        mCustomVersionDialogListener = customVersionDialogListener;
        return this;
    }

    /** True downloads the new version again even if a download of it is already on disk. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        mForceRedownload = forceRedownload;
        return this;
    }

    public void executeMission(final Context context) {
        AllenHttp.getHttpClient().newCall(mRequestVersionBuilder.buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    mMainHandler.post(() -> mRequestVersionBuilder.requestVersionListener.onRequestVersionFailure(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean successful = response.isSuccessful();
                final String message = response.message();
                final String result = response.body().string();
                response.close();
                mMainHandler.post(() -> {
                    if (!successful) {
                        mRequestVersionBuilder.requestVersionListener.onRequestVersionFailure(message);
                        return;
                    }
                    UIData uiData = mRequestVersionBuilder.requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, result);
                    if (uiData != null && mCustomVersionDialogListener != null) {
                        showVersionDialog(context, uiData);
                    }
                });
            }
        });
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        final Dialog dialog = mCustomVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = findLibraryView(context, dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context, uiData.getDownloadUrl());
            });
        }
        View cancel = findLibraryView(context, dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.cancel());
        }
        dialog.setOnCancelListener(d -> {
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel();
            }
        });
        dialog.show();
    }

    private static View findLibraryView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    /** Saves the new version as AllenVersionPath/<package>.apk on external storage, then installs it. */
    private void download(final Context context, String downloadUrl) {
        final File apk = new File(Environment.getExternalStorageDirectory(),
                "AllenVersionPath/" + context.getPackageName() + ".apk");
        if (apk.exists() && !mForceRedownload) {
            install(context, apk);
            return;
        }
        AllenHttp.getHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).enqueue(new Callback() {
            // A failed download is dropped in this stub, with no message or retry, whereas the
            // library reports a failed download to the user.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                apk.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                response.close();
                mMainHandler.post(() -> install(context, apk));
            }
        });
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
