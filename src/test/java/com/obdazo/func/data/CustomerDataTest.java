/*
 * Drives the customer data inquiry screens under Robolectric against the test server's store. Each
 * test logs in, searches a customer, taps the first hit and checks either which section rows
 * appear or what an opened section shows. openSection builds on openPermissions. The list helper
 * waits until the section list holds the expected adapter and row count before any row is read,
 * and click, texts and textOf find rows by their visible text. Some tests change the server store
 * before the screen opens, so the section list is built from the changed permissions.
 */
package com.obdazo.func.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.func.data.alarm.CustomerAlarmAreaAdapter;
import com.obdazo.func.data.video.CustomerVideoAreaAdapter;
import com.obdazo.image.ImageActivity;
import com.obdazo.main.main.MainActivity;
import com.obdazo.photo.PhotoAdapter;
import com.obdazo.usual.UsualStringAdapter;
import com.obdazo.widget.InputMsgItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J50 find a customer and the sections one may see, J51 base and service information, J52 alarm
 * and video zones, J53 zone drawings and device description.
 */
public class CustomerDataTest extends AppTest {

    @Test
    public void findCustomerAndOpenTheSectionsAllowed() {
        // Position 0 taps the first search hit. The expected six names must match the laid-out
        // rows in this order, and texts also asserts that every adapter item is laid out as a
        // child.
        Activity a = openPermissions("zhangsan", "店", 0);
        assertEquals(Arrays.asList("基本信息", "服务信息", "报警防区资料", "视频防区资料", "防区图纸", "设备说明"),
                texts(list(a, R.id.lvCategory, UsualStringAdapter.class, 6)));
    }

    @Test
    public void sectionsFollowTheSubPermissions() {
        // Clears the cus_spfq flag on the stored childPermissions record of userId 1 and tag 7
        // before login. The list built afterwards then lacks only the video zone row, so five rows
        // are expected.
        server.store().find("childPermissions", "userId", 1, "tag", 7).getAsJsonObject("permission")
                .addProperty("cus_spfq", 0);
        Activity a = openPermissions("zhangsan", "王府井", 0);
        assertEquals(Arrays.asList("基本信息", "服务信息", "报警防区资料", "防区图纸", "设备说明"),
                texts(list(a, R.id.lvCategory, UsualStringAdapter.class, 5)));
    }

    @Test
    public void withoutSubPermissionsNothingOpens() {
        // With that record removed, no section list is expected, only the refusal toast.
        server.store().remove("childPermissions", 1);
        openPermissions("zhangsan", "王府井", 0);
        assertEquals("没有权限", toast());
    }

    @Test
    public void baseAndServiceInformation() {
        Activity a = openSection("王府井", "基本信息");
        // The fields fill after a server reply, so the test polls on the first one. The two lines
        // after it read their fields at once, which relies on them arriving in the same reply.
        waitUntil(() -> "王府井百货商店".equals(item(a, R.id.imShopName)));
        assertEquals("A0001", item(a, R.id.imUserNum));
        assertEquals("GPRS", item(a, R.id.imCommunicationMethod));

        // Back leaves the section and returns to the category list, which list then waits for
        // again with its six rows before click searches it.
        a.onBackPressed();
        click(list(a, R.id.lvCategory, UsualStringAdapter.class, 6), "服务信息");
        waitUntil(() -> "2023-03-01".equals(item(a, R.id.imNetworkingDate)));
        assertEquals("24", item(a, R.id.imServiceCycle));
        assertEquals("3600", item(a, R.id.imServiceAmount));
    }

    @Test
    public void customerWithoutServiceInformationIsRefused() {
        // This customer has no stored service record, so only the toast is checked.
        openSection("东四", "服务信息");
        assertEquals("该客户暂无服务信息", toast());
    }

    @Test
    public void alarmAndVideoZonesWithTheirDetails() {
        Activity a = openSection("王府井", "报警防区资料");
        // The zone list reuses the lvCategory id, so the adapter class check is what tells it from
        // the section list. Child 1 is the second zone row.
        RecyclerView zones = list(a, R.id.lvCategory, CustomerAlarmAreaAdapter.class, 2);
        assertEquals("防区编号 02", ((TextView) zones.getChildAt(1).findViewById(R.id.tvName_rvInstall)).getText().toString());
        zones.getChildAt(1).performClick();
        waitUntil(() -> "仓库".equals(item(a, R.id.imZoneLocation_installAlarmZoneMsg)));
        assertEquals("延时防区", item(a, R.id.imZoneType_installAlarmZoneMsg));

        // Two backs are needed: the first leaves the zone details, the second leaves the zone
        // list.
        a.onBackPressed();
        a.onBackPressed();
        click(list(a, R.id.lvCategory, UsualStringAdapter.class, 6), "视频防区资料");
        RecyclerView video = list(a, R.id.lvCategory, CustomerVideoAreaAdapter.class, 2);
        video.getChildAt(0).performClick();
        waitUntil(() -> "一楼大厅".equals(item(a, R.id.imMonitoringArea_installVideoZoneMsg)));
        assertEquals("半球摄像机", item(a, R.id.imDeviceName_installVideoZoneMsg));
    }

    @Test
    public void zoneDrawingOpensThePictureViewerAndDeviceDescription() {
        Activity a = openSection("王府井", "防区图纸");
        list(a, R.id.lvCategory, PhotoAdapter.class, 1).getChildAt(0).performClick();
        // The drawing tap starts ImageActivity through an intent, so the test reads that intent
        // from the shadow application instead of looking in this activity's views.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The expected URL joins the server's base URL with the stored drawing path.
        assertEquals(server.baseUrl() + "/files/fqtz/1.png", ((com.obdazo.data.local.PhotoBean) viewer
                .getBundleExtra("bundle").getParcelableArrayList("imageData").get(0)).getUrl());
        // J86: the viewer loads the picture from the server and pages through it.
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, viewer).setup().get();
        // The pager's adapter is set only once the picture data is ready, so the test polls for it
        // before counting pages.
        waitUntil(() -> ((ViewPager) image.findViewById(R.id.vp_image)).getAdapter() != null);
        assertEquals(1, ((ViewPager) image.findViewById(R.id.vp_image)).getAdapter().getCount());

        a.onBackPressed();
        click(list(a, R.id.lvCategory, UsualStringAdapter.class, 6), "设备说明");
        waitUntil(() -> "DS-19A08".equals(item(a, R.id.imHostModel)));
        assertEquals("办公室机柜", item(a, R.id.imHostLocation));
    }

    /** Logs in, opens 资料查询 from the home grid, searches and taps the result at the position. */
    private static Activity openPermissions(String account, String search, int position) {
        MainActivity main = loginTo(account, MainActivity.class);
        // Waits for at least three laid-out rows in the home grid before searching them for the
        // entry by text.
        RecyclerView grid = rows(main, R.id.rv_function, 3);
        click(grid, "资料查询");
        CustomerDataInquireActivity a = startNext(CustomerDataInquireActivity.class);
        // Typing at once is searched: the search box starts one second after typing stops.
        ((EditText) a.findViewById(R.id.etSearch)).setText(search);
        // Only one hit has to be laid out; position picks which child is tapped.
        rows(a, R.id.rvCustomer, 1).getChildAt(position).performClick();
        return a;
    }

    /**
     * Always logs in as zhangsan and opens the first search hit.
     */
    private static Activity openSection(String search, String section) {
        Activity a = openPermissions("zhangsan", search, 0);
        click(list(a, R.id.lvCategory, UsualStringAdapter.class, 6), section);
        return a;
    }

    /** Waits until the screen shows the list of that id with that adapter and at least n rows. */
    private static RecyclerView list(Activity a, int id, Class<?> adapter, int n) {
        // A one-element array lets the lambda keep the view it found.
        RecyclerView[] rv = new RecyclerView[1];
        // All three conditions are checked on every poll. Checking only the id would return too
        // early, because the same id shows the section list and later a zone or photo list.
        waitUntil(() -> (rv[0] = a.findViewById(id)) != null && adapter.isInstance(rv[0].getAdapter())
                && rv[0].getAdapter().getItemCount() >= n);
        return rows(a, id, n);
    }

    private static String item(Activity a, int id) {
        View v = a.findViewById(id);
        // Returns null while the view is absent, so waitUntil calls that compare with equals keep
        // polling instead of failing.
        return v == null ? null : ((InputMsgItem) v).getContent();
    }

    private static void click(RecyclerView list, String text) {
        // Only laid-out children are searched, and the first exact text match is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(textOf(list.getChildAt(i)))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Lists the visible texts so a failed lookup shows what the screen held.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(textOf(list.getChildAt(i)));
        // Fails if any adapter item is not laid out, so a list longer than the screen cannot be
        // read this way.
        assertTrue(out.size() == list.getAdapter().getItemCount());
        return out;
    }

    private static String textOf(View v) {
        // Plain text rows are read directly; other rows are read from their tvTitle_rvFunc title,
        // and the result is null if neither exists.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        TextView title = v.findViewById(R.id.tvTitle_rvFunc);
        return title == null ? null : title.getText().toString();
    }
}
