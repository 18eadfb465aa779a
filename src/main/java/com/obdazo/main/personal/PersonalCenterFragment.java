/*
 * Shows the signed-in user's name, a settings list with five entries (update check, password
 * change, user agreement, privacy policy, about) and a logout link. initData creates the list item
 * views and reads the name from the "userInfo" preferences. initListener must run after it,
 * because it adds those items to one section together with their click handlers. The update entry
 * posts to a version endpoint through AllenVersionChecker, crateUIData turns the JSON reply into
 * UIData, and a custom dialog shows the result. Logout clears the auto-login flag in the same
 * preferences and exits only when that write succeeds.
 */
package com.obdazo.main.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allenliu.versionchecklib.callback.OnCancelListener;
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
import com.obdazo.MAppLike;
import com.obdazo.R;
import com.obdazo.about.AboutActivity;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.main.CheckUpdate;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.pwd.ChangePasswordActivity;
import com.obdazo.utils.BaseGoto;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.UpdateDialog;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class PersonalCenterFragment extends BaseFragment {

    @BindView(R.id.tvName_personal)
    TextView tvNamePersonal;
    @BindView(R.id.groupListView_personal)
    QMUIGroupListView groupListViewPersonal;
    @BindView(R.id.tvExit_login)
    TextView tvExitLogin;
    Unbinder unbinder;

    /**
     * These item views are created in initData and wired in initListener, so they stay null until
     * initData has run.
     */
    private QMUICommonListItemView mItemCheckUpdate;//检查更新
    private QMUICommonListItemView mItemChangePwd;//修改密码
    private QMUICommonListItemView mItemYhxy;//用户协议
    private QMUICommonListItemView mItemYszc;//隐私政策
    private QMUICommonListItemView mItemAbout;//关于
    /**
     * Opened in initData and reused by the logout handler, so logout also depends on initData
     * having run.
     */
    private SharedPreferences mSharedPreferences;
    //TopBar
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.main_personal_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //TopBar
        topBar.removeAllLeftViews();
        // Colors the bar blue and leaves its title empty; the user's name is shown in
        // tvNamePersonal instead.
        topBar.setBackgroundColor(getResources().getColor(R.color.blue));
        topBar.setTitle("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending version-check tasks on the checker singleton before the views are
        // unbound, so no update request started from this screen carries on after its view is
        // gone.
        AllenVersionChecker.getInstance().cancelAllMission();
        unbinder.unbind();
    }

    public static PersonalCenterFragment newInstance(Bundle args) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        //软件升级
        mItemCheckUpdate = groupListViewPersonal.createItemView("软件升级");
        mItemCheckUpdate.setImageDrawable(getResources().getDrawable(R.drawable.icon_update));
        mItemCheckUpdate.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        //修改密码
        mItemChangePwd = groupListViewPersonal.createItemView("修改密码");
        mItemChangePwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_lock));
        mItemChangePwd.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        //用户协议
        mItemYhxy = groupListViewPersonal.createItemView("用户协议");
        mItemYhxy.setImageDrawable(getResources().getDrawable(R.drawable.icon_yhxy));
        mItemYhxy.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        //隐私政策
        mItemYszc = groupListViewPersonal.createItemView("隐私政策");
        mItemYszc.setImageDrawable(getResources().getDrawable(R.drawable.icon_yszc));
        mItemYszc.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        //关于
        mItemAbout = groupListViewPersonal.createItemView("关于");
        mItemAbout.setImageDrawable(getResources().getDrawable(R.drawable.icon_about));
        mItemAbout.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        // This is the same "userInfo" file that logout writes to later; a missing userName yields
        // an empty string and so an empty label.
        mSharedPreferences = baseActivity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String userName = mSharedPreferences.getString("userName", "");
        tvNamePersonal.setText(userName);
    }

    @Override
    protected void initListener() {

        View.OnClickListener checkUpdate = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without READ_PHONE_STATE the click returns silently: no permission request is
                // made and no message is shown.
                if (ActivityCompat.checkSelfPermission(baseContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Builds a POST to the check endpoint on UPDATE_URL. On success the reply text
                // goes to crateUIData; on failure the message is logged and a toast is shown.
                DownloadBuilder builder = AllenVersionChecker
                        .getInstance()
                        .requestVersion()
                        .setRequestMethod(HttpRequestMethod.POST)
                        .setRequestUrl(Constants.UPDATE_URL + "/api/app/checkVersion")
                        .request(new RequestVersionListener() {
                            @Nullable
                            @Override
                            public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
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
                        // Replaces the default dialog. Each two-character backslash-n sequence in
                        // the description becomes a real line break, so "fix A\nfix B" as sent by
                        // the server shows on two lines, and a tap outside the dialog closes it.
                        UpdateDialog baseDialog = new UpdateDialog(context, R.style.BaseDialog, R.layout.update_layout_dialog);
                        TextView textView = baseDialog.findViewById(R.id.tvContent_update);
                        textView.setText(versionBundle.getContent().replace("\\n", "\n"));
                        baseDialog.setCanceledOnTouchOutside(true);
                        return baseDialog;
                    }
                });
                builder.setForceRedownload(true);
                // Starts the request only after the listeners and options are set; each click
                // creates a new builder.
                builder.executeMission(baseContext);
            }
        };
        View.OnClickListener changePwd = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(baseContext, ChangePasswordActivity.class));
            }
        };

        View.OnClickListener userAgreement = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page under Constants.FILE_URL in a web view through
                // BaseGoto; the privacy handler below differs only in its title and page name.
                BaseGoto.toWebView(baseContext,"用户协议",
                        Constants.FILE_URL + "/fuwuxieyi.html",
                        R.color.white,R.drawable.picture_icon_back,false);
            }
        };

        View.OnClickListener privacyPolicy = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseGoto.toWebView(baseContext,"隐私政策",
                        Constants.FILE_URL + "/yinsizhengche.html",
                        R.color.white,R.drawable.picture_icon_back,false);
            }
        };
        View.OnClickListener about = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(baseContext, AboutActivity.class));
            }
        };

        // Adds the five items as one new section, in this order and each with its handler; the
        // items come from initData, so that method must run first.
        QMUIGroupListView.newSection(getContext())
                .addItemView(mItemCheckUpdate, checkUpdate)
                .addItemView(mItemChangePwd, changePwd)
                .addItemView(mItemYhxy, userAgreement)
                .addItemView(mItemYszc, privacyPolicy)
                .addItemView(mItemAbout, about)
                .addTo(groupListViewPersonal);
    }

    private UIData crateUIData(String result) {
        // Logs the raw reply at error level, then parses it into CheckUpdate with Gson.
        LogUtils.e(result);
        CheckUpdate checkupdate = new Gson().fromJson(result, CheckUpdate.class);
        // Only a ret of "200" counts as success; any other value returns null without showing a
        // message.
        if (StringUtils.equals(checkupdate.getRet(), "200")) {
            CheckUpdate.AppVersionBean appVersion = checkupdate.getAppVersion();
            // Counts as up to date when the version names match or the server code is not higher.
            // With a local code of 12, a server code of 12 gives the toast and null, while 13 with
            // a different name goes on to build the dialog data.
            if (StringUtils.equals(appVersion.getVerName(), AppUtils.getAppVersionName()) || appVersion.getVerCode() <= AppUtils.getAppVersionCode()) {
                ToastUtils.showShort("当前已是最新版本");
                return null;
            }

            // Only the download URL and the description are filled in; the description is what
            // getCustomVersionDialog shows later.
            UIData uiData = UIData.create();
            uiData.setDownloadUrl(appVersion.getVerUrl());
            uiData.setContent(appVersion.getVerDesc());
            return uiData;
        }
        return null;
    }

    @OnClick(R.id.tvExit_login)
    public void onViewClicked() {
        // Only the confirm callback acts, because onFailed is empty, so the dialog's other outcome
        // leaves everything unchanged.
        DialogUtils.showQMessageDialog(baseContext, getString(R.string.title_exit), getString(R.string.desc_exit), new CommonDialogListener() {
            @Override
            public void onSuccess(String message, int code) {
                SharedPreferences.Editor edit = mSharedPreferences.edit();
                // Turning off spAutoLogin is the only change made; userName and the other stored
                // values stay.
                edit.putBoolean("spAutoLogin", false);
                // commit writes synchronously and returns whether it succeeded, so the app exits
                // only once the flag is stored, and a failed write keeps the app running.
                if (edit.commit()) {
                    MAppLike.exit();
                }
            }

            @Override
            public void onFailed(String message, int code) {
            }
        });
    }
}
