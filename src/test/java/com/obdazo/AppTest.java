package com.obdazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import butterknife.internal.DebouncingOnClickListener;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.login.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the app from its start, LoginActivity, against the stand-in server: one server for the
 * test JVM, its data and the app's cached state reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StandInServer server = StandInServer.start(0);

    static {
        System.setProperty("obdazo.portal", server.portalUrl());
        System.setProperty("obdazo.files", server.baseUrl() + "/files");
        System.setProperty("obdazo.update", server.baseUrl() + "/update");
    }

    @Before
    public void resetState() throws Exception {
        server.store().reset();
        // The app keeps its services and preference handles in static fields for the process;
        // each test is a new process.
        for (Field f : NetWorkApi.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getName().toLowerCase().endsWith("service")) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        Field spMap = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        spMap.setAccessible(true);
        ((Map<?, ?>) spMap.get(null)).clear();
        // ButterKnife turns clicks back on from a task on the main looper, which an ended test drops.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // The picture library ignores an opening within 800 ms (real time) of the last one.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.set(null, 0L);
        Field userInfo = NetWorkApi.class.getDeclaredField("mUserInfoSP");
        setStaticFinal(userInfo, SPUtils.getInstance("userInfo"));
    }

    private static void setStaticFinal(Field field, Object value) throws Exception {
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
    }

    /** Starts the app at its launcher screen. */
    protected static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the account and password on the login screen and taps login. */
    protected static void typeLogin(Activity login, String account, String password) {
        EditText etAccount = login.findViewById(R.id.etUserAccout_login);
        EditText etPassword = login.findViewById(R.id.etPasswoad_login);
        etAccount.setText(account);
        etPassword.setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in from the start with an account of one company and opens the screen it leads to. */
    protected static <T extends Activity> T loginTo(String account, Class<T> next) {
        typeLogin(launch(), account, "123456");
        return startNext(next);
    }

    /** Waits (running the main thread's posted work) until the app starts the next screen, and starts it. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent[] intent = new Intent[1];
        // The library's own transparent screen (permission requests) is not one of the app's.
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !intent[0].getComponent().getClassName().startsWith("com.blankj."));
        if (!intent[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Runs the main thread's posted work until the condition holds (requests run on io threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pauses the screen and resumes it, as leaving the app for a moment does. */
    protected static void pauseAndResume(Fragment screen) {
        screen.getFragmentManager().beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow();
        screen.getFragmentManager().beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow();
    }

    /** The text of the latest toast, after waiting for one. */
    protected static String toast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && t.getView() != null) {
            text = findText(t.getView());
        }
        return text;
    }

    /** Waits until a toast with the text has shown in this test (later toasts may cover it). */
    protected static void toastShown(String text) {
        waitUntil(() -> {
            if (ShadowToast.showedToast(text)) {
                return true;
            }
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (t.getView() != null && text.equals(findText(t.getView()))) {
                    return true;
                }
            }
            return false;
        });
    }

    private static String findText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String t = findText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text (or its nearest clickable parent), once it shows. */
    protected static void clickText(View root, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = findByText(root, text)) != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View findByText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window of the dialog shown last, after waiting for one. */
    protected static View dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits until the list has at least n rows laid out, and returns it. */
    protected static RecyclerView rows(Activity a, int id, int n) {
        return rows(a.getWindow().getDecorView(), id, n);
    }

    /** The same for a list within a part of the screen. */
    protected static RecyclerView rows(View root, int id, int n) {
        waitUntil(() -> root.findViewById(id) != null && ((RecyclerView) root.findViewById(id)).getAdapter() != null
                && ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount() >= n);
        return (RecyclerView) laidOut(root.findViewById(id));
    }

    /** Lays the view out tall enough to hold every row of its lists, and returns it. */
    protected static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }
}
