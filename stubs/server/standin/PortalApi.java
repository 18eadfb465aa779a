// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The portal (the app's LoginService and PasswordService): accounts.json holds the accounts
 * (userName, passWord = MD5 hex of SALT + password, companyIds), companies.json the companies.
 */
public final class PortalApi {
    /** The salt the app's login screen puts before the typed password (LoginFragment.getPassword). */
    public static final String SALT = "PASSWORD_SALT_PLACEHOLDER";

    private PortalApi() {
    }

    static void register(StandInServer s) {
        s.portal("api/app/login", PortalApi::login);
        s.portal("api/app/c10", PortalApi::changePassword);
    }

    /** userName, passWord -> {state, desc, company:[{id, companyName, app}]}. */
    static Object login(Request req) {
        JsonObject account = req.store.find("accounts", "userName", req.field("userName", ""));
        if (account == null || !Store.str(account, "passWord", "").equalsIgnoreCase(req.field("passWord", ""))) {
            return Reply.fail("201", "用户名或密码错误");
        }
        JsonArray companies = new JsonArray();
        for (JsonElement id : account.getAsJsonArray("companyIds")) {
            JsonObject c = req.store.find("companies", "id", id.getAsString());
            if (c == null) continue;
            JsonObject bean = new JsonObject();
            bean.add("id", c.get("id"));
            bean.add("companyName", c.get("companyName"));
            bean.addProperty("app", req.server.companyUrl(id.getAsString()));
            companies.add(bean);
        }
        return Reply.ok("company", companies);
    }

    /** username, oldPass, newPass (MD5 hex) -> {state, desc}; the new hash replaces the old. */
    static Object changePassword(Request req) {
        JsonObject account = req.store.find("accounts", "userName", req.field("username", ""));
        String oldPass = req.field("oldPass", ""), newPass = req.field("newPass", "");
        if (account == null) return Reply.fail("201", "用户不存在");
        if (!Store.str(account, "passWord", "").equalsIgnoreCase(oldPass)) return Reply.fail("201", "原密码错误");
        if (newPass.isEmpty()) return Reply.fail("201", "新密码不能为空");
        JsonObject change = new JsonObject();
        change.addProperty("passWord", newPass.toLowerCase());
        req.store.update("accounts", account.get("id").getAsString(), change);
        return Reply.of("200", "密码修改成功");
    }

    /** MD5 of SALT + password as lower-case hex, as the app sends it and accounts.json stores it. */
    public static String passwordHash(String password) {
        return md5(SALT + password);
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
