// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * A company server's department choice and sign-in endpoints (SignService). departments.json:
 * companyId, deptName, serviceType (1 install, 2 uninstall, 3 repair, 4 call-out, 5 inspection,
 * 6 claims, 8 sales, 9 renewal, 11 business, 14 finance). A user's choice is kept on its users
 * record: deptIds ("3,4"; -1 = none) and deptName ("工程部,维修部"). signs.json: companyId, suId
 * (the user), signerName, signerTel, csLoginName, deptId, deptName, signBeginPic, signBeginTime,
 * signBeginAddress, signBeginLng, signBeginLat, bak, product, versionCode, versionName, and once
 * signed out signEndPic, signEndTime, signEndAddress, signEndLng, signEndLat; the user's signId
 * is the open sign's id (0 = not signed in). signPics: the uploaded photos (userId, type 501
 * sign-in / 502 sign-out, signId, fileName, lng, lat, pos, data = the bytes in base64), served at
 * /files/sign/ID.
 */
public final class SignApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private SignApi() {
    }

    static void register(StandInServer s) {
        s.company("sign/getselectdept", SignApi::departments);
        s.company("sign/selectdept", SignApi::chooseDepartments);
        s.company("sign/upsign", SignApi::upload);
        s.company("sign/sign", SignApi::signIn);
        s.company("sign/signout", SignApi::signOut);
        s.company("sign/signlist", SignApi::signs);
        s.raw("/files/sign/", ex -> picture(ex, s.store()));
    }

    /** userId -> {state, desc, depts:[{deptId, deptName, serviceType, selected 1 = chosen}]}. */
    static Object departments(Request req) {
        JsonObject u = req.companyFind("users", "id", req.field("userId", ""));
        if (u == null) return Reply.fail("201", "用户不存在");
        List<String> chosen = Arrays.asList(Store.str(u, "deptIds", "").split(","));
        List<JsonObject> depts = new ArrayList<>();
        for (JsonObject d : req.companyList("departments")) {
            JsonObject row = new JsonObject();
            row.addProperty("deptId", Store.intOf(d, "id", 0));
            row.add("deptName", d.get("deptName"));
            row.addProperty("serviceType", Store.intOf(d, "serviceType", 0));
            row.addProperty("selected", chosen.contains(Store.str(d, "id", "")) ? 1 : 0);
            depts.add(row);
        }
        return Reply.ok("depts", depts);
    }

    /** userId, deptIds ("3,4"; absent = none) -> {state, desc}; the user's deptIds and deptName. */
    static Object chooseDepartments(Request req) {
        JsonObject u = req.companyFind("users", "id", req.field("userId", ""));
        if (u == null) return Reply.fail("201", "用户不存在");
        List<String> names = new ArrayList<>();
        for (String id : req.field("deptIds", "").split(",")) {
            if (id.isEmpty()) continue;
            JsonObject d = req.companyFind("departments", "id", id.trim());
            if (d == null) return Reply.fail("201", "部门不存在");
            names.add(Store.str(d, "deptName", ""));
        }
        JsonObject change = new JsonObject();
        change.addProperty("deptIds", names.isEmpty() ? "-1" : req.field("deptIds").replace(" ", ""));
        change.addProperty("deptName", String.join(",", names));
        req.store.update("users", u.get("id").getAsString(), change);
        return Reply.of("200", "部门选择成功");
    }

    /**
     * pic (a file part), type, userId, lng, lat, pos, signId (sign-out) -> {state, desc,
     * sign:{up_ago the file's name, up_after the stored photo's path}}.
     */
    static Object upload(Request req) {
        if (req.files.isEmpty()) return Reply.fail("201", "请拍照");
        Request.FilePart part = req.files.get(0);
        JsonObject p = new JsonObject();
        p.addProperty("companyId", Integer.parseInt(req.companyId));
        p.addProperty("userId", req.intField("userId", 0));
        p.addProperty("type", req.intField("type", 0));
        p.addProperty("signId", req.intField("signId", 0));
        p.addProperty("fileName", part.filename());
        p.addProperty("lng", req.field("lng", ""));
        p.addProperty("lat", req.field("lat", ""));
        p.addProperty("pos", req.field("pos", ""));
        p.addProperty("data", Base64.getEncoder().encodeToString(part.bytes()));
        JsonObject sign = new JsonObject();
        sign.addProperty("up_ago", part.filename());
        sign.addProperty("up_after", "/files/sign/" + req.store.add("signPics", p).get("id").getAsString());
        return Reply.ok("sign", sign);
    }

    /**
     * userId, signBeginPic, lng, lat, pos, bak, product, versionCode, versionName -> {state, desc,
     * signID, signBeginTime}; the user must have a department and not be signed in already.
     */
    static Object signIn(Request req) {
        JsonObject u = req.companyFind("users", "id", req.field("userId", ""));
        if (u == null) return Reply.fail("201", "用户不存在");
        if (Store.str(u, "deptIds", "-1").equals("-1")) return Reply.fail("201", "请先选择部门");
        if (Store.intOf(u, "signId", 0) != 0) return Reply.fail("201", "您已签到，请先签退");
        if (req.field("signBeginPic", "").isEmpty()) return Reply.fail("201", "请拍照签到");
        String now = LocalDateTime.now().format(TIME);
        JsonObject s = new JsonObject();
        s.addProperty("companyId", Integer.parseInt(req.companyId));
        s.addProperty("suId", Store.intOf(u, "id", 0));
        s.addProperty("signerName", Store.str(u, "userName", ""));
        s.addProperty("signerTel", Store.str(u, "tel", ""));
        s.addProperty("csLoginName", Store.str(u, "account", ""));
        s.addProperty("deptId", Integer.parseInt(Store.str(u, "deptIds", "-1").split(",")[0]));
        s.addProperty("deptName", Store.str(u, "deptName", ""));
        s.addProperty("signBeginPic", req.field("signBeginPic"));
        s.addProperty("signBeginTime", now);
        s.addProperty("signBeginAddress", req.field("pos", ""));
        s.addProperty("signBeginLng", req.field("lng", ""));
        s.addProperty("signBeginLat", req.field("lat", ""));
        for (String f : new String[] {"bak", "product", "versionCode", "versionName"}) s.addProperty(f, req.field(f, ""));
        int id = req.store.add("signs", s).get("id").getAsInt();
        JsonObject change = new JsonObject();
        change.addProperty("signId", id);
        req.store.update("users", u.get("id").getAsString(), change);
        return Reply.with(Reply.of("200", "签到成功"), "signID", id, "signBeginTime", now);
    }

    /** userId, signId, signEndPic, lng, lat, pos -> {state, desc}; closes the user's open sign. */
    static Object signOut(Request req) {
        JsonObject s = req.companyFind("signs", "id", req.field("signId", ""), "suId", req.field("userId", ""));
        if (s == null) return Reply.fail("201", "签到记录不存在");
        if (!Store.str(s, "signEndTime", "").isEmpty()) return Reply.fail("201", "已签退");
        JsonObject change = new JsonObject();
        change.addProperty("signEndPic", req.field("signEndPic", ""));
        change.addProperty("signEndTime", LocalDateTime.now().format(TIME));
        change.addProperty("signEndAddress", req.field("pos", ""));
        change.addProperty("signEndLng", req.field("lng", ""));
        change.addProperty("signEndLat", req.field("lat", ""));
        req.store.update("signs", s.get("id").getAsString(), change);
        JsonObject user = new JsonObject();
        user.addProperty("signId", 0);
        req.store.update("users", req.field("userId"), user);
        return Reply.of("200", "签退成功");
    }

    /** userId -> {state, desc, list:[the user's signs, newest first, with signId]}. */
    static Object signs(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : req.store.where("signs", "companyId", req.companyId, "suId", req.field("userId", ""))) {
            JsonObject row = s.deepCopy();
            row.remove("companyId");
            row.add("signId", s.get("id"));
            list.add(row);
        }
        list.sort((a, b) -> Store.str(b, "signBeginTime", "").compareTo(Store.str(a, "signBeginTime", "")));
        return Reply.ok("list", list);
    }

    /** GET /files/sign/ID: an uploaded sign photo. */
    static void picture(HttpExchange ex, Store store) throws IOException {
        JsonObject pic = store.find("signPics", "id", ex.getRequestURI().getPath().substring("/files/sign/".length()));
        byte[] body = pic == null ? null : Base64.getDecoder().decode(Store.str(pic, "data", ""));
        if (body != null) ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
