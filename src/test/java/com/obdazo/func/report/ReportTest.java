/*
 * Checks each report reached through the 报表统计 menu against counts the server works out from its
 * stored orders. open() reuses ChargeTest.open to reach the menu, finds the list item whose text
 * equals the report name, and picks up the report activity it starts. page() turns the report's
 * ViewPager to a page and waits until that page's rv_report list has the expected adapter type and
 * at least the given number of rows, and text() then reads a visible row by child index. The
 * police test adds one order to the store first, and the repair test changes stored orders and
 * resumes a page to see the report recounted.
 */
package com.obdazo.func.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.func.charge.ChargeTest;
import com.obdazo.func.report.install.InstallReportActivity;
import com.obdazo.func.report.install.detail.InstallDetailListAdapter;
import com.obdazo.func.report.install.total.InstallTotalListAdapter;
import com.obdazo.func.report.mistake.MistakeReportActivity;
import com.obdazo.func.report.mistake.total.MistakeTotalListAdapter;
import com.obdazo.func.report.mistake.unhuman.MistakeDetailListAdapter;
import com.obdazo.func.report.police.PoliceReportActivity;
import com.obdazo.func.report.police.dept.DeptReportListAdapter;
import com.obdazo.func.report.police.detail.DetailReportListAdapter;
import com.obdazo.func.report.police.person.PersonReportListAdapter;
import com.obdazo.func.report.repair.RepairReportActivity;
import com.obdazo.func.report.repair.completed.RepairingListAdapter;
import com.obdazo.func.report.repair.total.RepairTotalListAdapter;
import com.obdazo.func.report.uninstall.UninstallReportActivity;
import com.obdazo.func.report.uninstall.detail.UninstallDetailListAdapter;
import com.obdazo.func.report.uninstall.total.UninstallTotalListAdapter;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.junit.Test;

/**
 * J54 call-out report, J55 false-alarm report, J56 repair report, J57 install report, J58
 * uninstall report: opened from the home grid's 报表统计, counted by the server from its orders.
 */
public class ReportTest extends AppTest {

    @Test
    public void policeReportByDepartmentPersonAndDetail() {
        // The order has sfcj 0 and falls in the same department as the existing ones, so the
        // report counts it when it is built.
        JsonObject order = new JsonObject();
        order.addProperty("companyId", 1);
        order.addProperty("cuId", 2);
        order.addProperty("yhbh", "A0002");
        order.addProperty("pfsj", "2024-06-20 10:00:00");
        order.addProperty("cjy", 1);
        order.addProperty("cjyName", "张三");
        order.addProperty("deptId", 3);
        order.addProperty("deptName", "工程部");
        order.addProperty("sfcj", 0);
        server.store().add("policeOrders", order);

        Activity a = open("出警统计", PoliceReportActivity.class);
        // Page 0 is the per-department summary, and the test waits for two department rows.
        RecyclerView dept = page(a, R.id.vp_policeReport, 0, DeptReportListAdapter.class, 2);
        assertEquals("工程部", text(dept, 0, R.id.tvDept));
        assertEquals("4", text(dept, 0, R.id.tvPoliceAmount));
        assertEquals("2", text(dept, 0, R.id.tvOutPoliceAmount));
        assertEquals("6.23", text(dept, 0, R.id.tvDistance));
        assertEquals("2", text(dept, 1, R.id.tvOutPoliceAmount));

        RecyclerView person = page(a, R.id.vp_policeReport, 1, PersonReportListAdapter.class, 2);
        assertEquals("李四", text(person, 1, R.id.tvName));
        assertEquals("4分钟", text(person, 1, R.id.tvReceiveTime));

        // The detail page lists single orders and must reach at least six rows before the first
        // one is read.
        RecyclerView detail = page(a, R.id.vp_policeReport, 2, DetailReportListAdapter.class, 6);
        assertEquals("A0001", text(detail, 0, R.id.tvCustomerNum));
        assertEquals("2024-05-06 02:05:00", text(detail, 0, R.id.tvTime));
    }

    @Test
    public void falseAlarmReport() {
        Activity a = open("误报统计", MistakeReportActivity.class);
        RecyclerView total = page(a, R.id.vp, 0, MistakeTotalListAdapter.class, 2);
        assertEquals("东城区", text(total, 0, R.id.tvDept));
        assertEquals("33.33", text(total, 0, R.id.tvUnhuman));
        assertEquals("50.0", text(total, 1, R.id.tvArtificial));

        // Pages 1 and 2 share MistakeDetailListAdapter. list() looks up the list on the requested
        // page, so the same adapter type found on another page does not count.
        RecyclerView unhuman = page(a, R.id.vp, 1, MistakeDetailListAdapter.class, 1);
        assertEquals("非人为误报", text(unhuman, 0, R.id.tvJudgment));
        RecyclerView human = page(a, R.id.vp, 2, MistakeDetailListAdapter.class, 2);
        assertEquals("A0003", text(human, 1, R.id.tvUserNum));
    }

    @Test
    public void repairReport() {
        Activity a = open("维修统计", RepairReportActivity.class);
        RecyclerView total = page(a, R.id.vp, 0, RepairTotalListAdapter.class, 2);
        assertEquals("3", text(total, 0, R.id.tvRepairAmount));
        assertEquals("2", text(total, 0, R.id.tvCompletedOnTheDay));
        assertEquals("66", text(total, 0, R.id.tvDayCompletionRate));
        assertEquals("1", text(total, 0, R.id.tvCumulativeUnfinished));

        // Pages 1 to 3 all use RepairingListAdapter, and each is checked on a different column of
        // its first row.
        assertEquals("探测器故障", text(page(a, R.id.vp, 1, RepairingListAdapter.class, 2), 0, R.id.tvRepairType));
        assertEquals("A0003", text(page(a, R.id.vp, 2, RepairingListAdapter.class, 2), 0, R.id.tvUserNum));
        assertEquals("西城区", text(page(a, R.id.vp, 3, RepairingListAdapter.class, 2), 0, R.id.tvServiceArea));
        // Once every order is done, coming back to the report empties the undone list.
        for (JsonObject o : server.store().where("repairOrders")) o.addProperty("sfwc", 1);
        ViewPager vp = a.findViewById(R.id.vp);
        // Pausing and resuming the fragment of page 3 is how the test comes back to that page,
        // which makes it ask the server again.
        pauseAndResume(((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(3));
        // The undone list now has zero rows. The wait uses list() directly because page() expects
        // a minimum count of rows.
        waitUntil(() -> list(vp, RepairingListAdapter.class, 3).getAdapter().getItemCount() == 0);
    }

    @Test
    public void installReport() {
        Activity a = open("安装统计", InstallReportActivity.class);
        RecyclerView total = page(a, R.id.vp, 0, InstallTotalListAdapter.class, 2);
        assertEquals("2", text(total, 0, R.id.tvUserAmountTotal));
        assertEquals("1", text(total, 0, R.id.tvUserAmountElder));
        assertEquals("张三", text(page(a, R.id.vp, 1, InstallDetailListAdapter.class, 3), 0, R.id.tvInstallWorker));
    }

    @Test
    public void uninstallReport() {
        Activity u = open("拆机统计", UninstallReportActivity.class);
        assertEquals("1", text(page(u, R.id.vp, 0, UninstallTotalListAdapter.class, 1), 0, R.id.tvUninstallAmount));
        assertEquals("A0004", text(page(u, R.id.vp, 1, UninstallDetailListAdapter.class, 1), 0, R.id.tvUserAccount));
    }

    /** Logs lisi into the first company, opens 报表统计 from the home grid, then the report named. */
    private static <T extends Activity> T open(String report, Class<T> type) {
        ReportActivity menu = ChargeTest.open("报表统计", ReportActivity.class);
        // The menu's item is found by exact text anywhere under the window's decor view.
        QMUICommonListItemView item = find(menu.getWindow().getDecorView(), report);
        item.performClick();
        // startNext picks up the report activity that the item's click started.
        return startNext(type);
    }

    /**
     * Depth-first over the view tree, and the first QMUICommonListItemView with exactly this text
     * is returned. Null is returned when no item matches.
     */
    private static QMUICommonListItemView find(View v, String text) {
        if (v instanceof QMUICommonListItemView && text.equals(((QMUICommonListItemView) v).getText().toString())) {
            return (QMUICommonListItemView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                QMUICommonListItemView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Turns the pager to the page and waits for its list (found by its adapter) to have n rows. */
    private static RecyclerView page(Activity a, int pagerId, int index, Class<?> adapter, int n) {
        ViewPager vp = a.findViewById(pagerId);
        vp.setCurrentItem(index);
        RecyclerView[] rv = new RecyclerView[1];
        // list() returns null until the page's view exists with the right adapter. The count is a
        // minimum, so a page with more rows also passes.
        waitUntil(() -> (rv[0] = list(vp, adapter, index)) != null
                && rv[0].getAdapter().getItemCount() >= n);
        // The list goes through laidOut before it is returned, because text() reads rows by child
        // index.
        return (RecyclerView) laidOut(rv[0]);
    }

    /** The list of the current page with that adapter (two pages may share an adapter type). */
    private static RecyclerView list(ViewPager vp, Class<?> adapter, int index) {
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter();
        // The page's fragment has no view until the pager has created it, and that case gives null
        // here.
        View root = pages.getItem(index).getView();
        RecyclerView rv = root == null ? null : root.findViewById(R.id.rv_report);
        return rv != null && adapter.isInstance(rv.getAdapter()) ? rv : null;
    }

    private static String text(RecyclerView list, int row, int id) {
        // The row argument is a child index of the list, so it refers to rows currently laid out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
