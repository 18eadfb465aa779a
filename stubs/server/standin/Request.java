// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: its fields (query string, form-urlencoded body, multipart text parts), its file
 * parts, the company it is addressed to (null for the portal and absolute routes) and the store.
 */
public final class Request {

    /** A multipart file part. */
    public record FilePart(String name, String filename, String contentType, byte[] bytes) {
    }

    public final String method;
    /** Path relative to the portal or company prefix, e.g. "login/info". */
    public final String path;
    /**
     * The company id from /company/&lt;id&gt;/, or null; a companyId field naming another company
     * (switched to from the home title) takes its place.
     */
    public String companyId;
    public final StandInServer server;
    public final Store store;
    /** The request's headers (e.g. a token the app sends). */
    public com.sun.net.httpserver.Headers headers;
    public final Map<String, List<String>> fields = new LinkedHashMap<>();
    public final List<FilePart> files = new ArrayList<>();
    /** The body of an application/json request, else null. */
    public JsonObject json;

    private Request(String method, String path, String companyId, StandInServer server) {
        this.method = method;
        this.path = path;
        this.companyId = companyId;
        this.server = server;
        this.store = server.store();
    }

    static Request parse(HttpExchange ex, String path, String companyId, StandInServer server) throws IOException {
        Request r = new Request(ex.getRequestMethod(), path, companyId, server);
        r.headers = ex.getRequestHeaders();
        r.addUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            r.addMultipart(body, boundary.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            r.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json")) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (companyId != null && r.store.find("companies", "id", r.field("companyId", "")) != null) r.companyId = r.field("companyId");
        return r;
    }

    /** The first value of a field, or null. */
    public String field(String name) {
        List<String> v = fields.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String field(String name, String dflt) {
        String v = field(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    public int intField(String name, int dflt) {
        try {
            return Integer.parseInt(field(name, "").trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** All values of a field (repeated fields, e.g. several multipart parts with one name). */
    public List<String> fields(String name) {
        return fields.getOrDefault(name, List.of());
    }

    /** The records of a collection that belong to this request's company. */
    public List<JsonObject> companyList(String collection) {
        return store.where(collection, "companyId", companyId);
    }

    /** The first record of this company matching the key/value pairs, or null. */
    public JsonObject companyFind(String collection, Object... keyValues) {
        Object[] kv = Arrays.copyOf(keyValues, keyValues.length + 2);
        kv[kv.length - 2] = "companyId";
        kv[kv.length - 1] = companyId;
        return store.find(collection, kv);
    }

    private void addField(String name, String value) {
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void addUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            addField(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern CONTENT_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    /** Splits a multipart body: parts with a filename become files, the others fields. */
    private void addMultipart(byte[] body, String boundary) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];           // a leading CRLF makes every delimiter alike
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break; // closing delimiter
            int next = indexOf(data, delim, start);
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers), ct = CONTENT_TYPE.matcher(headers);
            String n = name.find() ? name.group(1) : "";
            if (filename.find()) {
                files.add(new FilePart(n, filename.group(1), ct.find() ? ct.group(1) : null, content));
            } else {
                addField(n, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
