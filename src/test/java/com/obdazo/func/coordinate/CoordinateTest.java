/*
 * Drives the coordinate completion screen end to end. Each test logs in, opens the screen from the
 * home grid and queries a customer number, then checks the details shown, the current location and
 * what the server keeps after an update. The location result is steered by the "amap.errorCode"
 * system property, which clearLocation removes after each test so that later tests get a location
 * again.
 */
package com.obdazo.func.coordinate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.main.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J45 look up a customer's site and set its coordinate from the current location.
 */
public class CoordinateTest extends AppTest {

    @After
    public void clearLocation() {
        System.clearProperty("amap.errorCode");
    }

    @Test
    public void customerWithoutCoordinateGetsTheCurrentOne() {
        Activity a = query("A0004");
        // The query reply arrives off the main thread, so the test waits for the shop name before
        // reading the other fields.
        waitUntil(() -> "东四便利店".equals(text(a, R.id.tvShopName_coordinateUpdate)));
        assertEquals("冻结", text(a, R.id.tvState_coordinateUpdate));
        assertEquals("", text(a, R.id.tvLng_coordinateUpdate));
        // The current location fills in separately from the query reply, hence its own wait.
        waitUntil(() -> "116.39747".equals(text(a, R.id.tvActualLng_coordinateUpdate)));
        assertEquals("39.908823", text(a, R.id.tvActualLat_coordinateUpdate));

        a.findViewById(R.id.btnUpdate_coordinate).performClick();
        // The update asks for confirmation in a dialog before saving.
        clickText(dialog(), "确定");
        assertEquals("坐标更新成功", toast());
        assertEquals("116.39747", server.store().find("customers", "yhbh", "A0004").get("lng").getAsString());

        a.onBackPressed();
        // Back returns to the query form on the same screen, so the test waits for the query
        // button to reappear.
        waitUntil(() -> a.findViewById(R.id.btnQuery_coordinate) != null);
        a.findViewById(R.id.btnQuery_coordinate).performClick();
        waitUntil(() -> "116.39747".equals(text(a, R.id.tvLng_coordinateUpdate)));
        assertEquals("39.908823", text(a, R.id.tvLat_coordinateUpdate));
        assertEquals("北京市东城区东长安街天安门", server.store().find("customers", "yhbh", "A0004").get("pos").getAsString());
    }

    @Test
    public void emptyOrUnknownNumberIsRefused() {
        Activity a = query(" ");
        assertEquals("请输入用户编号", toast());
        // Nothing is sent, so no loading dialog waits for a reply.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) a.findViewById(R.id.etUserAccount_coordinate)).setText("A9999");
        a.findViewById(R.id.btnQuery_coordinate).performClick();
        // The earlier prompt stays the latest toast until the reply comes, so toast() is polled
        // until its text changes.
        waitUntil(() -> "未查询到该用户".equals(toast()));
    }

    @Test
    public void withoutLocationFixNothingIsSaved() {
        // 12: no location permission.
        System.setProperty("amap.errorCode", "12");
        Activity a = query("A0001");
        waitUntil(() -> "王府井百货商店".equals(text(a, R.id.tvShopName_coordinateUpdate)));
        a.findViewById(R.id.btnUpdate_coordinate).performClick();
        clickText(dialog(), "确定");
        assertEquals("定位失败，请打开定位服务", toast());
        assertEquals("116.410870", server.store().find("customers", "yhbh", "A0001").get("lng").getAsString());
    }

    /** Logs in, opens 坐标补全 from the home grid and queries the customer number. */
    private static Activity query(String number) {
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        // The grid must hold all 13 functions of this account before the entry can be tapped.
        clickText(rows(main, R.id.rv_function, 13), "坐标补全");
        Activity a = startNext(CoordinateCompletionActivity.class);
        ((EditText) a.findViewById(R.id.etUserAccount_coordinate)).setText(number);
        a.findViewById(R.id.btnQuery_coordinate).performClick();
        return a;
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }
}
