/*
 * Checks the department chooser opened from the home grid. The chosen departments are saved on the
 * server as comma-joined ids and names, and after returning home the function grid follows the
 * choice. One test starts from an account with no department and picks two; the other unticks the
 * only chosen department, which saves "-1".
 */
package com.obdazo.func.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J13 choose one's department: the departments by service type, the choice kept by the server,
 * and the home grid that follows it.
 */
public class SelectDeptTest extends AppTest {

    @Test
    public void choosingDepartmentsOpensThePermittedFunctions() {
        MainActivity main = loginTo("wangwu", MainActivity.class);
        // With no department, only these two functions show.
        assertEquals(Arrays.asList("选择部门", "签到"), titles(main, 2));
        Activity dept = open(main);
        // One row a service type the app knows (行政部's type 7 is not one of them).
        RecyclerView rows = rows(dept, R.id.rvDepartment, 4);
        assertEquals(Arrays.asList("安装部门", "维修部门", "出警部门", "财务部门"), texts(rows, R.id.tvDepartmentName));
        clickText(rows, "工程部");
        clickText(rows, "维修部");
        dept.findViewById(R.id.btnConfirm).performClick();
        // Confirming saves the choice and closes the chooser; the test waits for it to finish
        // before checking the server.
        waitUntil(dept::isFinishing);

        assertEquals("3,4", server.store().find("users", "id", 3).get("deptIds").getAsString());
        assertEquals("工程部,维修部", server.store().find("users", "id", 3).get("deptName").getAsString());
        comeBack(main);
        // The two chosen departments add 安装, 维修, 出警 and 地图服务 ahead of the two fixed entries.
        assertEquals(Arrays.asList("安装", "维修", "出警", "地图服务", "选择部门", "签到"), titles(main, 6));
    }

    @Test
    public void theChosenDepartmentShowsChosenAndLeavingNoneClosesTheGrid() {
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        // Waits for the full 13-function grid first, so the later check sees the grid shrink.
        titles(main, 13);
        Activity dept = open(main);
        RecyclerView rows = rows(dept, R.id.rvDepartment, 4);
        View chosen = findByText(rows, "工程部");
        // The tick state belongs to the row, which is the text view's parent.
        assertTrue(((Checkable) chosen.getParent()).isChecked());
        clickText(rows, "工程部");
        dept.findViewById(R.id.btnConfirm).performClick();
        waitUntil(dept::isFinishing);

        assertEquals("-1", server.store().find("users", "id", 1).get("deptIds").getAsString());
        // Choosing no department is also stored locally as deptState -1.
        assertEquals(-1, SPUtils.getInstance("userInfo").getInt("deptState"));
        comeBack(main);
        assertEquals(Arrays.asList("选择部门", "签到"), titles(main, 2));
    }

    /** Taps 选择部门 on the home grid. */
    private static Activity open(MainActivity main) {
        clickText(main.findViewById(R.id.rv_function), "选择部门");
        return startNext(SelectDeptActivity.class);
    }

    /** The home screen shows again once the screen on top of it has finished. */
    private static void comeBack(Activity a) {
        // Pausing and then resuming the home activity stands for coming back to it; both tests
        // rely on the grid reloading on resume.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    private static List<String> titles(MainActivity main, int n) {
        RecyclerView grid = rows(main, R.id.rv_function, n);
        // rows waits only for at least n cells, so a grid still showing 13 would already pass.
        // This line waits for exactly n, and the next one lays the list out again.
        waitUntil(() -> grid.getAdapter().getItemCount() == n);
        return texts(rows(main, R.id.rv_function, n), R.id.tvTitle_rvFunc);
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, which is why rows lays the list out tall enough to hold
        // every cell.
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
