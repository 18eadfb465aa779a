/*
 * Reads the class-path lists Maven wrote, unpacks each listed AAR once under build/aars, and
 * copies its jar classes into the main or test class folder. Main AARs also give their res
 * folders, which are rewritten in place, and their manifest package. A single aapt run then
 * compiles the app's resources and every library res folder into resources.ap_, generates the
 * app's R and writes a merged R.txt. That merged table supplies the ids for one R class per
 * library package, and the apk's absolute path is then written among the test classes for
 * Robolectric. R generation reads aapt's output, so the steps must keep this order.
 */
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin, no bash): unpacks the AARs Maven resolved, puts their
 * classes on the class path, compiles the app's and the AARs' resources with Debian's aapt into
 * resources.ap_, writes R for the app and for each library package, and Robolectric's config.
 * Arguments: project folder, build folder.
 */
public class PrepareAndroid {

    /**
     * Framework resource package given to aapt with -I, so references to android: resources
     * resolve against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * args[0] is the project folder and args[1] the build folder; nothing checks them, so fewer
     * than two arguments throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path build = Path.of(args[1]);
        List<Path> aars = aarList(build.resolve("aars.txt"));
        List<Path> testAars = aarList(build.resolve("test-aars.txt"));
        // An AAR on both lists is dropped from the test list, so it is handled only by the main
        // loop and its classes go only into classes; test-only AARs add classes but no resources
        // or R.
        testAars.removeAll(aars);

        Path unpacked = build.resolve("aars");
        Path classes = build.resolve("classes");
        Path testClasses = build.resolve("test-classes");
        List<Path> resDirs = new ArrayList<>();
        // Keyed by unpacked folder in AAR order; when two AARs declare the same package, the first
        // one's R.txt decides that package's R (see written below).
        Map<Path, String> packages = new LinkedHashMap<>();
        for (Path aar : aars) {
            Path dir = unpack(aar, unpacked);
            unjarAll(dir, classes);
            // The rewrite runs on every build, even for an AAR unpacked earlier; it changes
            // nothing the second time because the replaced patterns no longer match.
            if (Files.isDirectory(dir.resolve("res"))) {
                fixAttrFormats(dir.resolve("res"));
                resDirs.add(dir.resolve("res"));
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library R is written only when the manifest names a package and the AAR ships an
            // R.txt; other AARs get no R class.
            if (pkg != null && Files.exists(dir.resolve("R.txt"))) {
                packages.put(dir, pkg);
            }
        }
        for (Path aar : testAars) {
            unjarAll(unpack(aar, unpacked), testClasses);
        }

        Path gen = build.resolve("generated-sources/r");
        Path symbols = build.resolve("r-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Path apk = build.resolve("resources.ap_");
        // -m makes aapt put the app's R.java in package folders under gen; --auto-add-overlay
        // accepts resources that only a later -S folder defines; -S order is the app's res first,
        // then each AAR's in list order, and with several -S folders the first to define a
        // resource wins, so the app's own resources take precedence.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", "29",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", apk.toString(), "-S", project.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(project.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(project.resolve("src/main/assets").toString());
        }
        // inheritIO sends aapt's output to the build console; a non-zero exit stops the build
        // before any library R or test config is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Maps "type/name" to aapt's line with the final app ids, e.g. the line "int string
        // app_name 0x7f0b0001" under the key "string/app_name".
        Map<String, String> merged = readSymbols(symbols.resolve("R.txt"));
        // add returns false for a package already written, so a package shared by several AARs
        // gets one R.java, taken from the first of them.
        Set<String> written = new LinkedHashSet<>();
        for (Map.Entry<Path, String> e : packages.entrySet()) {
            if (written.add(e.getValue())) {
                writeLibraryR(e.getValue(), e.getKey().resolve("R.txt"), merged, gen);
            }
        }

        // Robolectric reads this file from the test class path; the absolute apk path keeps it
        // valid whatever the working directory of the tests.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath() + "\n");
    }

    /**
     * Splits one class-path string on File.pathSeparator and keeps only entries ending in .aar,
     * e.g. "a.jar:b.aar" on Linux gives [b.aar]; a missing file gives an empty list and an empty
     * file gives one empty entry, which is skipped.
     */
    static List<Path> aarList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (Files.exists(file)) {
            for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
                if (s.endsWith(".aar")) {
                    list.add(Path.of(s));
                }
            }
        }
        return list;
    }

    /**
     * The folder is the AAR file name without .aar; .done is written only after unzip returns, so
     * an interrupted unpack is redone on the next build and a finished one is skipped.
     */
    static Path unpack(Path aar, Path into) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = into.resolve(name);
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(aar, dir);
            Files.writeString(dir.resolve(".done"), "");
        }
        return dir;
    }

    /**
     * classes.jar and every jar in libs go into one folder, each entry replacing a same-named file
     * from an earlier jar; a missing classes.jar is skipped.
     */
    static void unjarAll(Path dir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (var s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                unzip(jar, into);
            }
        }
    }

    /**
     * An entry whose normalized path leaves into is skipped, as is everything under META-INF/, so
     * no manifest or signature files land in the class folders; Files.copy reads only the current
     * entry's bytes from the ZipInputStream.
     */
    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                Path out = into.resolve(entry.getName()).normalize();
                if (!out.startsWith(into) || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * aapt v1 rejects a format on an android: attribute inside a declare-styleable, and an
     * &lt;id&gt; tag (it takes &lt;item type="id"&gt;).
     */
    static void fixAttrFormats(Path res) throws IOException {
        // Group 1 keeps name="android: so only the format attribute goes: <attr format="color"
        // name="android:textColor"/> becomes <attr name="android:textColor"/>; it matches only
        // when format comes directly before name with one space, and any such attr in a values
        // file, styleable or not.
        Pattern p = Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:)");
        try (var s = Files.walk(res)) {
            // Only .xml files whose parent folder name starts with values, e.g. values or
            // values-v21.
            for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                    && x.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String fixed = p.matcher(text).replaceAll("<attr $1").replaceAll("<id name=", "<item type=\"id\" name=");
                // Unchanged files are not written back, so they keep their timestamps.
                if (!fixed.equals(text)) {
                    Files.writeString(f, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }

    /**
     * The first package="..." found anywhere in the manifest text wins; a missing file or
     * attribute gives null.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** type/name -> the line's declaration and value, from an R.txt. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Lines look like "int id tvName 0x7f080123" or "int[] styleable Foo { 0x1, 0x2 }"; a
            // limit of 4 keeps the whole array in parts[3], shorter lines are ignored and a
            // repeated key keeps the later line.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                map.put(parts[1] + "/" + parts[2], line);
            }
        }
        return map;
    }

    /**
     * The library's R.txt decides only which symbols to declare; values come from merged so they
     * match the ids aapt gave in resources.ap_, and library symbols absent from merged are left
     * out. Fields are public static without final.
     */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> merged, Path gen) throws IOException {
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        for (String key : readSymbols(rTxt).keySet()) {
            String line = merged.get(key);
            if (line == null) {
                continue;
            }
            String[] parts = line.split(" ", 4);
            // Array values lose their braces and are wrapped again, e.g. "{0x1,0x2}" becomes "{
            // 0x1,0x2 }"; int values are copied unchanged.
            String value = parts[0].equals("int[]") ? "{ " + parts[3].replaceAll("[{}]", "").trim() + " }" : parts[3];
            // One nested class per resource type, in the order types first appear in the library's
            // R.txt.
            types.computeIfAbsent(parts[1], t -> new StringBuilder())
                    .append("    public static ").append(parts[0]).append(' ').append(parts[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        // Package a.b.c is written to gen/a/b/c/R.java, replacing the file from any earlier build.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.toString());
    }
}
