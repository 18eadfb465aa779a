// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * A company server's endpoints for the data of an installed site (InstallService, during
 * construction); the reading ones shared with the customer data screens are in CustomerDataApi.
 * Collections, each record with companyId: customers.json (the site's base data, see
 * CustomerDataApi; ywy/sgy with ywyName/sgyName, fqtz and mtzPhoto the paths of the zone drawing
 * and shop-front photo), customerServices.json, alarmZones.json, videoZones.json, deviceDescs.json,
 * alarmDevices.json (cuId, sbmc, sbxh, sbsl, status 1 active / 2 frozen, ownership 1 company / 2
 * customer), videoDevices.json (cuId, sbmc, sbxh, sbsl, sbgs the owner), deviceModels.json (the
 * catalogue: sbmc, sbxh), dicts.json (tag 2 customer kind, 3 zone type, 8 communication, 9 main
 * business: dictValue) and flowCards.json (the company's SIM cards: sim).
 */
public final class InstallSiteApi {
    private InstallSiteApi() {
    }

    static void register(StandInServer s) {
        s.company("install/editcustomer", InstallSiteApi::saveCustomer);
        s.company("install/getmainscope", req -> Reply.ok("list", req.store.where("dicts", "companyId", req.companyId, "tag", req.field("tag", ""))));
        s.company("install/getperson", req -> Reply.ok("list", people(req, null)));
        s.company("install/getkhzksgy", InstallSiteApi::workers);
        s.company("install/getllk", InstallSiteApi::flowCards);
        s.company("install/savecusfwxx", InstallSiteApi::saveService);
        s.company("install/sbxxlist", req -> devices(req, "alarmDevices"));
        s.company("install/spsblist", req -> devices(req, "videoDevices"));
        s.company("install/bjsbdetail", req -> CustomerDataApi.zone(req, "alarmDevices", "bjsb"));
        s.company("install/spsbdetail", req -> CustomerDataApi.zone(req, "videoDevices", "spsb"));
        s.company("install/savefqzl", req -> save(req, "alarmZones", "fqbh", "fqlx", "fqwz", "sbxh", "ttsl", "ttlx", "beizhu"));
        s.company("install/savefqzlsp", req -> save(req, "videoZones", "fqbh", "azwz", "jkqy", "sbmc", "sbxh", "sbsl", "ldfq", "beizhu"));
        s.company("install/savesbxx", req -> save(req, "alarmDevices", "sbmc", "sbxh", "sbsl", "status", "ownership"));
        s.company("install/savespsb", req -> save(req, "videoDevices", "sbmc", "sbxh", "sbsl", "sbgs"));
        s.company("install/getsbmc", InstallSiteApi::deviceNames);
        s.company("install/getsbxh", req -> Reply.ok("list", req.store.where("deviceModels", "companyId", req.companyId, "sbmc", req.field("sbmc", ""))));
        s.company("install/savesbzl", InstallSiteApi::saveDeviceDesc);
        s.company("install/uploadfqtz", InstallSiteApi::uploadDrawing);
    }

    /** id (the customer), its base fields, ywy, sgy -> {state, desc}. */
    static Object saveCustomer(Request req) {
        JsonObject c = req.companyFind("customers", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "客户不存在");
        InstallApi.copy(req, c, "yhmc", "htmc", "yhlx", "zyfw", "yhdz", "dzfw", "lxr", "lxdh", "email", "ykdh", "djl", "djldh", "txfs", "rcno");
        for (String key : new String[] {"ywy", "sgy"}) {
            if (req.intField(key, 0) == 0) continue;
            c.addProperty(key, req.intField(key, 0));
            c.addProperty(key + "Name", InstallApi.name(req, c, key));
        }
        return Reply.of("200", "保存成功");
    }

    /** userId -> {state, desc, sgy:[{csId, csName}]}: the construction workers of the user's department. */
    static Object workers(Request req) {
        JsonObject u = req.companyFind("users", "id", req.field("userId", ""));
        if (u == null) return Reply.fail("201", "用户不存在");
        return Reply.ok("sgy", people(req, Store.str(u, "deptIds", "")));
    }

    /** sim (part of a number) -> {state, desc, list:[{sim}]}: the cards no customer uses yet. */
    static Object flowCards(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : Store.containing(req.companyList("flowCards"), "sim", req.field("sim", ""))) {
            if (req.companyFind("customers", "rcno", Store.str(card, "sim", "")) == null) list.add(card);
        }
        return Reply.ok("list", list);
    }

    /** id (the service record, 0 for a new one), cuId, jgrq, yybfsj, yycfsj -> {state, desc}. */
    static Object saveService(Request req) {
        if (req.companyFind("customers", "id", req.field("cuId", "")) == null) return Reply.fail("201", "客户不存在");
        JsonObject s = req.companyFind("customerServices", "cuId", req.field("cuId", ""));
        if (s == null) {
            s = new JsonObject();
            s.addProperty("companyId", Integer.parseInt(req.companyId));
            s.addProperty("cuId", req.intField("cuId", 0));
            req.store.add("customerServices", s);
        }
        InstallApi.copy(req, s, "jgrq", "yybfsj", "yycfsj");
        s.addProperty("updateTime", LocalDateTime.now().format(InstallApi.TIME));
        return Reply.of("200", "保存成功");
    }

    /** cuId -> {state, desc, list:[the customer's devices]}. */
    static Object devices(Request req, String collection) {
        if (req.companyFind("customers", "id", req.field("cuId", "")) == null) return Reply.fail("201", "客户不存在");
        return Reply.ok("list", req.store.where(collection, "companyId", req.companyId, "cuId", req.field("cuId", "")));
    }

    /** id (0 or absent: a new record), cuId, the fields -> {state, desc}; numbers stay numbers. */
    static Object save(Request req, String collection, String... fields) {
        if (req.companyFind("customers", "id", req.field("cuId", "")) == null) return Reply.fail("201", "客户不存在");
        JsonObject r = req.intField("id", 0) == 0 ? null : req.companyFind(collection, "id", req.field("id"));
        if (r == null && req.intField("id", 0) != 0) return Reply.fail("201", "记录不存在");
        if (r == null) {
            r = new JsonObject();
            r.addProperty("companyId", Integer.parseInt(req.companyId));
            r.addProperty("cuId", req.intField("cuId", 0));
            req.store.add(collection, r);
        }
        for (String f : fields) {
            String v = req.field(f);
            if (v == null) continue;
            if (v.matches("\\d+") && !f.equals("fqbh") && !f.equals("ldfq")) r.addProperty(f, Integer.parseInt(v));
            else r.addProperty(f, v);
        }
        r.addProperty("updateTime", LocalDateTime.now().format(InstallApi.TIME));
        return Reply.of("200", "保存成功");
    }

    /** -> {state, desc, list:[{sbmc}]}: the device names of the catalogue. */
    static Object deviceNames(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : req.companyList("deviceModels")) {
            if (list.stream().noneMatch(n -> Store.str(n, "sbmc", "").equals(Store.str(m, "sbmc", "")))) {
                JsonObject n = new JsonObject();
                n.add("sbmc", m.get("sbmc"));
                list.add(n);
            }
        }
        return Reply.ok("list", list);
    }

    /** cuId, zjxh, zjwz, dywz -> {state, desc}: the customer's device description. */
    static Object saveDeviceDesc(Request req) {
        if (req.companyFind("customers", "id", req.field("cuId", "")) == null) return Reply.fail("201", "客户不存在");
        JsonObject d = req.companyFind("deviceDescs", "cuId", req.field("cuId", ""));
        if (d == null) {
            d = new JsonObject();
            d.addProperty("companyId", Integer.parseInt(req.companyId));
            d.addProperty("cuId", req.intField("cuId", 0));
            req.store.add("deviceDescs", d);
        }
        InstallApi.copy(req, d, "zjxh", "zjwz", "dywz");
        d.addProperty("updateTime", LocalDateTime.now().format(InstallApi.TIME));
        return Reply.of("200", "保存成功");
    }

    /** id (the customer), "pic" parts -> {state, desc}: the zone drawing, then the shop-front photo. */
    static Object uploadDrawing(Request req) {
        JsonObject c = req.companyFind("customers", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "客户不存在");
        if (req.files.isEmpty()) return Reply.fail("201", "照片不能为空");
        String[] keys = {"fqtz", "mtzPhoto"};
        for (int i = 0; i < Math.min(keys.length, req.files.size()); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("companyId", Integer.parseInt(req.companyId));
            p.add("cuId", c.get("id"));
            p.addProperty("pname", req.files.get(i).filename());
            p.addProperty("data", Base64.getEncoder().encodeToString(req.files.get(i).bytes()));
            c.addProperty(keys[i], "/files/install/" + req.store.add("installPics", p).get("id").getAsString());
        }
        return Reply.of("200", "上传成功");
    }

    /** The company's users (of the department, when given) as {csId, csName}. */
    private static List<JsonObject> people(Request req, String deptId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : req.companyList("users")) {
            if (deptId != null && !deptId.equals(Store.str(u, "deptIds", ""))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("csId", Store.intOf(u, "id", 0));
            p.addProperty("csName", Store.str(u, "userName", ""));
            list.add(p);
        }
        return list;
    }
}
