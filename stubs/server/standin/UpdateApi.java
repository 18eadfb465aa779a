// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The update check (appVersions.json: the released versions; the newest is answered) and the
 * file server of the fixed address (pages and contract files under data/files/).
 */
public final class UpdateApi {
    private UpdateApi() {
    }

    static void register(StandInServer s) {
        s.route("/update/api/app/checkVersion", UpdateApi::checkVersion);
        s.raw("/files/", UpdateApi::file);
    }

    /**
     * companyId -> {ret:"200", appVersion:{verName, verCode, verUrl (its full address), verDesc}}
     * of the newest release.
     */
    static Object checkVersion(Request req) {
        JsonObject newest = null;
        for (JsonObject v : req.store.list("appVersions")) {
            if (newest == null || Store.intOf(v, "verCode", 0) > Store.intOf(newest, "verCode", 0)) {
                newest = v;
            }
        }
        if (newest != null) {
            newest = newest.deepCopy();
            newest.addProperty("verUrl", req.server.baseUrl() + Store.str(newest, "verUrl", ""));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", newest == null ? "201" : "200");
        reply.add("appVersion", newest);
        return reply;
    }

    /** GET /files/&lt;path&gt;: the file under data/files/, or 404. */
    static void file(HttpExchange ex) throws IOException {
        Path root = Store.defaultDir().resolve("files").toAbsolutePath().normalize();
        Path f = root.resolve(ex.getRequestURI().getPath().substring("/files/".length())).normalize();
        boolean found = f.startsWith(root) && Files.isRegularFile(f);
        byte[] body = found ? Files.readAllBytes(f) : "not found".getBytes();
        ex.getResponseHeaders().set("Content-Type", f.toString().endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream");
        ex.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
