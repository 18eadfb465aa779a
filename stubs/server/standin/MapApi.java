// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;

/**
 * A company server's map and coordinate endpoints (MapService, CoordinateService) over
 * customers.json: one record per customer site with id, companyId, yhbh (customer number), yhmc
 * (name), yhlx (kind), status (1 active, 0 frozen), yhdz (address), lxr/lxdh (contact, phone),
 * lng/lat (the site's coordinate as text, empty when not yet known) and pos (the address the
 * coordinate was taken at).
 */
public final class MapApi {
    private MapApi() {
    }

    static void register(StandInServer s) {
        s.company("bp/c40", MapApi::merchants);
        s.company("bp/c30", MapApi::queryCoordinate);
        s.company("bp/c31", MapApi::updateCoordinate);
    }

    /** userId -> {state, desc, list:[the company's customers]}. */
    static Object merchants(Request req) {
        if (req.companyFind("users", "id", req.field("userId", "")) == null) return Reply.fail("201", "用户不存在");
        return Reply.ok("list", req.companyList("customers"));
    }

    /** userId, yhbh -> {state, desc, customer:{yhbh, yhmc, status, yhdz, lxr, lxdh, lng, lat, ...}}. */
    static Object queryCoordinate(Request req) {
        if (req.companyFind("users", "id", req.field("userId", "")) == null) return Reply.fail("201", "用户不存在");
        JsonObject customer = req.companyFind("customers", "yhbh", req.field("yhbh", ""));
        if (customer == null) return Reply.fail("201", "未查询到该用户");
        return Reply.ok("customer", customer);
    }

    /** userId, yhbh, lng, lat, pos -> {state, desc}; stores the coordinate and its address on the customer. */
    static Object updateCoordinate(Request req) {
        if (req.companyFind("users", "id", req.field("userId", "")) == null) return Reply.fail("201", "用户不存在");
        JsonObject customer = req.companyFind("customers", "yhbh", req.field("yhbh", ""));
        if (customer == null) return Reply.fail("201", "未查询到该用户");
        JsonObject change = new JsonObject();
        change.addProperty("lng", req.field("lng", ""));
        change.addProperty("lat", req.field("lat", ""));
        change.addProperty("pos", req.field("pos", ""));
        req.store.update("customers", customer.get("id").getAsString(), change);
        return Reply.of("200", "坐标更新成功");
    }
}
