/*
 * Asks the server for a newer app build and, when one is offered, shows a custom update dialog
 * through the version-check library. checkUpdate posts the view's company id to the version
 * endpoint, and the library hands the raw response to crateUIData. The UIData that method returns
 * carries the download link and text, and the custom dialog listener builds the dialog from it.
 * The constructor registers the presenter with the view; onDestroy drops the view and cancels all
 * version-check missions for the stored context.
 */
package com.obdazo.main.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.main.CheckUpdate;
import com.obdazo.widget.UpdateDialog;

public class MainPresenter implements MainContract.Presenter{

  private final Context mContext;
  private MainContract.View mView;

  public MainPresenter(Context context, MainContract.View view) {
    mContext = context;
    mView = view;
    mView.setPresenter(this);

    initService();
  }

  private void initService(){}

  @Override
  public void onStart() {

  }

  @Override
  public void onDestroy() {
    mView = null;
    // Uses the context captured at construction, the same one the check was started with.
    AllenVersionChecker.getInstance().cancelAllMission(mContext);
  }

  @Override
  public void checkUpdate() {
    // Without phone-state permission the check is skipped silently; nothing here prompts for it.
    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
        != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    HttpParams params = new HttpParams();
    params.put("companyId", mView.getCompanyId());
    DownloadBuilder builder = AllenVersionChecker
        .getInstance()
        .requestVersion()
        .setRequestMethod(HttpRequestMethod.POST)
        .setRequestParams(params)
        .setRequestUrl(Constants.UPDATE_URL + "/api/app/checkVersion")
        .request(new RequestVersionListener() {

          @Nullable
          @Override
          public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
            // May return null when the response does not describe a newer build.
            return crateUIData(result);
          }

          @Override
          public void onRequestVersionFailure(String message) {
            LogUtils.e(message);
            ToastUtils.showShort(R.string.desc_check_update_failed);
          }
        });
    builder.setOnCancelListener(new OnCancelListener() {

      @Override
      public void onCancel() {
        ToastUtils.showShort(R.string.desc_update_cancel);
      }
    });
    builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {

      @Override
      public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
        UpdateDialog baseDialog = new UpdateDialog(context, R.style.BaseDialog,
            R.layout.update_layout_dialog);
        TextView textView = (TextView) baseDialog.findViewById(R.id.tvContent_update);
        String content = versionBundle.getContent();
        // 替换换行标记
        String lineSeparator = "\\n";
        // The content carries a literal backslash followed by n where breaks belong. For example,
        // the text a, backslash, n, b is shown as "a" and "b" on two lines.
        textView.setText(content.replace(lineSeparator, "\n"));
        baseDialog.setCanceledOnTouchOutside(true);

        return baseDialog;
      }
    });
    builder.setForceRedownload(true);
    builder.executeMission(mContext);
  }

  private UIData crateUIData(String result) {
    // Logs the raw response at error level before parsing; a malformed body makes Gson fromJson
    // throw.
    LogUtils.e(result);
    Gson gson = new Gson();
    CheckUpdate checkUpdate = gson.fromJson(result, CheckUpdate.class);
    // Only ret "200" can produce an update; any other value returns null.
    if (StringUtils.equals(checkUpdate.getRet(), "200")) {
      CheckUpdate.AppVersionBean appVersionBean = checkUpdate.getAppVersion();
      // 判断待更新的AppVersion不等于当前的AppVersion且待更新的verCode必须大于当前的verCode，执行更新操作
      if (!StringUtils.equals(appVersionBean.getVerName(), AppUtils.getAppVersionName()) &&
          (appVersionBean.getVerCode() > AppUtils.getAppVersionCode())) {
        // For example, installed name 1.2 with code 12 against server name 1.3 with code 13 builds
        // UIData; a server name of 1.2, or a code of 12 or lower, returns null.
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(appVersionBean.getVerUrl());
        uiData.setContent(appVersionBean.getVerDesc());
        return uiData;
      }
    }
    return null;
  }
}
