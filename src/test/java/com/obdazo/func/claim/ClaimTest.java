/*
 * Moves claims through their stages on the claim screens and asserts how each claim record in the
 * server's store changes. open logs in, taps the home grid's 理赔 cell and then a claim-grid item.
 * Each test then taps a list row, fills in or checks the detail fragment, and submits. After each
 * submit the claim's clbz value is polled, so the tests wait on the store rather than on the
 * screen. Fragments are found by type with this class's own screen, which scans both top-level and
 * child fragment managers. Menus and date pickers are answered through ShadowDialog's latest
 * dialog.
 */
package com.obdazo.func.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.func.claim.commit.ClaimCommitFragment;
import com.obdazo.func.claim.detail.ClaimDetailFragment;
import com.obdazo.func.claim.msg.fragment.ClaimBaseMsgFragment;
import com.obdazo.func.claim.msg.fragment.ClaimReviewRecordFragment;
import com.obdazo.func.claim.photo.ClaimPhotoFragment;
import com.obdazo.func.claim.photo.ClaimUploadPhotoFragment;
import com.obdazo.func.claim.progress.ClaimProgressFragment;
import com.obdazo.func.claim.receive.ClaimReceiveFragment;
import com.obdazo.func.claim.review.ClaimReviewFragment;
import com.obdazo.func.claim.statistics.ClaimStatisticsFilterFragment;
import com.obdazo.func.claim.statistics.ClaimStatisticsFragment;
import com.obdazo.main.main.MainActivity;
import com.obdazo.widget.InputMsgItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * J39-J44: a claim accepted, its dossier compiled with photos and submitted, reviewed by business,
 * payment and the general manager, tracked, found in the history and counted, from the home grid's
 * 理赔 as zhangsan (who holds every claim permission) against the stand-in server.
 */
public class ClaimTest extends AppTest {

    @Test
    public void j39ClaimAccepted() {
        // 理赔接单 lists exactly the one claim to be accepted.
        ClaimActivity a = open("理赔接单");
        RecyclerView list = list(a, 1);
        assertEquals("2024-06-03 09:12:00", text(list.getChildAt(0), R.id.tvDate_rvClaim));
        list.getChildAt(0).performClick();
        View detail = screen(a, ClaimReceiveFragment.class);
        // The detail fields fill after a request returns, so the test waits for the first one
        // before reading the rest.
        waitUntil(() -> "A0004".equals(text(detail, R.id.tvUserNum_claimReceive)));
        assertEquals("周店长", text(detail, R.id.tvPrincipal_claimReceive));
        assertEquals("夜间被盗，货架商品损失", text(detail, R.id.tvRemarks_claimReceive));
        detail.findViewById(R.id.btnReceive_claimReceive).performClick();
        // Accepting sets claim 1's clbz to 1.
        waitUntil(() -> claim(1).get("clbz").getAsInt() == 1);
        // Finding the list resumed again confirms the detail screen closed back to it.
        screen(a, ClaimListFragment.class);
    }

    @Test
    public void j40DossierWithSiteSurveyAndDossierPhotosSubmitted() throws Exception {
        ClaimActivity a = open("卷宗提交");
        list(a, 1).getChildAt(0).performClick();
        View form = screen(a, ClaimCommitFragment.class);
        waitUntil(() -> "钱老板".equals(text(form, R.id.tvPrincipal_claimDetail)));
        form.findViewById(R.id.btnCommit_claimDetail).performClick();
        // Submitting before any photos exist is refused, and toast() returns that latest toast's
        // text.
        assertEquals("现场勘查与卷宗提交必填", toast());

        form.findViewById(R.id.imsiSiteSurvey_claimDetail).performClick();
        // The site-survey item opens a menu, and 拍照 leads on to the photo list.
        choose("拍照");
        uploadPhoto(a);
        screen(a, ClaimCommitFragment.class).findViewById(R.id.imsiFileInfo_claimCommit).performClick();
        uploadPhoto(a);
        // Each upload is stored for lpId 2: the survey photo with zpms 0 and the dossier photo
        // with zpms 1, one picture each.
        assertEquals(1, server.store().where("claimPics", "lpId", 2, "zpms", 0).size());
        assertEquals(1, server.store().where("claimPics", "lpId", 2, "zpms", 1).size());

        // Back on the form, its details load again and fill the survey fields: they are typed after.
        View again = screen(a, ClaimCommitFragment.class);
        waitUntil(() -> "钱老板".equals(text(again, R.id.tvPrincipal_claimDetail)));
        type(again, R.id.imiCustomerDamageAmount, "300");
        type(again, R.id.imiDamageAmount_claimDetail, "3000");
        type(again, R.id.imiPaymentAmount_claimDetail, "2700");
        type(again, R.id.imiSurveyResult_claimDetail, "后窗玻璃破损，茶叶被盗");
        again.findViewById(R.id.imiSurveyOpinion_claimDetail).performClick();
        // The survey-opinion item is a menu, and choosing 是 is stored as lpyyj 1.
        choose("是");
        again.findViewById(R.id.btnCommit_claimDetail).performClick();
        // Submitting asks for the claim kind. Choosing 普通理赔 sends the form, after which clbz
        // becomes 2 and status 0.
        choose("普通理赔");
        waitUntil(() -> claim(2).get("clbz").getAsInt() == 2);
        JsonObject c = claim(2);
        assertEquals(3000, c.get("ssje").getAsDouble(), 0);
        assertEquals(2700, c.get("lpje").getAsDouble(), 0);
        assertEquals(1, c.get("lpyyj").getAsInt());
        assertEquals(0, c.get("status").getAsInt());
    }

    @Test
    public void j41ClaimPassesTheThreeReviewsWithItsReviewRecord() {
        ClaimActivity a = open("商务审核");
        list(a, 1).getChildAt(0).performClick();
        View review = screen(a, ClaimReviewFragment.class);
        // Waits for the damage amount 5000.0 to load, so the form is filled before the sub-screens
        // are opened.
        waitUntil(() -> "5000.0".equals(((InputMsgItem) review.findViewById(R.id.imiDamageAmount_claimDetail)).getContent()));
        review.findViewById(R.id.imiReviewRecord_claimReview).performClick();
        View record = screen(a, ClaimReviewRecordFragment.class);
        // The review record has 3 rows.
        assertEquals(3, rows(record, R.id.rv_claimReviewRecord, 3).getAdapter().getItemCount());
        a.onBackPressed();
        screen(a, ClaimReviewFragment.class).findViewById(R.id.imiSiteSurvey_claimReview).performClick();
        // The msg.fragment ClaimPhotoFragment is named in full because the imported class of the
        // same simple name is the upload list's.
        assertEquals(1, rows(screen(a, com.obdazo.func.claim.msg.fragment.ClaimPhotoFragment.class), R.id.rv_claimPhoto, 1)
                .getAdapter().getItemCount());
        a.onBackPressed();

        View business = screen(a, ClaimReviewFragment.class);
        type(business, R.id.imiClaimAmount_claimReview, "4000");
        type(business, R.id.imiAuditOpinion_claimReview, "核减500元");
        business.findViewById(R.id.btnCommit_claimReview).performClick();
        // The business review stores lped 4000 and moves clbz to 3.
        waitUntil(() -> claim(3).get("clbz").getAsInt() == 3);
        assertEquals(4000, claim(3).get("lped").getAsDouble(), 0);

        // Each later review goes back to the grid, opens its own list and agrees. clbz then steps
        // to 4 and 5, and flow ends with 6 entries.
        review(a, "理赔支付审核", "是");
        waitUntil(() -> claim(3).get("clbz").getAsInt() == 4);
        review(a, "总经理审核", "是");
        waitUntil(() -> claim(3).get("clbz").getAsInt() == 5);
        assertEquals(6, claim(3).getAsJsonArray("flow").size());
    }

    @Test
    public void reviewsRefuseAMissingAmountAndSendARefusedClaimBackToItsDossier() {
        ClaimActivity a = open("商务审核");
        list(a, 1).getChildAt(0).performClick();
        View business = screen(a, ClaimReviewFragment.class);
        business.findViewById(R.id.btnCommit_claimReview).performClick();
        // Submitting with no claim amount is refused before any request is sent.
        toastShown("请填写理赔额度");
        type(business, R.id.imiClaimAmount_claimReview, "4000");
        business.findViewById(R.id.btnCommit_claimReview).performClick();
        waitUntil(() -> claim(3).get("clbz").getAsInt() == 3);

        review(a, "理赔支付审核", "否");
        // A refusal at the payment step sends clbz back to 1.
        waitUntil(() -> claim(3).get("clbz").getAsInt() == 1);
        back(a);
        grid(a, "卷宗提交");
        // The 卷宗提交 list now holds 2 rows, and the refused claim is among them.
        waitUntil(() -> findByText(list(a, 2), "电信营业厅(西单店)") != null);
    }

    @Test
    public void j42ProgressListFilteredByDateAndAClaimTracked() {
        ClaimActivity a = open("进度跟踪");
        // All 3 claims show before filtering.
        assertEquals(3, list(a, 3).getAdapter().getItemCount());
        View filter = openFilter(a, screen(a, ClaimListFragment.class));
        // Sets the start to 2024, 5, 10 on the wheels and leaves every end wheel at today's value.
        pickDate(filter, R.id.imiStartDate_installFilter, 2024, 5, 10);
        pickDate(filter, R.id.imiEndDate_installFilter, 0, 0, 0);
        confirm(filter);
        // The date range leaves 2 claims.
        waitUntil(() -> list(a, 1).getAdapter().getItemCount() == 2);

        // clickText finds the row by its name text and climbs to the nearest clickable parent.
        clickText(list(a, 2), "前门老字号茶庄");
        View progress = screen(a, ClaimProgressFragment.class);
        // The progress steps hold at least 2 rows, one of which reads 接单.
        RecyclerView steps = rows(progress, R.id.rv_installList, 2);
        assertTrue(findByText(steps, "接单") != null);
        // ctl_installProgress opens the claim's detail screen.
        progress.findViewById(R.id.ctl_installProgress).performClick();
        screen(a, ClaimDetailFragment.class).findViewById(R.id.imiBaseMsg_claimReview).performClick();
        View base = screen(a, ClaimBaseMsgFragment.class);
        waitUntil(() -> "A0002".equals(text(base, R.id.tvUserNum_claimDetail)));
        assertEquals("后窗被撬，茶叶被盗", text(base, R.id.tvRemarks_claimDetail));
    }

    @Test
    public void j43HistoryListsTheClosedClaims() {
        ClaimActivity a = open("历史纪录");
        RecyclerView list = list(a, 1);
        // The history lists exactly one closed claim.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王府井百货商店", text(list.getChildAt(0), R.id.tvName_rvClaim));
        assertEquals("2024-04-02 14:00:00", text(list.getChildAt(0), R.id.tvDate_rvClaim));

        // The blank cell that pads the grid's last row opens nothing.
        back(a);
        // The grid holds 9 cells and index 8 is the padding cell. ClaimFragment must still be the
        // screen found afterwards.
        rows(screen(a, ClaimFragment.class), R.id.rv_claim, 9).getChildAt(8).performClick();
        screen(a, ClaimFragment.class);
    }

    @Test
    public void j44StatisticsCountTheClaimsOfTheChosenPeriod() {
        ClaimActivity a = open("工单统计");
        View stats = screen(a, ClaimStatisticsFragment.class);
        View filter = openFilter(a, stats);
        confirm(filter);
        // Confirming without dates is refused.
        toastShown("请选择起止时间");
        pickDate(filter, R.id.imiStartDate_installFilter, 2024, 4, 1);
        pickDate(filter, R.id.imiEndDate_installFilter, 0, 0, 0);
        // The store record is changed before the query, so the totals include cents. The result is
        // 4 claims, with 13000.5 and 6000.0 as the two amounts.
        server.store().find("claims", "id", 4).addProperty("ssje", 8000.5);  // amounts may have cents
        confirm(filter);
        RecyclerView figures = rows(stats, R.id.rv_installStatistics, 3);
        assertEquals("4 次", text(figures.getChildAt(0), R.id.tvData_rvStatistics));
        assertEquals("13000.5 元", text(figures.getChildAt(1), R.id.tvData_rvStatistics));
        assertEquals("6000.0 元", text(figures.getChildAt(2), R.id.tvData_rvStatistics));
    }

    // ---- helpers ----

    /** Logs zhangsan in, opens 理赔 from the home grid and then the claim item of that title. */
    static ClaimActivity open(String item) {
        // loginTo uses the password 123456 and requires MainActivity to be the next screen
        // started.
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        // Waits for 13 home cells, then taps the one titled 理赔.
        RecyclerView home = rows(main, R.id.rv_function, 13);
        for (int i = 0; i < home.getChildCount(); i++) {
            if ("理赔".equals(text(home.getChildAt(i), R.id.tvTitle_rvFunc))) home.getChildAt(i).performClick();
        }
        ClaimActivity a = startNext(ClaimActivity.class);
        grid(a, item);
        return a;
    }

    /** The claim list, once it has at least n rows. */
    static RecyclerView list(ClaimActivity a, int n) {
        // The rows are read from ClaimListFragment's rv_claim, whichever claim item opened it.
        return rows(screen(a, ClaimListFragment.class), R.id.rv_claim, n);
    }

    /** Once a submitted screen has closed itself, goes back from the list to the claim grid. */
    static void back(ClaimActivity a) {
        // Waiting for the list first makes sure the submitted screen has closed. Only then does
        // back lead to the claim grid.
        screen(a, ClaimListFragment.class);
        a.onBackPressed();
    }

    /** Taps the claim grid's item of that title. */
    static void grid(ClaimActivity a, String item) {
        // Waits for 8 grid cells, then taps the one showing the item's title.
        clickText(rows(screen(a, ClaimFragment.class), R.id.rv_claim, 8), item);
    }

    /** Opens the review list of that title from the claim grid, the claim, agrees or not, and submits. */
    static void review(ClaimActivity a, String title, String agree) {
        back(a);
        grid(a, title);
        list(a, 1).getChildAt(0).performClick();
        View review = screen(a, ClaimReviewFragment.class);
        review.findViewById(R.id.imiAgreeOrNot_claimReview).performClick();
        choose(agree);
        // The opinion text follows the answer: 同意 for 是, and 金额有误 otherwise.
        type(review, R.id.imiAuditOpinion_claimReview, agree.equals("是") ? "同意" : "金额有误");
        review.findViewById(R.id.btnCommit_claimReview).performClick();
    }

    /**
     * On the photo list: taps 上传, picks a picture in PictureSelector's gallery (handed back through
     * the callback the screen gave it), uploads it and comes back to the list, which shows it.
     */
    static void uploadPhoto(ClaimActivity a) throws Exception {
        screen(a, ClaimPhotoFragment.class).findViewById(R.id.button_upload).performClick();
        View upload = screen(a, ClaimUploadPhotoFragment.class);
        upload.findViewById(R.id.button_upload).performClick();
        // Uploading with no picture is refused with 照片不能为空.
        assertEquals("照片不能为空", toast());
        // The picker ignores a second opening within 800 ms.
        long end = System.currentTimeMillis() + 900;
        // Waits 900 ms of real time, which is longer than the picker's 800 ms window.
        waitUntil(() -> System.currentTimeMillis() > end);
        rows(upload, R.id.rv_claimUploadPhoto, 1).getChildAt(0).findViewById(R.id.iv_rvGridImage).performClick();
        Intent gallery;
        do {
            gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (gallery.getComponent().getClassName().startsWith("com.blankj."));
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        File picture = File.createTempFile("claim", ".png");
        // The relative path resolves against the JVM's working directory.
        Files.copy(new File("stubs/server/data/files/lp/2.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressed(true);
        // Marks the media as already compressed, with its compress path pointing at the same file.
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        upload.findViewById(R.id.button_upload).performClick();
        // Submitting closes the upload screen, and the photo list then shows one picture.
        assertEquals(1, rows(screen(a, ClaimPhotoFragment.class), R.id.rv_claimPhoto, 1).getAdapter().getItemCount());
        a.onBackPressed();
    }

    /** Taps 确定 on the filter's top bar (the drawer it sits in is drawn open by frames Robolectric does not run). */
    static void confirm(View filter) {
        ArrayList<View> found = new ArrayList<>();
        filter.findViewById(R.id.topBar).findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Only the topBar is searched. The first match is tapped, and an empty result throws
        // IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    /** Taps the screen's filter button and returns the filter in the drawer. */
    static View openFilter(ClaimActivity a, View screen) {
        // button_commit is the button that opens the filter drawer on these screens.
        screen.findViewById(R.id.button_commit).performClick();
        return screen(a, ClaimStatisticsFilterFragment.class);
    }

    /**
     * Taps the date item and turns the picker's wheels to the year, month and day (0 keeps the
     * wheel at today's), then confirms.
     */
    static void pickDate(View filter, int id, int year, int month, int day) {
        filter.findViewById(id).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first in view order, and indexes 0, 1 and 2 are taken as
        // year, month and day.
        collect(d.getWindow().getDecorView(), wheels);
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            // A value of 0 skips that wheel; for example, (0, 0, 0) touches none and only
            // confirms.
            if (values[i] == 0) continue;
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // setValue alone does not notify the listener, so the listener is called by hand with
            // the old and new values.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        clickText(d.getWindow().getDecorView(), "确定");
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            // A NumberPicker is not searched further, so its own child views are never collected.
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Waits for a dialog showing the option (a menu) and taps it. */
    static void choose(String option) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Waits until the latest showing dialog contains the option's text, then taps it.
            return d != null && d.isShowing() && findByText(d.getWindow().getDecorView(), option) != null;
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
    }

    /** The view of the screen's fragment of that type, once it is resumed. */
    static View screen(ClaimActivity a, Class<? extends Fragment> type) {
        Fragment[] f = new Fragment[1];
        waitUntil(() -> {
            // The match is cleared on each poll so that a fragment found on an earlier poll is not
            // kept.
            f[0] = null;
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                // Later matches overwrite earlier ones, so the last resumed match in manager order
                // wins, with a fragment's children checked after it.
                if (type.isInstance(x) && x.isResumed()) f[0] = x;
                // A drawer's filter sits in its screen's child fragment manager.
                for (Fragment y : x.getChildFragmentManager().getFragments()) if (type.isInstance(y) && y.isResumed()) f[0] = y;
            }
            return f[0] != null && f[0].getView() != null;
        });
        return f[0].getView();
    }

    static String text(View root, int id) {
        // Fails with a ClassCastException unless the view is a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((EditText) ((InputMsgItem) root.findViewById(id)).getContentEditTextView()).setText(text);
    }

    static JsonObject claim(int id) {
        // Returns the live store record, so each poll sees the latest value.
        return server.store().find("claims", "id", id);
    }
}
