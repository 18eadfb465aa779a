// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;

/** Replies shaped like the app's beans: every reply has "state" ("200" = success) and "desc". */
public final class Reply {
    private Reply() {
    }

    /** {state:"200", desc:"执行成功！", key1:value1, ...}; values are turned into JSON with Gson. */
    public static JsonObject ok(Object... keyValues) {
        return with(of("200", "执行成功！"), keyValues);
    }

    /** {state:state, desc:desc} for a failure; the app shows desc to the user. */
    public static JsonObject fail(String state, String desc) {
        return of(state, desc);
    }

    /** Adds key/value pairs to a reply and returns it. */
    public static JsonObject with(JsonObject reply, Object... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            reply.add((String) keyValues[i], StandInServer.GSON.toJsonTree(keyValues[i + 1]));
        }
        return reply;
    }

    /** {state:state, desc:desc}, e.g. of("200", "密码修改成功") for a success with its own message. */
    public static JsonObject of(String state, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("desc", desc);
        return o;
    }
}
