/*
 * Tests the home screen's tabs through Robolectric against the in-process server: switching
 * company, the update check and its download, changing the password, the web and About pages,
 * logging out and leaving, and the approval list of the message centre. Tests reach a tab through
 * home(), which logs in and taps the tab's title. Dialogs are answered through dialog() and
 * clickText, and results are read from the server store, preferences, started intents and
 * Robolectric's record of killed processes. The update dialog is reset by hand so later dialog()
 * calls find the next dialog.
 */
package com.obdazo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.about.AboutActivity;
import com.obdazo.approve.ApproveActivity;
import com.obdazo.func.charge.ChargeManagementActivity;
import com.obdazo.func.charge.ChargeManagementFragment;
import com.obdazo.func.charge.ChargeTest;
import com.obdazo.func.contract.approval.ContractDetailActivity;
import com.obdazo.login.LoginActivity;
import com.obdazo.main.main.MainActivity;
import com.obdazo.pwd.ChangePasswordActivity;
import com.obdazo.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.PortalApi;

/**
 * The home screen's tabs: J04 switch company, J05 update check, J06 change password, J07 the
 * agreement, privacy and About pages, J08 log out and leave, J09-J12 message centre and approvals.
 */
public class MainScreensTest extends AppTest {

    /**
     * Logs in and taps the tab whose title is given.
     */
    private static MainActivity home(String account, String tab) {
        MainActivity main = loginTo(account, MainActivity.class);
        clickText(main.findViewById(R.id.ctl_main), tab);
        return main;
    }

    @Test
    public void switchCompanyFromTheGridTitle() {
        LoginActivity login = launch();
        typeLogin(login, "lisi", "123456");
        // lisi starts in the first company so that the switch below is a real change.
        rows(login, R.id.rvCompany, 2).getChildAt(0).performClick();
        MainActivity main = startNext(MainActivity.class);
        main.findViewById(R.id.companyTitle).performClick();
        // The company dialog lists the account's companies; picking the second stores its id and
        // renames the grid title.
        clickText(dialog(), "示例安防二公司");
        assertEquals(2, SPUtils.getInstance("userInfo").getInt("spCompanyId"));
        assertEquals("示例安防二公司", ((TextView) main.findViewById(R.id.companyTitle)).getText().toString());

        // After the switch the grid has sixteen functions, and the charge list shows the second
        // company's contract, so requests after the switch go to the new company.
        clickText(rows(main, R.id.rv_function, 16), "收费管理");
        ChargeManagementActivity charges = startNext(ChargeManagementActivity.class);
        RecyclerView rv = ChargeTest.list(ChargeTest.screen(charges, ChargeManagementFragment.class), 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("示例工厂报警合同", ChargeTest.text(rv, 0, R.id.tvName));
    }

    @Test
    public void updateCheckAtStartAndByHand() {
        // The phone-state permission is granted before login; the update dialog is then expected
        // as soon as the personal tab is open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = home("zhangsan", "个人中心");
        TextView content = dialog().findViewById(R.id.tvContent_update);
        assertEquals("1. 新增审批消息\n2. 修复已知问题", content.getText().toString());
        // The commit button downloads the new version and starts an install view on the saved
        // file.
        dialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Intent[] install = new Intent[1];
        // Other started activities are skipped until the ACTION_VIEW intent of the install
        // appears.
        waitUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertTrue(new File(install[0].getData().getPath()).length() > 0);
        // Clears the dismissed update dialog so later dialog() calls cannot find it.
        ShadowDialog.reset();

        // With version 2 gone the server offers nothing newer, so the manual check only toasts.
        server.store().remove("appVersions", 2);
        clickText(main.findViewById(R.id.groupListView_personal), "软件升级");
        assertEquals("当前已是最新版本", toast());
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        MainActivity main = home("zhangsan", "个人中心");
        clickText(main.findViewById(R.id.groupListView_personal), "修改密码");
        ChangePasswordActivity pwd = startNext(ChangePasswordActivity.class);
        typePasswords(pwd, "123456", "abc123", "abc123");
        waitUntil(pwd::isFinishing);
        // The server keeps the password hashed, so the test hashes the new password the same way
        // to compare.
        assertEquals(PortalApi.passwordHash("abc123"), server.store().find("accounts", "userName", "zhangsan")
                .get("passWord").getAsString());

        // Turns off automatic login so the launch below shows the form and the new password is
        // really used.
        SPUtils.getInstance("userInfo").put("spAutoLogin", false);
        typeLogin(launch(), "zhangsan", "abc123");
        startNext(MainActivity.class);
    }

    @Test
    public void changePasswordRefusesAWrongOldOneOrAMismatch() {
        MainActivity main = home("zhangsan", "个人中心");
        clickText(main.findViewById(R.id.groupListView_personal), "修改密码");
        ChangePasswordActivity pwd = startNext(ChangePasswordActivity.class);
        typePasswords(pwd, "123456", "abc123", "abc124");
        assertEquals("两次输入密码不一致", toast());
        // Clears the first toast so toast() below reads the second.
        ShadowToast.reset();
        typePasswords(pwd, "654321", "abc123", "abc123");
        assertEquals("原密码错误", toast());
        // Both refusals leave the screen open for another try.
        assertFalse(pwd.isFinishing());
    }

    private static void typePasswords(Activity pwd, String old, String pass, String confirm) {
        ((TextView) pwd.findViewById(R.id.etOldPwd_changePwd)).setText(old);
        ((TextView) pwd.findViewById(R.id.etNewPwd_changePwd)).setText(pass);
        ((TextView) pwd.findViewById(R.id.etConfirmPwd_changePwd)).setText(confirm);
        // The button sends all three fields; any check on them happens after this tap.
        pwd.findViewById(R.id.btn_changePwd).performClick();
    }

    @Test
    public void agreementPrivacyAndAboutPages() {
        MainActivity main = home("zhangsan", "个人中心");
        View items = main.findViewById(R.id.groupListView_personal);
        clickText(items, "用户协议");
        WebViewActivity web = startNext(WebViewActivity.class);
        // Both documents are served from the server's base URL.
        assertEquals(server.baseUrl() + "/files/fuwuxieyi.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        clickText(items, "隐私政策");
        assertEquals(server.baseUrl() + "/files/yinsizhengche.html",
                shadowOf((WebView) startNext(WebViewActivity.class).findViewById(R.id.webView)).getLastLoadedUrl());
        clickText(items, "关于");
        assertEquals("外勤服务 1.0", ((TextView) startNext(AboutActivity.class).findViewById(R.id.tvVersion_about))
                .getText().toString());
    }

    @Test
    public void logOutEndsAutoLoginAndBackLeavesTheApp() {
        MainActivity main = home("zhangsan", "个人中心");
        // Searches from the root view so the 退出登录 text is found wherever it sits in the tab.
        clickText(main.findViewById(R.id.tvExit_login).getRootView(), "退出登录");
        clickText(dialog(), "确定");
        assertTrue(main.isFinishing());
        // The next start is a new process, so no company's services carry over into it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Clears the kill record and earlier started activities so the checks after the relaunch
        // see only what it causes.
        ShadowProcess.clearKilledProcesses();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = launch();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Nothing is started on launch, so logging out ended automatic login; the account field
        // still keeps the name.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("zhangsan", ((TextView) login.findViewById(R.id.etUserAccout_login)).getText().toString());

        MainActivity again = loginTo("zhangsan", MainActivity.class);
        // Back on the home screen asks for confirmation, and confirming kills the process as
        // logging out does.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickText(dialog(), "确定");
        assertTrue(again.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void approvalsAgreeDisagreeRevokeAndOpenTheContract() {
        MainActivity main = home("zhangsan", "消息中心");
        // The seventh row of the message centre opens the approvals.
        rows(main, R.id.rv_msgCenter, 7).getChildAt(6).performClick();
        ApproveActivity approve = startNext(ApproveActivity.class);
        waitUntil(() -> findByText(approve.getWindow().getDecorView(), "东湖商场监控合同") != null);

        // An empty remark sends no disagreement.
        View row = findByText(approve.getWindow().getDecorView(), "东湖商场监控合同");
        clickOnRow(row, R.id.tvDisagree);
        clickText(dialog(), "确定");
        // Confirming a disagreement with an empty remark writes nothing to the approval's flow.
        assertEquals(0, server.store().find("approvals", "id", 2).getAsJsonArray("flow").size());

        // A disagreement's remark goes with it only, not with the next agreement.
        clickOnRow(findByText(approve.getWindow().getDecorView(), "幸福小区安防服务合同"), R.id.tvDisagree);
        ((TextView) dialog().findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input)).setText("报价高于预算");
        clickText(dialog(), "确定");
        // A decided approval leaves the pending list; waiting for this makes the next tap hit a
        // fresh row.
        waitUntil(() -> findByText(approve.getWindow().getDecorView(), "幸福小区安防服务合同") == null);
        clickOnRow(findByText(approve.getWindow().getDecorView(), "东湖商场监控合同"), R.id.tvAgree);
        waitUntil(() -> findByText(approve.getWindow().getDecorView(), "东湖商场监控合同") == null);
        com.google.gson.JsonObject agreed = server.store().find("approvals", "id", 2).getAsJsonArray("flow").get(0).getAsJsonObject();
        assertEquals(1, agreed.get("isAgree").getAsInt());
        // The agreement's note is empty, so the earlier remark did not carry over.
        assertEquals("", agreed.get("note").getAsString());

        clickText(approve.getWindow().getDecorView(), "已审批");
        // Rows of the 已审批 tab are searched only after laidOut, so the row must be on screen.
        waitUntil(() -> findByText(laidOut(approve.getWindow().getDecorView()), "南门仓库报警合同") != null);
        View done = findByText(approve.getWindow().getDecorView(), "南门仓库报警合同");
        clickOnRow(done, R.id.tvRevoke);
        ((TextView) dialog().findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input)).setText("资料有误");
        clickText(dialog(), "确定");
        // Revoking empties the flow of approval 3.
        waitUntil(() -> server.store().find("approvals", "id", 3).getAsJsonArray("flow").size() == 0);

        clickOnRow(findByText(approve.getWindow().getDecorView(), "东湖商场监控合同"), R.id.ll);
        // Tapping the row body opens the contract, with the approval's orderId passed as
        // contractId.
        assertEquals(server.store().find("approvals", "id", 2).get("orderId").getAsInt(),
                startNext(ContractDetailActivity.class).getIntent().getIntExtra("contractId", 0));
    }

    /** Taps the control of the list row that shows the view. */
    private static void clickOnRow(View inRow, int id) {
        View v = inRow;
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
