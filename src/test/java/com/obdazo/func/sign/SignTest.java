/*
 * Drives the sign screens of the home grid through Robolectric against the in-process server:
 * signing in with a place and photo, refusals for a missing photo, missing department or failed
 * fix, signing out, and the history list. Each test logs in, opens the sign screen through open(),
 * which waits for an address, taps the button and then answers the camera through takePhoto().
 * Results are checked in the server store, in the userInfo preferences and in the push alias. The
 * amap.* system properties feed the position a test expects and are cleared after each test.
 */
package com.obdazo.func.sign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.main.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * J14 sign in at the department (position and photo), J15 sign out, J16 the sign-in history.
 */
public class SignTest extends AppTest {
    /**
     * Fixed bytes written as the photo file; the first test decodes the server's Base64 copy and
     * compares it with these, so the upload must carry the file's bytes unchanged.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

    /**
     * System properties outlive a test, so clearing them here stops one test's position or error
     * code leaking into the next.
     */
    @After
    public void clearLocation() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.address");
        System.clearProperty("amap.errorCode");
    }

    @Test
    public void signInRecordsTimePlaceAndPhoto() throws Exception {
        System.setProperty("amap.latitude", "39.913620");
        System.setProperty("amap.longitude", "116.410870");
        System.setProperty("amap.address", "北京市东城区王府井大街255号");
        // zhangsan has no sign open yet, so the button offers 签到; the sign-out test seeds an open
        // sign and the same button reads 签退.
        Activity sign = open(loginTo("zhangsan", MainActivity.class));
        assertEquals("签到", ((TextView) sign.findViewById(R.id.btnSign_sign)).getText().toString());
        sign.findViewById(R.id.btnSign_sign).performClick();
        Activity signIn = startNext(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.et)).setText("今日驻场");
        // Submitting opens the camera, which takePhoto answers on the next line.
        signIn.findViewById(R.id.btn).performClick();
        takePhoto(true);

        shows("签到成功");
        assertTrue(signIn.isFinishing());
        // The typed remark is stored as bak, so it identifies this sign among zhangsan's rows.
        JsonObject s = server.store().find("signs", "suId", 1, "bak", "今日驻场");
        assertEquals("北京市东城区王府井大街255号", s.get("signBeginAddress").getAsString());
        // The property 39.913620 comes back as 39.91362: the trailing zero is gone, so the value
        // passed through a number on its way rather than being stored as the typed string.
        assertEquals("39.91362", s.get("signBeginLat").getAsString());
        assertEquals("116.41087", s.get("signBeginLng").getAsString());
        // The department name comes from the account, not from anything typed on the screen.
        assertEquals("工程部", s.get("deptName").getAsString());
        // signBeginPic has the form /files/sign/<id>; cutting the prefix leaves the key of the
        // stored picture.
        String picId = s.get("signBeginPic").getAsString().substring("/files/sign/".length());
        assertArrayEquals(PHOTO, Base64.getDecoder().decode(server.store().find("signPics", "id", picId).get("data").getAsString()));
        // The new sign's id is recorded both on the server's user and in local preferences, and
        // the local sign time is the server's begin time.
        assertEquals(s.get("id").getAsInt(), server.store().find("users", "id", 1).get("signId").getAsInt());
        assertEquals(s.get("id").getAsInt(), SPUtils.getInstance("userInfo").getInt("signId"));
        assertEquals(s.get("signBeginTime").getAsString(), SPUtils.getInstance("userInfo").getString("signTime"));
    }

    @Test
    public void noPhotoNoSignInAndNoSignInWithoutDepartment() throws Exception {
        // wangwu has no department, so only the department check can stop the second, completed
        // attempt.
        Activity sign = open(loginTo("wangwu", MainActivity.class));
        sign.findViewById(R.id.btnSign_sign).performClick();
        Activity signIn = startNext(SignInActivity.class);
        signIn.findViewById(R.id.btn).performClick();
        // Backing out of the camera uploads nothing and leaves the screen open for another try.
        takePhoto(false);
        assertTrue(server.store().list("signPics").isEmpty());
        assertFalse(signIn.isFinishing());

        Thread.sleep(900);    // PictureSelector takes a second tap within 800 ms for a double tap
        signIn.findViewById(R.id.btn).performClick();
        takePhoto(true);
        // A photo was taken, yet the department check still refuses, and no sign row is written.
        shows("请先选择部门");
        assertFalse(signIn.isFinishing());
        assertNull(server.store().find("signs", "suId", 3));
    }

    @Test
    public void aFailedFixIsNoPlaceToSignIn() {
        // 12: no location permission, reported with coordinates 0.
        System.setProperty("amap.errorCode", "12");
        // Goes through the grid by hand because open() waits for an address, which a failed fix
        // never supplies.
        clickText(rows(loginTo("zhangsan", MainActivity.class), R.id.rv_function, 2), "签到");
        Activity sign = startNext(SignActivity.class);
        // Lets the queued location callback run, so the tap below sees the failed fix.
        shadowOf(Looper.getMainLooper()).idle();
        sign.findViewById(R.id.btnSign_sign).performClick();
        // With error 12 the screen treats the position as not yet known and refuses to sign.
        shows("正在定位，请稍后");
    }

    @Test
    public void signOutClosesTheSignAndDropsThePushAlias() throws Exception {
        // Seeds a sign with a begin time but no end, and points the user's signId at it, so login
        // finds a sign in progress.
        JsonObject open = new JsonObject();
        open.addProperty("companyId", 1);
        open.addProperty("suId", 1);
        open.addProperty("signBeginTime", "2024-06-05 08:30:00");
        int signId = server.store().add("signs", open).get("id").getAsInt();
        server.store().find("users", "id", 1).addProperty("signId", signId);
        Activity sign = open(loginTo("zhangsan", MainActivity.class));
        // Login set the push alias to "1", zhangsan's user id in the login tests.
        assertEquals("1", ReflectionHelpers.getStaticField(JPushInterface.class, "sAlias"));
        assertEquals("签退", ((TextView) sign.findViewById(R.id.btnSign_sign)).getText().toString());
        sign.findViewById(R.id.btnSign_sign).performClick();
        Activity signOut = startNext(SignOutActivity.class);
        signOut.findViewById(R.id.btnSignOut).performClick();
        // Signing out asks for confirmation before the camera opens.
        clickText(dialog(), "确定");
        takePhoto(true);

        shows("签退成功");
        assertTrue(signOut.isFinishing());
        // Reads the seeded object itself; this relies on the store updating the very object it was
        // given.
        assertEquals("北京市东城区东长安街天安门", open.get("signEndAddress").getAsString());
        assertTrue(open.get("signEndPic").getAsString().startsWith("/files/sign/"));
        // A finished sign clears the link: 0 on the server's user, -1 in local preferences, and
        // the push alias is deleted.
        assertEquals(0, server.store().find("users", "id", 1).get("signId").getAsInt());
        assertEquals(-1, SPUtils.getInstance("userInfo").getInt("signId"));
        assertNull(ReflectionHelpers.getStaticField(JPushInterface.class, "sAlias"));
    }

    @Test
    public void historyListsTheSigns() {
        Activity sign = open(loginTo("zhangsan", MainActivity.class));
        sign.findViewById(R.id.button_history).performClick();
        // zhangsan has one seeded sign, so the history shows one row.
        RecyclerView rows = rows(sign, R.id.rvSignHistory, 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        String[] shown = new String[5];
        // Order of ids matches the expected array below: name, sign-in time and place, sign-out
        // time and place.
        int[] ids = {R.id.tvName_rvSign, R.id.tvSignInTime_rvSign, R.id.tvSignInAddress_rvSign,
                R.id.tvSignOutTime_rvSign, R.id.tvSignOutAddress_rvSign};
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((TextView) rows.getChildAt(0).findViewById(ids[i])).getText().toString();
        }
        assertArrayEquals(new String[] {"张三", "2024-05-20 08:30:00", "北京市东城区东长安街天安门",
                "2024-05-20 17:45:00", "北京市东城区前门大街18号"}, shown);
    }

    private static void shows(String text) {
        toastShown(text);
    }

    /** Taps 签到 on the home grid and waits for the position. */
    private static Activity open(MainActivity main) {
        clickText(rows(main, R.id.rv_function, 2), "签到");
        Activity sign = startNext(SignActivity.class);
        // The sign button needs a fix; tapping before the address appears gives the wait message,
        // as the failed-fix test shows.
        waitUntil(() -> ((TextView) sign.findViewById(R.id.tvAddress_sign)).getText().length() > 0);
        return sign;
    }

    /**
     * The camera has opened; answers as it would, with a photo file (or none, when the person
     * backs out), through the result callback the screen gave PictureSelector.
     */
    private static void takePhoto(boolean taken) throws Exception {
        Intent[] next = new Intent[1];
        // Started activities are consumed one by one, skipping those of com.blankj., until the
        // camera one appears; the one-element array lets the lambda hand the intent out.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !next[0].getComponent().getClassName().startsWith("com.blankj."));
        assertEquals("com.luck.picture.lib.PictureSelectorCameraEmptyActivity", next[0].getComponent().getClassName());
        if (!taken) {
            // An empty result is what the camera returns when the person backs out.
            PictureSelectionConfig.listener.onResult(Collections.emptyList());
            return;
        }
        File photo = File.createTempFile("sign", ".jpg");
        Files.write(photo.toPath(), PHOTO);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        // The compressed path points at the same file, so whichever path the screen uploads holds
        // PHOTO.
        media.setCompressPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }
}
