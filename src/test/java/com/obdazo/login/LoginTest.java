/*
 * Exercises login through Robolectric: an account with one company goes straight home, an account
 * with two picks one, and the chosen company's URL and id land in the userInfo preferences.
 * Refusals come either from the screen (empty fields) or as the server's own message. A second
 * launch after a good login reaches the home screen without typing. The home grid lists only the
 * functions the account may use, checked by reading every title.
 */
package com.obdazo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.main.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J01 log in, J02 pick a company, J03 the home grid of the permitted functions.
 */
public class LoginTest extends AppTest {

    @Test
    public void loginReachesHomeAndTheNextStartLogsInByItself() {
        loginTo("zhangsan", MainActivity.class);
        // The chosen company's base URL and the user id are kept in preferences; the next launch
        // logs in from these.
        assertEquals(server.companyUrl(1), SPUtils.getInstance("userInfo").getString("spCompanyUrl"));
        assertEquals(1, SPUtils.getInstance("userInfo").getInt("userId"));

        // A second launch with saved credentials goes to MainActivity without any typing.
        launch();
        startNext(MainActivity.class);
    }

    @Test
    public void emptyAccountIsRefused() {
        // An empty account is refused before any request, with the screen's own message.
        typeLogin(launch(), "", "123456");
        assertEquals("账号和密码不能为空", toast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        typeLogin(launch(), "zhangsan", "654321");
        // The text comes from the server's reply, not from the app.
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void accountWithTwoCompaniesPicksOne() {
        LoginActivity login = launch();
        typeLogin(login, "lisi", "123456");
        RecyclerView companies = rows(login, R.id.rvCompany, 2);
        TextView second = (TextView) companies.getChildAt(1);
        assertEquals("示例安防二公司", second.getText().toString());
        second.performClick();

        startNext(MainActivity.class);
        assertEquals(server.companyUrl(2), SPUtils.getInstance("userInfo").getString("spCompanyUrl"));
        assertEquals(2, SPUtils.getInstance("userInfo").getInt("spCompanyId"));
    }

    @Test
    public void aCompanyThatRefusesTheAccountLeavesTheOtherToPick() {
        // Renaming user 2's account makes the first company refuse lisi while the second still
        // accepts him.
        server.store().find("users", "id", 2).addProperty("account", "lisi.old");
        LoginActivity login = launch();
        typeLogin(login, "lisi", "123456");
        RecyclerView companies = rows(login, R.id.rvCompany, 2);
        companies.getChildAt(0).performClick();
        toastShown("该账号不属于本公司");
        // After the refusal the list stays on screen, so the other company can still be picked.
        companies.getChildAt(1).performClick();

        startNext(MainActivity.class);
        assertEquals(2, SPUtils.getInstance("userInfo").getInt("spCompanyId"));
    }

    @Test
    public void homeGridShowsThePermittedFunctions() {
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        // zhangsan has all thirteen permitted functions, in this order.
        assertEquals(Arrays.asList("安装", "拆机", "维修", "出警", "巡检", "理赔", "坐标补全", "一键测试",
                "合同管理", "地图服务", "资料查询", "选择部门", "签到"), titles(main, 13));
    }

    @Test
    public void withoutDepartmentOnlyDepartmentAndSignInShow() {
        MainActivity main = loginTo("wangwu", MainActivity.class);
        // An account without a department sees only choosing a department and signing in.
        assertEquals(Arrays.asList("选择部门", "签到"), titles(main, 2));
    }

    private static List<String> titles(MainActivity main, int n) {
        RecyclerView grid = rows(main, R.id.rv_function, n);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle_rvFunc)).getText().toString());
        }
        // Requires every adapter item to be laid out as a child, so no title goes missing off
        // screen.
        assertTrue(titles.size() == grid.getAdapter().getItemCount());
        return titles;
    }
}
