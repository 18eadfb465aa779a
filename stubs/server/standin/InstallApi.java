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
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A company server's install-order endpoints (InstallService). installOrders.json holds one record
 * an order: companyId, type (1 new to the network, 2 back to the network; installType "0"/"1" the
 * same for the reports), the application (azlx, htmc, yhmc, yhdz, province, city, county, fzr,
 * fzrdh, ywy = the salesman's user id, ywydh, ywbm, fwlx, azbz, sfcb 1 = non-standard, cxtj,
 * bgfzr, bgfzrdh, bgdz, bgsbmx), fwxx (its service and fee data), clbz (the state, see STATES),
 * sqtime (applied at), the reviews (zgsh/zgshyj/zgshtime by the supervisor, swsh/swshyj/swshtime
 * when the customer number is given, jlsh/jlshyj by the manager; 0 = agreed, 1 = refused, as the
 * app's menus send them and its InstallExcessAdapter reads them), cuId and yhbh (the
 * customer, once numbered), the dispatch (sfjj 1 = queued to dispatch, deptId, sgy = the worker's
 * user id, pfbz, planAdmisTime, pfsj), the construction (jdzt 1 = taken, zxsh 1 = photos needed,
 * sgbz, sgjg, sgwctime, ktTime, azrName) and flow (its steps, oldest first: clbz, opuser,
 * opuserName, optime, description, note = a refusal's reason). sqtime, planAdmisTime and sgwctime
 * are in Gson's default English form ("Feb 20, 2023 10:00:00 AM"), as the screens parse them;
 * the other times "yyyy-MM-dd HH:mm:ss". installPics.json holds uploaded pictures (orderId or
 * cuId, type, pname, ptime, pos, lng, lat, data = the bytes in base64), served at /files/install/ID.
 * Dispatching reads SignApi's departments.json and signs.json (who is signed in where).
 */
public final class InstallApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter GSON_TIME = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
    static final String ORDERS = "installOrders";

    static final int DRAFT = 100, REFUSED = 105, NEW_REVIEW = 110, BACK_REVIEW = 120, NUMBER = 130, EXCESS = 140,
            TO_DISPATCH = 40, DISPATCHED = 41, DONE = 50;
    /** The states (clbz) an order goes through and their names; 42-45 are construction steps. */
    static final Map<Integer, String> STATES = Map.ofEntries(Map.entry(DRAFT, "待提交"), Map.entry(REFUSED, "已驳回"),
            Map.entry(NEW_REVIEW, "新入网待审核"), Map.entry(BACK_REVIEW, "离网转回待审核"), Map.entry(NUMBER, "待审核放号"),
            Map.entry(EXCESS, "待非标单审核"), Map.entry(TO_DISPATCH, "待派单"), Map.entry(DISPATCHED, "已派单"),
            Map.entry(42, "已布线"), Map.entry(43, "已挂机"), Map.entry(44, "报警系统已调试"), Map.entry(45, "视频设备已开通"),
            Map.entry(DONE, "已完工"));
    /** What comes next in each state (progress tracking). */
    static final Map<Integer, String> NEXT = Map.of(DRAFT, "提交申请", REFUSED, "修改后重新提交", NEW_REVIEW, "主管审核",
            BACK_REVIEW, "主管审核", NUMBER, "审核放号", EXCESS, "非标单审核", TO_DISPATCH, "派单", DISPATCHED, "接单施工");

    private InstallApi() {
    }

    static void register(StandInServer s) {
        s.company("install/saveneworder", req -> saveApplication(req, 1));
        s.company("install/saveoldorder", req -> saveApplication(req, 2));
        s.company("install/getcustomer", InstallApi::oldCustomer);
        s.company("install/saveinstallfwxx", InstallApi::saveService);
        s.company("install/upinsall", InstallApi::uploadPhotos);
        s.company("install/picdel", InstallApi::deletePhoto);
        s.company("install/updateclbz", InstallApi::submit);
        s.company("install/list", InstallApi::list);
        s.company("install/orderdetail", InstallApi::detail);
        s.company("install/recall", InstallApi::recall);
        s.company("install/delete", InstallApi::delete);
        s.company("install/edit", InstallApi::edit);
        s.company("install/check", InstallApi::check);
        s.company("install/ordersort", InstallApi::sorted);
        s.company("install/isurgent", InstallApi::queue);
        s.company("install/getsigndept", InstallApi::signedDepartments);
        s.company("bp/getpersonfordeptsign", InstallApi::signedTeammates);
        s.company("install/sendorders2", InstallApi::dispatch);
        s.company("install/installlist", req -> rows(req, o -> Store.str(o, "sgy", "").equals(req.field("userId"))
                && clbz(o) >= DISPATCHED && clbz(o) < DONE));
        s.company("install/receive", InstallApi::receive);
        s.company("install/installation", InstallApi::construct);
        s.company("install/schedulelist", req -> rows(req, o -> inProgress(o)
                && Store.str(o, "yhmc", "").contains(req.field("search", ""))));
        s.company("install/progressdetails", InstallApi::progress);
        s.company("install/historylist", req -> rows(req, o -> clbz(o) == DONE && Store.str(o, "yhmc", "").contains(req.field("search", ""))
                && (Store.str(o, "sgy", "").equals(req.field("userId")) || Store.str(o, "ywy", "").equals(req.field("userId")))));
        s.company("install/installcount", InstallApi::count);
        s.company("install/installcountlist", InstallApi::countList);
        s.raw("/files/install/", ex -> picture(ex, s.store()));
    }

    /**
     * The application's base information (type 1 new, 2 back to the network: yhbh names the old
     * customer) -> {state, desc, id}: a new order, not yet submitted.
     */
    static Object saveApplication(Request req, int type) {
        JsonObject user = req.companyFind("users", "id", req.field("ywy", ""));
        if (user == null) return Reply.fail("201", "业务员不存在");
        JsonObject o = new JsonObject();
        o.addProperty("companyId", Integer.parseInt(req.companyId));
        if (type == 2) {
            JsonObject c = req.companyFind("customers", "yhbh", req.field("yhbh", ""));
            if (c == null) return Reply.fail("201", "未查询到该用户");
            o.add("cuId", c.get("id"));
        }
        copy(req, o, "azlx", "yhbh", "htmc", "yhmc", "province", "city", "county", "yhdz", "fzr", "fzrdh", "ywydh", "ywbm",
                "fwlx", "azbz", "bgfzr", "bgfzrdh", "bgdz", "bgsbmx");
        o.addProperty("ywy", Store.intOf(user, "id", 0));
        o.addProperty("sfcb", req.intField("sfcb", 0));
        o.addProperty("cxtj", req.intField("cxtj", 0));
        o.addProperty("type", type);
        o.addProperty("installType", type == 1 ? "0" : "1");
        o.addProperty("zxsh", 1);
        o.addProperty("clbz", DRAFT);
        o.addProperty("sqtime", LocalDateTime.now().format(GSON_TIME));
        return Reply.with(Reply.of("200", "保存成功"), "id", req.store.add(ORDERS, o).get("id"));
    }

    /** yhbh -> {state, desc, customer:{the customer record}}. */
    static Object oldCustomer(Request req) {
        JsonObject c = req.companyFind("customers", "yhbh", req.field("yhbh", ""));
        return c == null ? Reply.fail("201", "未查询到该用户") : Reply.ok("customer", c);
    }

    /** pid (the order), the service fields -> {state, desc}; stores them as the order's fwxx. */
    static Object saveService(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("pid", ""));
        if (o == null) return Reply.fail("201", "请先保存基础信息");
        JsonObject fwxx = new JsonObject();
        copy(req, fwxx, "zje", "sbmx", "fybz");
        for (String n : new String[] {"lpe", "bjfwf", "spfwf", "xcf", "azf", "mdf", "qtf"}) {
            if (!req.field(n, "").isEmpty()) fwxx.addProperty(n, Double.parseDouble(req.field(n)));
        }
        fwxx.addProperty("month", req.intField("month", 0));
        fwxx.addProperty("sbsx", req.intField("sbsx", 0));
        o.add("fwxx", fwxx);
        return Reply.of("200", "保存成功");
    }

    /** id, userId, type (0 drawings, 1 number review, 2 construction), position, pos, lng, lat, "pic" parts. */
    static Object uploadPhotos(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "请先保存基础信息");
        if (req.files.isEmpty()) return Reply.fail("201", "照片不能为空");
        for (Request.FilePart part : req.files) {
            JsonObject p = new JsonObject();
            p.addProperty("companyId", Integer.parseInt(req.companyId));
            p.add("orderId", o.get("id"));
            p.addProperty("type", req.intField("type", 0));
            p.addProperty("pname", part.filename());
            p.addProperty("ptime", LocalDateTime.now().format(TIME));
            copy(req, p, "position", "pos", "lng", "lat");
            p.addProperty("data", Base64.getEncoder().encodeToString(part.bytes()));
            req.store.add("installPics", p);
        }
        return Reply.of("200", "上传成功");
    }

    /** pname, id (the order), userId -> {state, desc}; removes that picture of the order. */
    static Object deletePhoto(Request req) {
        JsonObject p = req.companyFind("installPics", "orderId", req.field("id", ""), "pname", req.field("pname", ""));
        if (p == null) return Reply.fail("201", "图片不存在");
        req.store.remove("installPics", p.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /** id, userId, type -> {state, desc}: the salesman submits the order for review. */
    static Object submit(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "订单不存在");
        if (clbz(o) != DRAFT && clbz(o) != REFUSED) return Reply.fail("201", "该申请已提交");
        if (!o.has("fwxx")) return Reply.fail("201", "请先填写服务信息");
        o.addProperty("sqtime", LocalDateTime.now().format(GSON_TIME));
        step(req, o, Store.intOf(o, "type", 1) == 1 ? NEW_REVIEW : BACK_REVIEW, "提交申请", null);
        return Reply.of("200", "提交成功");
    }

    /**
     * userId, state ("0"/"1" one's own new/back applications, "2"-"5" the review lists, "6" the
     * orders to dispatch), sfjj, pageNum, pageSize -> {state, desc, list}, newest first.
     */
    static Object list(Request req) {
        String userId = req.field("userId", "");
        switch (req.field("state", "")) {
            case "0": return rows(req, o -> Store.intOf(o, "type", 1) == 1 && Store.str(o, "ywy", "").equals(userId));
            case "1": return rows(req, o -> Store.intOf(o, "type", 1) == 2 && Store.str(o, "ywy", "").equals(userId));
            case "2": return rows(req, o -> clbz(o) == NEW_REVIEW);
            case "3": return rows(req, o -> clbz(o) == BACK_REVIEW);
            case "4": return rows(req, o -> clbz(o) == EXCESS);
            case "5": return rows(req, o -> clbz(o) == NUMBER);
            case "6": return rows(req, o -> dispatching(o) && sfjj(req, o));
            default: return Reply.fail("201", "参数错误");
        }
    }

    /** id -> {state, desc, install:{the order}, fwxx, installPic:[...], flow:[its steps, newest first]}. */
    static Object detail(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "订单不存在");
        JsonObject install = o.deepCopy();
        install.remove("fwxx");
        install.remove("flow");
        install.addProperty("jdzt", Store.intOf(o, "jdzt", 0));
        install.addProperty("ywyName", name(req, o, "ywy"));
        install.addProperty("sgyName", name(req, o, "sgy"));
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject p : req.store.where("installPics", "companyId", req.companyId, "orderId", o.get("id").getAsString())) {
            JsonObject pic = p.deepCopy();
            pic.remove("data");
            pic.addProperty("picUrl", req.server.baseUrl() + "/files/install/" + p.get("id").getAsString());
            pics.add(pic);
        }
        List<JsonElement> flow = new ArrayList<>();
        flow(o).forEach(flow::add);
        Collections.reverse(flow);
        return Reply.ok("install", install, "fwxx", o.has("fwxx") ? o.get("fwxx") : new JsonObject(), "installPic", pics, "flow", flow);
    }

    /** id, userId -> {state, desc}: takes back an application still waiting for its first review. */
    static Object recall(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "订单不存在");
        if (clbz(o) != NEW_REVIEW && clbz(o) != BACK_REVIEW) return Reply.fail("201", "该申请已审核，不能撤回");
        step(req, o, DRAFT, "撤回申请", null);
        return Reply.of("200", "撤回成功");
    }

    /** id, userId -> {state, desc}: deletes one's own application that is not under way. */
    static Object delete(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "订单不存在");
        if (clbz(o) != DRAFT && clbz(o) != REFUSED) return Reply.fail("201", "该申请已提交，不能删除");
        req.store.remove(ORDERS, o.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /**
     * JSON {id, uid, install:{the application's fields}, fwxx:{the service fields}} -> {state,
     * desc}: an application not yet submitted, recalled or refused is changed and submitted again.
     */
    static Object edit(Request req) {
        JsonObject body = req.json == null ? new JsonObject() : req.json;
        JsonObject o = req.companyFind(ORDERS, "id", Store.str(body, "id", ""));
        if (o == null) return Reply.fail("201", "订单不存在");
        if (clbz(o) != DRAFT && clbz(o) != REFUSED) return Reply.fail("201", "该申请正在办理，不能修改");
        if (body.has("install")) body.getAsJsonObject("install").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        JsonObject fwxx = o.has("fwxx") ? o.getAsJsonObject("fwxx") : new JsonObject();
        if (body.has("fwxx")) body.getAsJsonObject("fwxx").entrySet().forEach(e -> fwxx.add(e.getKey(), e.getValue()));
        o.add("fwxx", fwxx);
        step(req, o, Store.intOf(o, "type", 1) == 1 ? NEW_REVIEW : BACK_REVIEW, "修改后重新提交", null);
        return Reply.of("200", "修改成功");
    }

    /**
     * id, tag (0/1 the supervisor's review of a new/back application: zgsh, zgshyj, sfcb; 2 giving
     * the customer number: swsh, swshyj, yhbh, flag 1 = use an existing number; 3 the manager's
     * review of a non-standard order: jlsh, jlshyj, cbbh 0/1 = refuse to the salesman/supervisor),
     * userId -> {state, desc}; "301" when the number is in use and flag is not 1. Agreed: the
     * order moves on (supervisor -> number -> non-standard review when sfcb is 1 -> dispatch);
     * refused: back to the salesman (or the supervisor) with the opinion as the reason.
     */
    static Object check(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "订单不存在");
        int tag = req.intField("tag", -1);
        int[] waiting = {NEW_REVIEW, BACK_REVIEW, NUMBER, EXCESS};
        if (tag < 0 || tag > 3 || clbz(o) != waiting[tag]) return Reply.fail("201", "该订单不在此审核环节");
        String key = new String[] {"zgsh", "zgsh", "swsh", "jlsh"}[tag];
        if (req.field(key, "").isEmpty()) return Reply.fail("201", "请选择是否同意");
        boolean agreed = req.intField(key, 1) == 0;
        String yhbh = req.field("yhbh", "");
        JsonObject c = req.companyFind("customers", "yhbh", yhbh);
        if (agreed && tag == 2 && yhbh.isEmpty()) return Reply.fail("201", "请输入用户编号");
        if (agreed && tag == 2 && c != null && req.intField("flag", 0) != 1) return Reply.fail("301", "该用户编号已存在");
        String opinion = req.field(key + "yj", "");
        o.addProperty(key, req.intField(key, 0));
        o.addProperty(key + "yj", opinion);
        o.addProperty(key + "time", LocalDateTime.now().format(TIME));
        if (tag < 3) o.addProperty("sfcb", req.intField("sfcb", 0));
        if (!agreed) {
            int back = tag == 3 && req.intField("cbbh", 0) == 1 ? waiting[Store.intOf(o, "type", 1) - 1] : REFUSED;
            step(req, o, back, "审核不同意", opinion.isEmpty() ? "审核不同意" : opinion);
            return Reply.of("200", "审核完成");
        }
        if (tag == 2) {
            if (c == null) c = req.store.add("customers", customer(req, o, yhbh));
            o.add("cuId", c.get("id"));
            o.addProperty("yhbh", yhbh);
        }
        int next = tag < 2 ? NUMBER : tag == 2 && Store.intOf(o, "sfcb", 0) == 1 ? EXCESS : TO_DISPATCH;
        if (next == TO_DISPATCH) o.addProperty("sfjj", 0);
        step(req, o, next, "审核同意", null);
        return Reply.of("200", "审核完成");
    }

    /**
     * userId, clbz, sfjj, tag (0 the orders to dispatch, 1 those in progress) -> {state, desc,
     * list}: the orders in that state.
     */
    static Object sorted(Request req) {
        int state = req.intField("clbz", -1);
        return rows(req, o -> clbz(o) == state && (req.intField("tag", 0) == 1 ? inProgress(o) : dispatching(o) && sfjj(req, o)));
    }

    /** id, userId, sfjj 1/0 -> {state, desc}: queues an order to dispatch, or takes it back. */
    static Object queue(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null || !dispatching(o)) return Reply.fail("201", "该订单不在派单环节");
        o.addProperty("sfjj", req.intField("sfjj", 0));
        return Reply.of("200", req.intField("sfjj", 0) == 1 ? "已移至待派发" : "已移回未派发");
    }

    /**
     * type (the departments' serviceType, 1 install) -> {state, desc, list:[{deptId, deptName}]}:
     * the departments of that kind someone is signed in at (an open sign of SignApi's signs.json).
     */
    static Object signedDepartments(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sign : openSigns(req, null)) {
            JsonObject dept = req.companyFind("departments", "id", Store.str(sign, "deptId", ""));
            if (dept == null || !req.field("type", "").isEmpty() && !req.field("type").equals(Store.str(dept, "serviceType", ""))
                    || list.stream().anyMatch(d -> Store.str(d, "deptId", "").equals(Store.str(sign, "deptId", "")))) continue;
            JsonObject d = new JsonObject();
            d.add("deptId", sign.get("deptId"));
            d.add("deptName", dept.get("deptName"));
            list.add(d);
        }
        return Reply.ok("list", list);
    }

    /** deptId -> {state, desc, list:[{csId, csName}]}: the people signed in at the department. */
    static Object signedTeammates(Request req) {
        if (req.field("deptId", "").isEmpty()) return Reply.fail("201", "请先选择部门");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sign : openSigns(req, req.field("deptId"))) {
            JsonObject p = new JsonObject();
            p.add("csId", sign.get("suId"));
            p.add("csName", sign.get("signerName"));
            list.add(p);
        }
        return Reply.ok("list", list);
    }

    /**
     * id, userId, state (0 dispatch to sgy of deptId, with pfbz and planAdmisTimeStr; 1 cancel the
     * dispatch) -> {state, desc}.
     */
    static Object dispatch(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null || !dispatching(o)) return Reply.fail("201", "该订单不在派单环节");
        if (req.intField("state", 0) == 1) {
            if (!o.has("sgy")) return Reply.fail("201", "该订单尚未派发");
            o.remove("sgy");
            o.addProperty("jdzt", 0);
            step(req, o, clbz(o) == DISPATCHED ? TO_DISPATCH : clbz(o), "取消派单", null);
            return Reply.of("200", "已取消派单");
        }
        if (clbz(o) == DISPATCHED) return Reply.fail("201", "已派单,不可重复派发");
        if (req.field("deptId", "").isEmpty()) return Reply.fail("201", "请选择部门");
        JsonObject worker = req.companyFind("users", "id", req.field("sgy", ""));
        if (worker == null || openSigns(req, req.field("deptId")).stream().noneMatch(g -> Store.str(g, "suId", "").equals(req.field("sgy")))) {
            return Reply.fail("201", "请选择施工人员");
        }
        o.add("sgy", worker.get("id"));
        o.addProperty("deptId", req.intField("deptId", 0));
        o.addProperty("pfbz", req.field("pfbz", ""));
        o.addProperty("pfsj", LocalDateTime.now().format(TIME));
        o.addProperty("jdzt", 0);
        if (!req.field("planAdmisTimeStr", "").isEmpty()) {
            o.addProperty("planAdmisTime", LocalDateTime.parse(req.field("planAdmisTimeStr"), TIME).format(GSON_TIME));
        }
        step(req, o, clbz(o) == TO_DISPATCH ? DISPATCHED : clbz(o), "派单给" + Store.str(worker, "userName", ""), null);
        return Reply.of("200", "派单成功");
    }

    /** userId, id, tag 1 take / 0 turn down -> {state, desc}: the worker's answer to a dispatch. */
    static Object receive(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""), "sgy", req.field("userId", ""));
        if (o == null) return Reply.fail("201", "该工单未派给您");
        if (req.intField("tag", 0) == 1) {
            o.addProperty("jdzt", 1);
            step(req, o, clbz(o), "接单", null);
            return Reply.of("200", "接单成功");
        }
        o.remove("sgy");
        o.addProperty("jdzt", 0);
        step(req, o, clbz(o) == DISPATCHED ? TO_DISPATCH : clbz(o), "拒单", null);
        return Reply.of("200", "已拒单");
    }

    /** userId, id, sgbz, sgjg (1 finished, 0 not), azry -> {state, desc}: the worker's result. */
    static Object construct(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""), "sgy", req.field("userId", ""));
        if (o == null) return Reply.fail("201", "该工单未派给您");
        if (Store.intOf(o, "jdzt", 0) != 1) return Reply.fail("201", "请先接单");
        o.addProperty("sgbz", req.field("sgbz", ""));
        o.addProperty("sgjg", req.intField("sgjg", 0));
        if (req.intField("sgjg", 0) != 1) {
            step(req, o, clbz(o), "施工未完成", req.field("sgbz", ""));
            return Reply.of("200", "提交成功");
        }
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("sgwctime", now.format(GSON_TIME));
        o.addProperty("ktTime", now.format(TIME));
        o.addProperty("azrName", req.field("azry", ""));
        step(req, o, DONE, "施工完成", null);
        return Reply.of("200", "提交成功");
    }

    /** id -> {state, desc, node: the next step, list:[its steps, oldest first, with clbzName]}. */
    static Object progress(Request req) {
        JsonObject o = req.companyFind(ORDERS, "id", req.field("id", ""));
        if (o == null) return Reply.fail("201", "订单不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : flow(o)) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("clbzName", STATES.getOrDefault(Store.intOf(s, "clbz", 0), ""));
            list.add(s);
        }
        String node = clbz(o) > 41 && clbz(o) < DONE ? "施工" : NEXT.getOrDefault(clbz(o), "");
        return Reply.ok("node", node, "list", list);
    }

    /**
     * startTime, endTime (dates, inclusive, on sqtime) -> {state, desc, installCount, sgCount,
     * ktCount, bxCount, gjCount, bjtsCount}: submitted orders, waiting for construction, finished,
     * wired, host hung, alarm system tested.
     */
    static Object count(Request req) {
        String[] names = {"installCount", "sgCount", "ktCount", "bxCount", "gjCount", "bjtsCount"};
        JsonObject reply = Reply.ok();
        for (int tag = 0; tag < names.length; tag++) {
            reply.addProperty(names[tag], counted(req, tag).size());
        }
        return reply;
    }

    /** startTime, endTime, tag (the figure, as in count), pageNum, pageSize -> {state, desc, list:[{yhbh, yhmc}]}. */
    static Object countList(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : counted(req, req.intField("tag", 0))) {
            JsonObject row = new JsonObject();
            row.addProperty("yhbh", Store.str(o, "yhbh", ""));
            row.addProperty("yhmc", Store.str(o, "yhmc", ""));
            list.add(row);
        }
        return Reply.ok("list", Store.page(list, req.intField("pageNum", 1), req.intField("pageSize", 0)));
    }

    /** GET /files/install/ID: an uploaded picture. */
    static void picture(HttpExchange ex, Store store) throws IOException {
        JsonObject pic = store.find("installPics", "id", ex.getRequestURI().getPath().substring("/files/install/".length()));
        byte[] body = pic == null ? null : Base64.getDecoder().decode(Store.str(pic, "data", ""));
        if (body != null) ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** The company's orders the filter keeps, newest first and paged, as list rows. */
    private static Object rows(Request req, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : req.companyList(ORDERS)) {
            if (!keep.test(o)) continue;
            JsonObject row = o.deepCopy();
            row.remove("fwxx");
            row.remove("flow");
            row.addProperty("clbzName", STATES.getOrDefault(clbz(o), ""));
            list.add(0, row);
        }
        return Reply.ok("list", Store.page(list, req.intField("pageNum", 1), req.intField("pageSize", 0)));
    }

    /** The orders counted by a statistics figure, within the request's dates. */
    private static List<JsonObject> counted(Request req, int tag) {
        String from = req.field("startTime", ""), to = req.field("endTime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : req.companyList(ORDERS)) {
            String day = LocalDateTime.parse(Store.str(o, "sqtime", ""), GSON_TIME).toLocalDate().toString();
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            int s = clbz(o);
            boolean in = tag == 0 ? s != DRAFT && s != REFUSED : tag == 1 ? s == TO_DISPATCH || s == DISPATCHED
                    : tag == 2 ? s == DONE : s == 39 + tag;
            if (in) out.add(o);
        }
        return out;
    }

    /** Moves the order to a state and adds the step to its flow. */
    private static void step(Request req, JsonObject o, int state, String description, String note) {
        JsonObject user = req.companyFind("users", "id", req.field("userId", req.json == null ? "" : Store.str(req.json, "uid", "")));
        JsonObject s = new JsonObject();
        s.addProperty("clbz", state);
        s.addProperty("opuser", user == null ? 0 : Store.intOf(user, "id", 0));
        s.addProperty("opuserName", user == null ? "" : Store.str(user, "userName", ""));
        s.addProperty("optime", LocalDateTime.now().format(TIME));
        s.addProperty("description", description);
        if (note != null) s.addProperty("note", note);
        flow(o).add(s);
        o.addProperty("clbz", state);
    }

    private static JsonArray flow(JsonObject o) {
        if (!o.has("flow")) o.add("flow", new JsonArray());
        return o.getAsJsonArray("flow");
    }

    /** A new customer from a numbered application. */
    private static JsonObject customer(Request req, JsonObject o, String yhbh) {
        JsonObject c = new JsonObject();
        c.addProperty("companyId", Integer.parseInt(req.companyId));
        c.addProperty("yhbh", yhbh);
        for (String[] k : new String[][] {{"yhmc", "yhmc"}, {"yhdz", "yhdz"}, {"htmc", "htmc"}, {"lxr", "fzr"}, {"lxdh", "fzrdh"},
                {"ywy", "ywy"}, {"serviceArea", "county"}}) {
            if (o.has(k[1])) c.add(k[0], o.get(k[1]));
        }
        c.addProperty("status", 1);
        c.addProperty("yhzt", "正常");
        return c;
    }

    /** The company's signs not yet signed out (at the department, when given). */
    private static List<JsonObject> openSigns(Request req, String deptId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sign : req.companyList("signs")) {
            if (!sign.has("signEndTime") && (deptId == null || deptId.equals(Store.str(sign, "deptId", "")))) out.add(sign);
        }
        return out;
    }

    /** The user name of the user id in the order's key, or "". */
    static String name(Request req, JsonObject o, String key) {
        JsonObject u = o.has(key) ? req.companyFind("users", "id", Store.str(o, key, "")) : null;
        return u == null ? "" : Store.str(u, "userName", "");
    }

    /** Copies the request's fields that are present as text. */
    static void copy(Request req, JsonObject to, String... names) {
        for (String n : names) if (req.field(n) != null) to.addProperty(n, req.field(n));
    }

    static int clbz(JsonObject o) {
        return Store.intOf(o, "clbz", 0);
    }

    private static boolean dispatching(JsonObject o) {
        return clbz(o) >= TO_DISPATCH && clbz(o) < DONE;
    }

    private static boolean inProgress(JsonObject o) {
        return clbz(o) != DRAFT && clbz(o) != REFUSED && clbz(o) != DONE;
    }

    private static boolean sfjj(Request req, JsonObject o) {
        return req.field("sfjj", "").isEmpty() || req.field("sfjj").equals(Store.str(o, "sfjj", "0"));
    }
}
