/*
 * Drives the outing-order screens end to end under Robolectric and checks what the server store
 * records for each order. Each test calls open() to log in and tap a home-grid tile, waits with
 * row() for an order in the pending list, and works the detail fragment that screen() finds once
 * it is resumed. screen(), row(), tap() and choose() poll through waitUntil, so no step assumes
 * that a server answer or a layout pass has already happened. Photos go through PhotoActivity: the
 * order screen is paused and stopped first, the picture comes back through PictureSelector's
 * static result listener, and the screen is then restarted and resumed. The static controller set
 * by open() and the amap.* system properties that later location fixes read are both reset after
 * every test.
 */
package com.obdazo.func.outing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.func.outing.inspection.DispatchInspectionBySelfFragment;
import com.obdazo.func.outing.inspection.InspectionFragment;
import com.obdazo.func.outing.police.PoliceFragment;
import com.obdazo.func.outing.repair.RepairFragment;
import com.obdazo.func.outing.uninstall.UninstallFragment;
import com.obdazo.main.main.MainActivity;
import com.obdazo.photo.PhotoActivity;
import com.obdazo.service.MPushMsgService;
import com.obdazo.service.MapService;
import com.obdazo.widget.InputMsgItem;
import com.obdazo.widget.TransferOrderDialog;

import org.junit.After;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Collections;

/**
 * J31-J38: the outing orders (拆机, 维修, 出警, 巡检 on the home grid), received, photographed,
 * commented, transferred and committed by zhangsan against the stand-in server.
 */
public class OutingTest extends AppTest {

    private static ActivityController<OutingBusinessActivity> outing;

    /**
     * Closes the outing screen (its window would otherwise be laid out once more at the next
     * test's first frame, starting its list pages without a logged-in user) and clears the location
     * settings.
     */
    @After
    public void closeAndClearLocation() {
        if (outing != null) outing.pause().stop().destroy();
        outing = null;
        // j33 and j38 set these properties, and a leftover value would change the location fixes
        // of whichever test runs next.
        System.clearProperty("amap.errorCode");
        System.clearProperty("amap.latitude");
    }

    @Test
    public void j31UninstallOrderIsReceivedPhotographedAndCommitted() throws Exception {
        ActivityController<OutingBusinessActivity> c = open("拆机");
        // row() waits until the pending list shows this shop, so the click never lands on an empty
        // list.
        row(c.get(), OutingBusinessWaitDealFragment.class, "前门老字号茶庄").performClick();
        View detail = screen(c.get(), UninstallFragment.class);
        // screen() returns as soon as the fragment is resumed, before its detail arrives from the
        // server. This wait on the type text is what makes the address assertion below reliable.
        waitUntil(() -> "紧急拆机".equals(text(detail, R.id.tvUninstallSort_uninstall)));
        assertEquals("北京市东城区前门大街18号", text(detail, R.id.tvShopAddress_uninstall));

        tap(detail, R.id.btnReceive_uninstall);
        // The commit button is only shown after receiving succeeds, so its visibility marks the
        // end of the receive call.
        waitUntil(() -> detail.findViewById(R.id.btnCommit_uninstall).isShown());
        assertEquals("张三", order("uninstallOrders", 2).get("signer").getAsString());
        tap(detail, R.id.btnCommit_uninstall);
        // A commit tried before any site photo is refused with a toast, and the stored order is
        // left unchanged.
        assertEquals("请先上传现场照片", toast());

        // The photo screen must receive orderType 102 in its jobInfo bundle. takePhoto asserts
        // this value before it takes the picture.
        takePhoto(c, detail, 102);
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rvImage_uninstall)).getAdapter().getItemCount() == 1);
        // This ticks the checkbox of the second device row. After commit, the stored sbxx array
        // carries sfcc 1 at index 1, as the assertion below checks.
        rows(detail, R.id.rvDevice_uninstall, 2).getChildAt(1).findViewById(R.id.cb_rvUninstall).performClick();
        ((EditText) detail.findViewById(R.id.etRemark_uninstall)).setText("门磁已拆除");
        tap(detail, R.id.btnCommit_uninstall);
        // The commit reaches the store asynchronously, so the test polls for clbz 5 before it
        // reads the remark and device fields.
        waitUntil(() -> order("uninstallOrders", 2).get("clbz").getAsInt() == 5);
        assertEquals("门磁已拆除", order("uninstallOrders", 2).get("beizhu").getAsString());
        assertEquals(1, order("uninstallOrders", 2).getAsJsonArray("sbxx").get(1).getAsJsonObject().get("sfcc").getAsInt());
        // Back on the pending list, which is empty now.
        toastShown("暂无数据");
    }

    @Test
    public void j32RepairOrderIsReceivedAndCommittedWithItsFaultAndRepairType() throws Exception {
        ActivityController<OutingBusinessActivity> c = open("维修");
        // openRepair opens the same shop's repair order and returns only once its fault text has
        // loaded.
        View detail = openRepair(c);
        assertEquals("是", text(detail, R.id.tvUrgentOrNot_repair));
        assertEquals("客户要求下午上门", text(detail, R.id.tvCenterRemark_repair));
        tap(detail, R.id.btnReceive_repair);
        // The transfer button appears only once the order is received. j36 relies on the same
        // sequence.
        waitUntil(() -> detail.findViewById(R.id.btnTransfer_repair).isShown());

        // Each of these taps opens a menu dialog. choose() waits until the named option is showing
        // and then taps it.
        tap(detail, R.id.tvErrorReason_repair);
        choose("线路故障");
        tap(detail, R.id.tvRepairType_repair);
        choose("上门维修");
        ((EditText) detail.findViewById(R.id.etSolveMethod_repair)).setText("更换视频线");
        ((EditText) detail.findViewById(R.id.etDealSituation_repair)).setText("画面恢复");
        takePhoto(c, detail, 103);
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rvrepair)).getAdapter().getItemCount() == 1);
        tap(detail, R.id.btnCommit_repair);
        // sfwc changing to 1 is the sign that the commit has been stored. The four text fields are
        // read only after that.
        waitUntil(() -> order("repairOrders", 4).get("sfwc").getAsInt() == 1);
        JsonObject o = order("repairOrders", 4);
        assertEquals("线路故障", o.get("gzyy").getAsString());
        assertEquals("上门维修", o.get("wxlx").getAsString());
        assertEquals("更换视频线", o.get("jjfa").getAsString());
        assertEquals("画面恢复", o.get("clqk").getAsString());
    }

    @Test
    public void j33CallOutIsReceivedTrackedCommittedAndTheDistanceMovedReported() throws Exception {
        ActivityController<OutingBusinessActivity> c = open("出警");
        row(c.get(), OutingBusinessWaitDealFragment.class, "电信营业厅(西单店)").performClick();
        View detail = screen(c.get(), PoliceFragment.class);
        waitUntil(() -> "主机断电".equals(text(detail, R.id.tvPoliceContent_police)));
        assertEquals("01 门前", text(detail, R.id.tvZoneNum_police));
        // A location fix (one every two seconds) once the customer is known measures the way there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The tracking result is written to the order as trackDistance, and it must be over 1000
        // before the order has been received.
        waitUntil(() -> order("policeOrders", 5).has("trackDistance"));
        assertTrue(order("policeOrders", 5).get("trackDistance").getAsInt() > 1000);

        // Receiving the order happens after the first fix, so the distance reported at commit is
        // measured from the receive position.
        tap(detail, R.id.btnReceive_police);
        waitUntil(() -> detail.findViewById(R.id.btnCommit_police).isShown());
        tap(detail, R.id.btnCommit_police);
        assertEquals("请先上传现场照片", toast());
        tap(detail, R.id.tvSitePoliceJudgement_police);
        choose("人为误报");
        ((EditText) detail.findViewById(R.id.etFalseReason_police)).setText("店员未撤防");
        ((EditText) detail.findViewById(R.id.etDealContent_police)).setText("核实后撤防");
        // The judgement, the false-alarm reason and the handling text are filled in before the
        // photo. The earlier commit was refused only for the missing photo.
        takePhoto(c, detail, 104);
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rvPolice)).getAdapter().getItemCount() == 1);

        // The worker has moved about 1.1 km north since taking the order.
        System.setProperty("amap.latitude", "39.918823");
        // With the fix moved from 39.908823 (the latitude j38 sees stored by default) to
        // 39.918823, that is 0.01 degrees of latitude. At about 111.2 km per degree this gives
        // roughly 1112, which the assertion below accepts within 5.
        tap(detail, R.id.btnCommit_police);
        // uptime stays an empty string until the commit is stored, so a non-empty value marks
        // completion.
        waitUntil(() -> !order("policeOrders", 5).get("uptime").getAsString().isEmpty());
        assertEquals("人为误报", order("policeOrders", 5).get("sfwb").getAsString());
        // A one-slot array lets the polling lambda hand the intent it found back to the test body.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        Intent map = started[0];
        assertEquals(MapService.class.getName(), map.getComponent().getClassName());
        // Robolectric only records started services, so the test builds MapService itself and
        // delivers the recorded intent. The next service it starts is then checked.
        Robolectric.buildService(MapService.class, map).create().startCommand(0, 1);
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(MPushMsgService.ACTION_DISTANCE, started[0].getAction());
        // MPushMsgService handles ACTION_DISTANCE, and the test expects a distances record for
        // order 5 after it runs.
        Robolectric.buildService(MPushMsgService.class, started[0]).create().startCommand(0, 1);
        waitUntil(() -> server.store().find("distances", "orderId", 5) != null);
        assertEquals(1112, server.store().find("distances", "orderId", 5).get("distance").getAsDouble(), 5);
        // The latitude saved in the preferences file named after order id 5 reads back empty once
        // the distance has been reported.
        assertEquals("", SPUtils.getInstance("5").getString("latitude"));
    }

    @Test
    public void j34InspectionIsCommittedOnlyWithFreshPhotosAndThenListedAsDone() throws Exception {
        ActivityController<OutingBusinessActivity> c = open("巡检");
        row(c.get(), OutingBusinessWaitDealFragment.class, "王府井百货商店").performClick();
        View detail = screen(c.get(), InspectionFragment.class);
        // The state text 待巡检 marks a loaded, not yet received inspection.
        waitUntil(() -> "待巡检".equals(text(detail, R.id.tvInspectionState_inspection)));
        tap(detail, R.id.btnReceive_inspection);
        waitUntil(() -> detail.findViewById(R.id.btnCommit_inspection).isShown());
        tap(detail, R.id.btnCommit_inspection);
        assertEquals("请先上传现场照片", toast());

        ((EditText) detail.findViewById(R.id.etInspectionSituation_inspection)).setText("主机正常，探测器灵敏");
        ((EditText) detail.findViewById(R.id.etSolveMethod_inspection)).setText("无需处理");
        takePhoto(c, detail, 105);
        // After the photo upload, the state text changes to 巡检中. The same commit that was refused
        // earlier is now accepted.
        waitUntil(() -> "巡检中".equals(text(detail, R.id.tvInspectionState_inspection)));
        tap(detail, R.id.btnCommit_inspection);
        // The commit is stored when status becomes 4. The inspection text typed above is saved as
        // gzms.
        waitUntil(() -> order("inspectionOrders", 1).get("status").getAsInt() == 4);
        assertEquals("主机正常，探测器灵敏", order("inspectionOrders", 1).get("gzms").getAsString());

        ((ViewPager) screen(c.get(), OutingBusinessFragment.class).findViewById(R.id.vp_outingBusiness)).setCurrentItem(1);
        // The inspection just committed has to show up in the history list. Only its presence is
        // checked.
        row(c.get(), OutingBusinessHistoryFragment.class, "王府井百货商店");
        row(c.get(), OutingBusinessHistoryFragment.class, "前门老字号茶庄").performClick();
        View done = screen(c.get(), InspectionFragment.class);
        waitUntil(() -> "巡检完成".equals(text(done, R.id.tvInspectionState_inspection)));
        // A finished inspection opened from history shows neither commit nor receive, so it cannot
        // be worked again.
        assertFalse(done.findViewById(R.id.btnCommit_inspection).isShown());
        assertFalse(done.findViewById(R.id.btnReceive_inspection).isShown());
    }

    @Test
    public void j35InspectionDispatchedToOneselfForAFoundCustomer() {
        ActivityController<OutingBusinessActivity> c = open("巡检");
        // button_upload on the list screen opens the self-dispatch form.
        screen(c.get(), OutingBusinessFragment.class).findViewById(R.id.button_upload).performClick();
        View form = screen(c.get(), DispatchInspectionBySelfFragment.class);
        tap(form, R.id.btnInspectionBySelf);
        // The customer has to be found through search before the form will submit.
        assertEquals("请先获取信息", toast());

        type(form, R.id.imShopName_inspectionSelf, "不存在");
        clickText(form.findViewById(R.id.imShopName_inspectionSelf), "搜索");
        // A search with no match gives the no-data toast and opens no menu.
        toastShown("暂无数据");
        type(form, R.id.imShopName_inspectionSelf, "东四");
        clickText(form.findViewById(R.id.imShopName_inspectionSelf), "搜索");
        // A matching search lists shops in a menu. Choosing one fills the form's address field,
        // which is checked against the stored customer.
        choose("东四便利店");
        assertEquals("北京市东城区东四北大街56号", ((InputMsgItem) form.findViewById(R.id.imShopAddress_inspectionSelf)).getContent());
        tap(form, R.id.btnInspectionBySelf);
        // The content field is checked only after a customer has been chosen. Its message is the
        // second refusal the form gives.
        assertEquals("巡检内容必填", toast());
        type(form, R.id.imInspectionContent_inspectionSelf, "检查仓库周界");
        tap(form, R.id.btnInspectionBySelf);

        // Back on the list, the new order is there; the search box filters it.
        row(c.get(), OutingBusinessWaitDealFragment.class, "东四便利店");
        // The new order is looked up by customer id 4, and its content and xjyId are checked as
        // stored.
        JsonObject o = server.store().find("inspectionOrders", "cuId", 4);
        assertEquals("检查仓库周界", o.get("xjnr").getAsString());
        assertEquals(1, o.get("xjyId").getAsInt());
        View list = screen(c.get(), OutingBusinessWaitDealFragment.class);
        ((EditText) list.findViewById(R.id.etSearch)).setText("东四");
        // The search box filters the pending list down to the single matching row.
        waitUntil(() -> rows(list, R.id.rv_outing, 1).getAdapter().getItemCount() == 1);
    }

    @Test
    public void j36RepairOrderTransferredToASignedInTeammate() {
        ActivityController<OutingBusinessActivity> c = open("维修");
        View detail = openRepair(c);
        tap(detail, R.id.btnReceive_repair);
        tap(detail, R.id.btnTransfer_repair);
        // The transfer tap opens a TransferOrderDialog. The test waits for it before reading the
        // dialog's views.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TransferOrderDialog);
        View dialog = dialog();
        clickText(dialog, "确定");
        // The reason is checked before the teammate, so an empty reason is refused first.
        assertEquals("请输入转单原因", toast());
        ((EditText) dialog.findViewById(R.id.etRemark)).setText("下午另有出警");
        clickText(dialog, "确定");
        assertEquals("请选择接收单子的同事", toast());
        dialog.findViewById(R.id.tvSelectTeammates).performClick();
        choose("赵六");
        clickText(dialog, "确定");
        // A stored transfer gives wxy 5 and the typed cause, and it resets receiveTime to an empty
        // string. The order then leaves this user's list, which shows the no-data toast.
        waitUntil(() -> order("repairOrders", 4).get("wxy").getAsInt() == 5);
        assertEquals("下午另有出警", order("repairOrders", 4).get("transferCause").getAsString());
        assertEquals("", order("repairOrders", 4).get("receiveTime").getAsString());
        toastShown("暂无数据");
    }

    @Test
    public void j37CommentsAreReadAndLeftOnARepairOrder() {
        ActivityController<OutingBusinessActivity> c = open("维修");
        View detail = openRepair(c);
        tap(detail, R.id.btnReceive_repair);
        tap(detail, R.id.btnLeaveComments_repair);
        View history = screen(c.get(), CommentsHistoryFragment.class);
        // Before anything is left, the history holds one comment, and its text is on screen.
        assertEquals(1, rows(history, R.id.rvHistory_comments, 1).getAdapter().getItemCount());
        assertTrue(findByText(history, "仓库钥匙在前台") != null);

        // button_upload on the history screen opens the form for a new comment.
        history.findViewById(R.id.button_upload).performClick();
        View form = screen(c.get(), LeaveCommentsFragment.class);
        tap(form, R.id.btnLeaveComments);
        // An empty comment is refused with a toast, and nothing is sent.
        assertEquals("留言不能为空", toast());
        ((EditText) form.findViewById(R.id.etLeaveComments)).setText("已联系客户");
        tap(form, R.id.btnLeaveComments);
        toastShown("留言成功");
        // The new note is appended at index 1, after the note that was already stored.
        assertEquals("已联系客户", order("repairOrders", 4).getAsJsonArray("note").get(1).getAsJsonObject().get("note").getAsString());

        c.get().onBackPressed();
        // Two presses go back from the form and then from the history to the repair screen.
        c.get().onBackPressed();
        View again = screen(c.get(), RepairFragment.class);
        tap(again, R.id.btnLeaveComments_repair);
        // Reopening the history fetches it again and now shows two rows.
        waitUntil(() -> rows(screen(c.get(), CommentsHistoryFragment.class), R.id.rvHistory_comments, 1).getAdapter().getItemCount() == 2);
    }

    @Test
    public void j38PhotosNeedALocationFixAndAPictureAndKeepWhereTheyWereTaken() throws Exception {
        // Error code 12 makes location fixes fail while the property is set. Until then, both the
        // add cell and upload refuse with the location toast.
        System.setProperty("amap.errorCode", "12");
        ActivityController<OutingBusinessActivity> c = open("巡检");
        row(c.get(), OutingBusinessWaitDealFragment.class, "王府井百货商店").performClick();
        View detail = screen(c.get(), InspectionFragment.class);
        tap(detail, R.id.btnReceive_inspection);
        tap(detail, R.id.button_upload);
        // The order screen is paused and stopped by hand here, as in takePhoto, because the
        // refused taps have to happen before any picture exists.
        c.pause().stop();
        PhotoActivity photo = startNext(PhotoActivity.class);
        RecyclerView grid = rows(photo.getWindow().getDecorView(), R.id.rv_photo, 1);
        grid.getChildAt(0).findViewById(R.id.iv_rvGridImage).performClick();
        assertEquals("定位失败，请打开定位服务", toast());
        photo.findViewById(R.id.button_upload).performClick();
        assertEquals("定位失败，请打开定位服务", toast());

        // The next fix (one every two seconds) is good.
        System.clearProperty("amap.errorCode");
        // Idling three seconds covers one two-second fix interval, so a successful fix arrives
        // before upload is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        photo.findViewById(R.id.button_upload).performClick();
        // With a good fix but no picture, upload is refused for the empty photo list.
        assertEquals("照片不能为空", toast());
        takePicture(photo);
        photo.findViewById(R.id.button_upload).performClick();
        waitUntil(photo::isFinishing);
        // The stored picture is found by order type 5 and order id 1. It carries the address and
        // latitude of the fix it was taken with.
        JsonObject pic = server.store().find("outingPics", "orderType", 5, "orderId", 1);
        assertEquals("北京市东城区东长安街天安门", pic.get("pos").getAsString());
        assertEquals("39.908823", pic.get("lat").getAsString());
        // Restarting the order screen reloads its photo list, which now has the uploaded picture.
        c.restart().resume();
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rvPhoto_inspection)).getAdapter().getItemCount() == 1);
    }

    // ---- helpers ----

    /** Logs zhangsan in and opens the home grid's tile of that title, keeping the screen's controller. */
    static ActivityController<OutingBusinessActivity> open(String tile) {
        // rows waits on the function grid with a count of 13 before its children are scanned.
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        RecyclerView grid = rows(main, R.id.rv_function, 13);
        // Every visible cell whose title matches is clicked. The activity that starts is picked up
        // below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (tile.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle_rvFunc)).getText().toString())) {
                grid.getChildAt(i).performClick();
            }
        }
        Intent[] next = new Intent[1];
        // The next intent recorded by Robolectric has to target OutingBusinessActivity. A real
        // activity is then built from it.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(OutingBusinessActivity.class.getName(), next[0].getComponent().getClassName());
        // setup() takes the activity through create, start and resume. The controller is also
        // stored in the static field for teardown.
        return outing = Robolectric.buildActivity(OutingBusinessActivity.class, next[0]).setup();
    }

    /** The view of the screen's (or a nested) fragment of that type, once it is resumed. */
    static View screen(FragmentActivity a, Class<? extends Fragment> type) {
        Fragment[] f = new Fragment[1];
        // A match counts only when the fragment is resumed and has a view. The lookup runs again
        // on every poll, so a replaced fragment is found.
        waitUntil(() -> (f[0] = find(a.getSupportFragmentManager(), type)) != null && f[0].isResumed() && f[0].getView() != null);
        return f[0].getView();
    }

    /**
     * Searches depth-first through each added fragment and its child fragments, checking a
     * fragment before its children. Fragments that are not added are skipped together with their
     * children, and null is returned when nothing matches.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits until the screen's list shows a row with the text, and returns the row. */
    static View row(FragmentActivity a, Class<? extends Fragment> list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            // screen() is called on every poll, so the list is read from whichever instance of the
            // list fragment is resumed at that moment.
            RecyclerView rv = rows(screen(a, list), R.id.rv_outing, 1);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Only laid-out children are scanned, and when several rows match, the last one
                // found is returned.
                if (findByText(rv.getChildAt(i), text) != null) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View root, int id) {
        // The wait keeps a click from landing on a button that the screen reveals only after a
        // server answer.
        waitUntil(() -> root.findViewById(id).isShown());
        root.findViewById(id).performClick();
    }

    /**
     * Taps 上传 on the order's top bar, takes a photo in the photo screen and uploads it; the
     * order's screen is paused meanwhile and resumed when the photo screen closes, as on a device.
     */
    static void takePhoto(ActivityController<? extends Activity> c, View detail, int type) throws Exception {
        tap(detail, R.id.button_upload);
        // The order screen is paused and stopped, as it would be when the photo activity covers
        // it. c.restart().resume() below brings it back.
        c.pause().stop();
        PhotoActivity photo = startNext(PhotoActivity.class);
        // The orderType in the jobInfo bundle shows which kind of order the photo screen is
        // uploading for.
        assertEquals(type, photo.getIntent().getBundleExtra("jobInfo").getInt("orderType"));
        takePicture(photo);
        photo.findViewById(R.id.button_upload).performClick();
        // The photo screen finishes itself once the upload succeeds. The toast is read only after
        // that.
        waitUntil(photo::isFinishing);
        assertEquals("上传成功", toast());
        c.restart().resume();
    }

    /**
     * Taps the photo grid's add cell, which opens PictureSelector's camera, and hands a picture
     * back through the result callback the screen gave it.
     */
    static void takePicture(PhotoActivity photo) throws Exception {
        RecyclerView grid = rows(photo.getWindow().getDecorView(), R.id.rv_photo, 1);
        grid.getChildAt(0).findViewById(R.id.iv_rvGridImage).performClick();
        // The add cell must have started an activity from PictureSelector's package. That activity
        // is never run; its result is delivered directly below.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(camera.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // The fixture image is copied to a temp file, so the app works on a copy and the fixture
        // stays unchanged.
        File picture = File.createTempFile("site", ".png");
        Files.copy(new File("stubs/server/data/files/lp/1.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressed(true);
        // The original path and the compressed path both point at the copy, so whichever one the
        // screen reads finds the picture.
        media.setCompressPath(picture.getPath());
        // The screen registered this static listener when it opened the selector. Calling it
        // delivers the picture as the camera screen would.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Opens the pending repair order of 王府井百货商店 and returns its screen, once loaded. */
    static View openRepair(ActivityController<OutingBusinessActivity> c) {
        row(c.get(), OutingBusinessWaitDealFragment.class, "王府井百货商店").performClick();
        View detail = screen(c.get(), RepairFragment.class);
        // The fault text is the last field to load, so its arrival means the detail is ready.
        waitUntil(() -> "仓库摄像机无画面".equals(text(detail, R.id.tvError_repair)));
        return detail;
    }

    /** Waits for a dialog showing the option (a menu) and taps it. */
    static void choose(String option) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog must be showing and must contain the option. A dialog from an
            // earlier step that was dismissed or has other options keeps the poll waiting.
            return d != null && d.isShowing() && findByText(d.getWindow().getDecorView(), option) != null;
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
    }

    /**
     * InputMsgItem wraps its own edit text. The text is set on that inner view, where the form
     * reads it.
     */
    static void type(View root, int id, String text) {
        ((EditText) ((InputMsgItem) root.findViewById(id)).getContentEditTextView()).setText(text);
    }

    /** The stored order of that collection and id. */
    static JsonObject order(String collection, int id) {
        // Orders are found by their "id" field in the named store collection.
        return server.store().find(collection, "id", id);
    }
}
