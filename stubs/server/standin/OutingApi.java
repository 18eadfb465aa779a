// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * A company server's outing endpoints (OutingBusinessService, PhotoService): uninstall (type 2),
 * repair (3), call-out (4) and inspection (5) orders, each kept in its own collection with the
 * fields ReportApi reads (see there) and these: the worker's user id (cjr, wxy, cjy, xjyId) and
 * name (cjrName, wxyName, cjyName, xjy), pfsj (dispatched), receiveTime (received; xjjjsj for
 * inspections), clbz (0 new, 1 received, 2 done; 5 done for uninstalls), note [{note, optime,
 * opuserName}] (comments), and per type: uninstallOrders.json cjzl (1 normal, 2 urgent), cjzlstr,
 * cjfl, opuserName, beizhu, sbxx [{id, sbmc, sbxh, sbsl}] (devices to remove), flow [{optime,
 * opuserName, note}]; repairOrders.json pfrName, pressing, deptId, zxbz (centre remark), sbbgqk;
 * policeOrders.json pfryName, fqbh, fqwz; inspectionOrders.json (cuId, yhbh, yhmc, pfrId, pfr,
 * pfsj, xjnr, xjyId, xjy, xjsj, xjjjsj, xjddsj, status 1 to inspect, 2 inspecting, 4 done, gzms,
 * jjfa). The customer (customers.json, by cuId) gives address, coordinates and zone drawing.
 * On-site photos go to outingPics (orderType 2-5, orderId, ptime, shjg, shyj, pos, lng, lat, data =
 * the bytes in base64), served at /files/outing/ID; an order is committed only with photos.
 */
public final class OutingApi {
    private static final String[] ORDERS = {"uninstallOrders", "repairOrders", "policeOrders", "inspectionOrders"};
    private static final String[] WORKER = {"cjr", "wxy", "cjy", "xjyId"};
    private static final String[] WORKER_NAME = {"cjrName", "wxyName", "cjyName", "xjy"};
    /** The list row's own field of each type, after id, yhmc, pfsj, receiveTime and clbz. */
    private static final String[] ROW = {"cjzl", "gzms", "jqpd", "xjnr"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OutingApi() {
    }

    static void register(StandInServer s) {
        s.company("bp/ywlist2", OutingApi::list);
        s.company("bp/c20", req -> detail(req, 2));
        s.company("bp/c16", req -> detail(req, 3));
        s.company("bp/c12", req -> detail(req, req.intField("type", 4)));
        s.company("bp/c11", OutingApi::receive);
        s.company("bp/c21", req -> commit(req, 2, "sgjg", "beizhu"));
        s.company("bp/c17", req -> commit(req, 3, "gzyy", "jjfa", "clqk", "wxlx"));
        s.company("bp/c8", req -> commit(req, 4, "sfwb", "wbyy", "clnr", "xcms"));
        s.company("bp/c22", req -> commit(req, 5, "gzms", "jjfa"));
        s.company("bp/up", OutingApi::upload);
        s.company("bp/c18", OutingApi::comment);
        s.company("bp/transferorder", OutingApi::transfer);
        s.company("bp/savetrack", OutingApi::track);
        s.company("bp/getxjcustomer", OutingApi::customers);
        s.company("bp/sendxj", OutingApi::dispatchInspection);
        s.raw("/files/outing/", ex -> picture(ex, s.store()));
    }

    /**
     * userId, type, customer (part of the shop name), clbz (1 pending, 9 history; types 2-4) or
     * status (1 pending, 4 done; type 5) -> {state, desc, list}: the worker's orders, newest first.
     */
    static Object list(Request req) {
        int type = req.intField("type", 0);
        if (type < 2 || type > 5) return Reply.fail("201", "工单类型错误");
        boolean history = req.intField("clbz", 0) == 9 || req.intField("status", 0) == 4;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Store.containing(req.companyList(ORDERS[type - 2]), "yhmc", req.field("customer", ""))) {
            if (!Store.str(o, WORKER[type - 2], "").equals(req.field("userId")) || done(o, type) != history) continue;
            JsonObject row = copy(o, "id", "yhmc", "pfsj", "receiveTime", "clbz", "xjjjsj", "status", ROW[type - 2]);
            list.add(row);
        }
        list.sort((a, b) -> Store.str(b, "pfsj", "").compareTo(Store.str(a, "pfsj", "")));
        return Reply.with(list.isEmpty() ? Reply.of("200", "暂无数据") : Reply.ok(), "list", list);
    }

    /**
     * userId, id (, type 4 or 5 for bp/c12) -> {state, desc, ...}: uninstall chaiji, sbxx, sxs,
     * flow, note; repair Weixiu, sxcj, note; call-out chujing, sxcj, fqzl (the customer's alarm
     * zones); inspection xunjian, sxs. sfjd is 1 once received.
     */
    static Object detail(Request req, int type) {
        if (type < 2 || type > 5) return Reply.fail("201", "工单类型错误");
        JsonObject o = req.companyFind(ORDERS[type - 2], "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "工单不存在");
        JsonObject order = o.deepCopy();
        for (String k : new String[] {"sbxx", "flow", "note"}) order.remove(k);
        order.addProperty("sfjd", Store.str(o, type == 5 ? "xjjjsj" : "receiveTime", "").isEmpty() ? 0 : 1);
        JsonObject c = req.companyFind("customers", "id", Store.str(o, "cuId", ""));
        if (c != null) {
            for (String k : new String[] {"yhdz", "yhbhself"}) if (!order.has(k)) order.add(k, c.get(k));
            order.addProperty("lng0", Store.str(c, "lng", ""));
            order.addProperty("lat0", Store.str(c, "lat", ""));
            String drawing = Store.str(c, "fqtz", "");
            order.addProperty("tuzi", drawing.startsWith("/") ? req.server.baseUrl() + drawing : drawing);
        }
        JsonArray photos = photos(req, type, o);
        switch (type) {
            case 2:
                String[] states = {"待接单", "已接单"};
                order.addProperty("clbzName", Store.intOf(o, "clbz", 0) == 5 ? "已完成" : states[Math.min(1, Store.intOf(o, "clbz", 0))]);
                return Reply.ok("chaiji", order, "sbxx", array(o, "sbxx"), "sxs", photos, "flow", array(o, "flow"), "note", array(o, "note"));
            case 3:
                return Reply.ok("Weixiu", order, "sxcj", photos, "note", array(o, "note"));
            case 4:
                return Reply.ok("chujing", order, "sxcj", photos,
                        "fqzl", req.store.where("alarmZones", "companyId", req.companyId, "cuId", Store.str(o, "cuId", "")));
            default:
                return Reply.ok("xunjian", order, "sxs", photos);
        }
    }

    /** userId, type, id, signer -> {state, desc}: the worker takes the order (receiveTime, or xjjjsj and status 2). */
    static Object receive(Request req) {
        int type = req.intField("type", 0);
        JsonObject o = type < 2 || type > 5 ? null : req.companyFind(ORDERS[type - 2], "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "工单不存在");
        if (!Store.str(o, WORKER[type - 2], "").equals(req.field("userId"))) return Reply.fail("201", "该工单不属于您");
        String now = LocalDateTime.now().format(TIME);
        if (type == 5) {
            if (!Store.str(o, "xjjjsj", "").isEmpty()) return Reply.fail("201", "该工单已接单");
            o.addProperty("xjjjsj", now);
            o.addProperty("status", 2);
        } else {
            if (!Store.str(o, "receiveTime", "").isEmpty()) return Reply.fail("201", "该工单已接单");
            o.addProperty("receiveTime", now);
            o.addProperty("clbz", 1);
            o.addProperty("signer", req.field("signer", ""));
            if (type == 2) flow(req, o, "接单");
        }
        return Reply.of("200", "接单成功");
    }

    /**
     * userId, id and the report's fields -> {state, desc}: a received order with on-site photos is
     * done (uninstall ctrq and clbz 5, devices sbs (comma list) removed; repair sfwc 1, wcsj;
     * call-out uptime, sfcj 1, cjddsj; inspection status 4, xjsj).
     */
    static Object commit(Request req, int type, String... fields) {
        JsonObject o = req.companyFind(ORDERS[type - 2], "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "工单不存在");
        if (!Store.str(o, WORKER[type - 2], "").equals(req.field("userId"))) return Reply.fail("201", "该工单不属于您");
        if (Store.str(o, type == 5 ? "xjjjsj" : "receiveTime", "").isEmpty()) return Reply.fail("201", "请先接单");
        if (done(o, type)) return Reply.fail("201", "该工单已提交");
        if (photos(req, type, o).isEmpty()) return Reply.fail("201", "请先上传现场照片");
        for (String f : fields) o.addProperty(f, req.field(f, ""));
        String now = LocalDateTime.now().format(TIME);
        switch (type) {
            case 2:
                o.addProperty("ctrq", now);
                o.addProperty("clbz", 5);
                List<String> removed = List.of(req.field("sbs", "").split(","));
                for (JsonElement d : array(o, "sbxx")) d.getAsJsonObject().addProperty("sfcc", removed.contains(Store.str(d.getAsJsonObject(), "id", "")) ? 1 : 0);
                flow(req, o, "提交拆机报告：" + req.field("sgjg", ""));
                break;
            case 3:
                o.addProperty("sfwc", 1);
                o.addProperty("wcsj", now);
                o.addProperty("clbz", 2);
                break;
            case 4:
                o.addProperty("uptime", now);
                o.addProperty("sfcj", 1);
                o.addProperty("clbz", 2);
                if (Store.str(o, "cjddsj", "").isEmpty()) o.addProperty("cjddsj", now);
                break;
            default:
                o.addProperty("status", 4);
                o.addProperty("xjsj", now);
        }
        return Reply.of("200", "提交成功");
    }

    /** "pic" parts, type (102-105: the order type + 100), id, userId, pos, lng, lat -> {state, desc}. */
    static Object upload(Request req) {
        int type = req.intField("type", 0) - 100;
        JsonObject o = type < 2 || type > 5 ? null : req.companyFind(ORDERS[type - 2], "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "工单不存在");
        if (req.files.isEmpty()) return Reply.fail("201", "照片不能为空");
        for (Request.FilePart part : req.files) {
            JsonObject p = new JsonObject();
            p.addProperty("companyId", Integer.parseInt(req.companyId));
            p.addProperty("orderType", type);
            p.add("orderId", o.get("id"));
            p.addProperty("suId", req.intField("userId", 0));
            p.addProperty("ptime", LocalDateTime.now().format(TIME));
            p.addProperty("shjg", 0);
            for (String k : new String[] {"pos", "lng", "lat"}) p.addProperty(k, req.field(k, ""));
            p.addProperty("data", Base64.getEncoder().encodeToString(part.bytes()));
            req.store.add("outingPics", p);
        }
        return Reply.of("200", "上传成功");
    }

    /** userId, id, type (the order type), note -> {state, desc}: adds a comment to the order. */
    static Object comment(Request req) {
        int type = req.intField("type", 0);
        JsonObject o = type < 2 || type > 5 ? null : req.companyFind(ORDERS[type - 2], "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "工单不存在");
        if (req.field("note", "").trim().isEmpty()) return Reply.fail("201", "留言不能为空");
        JsonObject n = new JsonObject();
        n.addProperty("note", req.field("note"));
        n.addProperty("optime", LocalDateTime.now().format(TIME));
        n.addProperty("opuser", req.intField("userId", 0));
        n.addProperty("opuserName", userName(req, req.field("userId", "")));
        array(o, "note").add(n);
        return Reply.of("200", "留言成功");
    }

    /**
     * userId, orderId, orderType (3 or 4), transferCause, receiverId -> {state, desc}: the order
     * goes to the receiver, not yet received.
     */
    static Object transfer(Request req) {
        int type = req.intField("orderType", 0);
        JsonObject o = type != 3 && type != 4 ? null : req.companyFind(ORDERS[type - 2], "id", req.field("orderId", ""));
        if (o == null) return Reply.fail("201", "工单不存在");
        JsonObject to = req.companyFind("users", "id", req.field("receiverId", ""));
        if (to == null) return Reply.fail("201", "请选择接收人");
        if (req.field("transferCause", "").isEmpty()) return Reply.fail("201", "请输入转单原因");
        o.add(WORKER[type - 2], to.get("id"));
        o.add(WORKER_NAME[type - 2], to.get("userName"));
        o.addProperty("receiveTime", "");
        o.addProperty("clbz", 0);
        o.addProperty("transferCause", req.field("transferCause"));
        return Reply.of("200", "转单成功");
    }

    /** userId, orderId, distance (metres to the customer) -> {state, desc}; kept as the call-out's trackDistance. */
    static Object track(Request req) {
        JsonObject o = req.companyFind("policeOrders", "id", req.field("orderId", ""));
        if (o == null) return Reply.fail("201", "工单不存在");
        o.addProperty("trackDistance", req.intField("distance", 0));
        return Reply.ok();
    }

    /** userId, yhmc or yhbh (parts of them) -> {state, desc, list:[{id, yhmc, yhdz}]}: the company's customers. */
    static Object customers(Request req) {
        if (req.field("yhmc", "").isEmpty() && req.field("yhbh", "").isEmpty()) return Reply.fail("201", "请输入查询条件");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Store.containing(Store.containing(req.companyList("customers"), "yhmc", req.field("yhmc")), "yhbh", req.field("yhbh"))) {
            list.add(copy(c, "id", "yhmc", "yhdz"));
        }
        return Reply.with(list.isEmpty() ? Reply.of("200", "暂无数据") : Reply.ok(), "list", list);
    }

    /** userId, cuId, yhmc, xjnr -> {state, desc}: a new inspection order of that customer for the user. */
    static Object dispatchInspection(Request req) {
        JsonObject c = req.companyFind("customers", "id", req.field("cuId", ""));
        if (c == null) return Reply.fail("201", "客户不存在");
        if (req.field("xjnr", "").isEmpty()) return Reply.fail("201", "巡检内容必填");
        JsonObject o = copy(c, "yhbh", "yhmc", "yhdz");
        o.addProperty("companyId", Integer.parseInt(req.companyId));
        o.add("cuId", c.get("id"));
        String name = userName(req, req.field("userId", ""));
        o.addProperty("pfrId", req.intField("userId", 0));
        o.addProperty("pfr", name);
        o.addProperty("pfsj", LocalDateTime.now().format(TIME));
        o.addProperty("xjnr", req.field("xjnr"));
        o.addProperty("xjyId", req.intField("userId", 0));
        o.addProperty("xjy", name);
        o.addProperty("xjjjsj", "");
        o.addProperty("status", 1);
        req.store.add("inspectionOrders", o);
        return Reply.of("200", "派单成功");
    }

    /** GET /files/outing/ID: an uploaded on-site photo. */
    static void picture(HttpExchange ex, Store store) throws IOException {
        JsonObject pic = store.find("outingPics", "id", ex.getRequestURI().getPath().substring("/files/outing/".length()));
        byte[] body = pic == null ? null : Base64.getDecoder().decode(Store.str(pic, "data", ""));
        if (body != null) ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    private static boolean done(JsonObject o, int type) {
        switch (type) {
            case 2: return !Store.str(o, "ctrq", "").isEmpty();
            case 3: return Store.intOf(o, "sfwc", 0) == 1;
            case 4: return !Store.str(o, "uptime", "").isEmpty();
            default: return Store.intOf(o, "status", 0) == 4;
        }
    }

    /** The order's photos as the detail lists give them: {pname (the URL), ptime, suId, shjg, shyj}. */
    private static JsonArray photos(Request req, int type, JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonObject p : req.store.where("outingPics", "companyId", req.companyId, "orderType", type, "orderId", Store.str(o, "id", ""))) {
            JsonObject row = copy(p, "ptime", "suId", "shjg", "shyj");
            row.addProperty("pname", req.server.baseUrl() + "/files/outing/" + Store.str(p, "id", ""));
            out.add(row);
        }
        return out;
    }

    /** The order's array member (made when absent). */
    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static void flow(Request req, JsonObject o, String note) {
        JsonObject f = new JsonObject();
        f.addProperty("optime", LocalDateTime.now().format(TIME));
        f.addProperty("opuserName", userName(req, req.field("userId", "")));
        f.addProperty("note", note);
        array(o, "flow").add(f);
    }

    private static String userName(Request req, String userId) {
        JsonObject u = req.companyFind("users", "id", userId);
        return u == null ? "" : Store.str(u, "userName", "");
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject row = new JsonObject();
        for (String k : keys) if (o.has(k)) row.add(k, o.get(k).deepCopy());
        return row;
    }
}
