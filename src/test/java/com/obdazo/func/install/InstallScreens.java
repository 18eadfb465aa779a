package com.obdazo.func.install;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.main.main.MainActivity;
import com.obdazo.widget.InputMsgItem;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Steps through the install screens as a person would, for the install job tests. */
abstract class InstallScreens extends AppTest {

    /** Logs in as zhangsan, opens 安装 from the home grid and then the install item of that title. */
    static InstallActivity open(String item) {
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        row(main, R.id.rv_function, "安装").performClick();
        InstallActivity a = startNext(InstallActivity.class);
        row(a, R.id.rv_install, item).performClick();
        return a;
    }

    /** Waits until the list of that id shows a row with the text, and returns the row. */
    static View row(Activity a, int id, String text) {
        return row(a.getWindow().getDecorView(), id, text);
    }

    /** The same within a part of the screen (e.g. one tab's page). */
    static View row(View root, int id, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            RecyclerView rv = root.findViewById(id);
            if (rv == null) return false;
            laidOut(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (findByText(rv.getChildAt(i), text) != null) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the screen shows the view of that id. */
    static void shows(Activity a, int id) {
        waitUntil(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
    }

    /** Taps the view of that id once the screen shows it. */
    static void tap(Activity a, int id) {
        shows(a, id);
        a.findViewById(id).performClick();
    }

    /** Types the text into the input item of that id. */
    static void type(Activity a, int id, String text) {
        waitUntil(() -> a.findViewById(id) != null);
        ((EditText) ((InputMsgItem) a.findViewById(id)).getContentEditTextView()).setText(text);
    }

    /** Taps the item of that id and chooses the option in the menu it opens. */
    static void pick(Activity a, int id, String option) {
        tap(a, id);
        choose(option);
    }

    /** Waits for a new dialog showing the option (a menu, a confirmation) and taps it. */
    static void choose(String option) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != chosen && d.isShowing() && findByText(d.getWindow().getDecorView(), option) != null;
        });
        chosen = ShadowDialog.getLatestDialog();
        clickText(chosen.getWindow().getDecorView(), option);
    }

    private static Dialog chosen;

    /** The content of the input item of that id, once it is not empty. */
    static String content(Activity a, int id) {
        waitUntil(() -> a.findViewById(id) != null && !((InputMsgItem) a.findViewById(id)).getContent().isEmpty());
        return ((InputMsgItem) a.findViewById(id)).getContent();
    }

    /** The text of the view of that id, once it is not empty. */
    static String text(Activity a, int id) {
        waitUntil(() -> a.findViewById(id) != null && ((TextView) a.findViewById(id)).getText().length() > 0
                && !"--".equals(((TextView) a.findViewById(id)).getText().toString()));
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with the text. */
    static void toastSays(String text) {
        toastShown(text);
    }

    /**
     * Taps the add cell of the photo grid, which opens PictureSelector's gallery, and hands a
     * picture back through the result callback the screen gave the gallery.
     */
    static void choosePhoto(Activity a) throws IOException {
        waitUntil(() -> a.findViewById(R.id.rv) != null && ((RecyclerView) a.findViewById(R.id.rv)).getChildCount() > 0);
        ((RecyclerView) a.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.iv_rvGridImage).performClick();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // The gallery keeps its compressed copy in the app's pictures folder.
        File photo = File.createTempFile("site", ".jpg", a.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** Recreates the screen, as turning the device does, and returns the new one. */
    static <T extends Activity> T turn(T a) {
        a.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return ReflectionHelpers.<ActivityController<T>>getField(shadowOf(a), "controller").get();
    }

    /** The stored order with that shop name. */
    static JsonObject order(String shop) {
        return server.store().find("installOrders", "yhmc", shop);
    }
}
