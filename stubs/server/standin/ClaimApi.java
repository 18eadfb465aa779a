// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * A company server's claim endpoints (ClaimService). claims.json: cuId, yhbh, yhmc, yhdz, lxr,
 * lxdh, note, pdsj (dispatched, in Gson's Date text, e.g. "May 6, 2024 9:12:00 AM"), lpyid (the
 * claim handler), clbz (the stage: 0 to accept, 1 dossier, 2 business review, 3 payment review,
 * 4 general manager's review, 5 closed), the dossier (lpyyj, ssje, customerssje, lpje, ssqkms,
 * status: 1 fast claim, sflp), the reviews (lped the approved amount, swshyj, jlsp, jlspyj,
 * cwjlsp, cwjlyj) and flow [{optime, opuserName, clbzName, description, note, lped}].
 * claimPics.json: lpId, zpms (0 site survey, 1 dossier), ptime, and path (a file under data/files)
 * or data (uploaded bytes in base64, served at /files/claim/ID).
 */
public final class ClaimApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter GSON_TIME = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
    private static final int CLOSED = 5;

    private ClaimApi() {
    }

    static void register(StandInServer s) {
        s.company("lp/getlist", ClaimApi::list);
        s.company("lp/jdgzfilter", ClaimApi::filter);
        s.company("lp/detail", ClaimApi::detail);
        s.company("lp/receive", ClaimApi::receive);
        s.company("lp/picdetail", ClaimApi::photos);
        s.company("lp/uplp", ClaimApi::upload);
        s.company("lp/xckc", ClaimApi::dossier);
        s.company("lp/swcheck", req -> review(req, 2, "商务审核"));
        s.company("lp/lpjlcheck", req -> review(req, 3, "理赔支付审核"));
        s.company("lp/cwcheck", req -> review(req, 4, "总经理审核"));
        s.company("lp/shflow", req -> flow(req, "opuserName", "optime", "lped", "note"));
        s.company("lp/jdgzdetail", req -> flow(req, "opuserName", "clbzName", "description", "note", "optime"));
        s.company("lp/lpcount", ClaimApi::count);
        s.raw("/files/claim/", ex -> picture(ex, s.store()));
    }

    /**
     * uid, tag (0 to accept, 1 dossier: the user's own; 2, 3, 6 the three reviews; 7 in progress;
     * 8 closed) -> {state, desc, list:[{id, yhmc, yhdz, pdsj}]}.
     */
    static Object list(Request req) {
        int tag = req.intField("tag", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : req.companyList("claims")) {
            int stage = Store.intOf(c, "clbz", 0);
            boolean own = Store.str(c, "lpyid", "").equals(req.field("uid"));
            if (tag == 0 && stage == 0 && own || tag == 1 && stage == 1 && own || tag == 2 && stage == 2 || tag == 3 && stage == 3
                    || tag == 6 && stage == 4 || tag == 7 && stage < CLOSED || tag == 8 && stage == CLOSED) list.add(row(c));
        }
        return Reply.ok("list", list);
    }

    /** uid, startTime, endTime (dates, each end inclusive), yhmc, yhbh -> the claims in progress dispatched then. */
    static Object filter(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : inRange(req)) if (Store.intOf(c, "clbz", 0) < CLOSED) list.add(row(c));
        return Reply.ok("list", list);
    }

    /** id -> {state, desc, lipei:{the claim}}. */
    static Object detail(Request req) {
        JsonObject c = req.companyFind("claims", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "理赔单不存在");
        JsonObject lipei = c.deepCopy();
        lipei.remove("flow");
        return Reply.ok("lipei", lipei);
    }

    /** id, uid -> {state, desc}: the handler takes a claim not yet taken. */
    static Object receive(Request req) {
        JsonObject c = req.companyFind("claims", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "理赔单不存在");
        if (Store.intOf(c, "clbz", 0) != 0) return Reply.fail("201", "该理赔单已接单");
        c.addProperty("clbz", 1);
        c.addProperty("lpyid", req.intField("uid", 0));
        c.addProperty("qrsj", LocalDateTime.now().format(TIME));
        step(req, c, "接单", "理赔员已接单", "", 0);
        return Reply.of("200", "接单成功");
    }

    /** id, zpms -> {state, desc, lpimg:[{picUrl, ptime, zpms, lpId}]}. */
    static Object photos(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : pictures(req, req.field("id", ""), req.field("zpms", ""))) {
            JsonObject row = new JsonObject();
            String path = Store.str(p, "path", "/files/claim/" + Store.str(p, "id", ""));
            row.addProperty("picUrl", req.server.baseUrl() + path);
            row.add("ptime", p.get("ptime"));
            row.add("zpms", p.get("zpms"));
            row.add("lpId", p.get("lpId"));
            list.add(row);
        }
        return Reply.ok("lpimg", list);
    }

    /** "pic" parts, id, zpms, uid -> {state, desc}. */
    static Object upload(Request req) {
        JsonObject c = req.companyFind("claims", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "理赔单不存在");
        if (req.files.isEmpty()) return Reply.fail("201", "照片不能为空");
        for (Request.FilePart part : req.files) {
            JsonObject p = new JsonObject();
            p.addProperty("companyId", Integer.parseInt(req.companyId));
            p.add("lpId", c.get("id"));
            p.addProperty("zpms", req.intField("zpms", 0));
            p.addProperty("suId", req.intField("uid", 0));
            p.addProperty("ptime", LocalDateTime.now().format(TIME));
            p.addProperty("data", Base64.getEncoder().encodeToString(part.bytes()));
            req.store.add("claimPics", p);
        }
        return Reply.of("200", "上传成功");
    }

    /**
     * id, uid, lpyyj, ssje, ssqkms, status, customerssje, lpje -> {state, desc}: the handler's
     * dossier, with site-survey and dossier photos, goes to the business review.
     */
    static Object dossier(Request req) {
        JsonObject c = req.companyFind("claims", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "理赔单不存在");
        if (Store.intOf(c, "clbz", 0) != 1) return Reply.fail("201", "该理赔单不在卷宗提交环节");
        if (pictures(req, req.field("id"), "0").isEmpty() || pictures(req, req.field("id"), "1").isEmpty()) {
            return Reply.fail("201", "请先上传现场勘查和卷宗照片");
        }
        if (req.field("ssje", "").isEmpty() || req.field("lpje", "").isEmpty()) return Reply.fail("201", "请填写受损金额和理赔金额");
        c.addProperty("lpyyj", req.intField("lpyyj", 0));
        c.addProperty("sflp", req.intField("lpyyj", 0));
        c.addProperty("status", req.intField("status", 0));
        c.addProperty("ssqkms", req.field("ssqkms", ""));
        for (String k : new String[] {"ssje", "lpje", "customerssje"}) c.addProperty(k, Double.parseDouble(req.field(k, "0")));
        c.addProperty("clbz", 2);
        step(req, c, "卷宗提交", "现场勘查与卷宗已提交", req.field("ssqkms", ""), 0);
        return Reply.of("200", "提交成功");
    }

    /**
     * id, uid and the stage's review: business (lpje the approved amount, swshyj), payment
     * (jlsp 1 pass / 0 refuse, jlspyj), general manager (cwjlsp, cwjlyj) -> {state, desc}. A pass
     * moves the claim to the next stage (after the manager's it is closed); a refusal sends it
     * back to the handler's dossier.
     */
    static Object review(Request req, int stage, String name) {
        JsonObject c = req.companyFind("claims", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "理赔单不存在");
        if (Store.intOf(c, "clbz", 0) != stage) return Reply.fail("201", "该理赔单不在" + name + "环节");
        boolean pass;
        String note;
        if (stage == 2) {
            if (req.field("lpje", "").isEmpty()) return Reply.fail("201", "请填写理赔额度");
            c.addProperty("lped", Double.parseDouble(req.field("lpje")));
            c.addProperty("swshyj", note = req.field("swshyj", ""));
            pass = true;
        } else {
            String flag = stage == 3 ? "jlsp" : "cwjlsp";
            pass = req.intField(flag, 0) == 1;
            c.addProperty(flag, pass ? 1 : 0);
            c.addProperty(stage == 3 ? "jlspyj" : "cwjlyj", note = req.field(stage == 3 ? "jlspyj" : "cwjlyj", ""));
        }
        c.addProperty("clbz", pass ? stage + 1 : 1);
        step(req, c, name, pass ? (stage == 4 ? "审核通过，结案" : "审核通过") : "审核未通过，退回卷宗提交", note,
                Double.parseDouble(Store.str(c, "lped", "0")));
        return Reply.of("200", "审核成功");
    }

    /** id -> {state, desc, list}: the claim's steps, each with the named members. */
    static Object flow(Request req, String... keys) {
        JsonObject c = req.companyFind("claims", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "理赔单不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.has("flow") ? c.getAsJsonArray("flow") : new JsonArray()) {
            JsonObject row = new JsonObject();
            for (String k : keys) if (e.getAsJsonObject().has(k)) row.add(k, e.getAsJsonObject().get(k));
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /**
     * uid, startTime, endTime (dates, required), yhmc, yhbh -> {state, desc, lpCount, sbje, lpje}:
     * the claims dispatched then, their damage (ssje) and the approved amounts of the closed ones.
     */
    static Object count(Request req) {
        if (req.field("startTime", "").isEmpty() || req.field("endTime", "").isEmpty()) return Reply.fail("201", "请选择起止时间");
        List<JsonObject> claims = inRange(req);
        double damage = 0, paid = 0;
        for (JsonObject c : claims) {
            damage += Double.parseDouble(Store.str(c, "ssje", "0"));
            if (Store.intOf(c, "clbz", 0) == CLOSED) paid += Double.parseDouble(Store.str(c, "lped", "0"));
        }
        return Reply.ok("lpCount", claims.size(), "sbje", damage, "lpje", paid);
    }

    /** GET /files/claim/ID: an uploaded claim photo. */
    static void picture(HttpExchange ex, Store store) throws IOException {
        JsonObject pic = store.find("claimPics", "id", ex.getRequestURI().getPath().substring("/files/claim/".length()));
        byte[] body = pic == null || !pic.has("data") ? null : Base64.getDecoder().decode(Store.str(pic, "data", ""));
        if (body != null) ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** The company's claims dispatched between startTime and endTime (absent: open), matching yhmc and yhbh. */
    private static List<JsonObject> inRange(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.containing(Store.containing(req.companyList("claims"), "yhmc", req.field("yhmc")), "yhbh", req.field("yhbh"))) {
            LocalDate day = LocalDateTime.parse(Store.str(c, "pdsj", ""), GSON_TIME).toLocalDate();
            if (!req.field("startTime", "").isEmpty() && day.isBefore(LocalDate.parse(req.field("startTime").substring(0, 10)))) continue;
            if (!req.field("endTime", "").isEmpty() && day.isAfter(LocalDate.parse(req.field("endTime").substring(0, 10)))) continue;
            out.add(c);
        }
        return out;
    }

    private static List<JsonObject> pictures(Request req, String claimId, String zpms) {
        return req.store.where("claimPics", "companyId", req.companyId, "lpId", claimId, "zpms", zpms);
    }

    private static JsonObject row(JsonObject c) {
        JsonObject row = new JsonObject();
        for (String k : new String[] {"id", "yhmc", "yhdz", "pdsj"}) row.add(k, c.get(k));
        return row;
    }

    /** Adds a step to the claim's flow, done by the request's user now. */
    private static void step(Request req, JsonObject c, String name, String description, String note, double lped) {
        JsonObject u = req.companyFind("users", "id", req.field("uid", ""));
        JsonObject f = new JsonObject();
        f.addProperty("optime", LocalDateTime.now().format(TIME));
        f.addProperty("opuserName", u == null ? "" : Store.str(u, "userName", ""));
        f.addProperty("clbzName", name);
        f.addProperty("description", description);
        f.addProperty("note", note);
        f.addProperty("lped", lped);
        if (!c.has("flow")) c.add("flow", new JsonArray());
        c.getAsJsonArray("flow").add(f);
    }
}
