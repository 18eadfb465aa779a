// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A company server's customer data endpoints (CustomerDataInquireService; the install screens
 * read the same records through InstallService). Collections, each record with companyId:
 * customers.json (id, yhbh, yhmc, yhzt, yhdz, lxr, lxdh, djl, djldh, txfs, rcno, yjfa,
 * serviceArea, fqtz = the zone drawing's path, e.g. /files/fqtz/1.png, ...), customerServices.json
 * (cuId + the service fields: lwrq, fwStart, fwEnd, fwzq, nbzfwf, yybfsj, yycfsj, ...),
 * alarmZones.json (cuId, fqbh, fqlx, fqwz, sbxh, ttlx, ttsl, beizhu), videoZones.json (cuId, fqbh,
 * azwz, jkqy, sbmc, sbxh, sbsl, beizhu), deviceDescs.json (cuId, zjxh, zjwz, dywz, ...; the host
 * models offered come from deviceModels.json, see InstallSiteApi) and
 * childPermissions.json (userId, tag, permission {flag: 0/1}: the sub-grid flags of a user).
 */
public final class CustomerDataApi {
    private CustomerDataApi() {
    }

    static void register(StandInServer s) {
        s.company("permission/childshiro", CustomerDataApi::childPermission);
        s.company("install/getcustomerinfo", CustomerDataApi::customers);
        s.company("install/getcusinfo", CustomerDataApi::customer);
        s.company("install/cusfwxxinfo", CustomerDataApi::service);
        s.company("install/bjlist", req -> zones(req, "alarmZones"));
        s.company("install/bjfqdetail", req -> zone(req, "alarmZones", "fqzl"));
        s.company("install/splist", req -> zones(req, "videoZones"));
        s.company("install/spfqdetail", req -> zone(req, "videoZones", "fqzlsp"));
        s.company("install/fqtzdetail", CustomerDataApi::drawing);
        s.company("install/sbsmdetail", CustomerDataApi::deviceDesc);
    }

    /** userId, tag -> {state, desc, permission:{flag: 0/1}} (no record: every flag absent, i.e. 0). */
    static Object childPermission(Request req) {
        String userId = req.field("userId", "");
        if (req.companyFind("users", "id", userId) == null) return Reply.fail("201", "用户不存在");
        JsonObject p = req.companyFind("childPermissions", "userId", userId, "tag", req.field("tag", ""));
        return Reply.ok("permission", p == null ? new JsonObject() : p.getAsJsonObject("permission"));
    }

    /** userId, customer (part of a name) -> {state, desc, list:[{id, yhbh, yhmc}]}. */
    static Object customers(Request req) {
        if (req.companyFind("users", "id", req.field("userId", "")) == null) return Reply.fail("201", "用户不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Store.containing(req.companyList("customers"), "yhmc", req.field("customer", ""))) {
            JsonObject item = new JsonObject();
            item.add("id", c.get("id"));
            item.addProperty("yhbh", Store.str(c, "yhbh", ""));
            item.addProperty("yhmc", Store.str(c, "yhmc", ""));
            list.add(item);
        }
        return Reply.ok("list", list);
    }

    /** id (customer) -> {state, desc, cus:{the customer record}}. */
    static Object customer(Request req) {
        JsonObject c = req.companyFind("customers", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "客户不存在");
        return Reply.ok("cus", c);
    }

    /** cuId -> {state, desc, fwxx:{the customer's service record}}. */
    static Object service(Request req) {
        JsonObject s = req.companyFind("customerServices", "cuId", req.field("cuId", ""));
        if (s == null) return Reply.fail("201", "该客户暂无服务信息");
        return Reply.ok("fwxx", s);
    }

    /** cuId -> {state, desc, list:[the customer's zones, by zone number]}. */
    static Object zones(Request req, String collection) {
        if (req.companyFind("customers", "id", req.field("cuId", "")) == null) return Reply.fail("201", "客户不存在");
        List<JsonObject> list = req.store.where(collection, "companyId", req.companyId, "cuId", req.field("cuId", ""));
        list.sort((a, b) -> Store.str(a, "fqbh", "").compareTo(Store.str(b, "fqbh", "")));
        return Reply.ok("list", list);
    }

    /** id (zone) -> {state, desc, key:{the zone}}. */
    static Object zone(Request req, String collection, String key) {
        JsonObject z = req.companyFind(collection, "id", req.field("id", ""));
        if (z == null) return Reply.fail("201", "防区不存在");
        return Reply.ok(key, z);
    }

    /** id (customer) -> {state, desc, fqtz: the drawing's URL}; refused while the customer has none. */
    static Object drawing(Request req) {
        JsonObject c = req.companyFind("customers", "id", req.field("id", ""));
        if (c == null) return Reply.fail("201", "客户不存在");
        String path = Store.str(c, "fqtz", "");
        if (path.isEmpty()) return Reply.fail("201", "该客户暂无防区图纸");
        String photo = Store.str(c, "mtzPhoto", "");
        return Reply.ok("fqtz", path.startsWith("/") ? req.server.baseUrl() + path : path,
                "mtzPhoto", photo.startsWith("/") ? req.server.baseUrl() + photo : photo.isEmpty() ? null : photo);
    }

    /**
     * cuId (, tag) -> {state, desc, sbzl:{the customer's device description, empty while it has
     * none}, zjxhs:[{sbxh} the host models]}.
     */
    static Object deviceDesc(Request req) {
        JsonObject d = req.companyFind("deviceDescs", "cuId", req.field("cuId", ""));
        return Reply.ok("sbzl", d == null ? new JsonObject() : d, "zjxhs", req.store.where("deviceModels", "companyId", req.companyId, "sbmc", "报警主机"));
    }
}
