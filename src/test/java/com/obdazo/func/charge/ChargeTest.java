/*
 * Drives the charge screens end to end through the real UI and checks the result both on screen
 * and in the records the test server's store holds. Each test logs in through open, reaches a
 * fragment's view with screen, and waits on its list with list before it taps rows, swipe menus
 * and form items. Every helper waits through waitUntil, which keeps running the main looper while
 * requests finish on io threads. Calls must follow the order of the screens: a view is only found
 * once the fragment holding it is resumed, so screen is called again after each step of
 * navigation.
 */
package com.obdazo.func.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.func.charge.add.AddChargeFragment;
import com.obdazo.func.charge.add.associate.AddAssociateBillFragment;
import com.obdazo.func.charge.add.associate.AssociateBillFragment;
import com.obdazo.func.charge.add.associate.SelectBillFragment;
import com.obdazo.func.charge.add.base.AddChargeBaseMsgFragment;
import com.obdazo.func.charge.add.base.SearchContractFragment;
import com.obdazo.func.charge.add.base.UploadChargePhotoFragment;
import com.obdazo.image.ImageActivity;
import com.obdazo.login.LoginActivity;
import com.obdazo.main.main.MainActivity;
import com.obdazo.widget.InputMsgItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * J78 browse, filter and delete charges, J79 a charge's details, J80 add a charge, J81 link
 * statements to it: from the home grid's 收费管理, as lisi of the first company.
 */
public class ChargeTest extends AppTest {

    @Test
    public void browseFilterAndDeleteCharges() {
        // Logs in, taps the home grid cell titled 收费管理, and returns the activity once the app
        // starts it.
        ChargeManagementActivity a = open("收费管理", ChargeManagementActivity.class);
        View charges = screen(a, ChargeManagementFragment.class);
        // Waits for at least 3 rows. Rows are read by child index, which relies on laidOut giving
        // the list 4000 px of height so that every row is bound from the top.
        RecyclerView rv = list(charges, 3);
        assertEquals("500.0", text(rv, 0, R.id.tvAmount));
        assertEquals("线上收费", text(rv, 0, R.id.tvMethod));
        assertEquals("银行转账", text(rv, 2, R.id.tvMethod));

        // The filter is a ChargeManagementFilterFragment inside a drawer, so screen also searches
        // child fragment managers.
        charges.findViewById(R.id.button_filter).performClick();
        View filter = screen(a, ChargeManagementFilterFragment.class);
        ((EditText) filter.findViewById(R.id.etMinimum)).setText("600");
        // With a minimum of 600 the test data leaves 2 charges, so the test waits on the adapter
        // count rather than on a fixed delay.
        filter.findViewById(R.id.button_confirm).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // list is called again so that the refreshed rows are laid out before row 0 is read.
        assertEquals("示例小区监控合同", text(list(charges, 2), 0, R.id.tvName));

        // The test expects row 0 of the filtered list to be the fee with id 2. The store check
        // below proves the server removed the record, not only the row.
        swipeDelete(rv, 0);
        shows("删除成功");
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertNull(server.store().find("fees", "id", 2));
    }

    @Test
    public void chargeDetailsShowBaseInfoPicturesAndLinkedStatements() {
        ChargeManagementActivity a = open("收费管理", ChargeManagementActivity.class);
        // Row 2 is the charge whose status reads 财务审核通过 and whose amount is 1200.0.
        tap(list(screen(a, ChargeManagementFragment.class), 3), 2);
        View msg = screen(a, ChargeMsgFragment.class);
        assertEquals("财务审核通过", ((TextView) msg.findViewById(R.id.tv)).getText().toString());

        msg.findViewById(R.id.imsiBaseMsg).performClick();
        View base = screen(a, ChargeBaseMsgFragment.class);
        // The InputMsgItem fields fill only after a request returns, so the test waits for the
        // first value and then reads the others directly.
        waitUntil(() -> "工商银行".equals(content(base, R.id.imChargeBank)));
        assertEquals("1200.0", content(base, R.id.imChargeAmount));
        assertEquals("HT-2024-001", content(base, R.id.imContractNum));
        // Tapping the first picture must start ImageActivity; startNext fails if any other app
        // screen starts instead.
        tap(list(base, 1), 0);
        startNext(ImageActivity.class);

        // The kept msg view is tapped again to open the linked statements, and exactly one of
        // 1200.0 is expected.
        msg.findViewById(R.id.imsiAssociatedStatement).performClick();
        RecyclerView linked = list(screen(a, AssociateBillFragment.class), 1);
        assertEquals("1200.0", text(linked, 0, R.id.tvAmount));
    }

    @Test
    public void addChargeWithContractPictureAndDate() throws Exception {
        ChargeManagementActivity a = open("收费管理", ChargeManagementActivity.class);
        screen(a, ChargeManagementFragment.class).findViewById(R.id.button_add).performClick();
        View add = screen(a, AddChargeFragment.class);
        add.findViewById(R.id.imsiAssociatedStatement).performClick();
        // Linking is refused until base info exists, and confirming an empty form is then refused
        // with 请选择合同. These are the two checks expected before any data is entered.
        shows("请先完善基本信息");
        add.findViewById(R.id.imsiBaseMsg).performClick();
        View base = screen(a, AddChargeBaseMsgFragment.class);
        base.findViewById(R.id.button_confirm).performClick();
        shows("请选择合同");

        base.findViewById(R.id.imContractCustomerName).performClick();
        // pick types 小区 and takes the first result, which the test expects to be contract
        // HT-2024-002; contractId 2 is asserted later.
        pick(screen(a, SearchContractFragment.class), "小区");
        waitUntil(() -> "HT-2024-002".equals(content(base, R.id.imContractNum)));

        base.findViewById(R.id.imAnnex).performClick();
        View photos = screen(a, UploadChargePhotoFragment.class);
        photos.findViewById(R.id.button_upload_photo).performClick();
        // Uploading with no picture chosen is refused first.
        shows("请选择照片");
        choosePicture(photos);
        photos.findViewById(R.id.button_upload_photo).performClick();
        // imAnnex shows the uploaded picture ids. "2" is the id the server assigns, and it is
        // checked again below as feePicIds.
        waitUntil(() -> "2".equals(content(base, R.id.imAnnex)));

        type(base, R.id.imChargeAmount, "600");
        base.findViewById(R.id.imChargeDate).performClick();
        // Confirming the date dialog straight away keeps its default date.
        clickText(dialog(), "确定");
        base.findViewById(R.id.button_confirm).performClick();
        // The new fee is expected under id 5, so the store is polled until it appears.
        waitUntil(() -> server.store().find("fees", "id", 5) != null);
        JsonObject fee = server.store().find("fees", "id", 5);
        assertEquals(2, fee.get("contractId").getAsInt());
        assertEquals("2", fee.get("feePicIds").getAsString());
        // Back on the entry screen, which stayed resumed under the form, 完成 is enabled.
        waitUntil(() -> add.findViewById(R.id.tv).isEnabled());

        // Now that base info is saved, linking shows no toast and opens AssociateBillFragment.
        add.findViewById(R.id.imsiAssociatedStatement).performClick();
        screen(a, AssociateBillFragment.class);
    }

    @Test
    public void statementsAreLinkedWithinTheirUnpaidPartAndUnlinked() {
        ChargeManagementActivity a = open("收费管理", ChargeManagementActivity.class);
        tap(list(screen(a, ChargeManagementFragment.class), 3), 0);
        screen(a, ChargeMsgFragment.class).findViewById(R.id.imsiAssociatedStatement).performClick();
        View linked = screen(a, AssociateBillFragment.class);
        // Row 0 is a charge with no linked statements, so the empty list shows 暂无数据.
        shows("暂无数据");
        linked.findViewById(R.id.button_add).performClick();
        View add = screen(a, AddAssociateBillFragment.class);
        add.findViewById(R.id.imAssociateBill).performClick();
        RecyclerView bills = list(screen(a, SelectBillFragment.class), 2);
        // Of the 2 bills offered, row 1 is refused as not unpaid. Row 0 is accepted, after which
        // the ctl group becomes visible.
        tap(bills, 1);
        shows("只可选择未收款账单");
        tap(bills, 0);
        waitUntil(() -> add.findViewById(R.id.ctl).getVisibility() == View.VISIBLE);

        type(add, R.id.imChargeAmount, "300");
        add.findViewById(R.id.button_confirm).performClick();
        // 300 is more than the bill's unpaid part and is refused. 200 fits, and bill 2's
        // billStauts then goes from 0 to 1.
        shows("关联金额超出对账单未收金额");
        type(add, R.id.imChargeAmount, "200");
        add.findViewById(R.id.button_confirm).performClick();
        waitUntil(() -> server.store().find("bills", "id", 2).get("billStauts").getAsInt() == 1);

        ((SmartRefreshLayout) linked.findViewById(R.id.srl)).autoRefresh();
        RecyclerView rv = list(linked, 1);
        swipeDelete(rv, 0);
        shows("删除成功");
        // Deleting the link sets billStauts back to 0 in the store.
        waitUntil(() -> server.store().find("bills", "id", 2).get("billStauts").getAsInt() == 0);
    }

    /** Waits until the latest toast says text. */
    public static void shows(String text) {
        // Passes as soon as any toast shown in this test carried the text, including one covered
        // by a later toast.
        toastShown(text);
    }

    /** Types the text in the search field and picks the first row found. */
    public static void pick(View search, String text) {
        ((EditText) search.findViewById(R.id.et)).setText(text);
        // tap works on swipe-menu rows as well as on plain ones.
        tap(list(search, 1), 0);
    }

    /** Taps the add-picture cell and answers as the gallery would, with one picture file. */
    public static void choosePicture(View screen) throws Exception {
        // PictureSelector takes a tap within 800 ms of the last one for a double tap.
        pause(900);
        // Row 0 of the photo grid is the add cell. Tapping its image opens the picker, which
        // leaves a listener in the static PictureSelectionConfig.listener; that listener is then
        // called directly in place of the gallery.
        list(screen, 1).getChildAt(0).findViewById(R.id.iv_rvGridImage).performClick();
        File picture = File.createTempFile("picture", ".png");
        // A small temporary file with a .png name serves as the chosen picture.
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Lets the time pass, running the main thread's posted work. */
    static void pause(long millis) {
        // Waits by wall-clock time while posted work keeps running. For example, pause(900)
        // returns on the first check made after 900 ms.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Logs lisi into the first company and opens the home grid's function of that title. */
    public static <T extends FragmentActivity> T open(String function, Class<T> type) {
        LoginActivity login = launch();
        typeLogin(login, "lisi", "123456");
        // Login shows at least 2 companies in rvCompany, and child 0 is the first company.
        rows(login, R.id.rvCompany, 2).getChildAt(0).performClick();
        MainActivity main = startNext(MainActivity.class);
        // Waits for 16 grid cells, then taps the cell whose title matches. Only laid-out children
        // are read, which laidOut's tall layout provides.
        RecyclerView grid = rows(main, R.id.rv_function, 16);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tvTitle_rvFunc);
            if (function.equals(title.getText().toString())) grid.getChildAt(i).performClick();
        }
        return startNext(type);
    }

    /** The view of the screen (fragment) of that type, once it is added and shown. */
    public static View screen(FragmentActivity a, Class<? extends Fragment> type) {
        // Fragments are looked up by a tag equal to their class name: first in the activity's
        // manager, then in each top-level fragment's child manager.
        Fragment[] f = new Fragment[1];
        waitUntil(() -> {
            f[0] = a.getSupportFragmentManager().findFragmentByTag(type.getName());
            // A drawer's filter sits in its screen's child fragment manager.
            for (Fragment p : a.getSupportFragmentManager().getFragments()) {
                if (f[0] == null) f[0] = p.getChildFragmentManager().findFragmentByTag(type.getName());
            }
            // A fragment that has been found but is not yet resumed, or has no view yet, keeps the
            // wait going.
            return f[0] != null && f[0].isResumed() && f[0].getView() != null;
        });
        return f[0].getView();
    }

    /** The screen's list (id rv) once it has at least n rows, laid out. */
    public static RecyclerView list(View screen, int n) {
        // The rv view is looked up once, before the wait, so it must already be part of the given
        // screen view.
        RecyclerView rv = screen.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        return (RecyclerView) laidOut(rv);
    }

    /** Taps a row (the row's own view inside a swipe-menu row). */
    public static void tap(RecyclerView rv, int row) {
        // swipe_content exists only in rows wrapped by the swipe-menu library. Its first child is
        // the row's own layout, so that child is tapped; otherwise the whole row is.
        View content = rv.getChildAt(row).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content);
        (content != null ? ((ViewGroup) content).getChildAt(0) : rv.getChildAt(row)).performClick();
    }

    /** Taps the delete item of a row's swipe menu. */
    public static void swipeDelete(RecyclerView rv, int row) {
        ((ViewGroup) rv.getChildAt(row).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0).performClick();
    }

    /**
     * Sets the InputMsgItem's edit text directly, with no key events.
     */
    public static void type(View screen, int id, String text) {
        ((EditText) ((InputMsgItem) screen.findViewById(id)).getContentEditTextView()).setText(text);
    }

    /**
     * Reads by child index, which equals the adapter position only while the rows are laid out
     * from the top.
     */
    public static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Reads the value an InputMsgItem shows, whether it was typed or filled from a response.
     */
    public static String content(View screen, int id) {
        return ((InputMsgItem) screen.findViewById(id)).getContent();
    }
}
