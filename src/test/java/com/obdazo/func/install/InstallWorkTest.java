/*
 * Runs the install workflow end to end, using the screen steps from InstallScreens against the
 * test server's store. The tests cover dispatching orders, taking and finishing construction,
 * editing a site's data, correcting its coordinate, and reading progress, history and statistics.
 * Most tests open an install item from the home grid, tap, pick and type as a person would, then
 * check a toast and the record the server stored. Private helpers find the dispatch tab pages
 * inside the dispatch fragment, count list rows, read statistics tiles and turn date picker wheels
 * inside a dialog. Shop names and record ids refer to records already held in the server's store.
 */
package com.obdazo.func.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obdazo.R;
import com.obdazo.func.install.dispatch.fragment.InstallDispatchDetailActivity;
import com.obdazo.func.install.dispatch.fragment.InstallDispatchFragment;
import com.obdazo.func.install.process.InstallProgressTrackingDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J22 dispatch, J23 construction, J24-J27 the installed site's data, J28 progress tracking, J29
 * history, J30 statistics.
 */
public class InstallWorkTest extends InstallScreens {

    @Test
    public void orderIsDispatchedToATeammateSignedInAtTheDepartment() {
        // Page 0 is the first dispatch tab; dispatchPage waits until both tab fragments exist and
        // this one has a view.
        View page = dispatchPage(open("工单派发"), 0);
        row(page, R.id.rv_installList, "电信营业厅(西单店)").performClick();
        InstallDispatchDetailActivity d = startNext(InstallDispatchDetailActivity.class);
        assertEquals("A0003", text(d, R.id.tvUserNum));
        // Committing before a department is chosen is expected to be refused with this toast.
        tap(d, R.id.btnCommit_installMsg);
        toastSays("请选择部门");
        pick(d, R.id.imSelectDepartment_installMsg, "工程部");
        pick(d, R.id.imConstructionWorker_installMsg, "赵六");
        type(d, R.id.imInstallRemarks_installMsg, "上午进场");
        tap(d, R.id.btnCommit_installMsg);
        toastSays("派单成功");
        // After the dispatch, the test expects the stored order 11 to hold exactly these clbz and
        // sgy values.
        JsonObject o = server.store().find("installOrders", "id", 11);
        assertEquals(41, o.get("clbz").getAsInt());
        assertEquals(5, o.get("sgy").getAsInt());
    }

    @Test
    public void dispatchListIsFilteredQueuedAndDispatchedOrdersAreNotSentTwice() {
        InstallActivity a = open("工单派发");
        View page = dispatchPage(a, 0);
        // The filter chip narrows the list. Waiting for an adapter count of one shows that
        // filtering finished before the remaining row is checked.
        clickText(page.findViewById(R.id.fl_dispatch), "已布线");
        waitUntil(() -> rowCount(page) == 1);
        row(page, R.id.rv_installList, "王府井百货商店");
        // The label is matched with its inner space exactly as shown.
        clickText(page.findViewById(R.id.fl_dispatch), "所 有");
        // A long press asks for confirmation; after 确定 the stored order 11 is expected to have
        // sfjj set to 1.
        row(page, R.id.rv_installList, "电信营业厅(西单店)").performLongClick();
        choose("确定");
        toastSays("已移至待派发");
        assertEquals(1, server.store().find("installOrders", "id", 11).get("sfjj").getAsInt());

        // This order is already dispatched, so its commit is expected to be refused.
        row(page, R.id.rv_installList, "东四便利店").performClick();
        InstallDispatchDetailActivity d = startNext(InstallDispatchDetailActivity.class);
        // Its result is unused; the call only waits until the detail data has arrived, so that the
        // commit tap acts on a loaded order.
        text(d, R.id.tvUserNum);
        tap(d, R.id.btnCommit_installMsg);
        toastSays("已派单,不可重复派发");
    }

    @Test
    public void workerTakesTheOrderAndFinishesItWithPhotos() throws Exception {
        InstallActivity a = open("工单施工");
        View order = row(a, R.id.rv_installList, "东四便利店");
        // The row text is matched exactly, including the two spaces after the label.
        assertEquals("计划入场时间  2024-05-10 09:00:00", ((TextView) order.findViewById(R.id.tvDescTime_rvHistory)).getText().toString());
        order.performClick();
        // Tapping an order opens a menu dialog, and choose taps the entry that opens the
        // construction form.
        choose("施工提交");
        assertEquals("收银台加装紧急按钮", text(a, R.id.tvInstallRemarks_installMsg));
        // Taking the order enables the commit button only after the server replies, so the test
        // polls isEnabled and then expects jdzt 1 on order 4.
        tap(a, R.id.btnReceive_installMsg);
        waitUntil(() -> a.findViewById(R.id.btnCommit_installMsg).isEnabled());
        assertEquals(1, server.store().find("installOrders", "id", 4).get("jdzt").getAsInt());
        pick(a, R.id.imConstructionResult_installMsg, "已完成");
        // Committing a finished result without photos is expected to be refused.
        tap(a, R.id.btnCommit_installMsg);
        toastSays("请先上传照片");

        // The upload button id is reused by the photo page, so this tap opens that page and the
        // next taps act on it.
        tap(a, R.id.button_upload);
        shows(a, R.id.rv_installImageMsg);
        tap(a, R.id.button_upload);
        // Hands a small JPEG file back through the gallery's result callback, as if a photo had
        // been picked.
        choosePhoto(a);
        tap(a, R.id.button_upload);
        toastSays("上传成功");
        shows(a, R.id.rv_installImageMsg);
        a.onBackPressed();
        pick(a, R.id.imConstructionResult_installMsg, "已完成");
        tap(a, R.id.btnCommit_installMsg);
        toastSays("提交成功");
        JsonObject o = server.store().find("installOrders", "id", 4);
        assertEquals(50, o.get("clbz").getAsInt());
        assertEquals("张三", o.get("azrName").getAsString());
        // Exactly one picture is expected for the order; orderId is matched as the string "4" and
        // type as the number 2.
        assertEquals(1, server.store().where("installPics", "orderId", "4", "type", 2).size());
    }

    @Test
    public void unfinishedConstructionNeedsARemark() {
        InstallActivity a = open("工单施工");
        row(a, R.id.rv_installList, "王府井百货商店").performClick();
        choose("施工提交");
        pick(a, R.id.imConstructionResult_installMsg, "未完成");
        tap(a, R.id.btnCommit_installMsg);
        toastSays("请填写施工备注");
        // Refused with the remark toast, and the stored order 12 is expected to still hold clbz
        // 42.
        assertEquals(42, server.store().find("installOrders", "id", 12).get("clbz").getAsInt());
    }

    @Test
    public void siteBaseAndServiceDataAreSaved() {
        InstallActivity a = edit("东四便利店");
        tap(a, R.id.imsiBaseMsg_installDataEdit);
        assertEquals("东四便利店", content(a, R.id.imShopName_installConstructionBaseMsg));
        pick(a, R.id.imMainScope_installConstructionBaseMsg, "零售");
        pick(a, R.id.imConstructionWorker_installConstructionBaseMsg, "赵六");
        type(a, R.id.imFlowCardNum_installConstructionNotifMsg, "0009");
        // Taps the search text inside the flow card input, which lists card numbers for the typed
        // digits; choose then taps the full number.
        clickText(a.findViewById(R.id.imFlowCardNum_installConstructionNotifMsg), "搜索");
        choose("89860412345678900009");
        tap(a, R.id.button_upload);
        toastSays("保存成功");
        JsonObject c = server.store().find("customers", "id", 4);
        assertEquals("零售", c.get("zyfw").getAsString());
        assertEquals("赵六", c.get("sgyName").getAsString());
        assertEquals("89860412345678900009", c.get("rcno").getAsString());

        tap(a, R.id.imsiServiceMsg_installDataEdit);
        // The toast appears when the service form opens for a customer without service data, and
        // the form stays usable so a new record can be saved.
        toastSays("该客户暂无服务信息");
        tap(a, R.id.imOrderedArmingTime_installConstructionServiceMsg);
        // The arming time picker is confirmed with its preset value, and the value shown
        // afterwards is what the saved record must hold.
        choose("确定");
        String arming = content(a, R.id.imOrderedArmingTime_installConstructionServiceMsg);
        tap(a, R.id.button_upload);
        // No toast is checked for this save, so the test polls the store until the new record
        // exists.
        waitUntil(() -> server.store().find("customerServices", "cuId", 4) != null);
        assertEquals(arming, server.store().find("customerServices", "cuId", 4).get("yybfsj").getAsString());
    }

    @Test
    public void alarmZoneIsAddedAndVideoZoneChanged() {
        InstallActivity a = edit("王府井百货商店");
        tap(a, R.id.imsiAlarmZoneData_installDataEdit);
        // Waiting for the existing zone 02 shows the list has loaded before the add form is
        // opened.
        row(a, R.id.rv_installList, "防区编号 02");
        tap(a, R.id.button_add);
        type(a, R.id.imZoneNum_installAlarmZoneMsg, "03");
        pick(a, R.id.imZoneType_installAlarmZoneMsg, "24小时防区");
        type(a, R.id.imZoneLocation_installAlarmZoneMsg, "收银台");
        pick(a, R.id.imDeviceName_installAlarmZoneMsg, "紧急按钮");
        pick(a, R.id.imDeviceModel_installAlarmZoneMsg, "PB-01");
        tap(a, R.id.button_save);
        toastSays("保存成功");
        row(a, R.id.rv_installList, "防区编号 03");
        // The new zone is looked up by customer 1 and number "03"; the picked device name is
        // expected under sbxh and the model under ttlx.
        JsonObject zone = server.store().find("alarmZones", "cuId", 1, "fqbh", "03");
        assertEquals("紧急按钮", zone.get("sbxh").getAsString());
        assertEquals("PB-01", zone.get("ttlx").getAsString());

        a.onBackPressed();
        tap(a, R.id.imsiVideoZoneData_installDataEdit);
        row(a, R.id.rv_installList, "防区编号 02").performClick();
        assertEquals("仓库入口", content(a, R.id.imMonitoringArea_installVideoZoneMsg));
        type(a, R.id.imRemark_installVideoZoneMsg, "夜视");
        tap(a, R.id.button_save);
        // No toast is checked here, so the test polls the stored video zone 2 until its remark
        // changes.
        waitUntil(() -> "夜视".equals(server.store().find("videoZones", "id", 2).get("beizhu").getAsString()));
    }

    @Test
    public void alarmDeviceIsChangedAndVideoDeviceAdded() {
        InstallActivity a = edit("王府井百货商店");
        tap(a, R.id.imsiAlarmDeviceInfo_installDataEdit);
        row(a, R.id.rv_installList, "报警主机").performClick();
        assertEquals("DS-19A08", content(a, R.id.imDeviceModel_installPoliceDeviceMsg));
        type(a, R.id.imDeviceQuantity_installPoliceDeviceMsg, "2");
        pick(a, R.id.imDeviceStatus_installPoliceDeviceMsg, "冻结");
        tap(a, R.id.button_save);
        toastSays("保存成功");
        JsonObject device = server.store().find("alarmDevices", "id", 1);
        assertEquals(2, device.get("sbsl").getAsInt());
        // After 冻结 is picked, the stored status is expected to be 2.
        assertEquals(2, device.get("status").getAsInt());

        a.onBackPressed();
        tap(a, R.id.imsiVideoDeviceInfo_installDataEdit);
        row(a, R.id.rv_installList, "硬盘录像机");
        tap(a, R.id.button_add);
        pick(a, R.id.imDeviceName_installVideoDeviceMsg, "半球摄像机");
        pick(a, R.id.imDeviceModel_installVideoDeviceMsg, "DS-2CD3326");
        type(a, R.id.imDeviceQuantity_installVideoDeviceMsg, "4");
        pick(a, R.id.imOwnership_installVideoDeviceMsg, "客户所有");
        tap(a, R.id.button_save);
        // Waiting for the new row makes sure the save finished before the store is read.
        row(a, R.id.rv_installList, "半球摄像机");
        assertEquals("客户所有", server.store().find("videoDevices", "cuId", 1, "sbxh", "DS-2CD3326").get("sbgs").getAsString());
    }

    @Test
    public void deviceDescriptionAndZoneDrawingAreSaved() throws Exception {
        // A site under construction has no device description yet.
        InstallActivity a = edit("东四便利店");
        tap(a, R.id.imsiDeviceDesc_installDataEdit);
        shows(a, R.id.imHostModel_installDeviceDesc);
        // Picking before the loading dialog closes would open the host model menu without its
        // options.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the host models have come
        pick(a, R.id.imHostModel_installDeviceDesc, "PA-8");
        type(a, R.id.imHostLocation_installDeviceDesc, "收银台下方");
        tap(a, R.id.button_upload);
        toastSays("保存成功");
        JsonObject desc = server.store().find("deviceDescs", "cuId", 4);
        assertEquals("PA-8", desc.get("zjxh").getAsString());
        assertEquals("收银台下方", desc.get("zjwz").getAsString());

        tap(a, R.id.imsiDrawingData_installDataEdit);
        shows(a, R.id.rv_installImageMsg);
        // Two taps with no photo chosen are expected to give the empty photo toast.
        tap(a, R.id.button_upload);
        tap(a, R.id.button_upload);
        toastSays("照片不能为空");
        choosePhoto(a);
        // The screen is recreated after the photo is chosen, and the upload is tapped on the new
        // instance, so the chosen photo must survive recreation for the upload to succeed.
        InstallActivity turned = turn(a);
        tap(turned, R.id.button_upload);
        toastSays("上传成功");
        String drawing = server.store().find("customers", "id", 4).get("fqtz").getAsString();
        // Only the stored path prefix is checked, because the rest of the file name is not fixed.
        assertTrue(drawing.startsWith("/files/install/"));
    }

    @Test
    public void siteCoordinateIsCorrectedFromTheCurrentLocation() {
        InstallActivity a = edit("王府井百货商店");
        tap(a, R.id.imsiUpdateCoordinate);
        // text waits until the field is neither empty nor "--", so this reads the located
        // longitude only after it has arrived.
        assertEquals("116.39747", text(a, R.id.tvActualLng));
        tap(a, R.id.btnUpdate);
        choose("确定");
        toastSays("坐标更新成功");
        JsonObject c = server.store().find("customers", "yhbh", "A0001");
        assertEquals("39.908823", c.get("lat").getAsString());
        // The confirmed update is expected to store the current location's latitude and address on
        // customer A0001.
        assertEquals("北京市东城区东长安街天安门", c.get("pos").getAsString());
    }

    @Test
    public void progressIsFilteredAndAnOrderShowsItsSteps() {
        InstallActivity a = open("进度跟踪");
        row(a, R.id.rv_installList, "新街口眼镜店");
        clickText(a.findViewById(R.id.fl_progressTracking), "已布线");
        // rowCount reads the adapter's item count, so this wait ends once the filter leaves one
        // order.
        waitUntil(() -> rowCount(a.getWindow().getDecorView()) == 1);
        row(a, R.id.rv_installList, "王府井百货商店").performClick();
        InstallProgressTrackingDetailActivity d = startNext(InstallProgressTrackingDetailActivity.class);
        assertEquals("施工", text(d, R.id.tvNext_installProgress));
        row(d, R.id.rv_installList, "审核通过，待派单");
        // Tapping the header shows the order's details, which text then waits for.
        tap(d, R.id.ctl_installProgress);
        assertEquals("王府井百货商店", text(d, R.id.tvShopName_installMsg));
        assertEquals("2024-05-12 11:00:00", text(d, R.id.tvApplyDate_installMsg));
    }

    @Test
    public void historyListsFinishedOrdersAndSearches() {
        InstallActivity a = open("历史纪录");
        row(a, R.id.rv_installList, "王府井百货商店");
        assertEquals("2024-01-10 11:00:00", ((TextView) row(a, R.id.rv_installList, "电信营业厅(西单店)")
                .findViewById(R.id.tvDate_rvHistory)).getText().toString());
        // Exactly two finished orders are expected before searching.
        assertEquals(2, rowCount(a.getWindow().getDecorView()));
        tap(a, R.id.button_search);
        // The search dialog is built after the tap, so the test waits until it contains an input
        // field before typing into it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("电信");
        choose("确定");
        waitUntil(() -> rowCount(a.getWindow().getDecorView()) == 1);
        row(a, R.id.rv_installList, "电信营业厅(西单店)");
    }

    @Test
    public void statisticsAreCountedAndFilteredByApplicationDate() {
        InstallActivity a = open("工单统计");
        // Before filtering, the tiles count all orders.
        assertEquals("10", tile(a, "安装总数"));
        assertEquals("3", tile(a, "已开通数"));
        tap(a, R.id.button_commit);
        View drawer = a.findViewById(R.id.frameDrawer_install);
        waitUntil(() -> drawer.findViewById(R.id.imiStartDate_installFilter) != null);
        drawer.findViewById(R.id.imiStartDate_installFilter).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheels are ordered as collect finds them; year, month and day together give the
        // 2024-05-01 checked below.
        wheel(picker, 0, 2024);
        wheel(picker, 1, 5);
        wheel(picker, 2, 1);
        choose("确定");
        assertEquals("2024-05-01", content(a, R.id.imiStartDate_installFilter));
        // Looked up inside the drawer, because the activity has another button with the same id
        // that opened the drawer.
        drawer.findViewById(R.id.button_commit).performClick();
        // From 2024-05-01 onward, the tiles are expected to count four orders, two waiting for
        // construction and none opened.
        waitUntil(() -> "4".equals(tile(a, "安装总数")));
        assertEquals("2", tile(a, "待施工数"));
        assertEquals("0", tile(a, "已开通数"));
        row(a, R.id.rv_installStatistics, "已布线数").performClick();
        // Rows of this list show the user number before the shop name.
        row(a, R.id.rv_installList, "A0001 王府井百货商店");
    }

    /** Opens 工单施工, taps the order of that shop and 详情编辑. */
    private static InstallActivity edit(String shop) {
        InstallActivity a = open("工单施工");
        row(a, R.id.rv_installList, shop).performClick();
        // Tapping an order opens its menu, and this entry opens the site data editor.
        choose("详情编辑");
        return a;
    }

    /** The view of the dispatch tab page (0 未派发, 1 待派发). */
    private static View dispatchPage(InstallActivity a, int page) {
        Fragment[] tabs = new Fragment[1];
        waitUntil(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.frame_install);
            // Waits until the fragment in frame_install is the dispatch fragment, both of its tab
            // fragments exist, and the requested page has a view.
            if (!(f instanceof InstallDispatchFragment) || f.getChildFragmentManager().getFragments().size() < 2) return false;
            tabs[0] = f.getChildFragmentManager().getFragments().get(page);
            return tabs[0].getView() != null;
        });
        return tabs[0].getView();
    }

    private static int rowCount(View root) {
        // Counts adapter items rather than laid-out children, so rows off screen count too.
        return ((androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_installList)).getAdapter().getItemCount();
    }

    /** The figure on the statistics tile of that title. */
    private static String tile(Activity a, String title) {
        // row first waits until a tile with that title is laid out, then its figure is read.
        return ((TextView) row(a, R.id.rv_installStatistics, title).findViewById(R.id.tvData_rvStatistics)).getText().toString();
    }

    /** Turns the picker's wheel (0 year, 1 month, 2 day, ...) to the value, as a swipe does. */
    private static void wheel(Dialog picker, int index, int value) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        NumberPicker wheel = wheels.get(index);
        int old = wheel.getValue();
        wheel.setValue(value);
        // Android's NumberPicker.setValue does not call the value change listener, so the listener
        // is called by hand with the old and new values, as a swipe would call it.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static void collect(View v, List<NumberPicker> out) {
        // Depth-first in child order, so the index passed to wheel follows the picker's layout
        // order.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static EditText editText(View v) {
        // Returns the first EditText found depth-first, or null if the view holds none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
