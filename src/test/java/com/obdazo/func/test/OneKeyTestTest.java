/*
 * Exercises one-key testing, from unlocking with an SMS code to submitting a test result and
 * reading the records. open() logs in and taps the grid tile, and requestCode() enters PHONE, asks
 * for a code and returns the record the server stored for it. unlock() submits that code to reach
 * customer selection, and pick() searches a customer and chooses an action from its row menu.
 * Tests check the countdown text, the oneKeyTests and smsCodes collections and the toasts. Where
 * time has to run out, they set a stored test's duration to 0 directly.
 */
package com.obdazo.func.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J46 unlock one-key testing with an SMS code, J47 run a test on a customer and submit its
 * result, J48 the test records.
 */
public class OneKeyTestTest extends AppTest {
    /**
     * An eleven-digit number that the code request accepts. It comes back as the phoneNum extra of
     * the customer selection screen.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void theCodeSentToThePhoneUnlocksTesting() {
        Activity auth = open();
        JsonObject sms = requestCode(auth);
        assertEquals(1, sms.get("userId").getAsInt());
        // The code button shows a seconds countdown right after the request, and its first value
        // read is 59s.
        assertEquals("59s", ((TextView) auth.findViewById(R.id.btnGetVerfiCode)).getText().toString());
        type(auth, R.id.etVerfiCode, sms.get("code").getAsString());
        auth.findViewById(R.id.btnCommit).performClick();

        Activity select = startNext(SelectCustomerActivity.class);
        // The authentication screen finishes once the code is accepted, so going back does not
        // return to it.
        assertTrue(auth.isFinishing());
        assertEquals(PHONE, select.getIntent().getStringExtra("phoneNum"));
    }

    @Test
    public void missingOrWrongPhoneAndCodeAreRefused() {
        // The checks are met in this order: empty phone, a seven-digit phone, empty code, a code
        // with no request made, and then a wrong code.
        Activity auth = open();
        auth.findViewById(R.id.btnGetVerfiCode).performClick();
        shows("请输入手机号");
        type(auth, R.id.etPhone, "1380013");
        auth.findViewById(R.id.btnGetVerfiCode).performClick();
        shows("请输入正确的手机号");
        auth.findViewById(R.id.btnCommit).performClick();
        shows("请输入验证码");
        type(auth, R.id.etVerfiCode, "123456");
        auth.findViewById(R.id.btnCommit).performClick();
        shows("请先获取验证码");

        // The wrong code is picked so that it differs from the real one, whatever the server
        // generated.
        String wrong = requestCode(auth).get("code").getAsString().equals("000000") ? "000001" : "000000";
        type(auth, R.id.etVerfiCode, wrong);
        auth.findViewById(R.id.btnCommit).performClick();
        shows("验证码错误");
        assertFalse(auth.isFinishing());
    }

    @Test
    public void testACustomerWaitOutTheTimeAndSubmitTheResult() {
        Activity a = pick("王府井", "开始测试");
        // A display of 09:5x shows the screen has begun a ten-minute countdown and has the test
        // record.
        waitUntil(() -> time(a).matches("09:5\\d"));
        JsonObject test = server.store().find("oneKeyTests", "cuId", 1, "status", 0);
        assertEquals(PHONE, test.get("phone").getAsString());
        // The test's time runs out at the server and on the screen.
        test.addProperty("duration", 0);
        // Ten minutes on the main looper run the screen's countdown down to 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("00:00", time(a));

        a.findViewById(R.id.btnViewResult).performClick();
        RecyclerView results = rows(a, R.id.rvOneKeyTestDetail, 2);
        assertEquals("王府井百货商店", ((TextView) a.findViewById(R.id.tvShopName)).getText().toString());
        // Each result row is its zone number, its alarm content and its count, joined by spaces.
        assertEquals(Arrays.asList("01 正门门磁报警 2", "02 仓库红外探测器报警 1"), results(results));
        // Confirming without a result is refused by the server.
        a.findViewById(R.id.button_commit).performClick();
        // Confirming without choosing 通过 or another result is sent anyway and refused, with the
        // server's message shown.
        dialog().findViewById(R.id.tvConfirm).performClick();
        shows("请选择测试结果");

        a.findViewById(R.id.button_commit).performClick();
        View commit = dialog();
        clickText(commit, "通过");
        ((EditText) commit.findViewById(R.id.etRemark)).setText("两个防区均报警");
        commit.findViewById(R.id.tvConfirm).performClick();
        shows("提交成功");
        assertTrue(a.isFinishing());
        // The test holds the same JsonObject the store keeps, so the fields written by the submit
        // can be read from it directly.
        assertEquals(1, test.get("status").getAsInt());
        assertEquals("两个防区均报警", test.get("beizhu").getAsString());
        assertTrue(test.get("end_time").getAsString().length() > 0);
    }

    @Test
    public void aRunningTestGoesOnAndSaysWhenItsTimeIsUp() {
        JsonObject running = new JsonObject();
        running.addProperty("companyId", 1);
        running.addProperty("cuId", 2);
        running.addProperty("yhbh", "A0002");
        running.addProperty("yhmc", "前门老字号茶庄");
        running.addProperty("userId", 2);
        // The test started five minutes ago and runs for ten, so the screen should show a time of
        // 04:5x.
        running.addProperty("startMillis", System.currentTimeMillis() - 5 * 60 * 1000);
        running.addProperty("duration", 10 * 60 * 1000);
        running.addProperty("status", 0);
        server.store().add("oneKeyTests", running);
        Activity a = pick("前门", "开始测试");
        waitUntil(() -> time(a).matches("04:5\\d"));
        // After the screen has opened the running test, the store holds four tests in total.
        assertEquals(4, server.store().list("oneKeyTests").size());

        running.addProperty("duration", 0);
        // Leaving the screen and coming back asks for the time left.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        // With the stored duration set to 0, the time asked for on resume has run out, and the
        // screen says so.
        shows("测试已结束");
    }

    @Test
    public void recordsListTheUsersTestsAndOpenOne() {
        Activity a = unlock();
        a.findViewById(R.id.button_history).performClick();
        RecyclerView records = rows(a, R.id.rv_oneKeyTestHistory, 2);
        assertEquals(2, records.getAdapter().getItemCount());
        // The first record's four fields are joined with single spaces and compared in one string.
        assertEquals("前门老字号茶庄 测试未通过 开始时间 2024-06-01 14:00:00 结束时间 2024-06-01 14:12:00",
                text(records.getChildAt(0), R.id.tvShopName, R.id.tvResult, R.id.tvBeginTime, R.id.tvEndTime));
        assertEquals("王府井百货商店 测试通过", text(records.getChildAt(1), R.id.tvShopName, R.id.tvResult));

        records.getChildAt(0).performClick();
        RecyclerView results = rows(a, R.id.rvOneKeyTestDetail, 1);
        assertEquals("A0002", ((TextView) a.findViewById(R.id.tvCustomerNum)).getText().toString());
        assertEquals(Arrays.asList("01 收银台紧急按钮报警 1"), results(results));
        // A record opened from the history has no commit button, so a finished test cannot be
        // submitted again.
        assertNull(a.findViewById(R.id.button_commit));
    }

    @Test
    public void aCustomersRecordsFromItsRow() {
        Activity a = pick("王府井", "查看测试记录");
        RecyclerView records = rows(a, R.id.rv_oneKeyTestHistory, 1);
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("王府井百货商店 测试通过", text(records.getChildAt(0), R.id.tvShopName, R.id.tvResult));
    }

    /** Taps 一键测试 on zhangsan's home grid. */
    private static Activity open() {
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        // rows waits on the function grid with a count of 2 before the 一键测试 cell is clicked by its
        // text.
        clickText(rows(main, R.id.rv_function, 2), "一键测试");
        return startNext(AuthenticationActivity.class);
    }

    /** Unlocks testing with the code the phone got. */
    private static Activity unlock() {
        Activity auth = open();
        type(auth, R.id.etVerfiCode, requestCode(auth).get("code").getAsString());
        auth.findViewById(R.id.btnCommit).performClick();
        return startNext(SelectCustomerActivity.class);
    }

    /** Unlocks, finds the customer by name and picks the action of its row menu. */
    private static Activity pick(String name, String action) {
        Activity a = unlock();
        type(a, R.id.etSearch, name);
        // The search leaves the first row as this customer. Clicking it opens the row menu that
        // the action is chosen from.
        rows(a, R.id.rvCustomer, 1).getChildAt(0).performClick();
        clickText(dialog(), action);
        return a;
    }

    /**
     * Asks for a code for PHONE and waits for the button's countdown; returns the code record
     * (the SMS the phone got).
     */
    private static JsonObject requestCode(Activity auth) {
        type(auth, R.id.etPhone, PHONE);
        auth.findViewById(R.id.btnGetVerfiCode).performClick();
        // The button's text ends in "s" once the countdown has started, which happens after the
        // server has stored the code.
        waitUntil(() -> ((TextView) auth.findViewById(R.id.btnGetVerfiCode)).getText().toString().endsWith("s"));
        // The SMS record is found by phone number, and its code field is the one the screen
        // accepts.
        return server.store().find("smsCodes", "phone", PHONE);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String time(Activity a) {
        TextView time = a.findViewById(R.id.tvTime);
        // An empty string is returned when tvTime is absent, so polls can call matches() before
        // the test view appears.
        return time == null ? "" : time.getText().toString();
    }

    private static List<String> results(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(text(rv.getChildAt(i), R.id.tvAreaNum, R.id.tvWarningContent, R.id.tvAreaLocation));
        }
        return rows;
    }

    private static String text(View row, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        // The texts are joined with single spaces in the order the ids were given.
        return String.join(" ", texts);
    }

    private static void shows(String text) {
        // Delegates to toastShown, which each refusal and success message in this file goes
        // through.
        toastShown(text);
    }
}
