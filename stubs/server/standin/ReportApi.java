// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A company server's report endpoints (ReportService): every figure is counted from the order
 * records, each with companyId, cuId (its customer, whose serviceArea groups the rows), yhbh,
 * yhmc and times as "yyyy-MM-dd HH:mm:ss". policeOrders.json: pfsj (dispatched), receiveTime,
 * cjddsj (arrived), uptime (handled), cjy/cjyName (the call-out worker), deptId/deptName, sfcj
 * (1 = went out), sfwb (the site judgement: "人为误报", "非人为误报" or a real alarm), alarmTime,
 * jqnr, jqpd, signer, yhdz; the distances MainApi stores (orderId, metres) add up to the
 * kilometres. repairOrders.json: pfsj, ydwcrq (date due), sfwc (1 = done), wcsj (done at), wxlx.
 * uninstallOrders.json: ctrq (removed at). installOrders.json: installType ("0" new, "1" back to
 * the network), ktTime (opened at), azrName (installer). startTime/endTime (dates or times,
 * each end inclusive) and installTime (a date prefix, e.g. "2024-05") filter; absent = all.
 */
public final class ReportApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ReportApi() {
    }

    static void register(StandInServer s) {
        s.company("report/cjcount", ReportApi::police);
        s.company("report/wbcount", ReportApi::mistake);
        s.company("report/wxcount", ReportApi::repair);
        s.company("report/installcount", ReportApi::install);
        s.company("report/chaijicount", ReportApi::uninstall);
    }

    /**
     * deptIds (comma list), cjyId, startTime, endTime (on pfsj), tag -> {state, desc, list}: tag 0
     * one row a department (cjyName its workers), 1 one row a worker (pjCount dispatched, cjCount
     * went out, pjdTime and pcjddTime the average minutes to take and to reach, distanceToKm), 2
     * the orders themselves.
     */
    static Object police(Request req) {
        List<String> depts = Arrays.asList(req.field("deptIds", "").split(","));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : inRange(req, "policeOrders", "pfsj")) {
            if (!req.field("deptIds", "").isEmpty() && !depts.contains(Store.str(o, "deptId", ""))) continue;
            if (!req.field("cjyId", "").isEmpty() && !req.field("cjyId").equals(Store.str(o, "cjy", ""))) continue;
            orders.add(o);
        }
        int tag = req.intField("tag", 0);
        if (tag == 2) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders) {
                JsonObject row = copy(o, "id", "jqnr", "jqpd", "cjddsj", "yhmc", "yhbh", "yhdz", "signer", "deptName");
                row.addProperty("sjclsj", Store.str(o, "uptime", ""));
                row.addProperty("csName", Store.str(o, "cjyName", ""));
                row.addProperty("jdys", minutesText(minutes(o, "pfsj", "receiveTime")));
                row.addProperty("cjys", minutesText(minutes(o, "pfsj", "cjddsj")));
                list.add(row);
            }
            return Reply.ok("list", list);
        }
        Map<String, List<JsonObject>> groups = group(orders, o -> Store.str(o, tag == 1 ? "cjy" : "deptId", ""));
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> g : groups.values()) {
            JsonObject row = new JsonObject();
            row.addProperty("deptName", Store.str(g.get(0), "deptName", ""));
            List<String> workers = new ArrayList<>();
            for (JsonObject o : g) if (!workers.contains(Store.str(o, "cjyName", ""))) workers.add(Store.str(o, "cjyName", ""));
            row.addProperty("cjyName", String.join("、", workers));
            int went = 0;
            double metres = 0;
            List<Long> take = new ArrayList<>(), reach = new ArrayList<>();
            for (JsonObject o : g) {
                if (Store.intOf(o, "sfcj", 0) == 1) went++;
                if (minutes(o, "pfsj", "receiveTime") >= 0) take.add(minutes(o, "pfsj", "receiveTime"));
                if (minutes(o, "pfsj", "cjddsj") >= 0) reach.add(minutes(o, "pfsj", "cjddsj"));
                for (JsonObject d : req.store.where("distances", "companyId", req.companyId, "orderId", o.get("id").getAsString())) {
                    metres += d.get("distance").getAsDouble();
                }
            }
            row.addProperty("pjCount", g.size());
            row.addProperty("cjCount", went);
            row.addProperty("pjdTime", minutesText(average(take)));
            row.addProperty("pcjddTime", minutesText(average(reach)));
            row.addProperty("distanceToKm", Math.round(metres / 10) / 100.0);
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /**
     * startTime, endTime (on alarmTime), tag -> {state, desc, list}: tag 0 one row a service area
     * (ct call-outs, frwwbl/rwwbl the non-human/human false alarms in percent of them), 1 the
     * non-human false alarms, 2 the human ones (alarmCount = that customer's such alarms).
     */
    static Object mistake(Request req) {
        List<JsonObject> orders = inRange(req, "policeOrders", "alarmTime");
        int tag = req.intField("tag", 0);
        List<JsonObject> list = new ArrayList<>();
        if (tag == 0) {
            for (Map.Entry<String, List<JsonObject>> g : group(orders, o -> area(req, o)).entrySet()) {
                int unhuman = 0, human = 0;
                for (JsonObject o : g.getValue()) {
                    if (mistakeKind(o) == 1) unhuman++;
                    if (mistakeKind(o) == 2) human++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("serviceArea", g.getKey());
                row.addProperty("serviceAreaCt", customersIn(req, g.getKey()));
                row.addProperty("ct", g.getValue().size());
                row.addProperty("frwwbl", Math.round(unhuman * 10000.0 / g.getValue().size()) / 100.0);
                row.addProperty("rwwbl", Math.round(human * 10000.0 / g.getValue().size()) / 100.0);
                list.add(row);
            }
            return Reply.ok("list", list);
        }
        List<JsonObject> kind = new ArrayList<>();
        for (JsonObject o : orders) if (mistakeKind(o) == tag) kind.add(o);
        Map<String, List<JsonObject>> byCustomer = group(kind, o -> Store.str(o, "cuId", ""));
        for (JsonObject o : kind) {
            JsonObject row = copy(o, "yhmc", "yhbh", "yhdz", "jqnr");
            row.addProperty("bjTime", Store.str(o, "alarmTime", ""));
            row.addProperty("alarmpath", Store.str(o, "sfwb", ""));
            row.addProperty("alarmCount", String.valueOf(byCustomer.get(Store.str(o, "cuId", "")).size()));
            row.addProperty("serviceArea", area(req, o));
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /**
     * startTime, endTime, tag -> {state, desc, list}: tag 0 one row a service area (xdcs dispatched
     * in the period, wccs done in it, wcl their percentage, drwwcs due in it and not done by the
     * due date, ljwwcs dispatched up to its end and still undone), 1 the orders done in the
     * period, 2 those dispatched in it and undone, 3 every undone one dispatched up to its end.
     */
    static Object repair(Request req) {
        List<JsonObject> all = req.companyList("repairOrders");
        List<JsonObject> list = new ArrayList<>();
        int tag = req.intField("tag", 0);
        for (JsonObject o : all) {
            boolean done = Store.intOf(o, "sfwc", 0) == 1;
            if (tag == 1 && done && inRange(req, o, "wcsj")
                    || tag == 2 && !done && inRange(req, o, "pfsj")
                    || tag == 3 && !done && notAfterEnd(req, o, "pfsj")) {
                JsonObject row = copy(o, "yhbh", "wxlx", "ydwcrq");
                row.addProperty("serviceArea", area(req, o));
                list.add(row);
            }
        }
        if (tag != 0) return Reply.ok("list", list);
        for (Map.Entry<String, List<JsonObject>> g : group(all, o -> area(req, o)).entrySet()) {
            int ordered = 0, done = 0, lateDue = 0, undone = 0;
            for (JsonObject o : g.getValue()) {
                boolean isDone = Store.intOf(o, "sfwc", 0) == 1;
                String due = Store.str(o, "ydwcrq", "");
                if (inRange(req, o, "pfsj")) ordered++;
                if (isDone && inRange(req, o, "wcsj")) done++;
                if (!due.isEmpty() && inRange(req, o, "ydwcrq")
                        && (!isDone || cut(Store.str(o, "wcsj", ""), 10).compareTo(cut(due, 10)) > 0)) lateDue++;
                if (!isDone && notAfterEnd(req, o, "pfsj")) undone++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("serviceArea", g.getKey());
            row.addProperty("xdcs", ordered);
            row.addProperty("wccs", done);
            row.addProperty("wcl", ordered == 0 ? 0 : done * 100 / ordered);
            row.addProperty("drwwcs", lateDue);
            row.addProperty("ljwwcs", undone);
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /** installTime (date prefix of ktTime), tag -> tag 0 one row a service area (azs, lyhs, xyhs), 1 the opened orders. */
    static Object install(Request req) {
        List<JsonObject> opened = withPrefix(req, "installOrders", "ktTime");
        List<JsonObject> list = new ArrayList<>();
        if (req.intField("tag", 0) == 1) {
            for (JsonObject o : opened) {
                JsonObject row = copy(o, "yhbh", "azrName");
                row.addProperty("ktTimeStr", Store.str(o, "ktTime", ""));
                list.add(row);
            }
            return Reply.ok("list", list);
        }
        for (Map.Entry<String, List<JsonObject>> g : group(opened, o -> area(req, o)).entrySet()) {
            int back = 0;
            for (JsonObject o : g.getValue()) if ("1".equals(Store.str(o, "installType", ""))) back++;
            JsonObject row = new JsonObject();
            row.addProperty("serviceArea", g.getKey());
            row.addProperty("azs", g.getValue().size());
            row.addProperty("lyhs", back);
            row.addProperty("xyhs", g.getValue().size() - back);
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /** installTime (date prefix of ctrq), tag -> tag 0 one row a service area (cjs), 1 the removed ones. */
    static Object uninstall(Request req) {
        List<JsonObject> removed = withPrefix(req, "uninstallOrders", "ctrq");
        List<JsonObject> list = new ArrayList<>();
        if (req.intField("tag", 0) == 1) {
            for (JsonObject o : removed) {
                JsonObject row = copy(o, "yhbh", "ctrq");
                row.addProperty("serviceArea", area(req, o));
                list.add(row);
            }
            return Reply.ok("list", list);
        }
        for (Map.Entry<String, List<JsonObject>> g : group(removed, o -> area(req, o)).entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("serviceArea", g.getKey());
            row.addProperty("cjs", g.getValue().size());
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /** 1 = a non-human false alarm, 2 = a human one, 0 = none (by the site judgement sfwb). */
    private static int mistakeKind(JsonObject o) {
        String sfwb = Store.str(o, "sfwb", "");
        return sfwb.contains("非人为误报") ? 1 : sfwb.contains("人为误报") ? 2 : 0;
    }

    /** The service area of an order: its customer's, else "未分区". */
    private static String area(Request req, JsonObject order) {
        JsonObject c = req.companyFind("customers", "id", Store.str(order, "cuId", ""));
        return c == null ? "未分区" : Store.str(c, "serviceArea", "未分区");
    }

    private static int customersIn(Request req, String area) {
        int n = 0;
        for (JsonObject c : req.companyList("customers")) if (area.equals(Store.str(c, "serviceArea", "未分区"))) n++;
        return n;
    }

    /** The company's records whose time field lies within startTime..endTime. */
    private static List<JsonObject> inRange(Request req, String collection, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : req.companyList(collection)) if (inRange(req, o, key)) out.add(o);
        return out;
    }

    /** The time is set and within startTime..endTime (compared at the shorter of the two lengths). */
    private static boolean inRange(Request req, JsonObject o, String key) {
        String t = Store.str(o, key, ""), start = req.field("startTime", "");
        int n = Math.min(t.length(), start.length());
        return !t.isEmpty() && cut(t, n).compareTo(cut(start, n)) >= 0 && notAfterEnd(req, o, key);
    }

    private static boolean notAfterEnd(Request req, JsonObject o, String key) {
        String t = Store.str(o, key, ""), end = req.field("endTime", "");
        int n = Math.min(t.length(), end.length());
        return !t.isEmpty() && (end.isEmpty() || cut(t, n).compareTo(cut(end, n)) <= 0);
    }

    private static String cut(String s, int n) {
        return s.length() > n ? s.substring(0, n) : s;
    }

    /** The company's records whose time field is set and starts with installTime. */
    private static List<JsonObject> withPrefix(Request req, String collection, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : req.companyList(collection)) {
            String t = Store.str(o, key, "");
            if (!t.isEmpty() && t.startsWith(req.field("installTime", ""))) out.add(o);
        }
        return out;
    }

    private static Map<String, List<JsonObject>> group(List<JsonObject> list, java.util.function.Function<JsonObject, String> key) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject o : list) groups.computeIfAbsent(key.apply(o), k -> new ArrayList<>()).add(o);
        return groups;
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject row = new JsonObject();
        for (String k : keys) if (o.has(k)) row.add(k, o.get(k).deepCopy());
        return row;
    }

    /** Whole minutes from one time field to another, -1 when either is missing. */
    private static long minutes(JsonObject o, String from, String to) {
        String a = Store.str(o, from, ""), b = Store.str(o, to, "");
        if (a.length() < 19 || b.length() < 19) return -1;
        return Duration.between(LocalDateTime.parse(a.substring(0, 19), TIME), LocalDateTime.parse(b.substring(0, 19), TIME)).toMinutes();
    }

    private static long average(List<Long> values) {
        if (values.isEmpty()) return -1;
        long sum = 0;
        for (long v : values) sum += v;
        return Math.round((double) sum / values.size());
    }

    private static String minutesText(long minutes) {
        return minutes < 0 ? "" : minutes + "分钟";
    }
}
