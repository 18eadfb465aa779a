// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A company server's MainService endpoints. users.json holds one record per account and company:
 * id (= userId), companyId, account (the login name), userName (the person's name), deptIds
 * (-1 = no department chosen; "3,4" = several), deptName, signId (the open sign, 0 = none), type,
 * permission {flag: 0/1}, onlineTime.
 * messages.json holds the pushed messages: companyId, userId, orderId, type, title, content,
 * time, read (0/1), receiveTime.
 */
public final class MainApi {
    private MainApi() {
    }

    static void register(StandInServer s) {
        s.company("login/info", MainApi::userInfo);
        s.company("permission/shiro", MainApi::permission);
        s.company("apimsg/online", MainApi::online);
        s.company("apimsg/loginpush", MainApi::unreadMessages);
        s.company("apimsg/save", MainApi::messageReceived);
        s.company("bp/scheduledcalls", MainApi::distance);
    }

    /** userName (the account) -> {state, desc, user:{userId, companyId, companyName, ...}}. */
    static Object userInfo(Request req) {
        String account = req.field("userName", "");
        JsonObject u = req.companyFind("users", "account", account);
        if (u == null) return Reply.fail("201", "该账号不属于本公司");
        JsonObject company = req.store.find("companies", "id", req.companyId);
        JsonObject user = new JsonObject();
        user.addProperty("userId", Store.intOf(u, "id", 0));
        user.addProperty("companyId", Store.intOf(company, "id", 0));
        user.add("companyName", company.get("companyName"));
        user.addProperty("signId", Store.intOf(u, "signId", 0) == 0 ? -1 : Store.intOf(u, "signId", 0)); // -1 = not signed in
        user.addProperty("deptIds", Integer.parseInt(Store.str(u, "deptIds", "-1").split(",")[0])); // the first chosen
        user.add("userName", u.get("userName"));
        user.addProperty("deptName", Store.str(u, "deptName", ""));
        user.addProperty("type", Store.intOf(u, "type", 0));
        JsonArray companyList = new JsonArray();          // the account's companies (FunctionFragment's menu)
        JsonObject acc = req.store.find("accounts", "userName", account);
        for (JsonElement id : acc == null ? new JsonArray() : acc.getAsJsonArray("companyIds")) {
            JsonObject c = req.store.find("companies", "id", id.getAsString());
            if (c == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("companyId", Store.intOf(c, "id", 0));
            item.add("companyName", c.get("companyName"));
            companyList.add(item);
        }
        user.add("companyList", companyList);
        return Reply.ok("user", user);
    }

    /** userId -> {state, desc, permission:{customer, fee, map, ..., report}} (flags 0/1). */
    static Object permission(Request req) {
        JsonObject u = req.companyFind("users", "id", req.field("userId", ""));
        if (u == null) return Reply.fail("201", "用户不存在");
        JsonObject flags = u.has("permission") ? u.getAsJsonObject("permission").deepCopy() : new JsonObject();
        for (String f : new String[] {"customer", "fee", "map", "contract", "oneClick", "install", "weixiu",
                "chaiji", "chujing", "xunjian", "invoice", "lipei", "dingwei", "report"}) {
            if (!flags.has(f)) flags.addProperty(f, 0);
        }
        return Reply.ok("permission", flags);
    }

    /** userId, msgTime -> {state, desc}; stores msgTime as the user's onlineTime. */
    static Object online(Request req) {
        JsonObject u = req.companyFind("users", "id", req.field("userId", ""));
        if (u == null) return Reply.fail("201", "用户不存在");
        JsonObject change = new JsonObject();
        change.addProperty("onlineTime", req.field("msgTime", ""));
        req.store.update("users", u.get("id").getAsString(), change);
        return Reply.ok();
    }

    /** userId -> {state, desc, str, list:[message records not yet read]}. */
    static Object unreadMessages(Request req) {
        List<JsonObject> unread = req.store.where("messages", "companyId", req.companyId,
                "userId", req.field("userId", ""), "read", 0);
        return Reply.ok("str", unread.size() + "条未读消息", "list", unread);
    }

    /** login_userID, gdId, type, msg_receiveTime -> {state, desc}; marks those messages read. */
    static Object messageReceived(Request req) {
        for (JsonObject m : req.store.where("messages", "companyId", req.companyId, "userId", req.field("login_userID", ""),
                "orderId", req.field("gdId", ""), "type", req.field("type", ""))) {
            JsonObject change = new JsonObject();
            change.addProperty("read", 1);
            change.addProperty("receiveTime", req.field("msg_receiveTime", ""));
            req.store.update("messages", m.get("id").getAsString(), change);
        }
        return Reply.ok();
    }

    /** userId, orderId, distance -> {state, desc}; adds a record to the distances collection. */
    static Object distance(Request req) {
        JsonObject d = new JsonObject();
        d.addProperty("companyId", Integer.parseInt(req.companyId));
        d.addProperty("userId", req.intField("userId", 0));
        d.addProperty("orderId", req.intField("orderId", 0));
        d.addProperty("distance", Double.parseDouble(req.field("distance", "0")));
        req.store.add("distances", d);
        return Reply.ok();
    }
}
