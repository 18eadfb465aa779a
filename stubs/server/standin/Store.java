// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * In-memory data: named collections of JSON objects, seeded from data/&lt;collection&gt;.json
 * (each a JSON array of objects). Records have an integer "id"; company data carries "companyId".
 * Values are compared by their string form, so 1 and "1" match.
 */
public final class Store {
    private final Map<String, List<JsonObject>> data = new TreeMap<>();
    private Path dir;

    /** The data folder: system property standin.data, default stubs/server/data (project root). */
    public static Path defaultDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/server/data"));
    }

    /** Reads every *.json file of the folder as one collection named after the file. */
    public static Store load(Path dir) {
        Store s = new Store();
        s.dir = dir;
        s.read();
        return s;
    }

    /** Drops every change and reads the data folder again (tests start from the seed data). */
    public synchronized void reset() {
        data.clear();
        read();
    }

    private void read() {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path f : files) {
                String name = f.getFileName().toString().replaceFirst("\\.json$", "");
                try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                    for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray()) collection(name).add(e.getAsJsonObject());
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stand-in data could not be read from " + dir.toAbsolutePath()
                    + " (set -Dstandin.data=<folder>)", e);
        }
    }

    private List<JsonObject> collection(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** All records of a collection (the list is a copy; the records are the stored ones). */
    public synchronized List<JsonObject> list(String collection) {
        return new ArrayList<>(collection(collection));
    }

    /** Records matching all key/value pairs, e.g. where("users", "companyId", 1, "type", 0). */
    public synchronized List<JsonObject> where(String collection, Object... keyValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : collection(collection)) if (matches(o, keyValues)) out.add(o);
        return out;
    }

    /** The first record matching all key/value pairs, or null. */
    public synchronized JsonObject find(String collection, Object... keyValues) {
        for (JsonObject o : collection(collection)) if (matches(o, keyValues)) return o;
        return null;
    }

    /** Adds a record, giving it the next integer "id" of the collection; returns it. */
    public synchronized JsonObject add(String collection, JsonObject obj) {
        int max = 0;
        for (JsonObject o : collection(collection)) max = Math.max(max, intOf(o, "id", 0));
        obj.addProperty("id", max + 1);
        collection(collection).add(obj);
        return obj;
    }

    /** Copies the members of changes into the record with that id; returns it, or null. */
    public synchronized JsonObject update(String collection, Object id, JsonObject changes) {
        JsonObject o = find(collection, "id", id);
        if (o != null) for (Map.Entry<String, JsonElement> e : changes.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    /** Removes the record with that id; true if there was one. */
    public synchronized boolean remove(String collection, Object id) {
        return collection(collection).removeIf(o -> matches(o, new Object[] {"id", id}));
    }

    /** Page number page (1-based) of rows items; rows &lt;= 0 means everything. */
    public static <T> List<T> page(List<T> all, int page, int rows) {
        if (rows <= 0) return all;
        int from = Math.max(0, (page - 1) * rows);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    /** Records whose key's text contains text (all of them when text is null or empty). */
    public static List<JsonObject> containing(List<JsonObject> list, String key, String text) {
        if (text == null || text.isEmpty()) return list;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (str(o, key, "").contains(text)) out.add(o);
        return out;
    }

    /** A member as a string (dflt when absent or null). */
    public static String str(JsonObject o, String key, String dflt) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A member as an int (dflt when absent or not a number). */
    public static int intOf(JsonObject o, String key, int dflt) {
        try {
            return Integer.parseInt(str(o, key, "").trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static boolean matches(JsonObject o, Object[] keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String want = keyValues[i + 1] == null ? null : String.valueOf(keyValues[i + 1]);
            if (want == null ? o.has((String) keyValues[i]) && !o.get((String) keyValues[i]).isJsonNull()
                    : !want.equals(str(o, (String) keyValues[i], null))) return false;
        }
        return true;
    }
}
