/*
 * Prepares the Android libraries and resources so that plain javac can build the app. main first
 * unpacks every AAR, collecting the R package of each library that has resources and each res
 * folder it extracted. writePublicXml then joins two maps: givenIds, with the numbers already
 * fixed in the R sources, and existing, with the resources actually found in the res folders. aapt
 * gets the generated public-res folder ahead of the app and library folders, so those numbers
 * hold. The static fields are set by main and read by givenIds, so they must be assigned before
 * any other method runs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling:
 * unzips the AARs' classes into target/classes (and the test AARs' into target/test-classes),
 * copies their res/ (with the two rewrites that Debian's aapt v1 needs), writes a public.xml that
 * pins every existing resource to the number R_2.java and the given library R classes hold, and
 * runs aapt, which makes the R classes and target/resources.ap_.
 * Usage: java tools/AndroidBuild.java BASEDIR FRAMEWORK_RES_APK [OUTPUT_DIR, default BASEDIR/target]
 */
public class AndroidBuild {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = args.length > 2 ? Paths.get(args[2]).toAbsolutePath() : base.resolve("target");
        Path frameworkApk = Paths.get(args[1]);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path libRes = target.resolve("aar-res");
        // list returns the AARs sorted by name, which fixes the order of the -S folders; when two
        // AARs hold the same class file, the later one overwrites it through REPLACE_EXISTING.
        List<Path> aars = list(base.resolve("target/aars"));
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : aars) {
            // For example, target/aars/foo-1.0.aar extracts its resources to
            // target/aar-res/foo-1.0.
            Path res = libRes.resolve(aar.getFileName().toString().replace(".aar", ""));
            String pkg = unpackAar(aar, classes, res);
            if (pkg != null) packages.add(pkg);
            // unpackAar deletes the folder and creates it again only for an AAR that has res/
            // entries, so libraries without resources add no -S folder.
            if (Files.isDirectory(res)) resDirs.add(res);
        }
        Path testLibs = Files.createDirectories(target.resolve("test-classes"));
        // Test AARs are unpacked without a res folder (null), so only their classes are copied and
        // the package they return is ignored.
        for (Path aar : list(base.resolve("target/test-aars"))) unpackAar(aar, testLibs, null);

        Path appRes = base.resolve("src/main/res");
        Path publicRes = target.resolve("public-res");
        List<Path> all = new ArrayList<>(List.of(appRes));
        all.addAll(resDirs);
        writePublicXml(publicRes.resolve("values/public.xml"), all);

        Path gen = target.resolve("generated-sources/aapt");
        // The output is cleared first so that R classes of libraries no longer present do not stay
        // on the source path.
        deleteTree(gen);
        Files.createDirectories(gen);
        // --auto-add-overlay lets the -S folders after the first add resources they define, rather
        // than only override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkApk.toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", publicRes.toString(), "-S", appRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The packages whose R class the sources hold already get no generated twin.
        packages.removeAll(List.of("androidx.cardview", "androidx.lifecycle.runtime", "ar.edu.ixterio.semmobile"));
        // The TreeSet sorts the names and drops duplicates, giving for example
        // "androidx.core:com.google.android.material".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", new TreeSet<>(packages))); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit from aapt throws, which stops the Maven build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder yields an empty list, so a project without test AARs still builds.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    /** Unzips classes.jar and libs/*.jar into classesDir and res/ into resDir; returns the R package, if any. */
    static String unpackAar(Path aar, Path classesDir, Path resDir) throws IOException {
        String pkg = null;
        boolean hasR = false;
        if (resDir != null) deleteTree(resDir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // Each nested jar is read as a stream; Files.copy reads only up to the end of the
                // current entry, so each class is written to its own file.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            String n = c.getName();
                            // Manifests, signatures and module-info are skipped so that they do
                            // not land among the app's classes.
                            if (c.isDirectory() || !n.endsWith(".class") || n.startsWith("META-INF/") || n.equals("module-info.class")) continue;
                            Path out = classesDir.resolve(n);
                            Files.createDirectories(out.getParent());
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (resDir != null && name.startsWith("res/")) {
                    // Strips the "res/" prefix: res/values/values.xml becomes
                    // RESDIR/values/values.xml.
                    Path out = resDir.resolve(name.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (name.startsWith("res/values") && name.endsWith(".xml")) data = fixValues(new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(out, data);
                } else if (name.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                    if (m.find()) pkg = m.group(1);
                } else if (name.equals("R.txt")) {
                    // The package is reported only when R.txt is non-empty, and the flag is
                    // checked after the loop, so the order of the manifest and R.txt entries in
                    // the zip does not matter.
                    hasR = zip.getInputStream(e).readAllBytes().length > 0;
                }
            }
        }
        return hasR ? pkg : null;
    }

    /** aapt v1 reads no {@code <id name="x"/>} and no format on android: attrs in a declare-styleable. */
    static String fixValues(String xml) {
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // The non-greedy match takes one declare-styleable block at a time, so attrs outside these
        // blocks keep their format.
        Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Matcher a = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Only scalar int fields match, so int[] styleable arrays are never read; the sign allows
     * negative values.
     */
    static final Pattern FIELD = Pattern.compile("public static (?:final )?int (\\w+) = (-?\\d+);");
    static final Pattern CLASS = Pattern.compile("public static final class (\\w+)");

    /** type -> (field name -> id) read from the R classes that the sources hold. */
    static Map<String, Map<String, Integer>> givenIds() throws IOException {
        Map<String, Map<String, Integer>> ids = new TreeMap<>();
        // When two files hold the same type and field name, the later file's number replaces the
        // earlier one; TreeMaps keep the written public.xml sorted.
        for (String f : List.of("ar/edu/ixterio/semmobile/R_2.java", "androidx/cardview/R.java", "androidx/lifecycle/runtime/R.java")) {
            String type = null;
            for (String line : Files.readAllLines(base.resolve("src/main/java").resolve(f))) {
                Matcher c = CLASS.matcher(line);
                // Each field is credited to the nearest class line above it, and styleable is
                // excluded because its fields are indices, not resource ids.
                if (c.find()) type = c.group(1);
                Matcher m = FIELD.matcher(line);
                if (m.find() && type != null && !type.equals("styleable")) ids.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), Integer.parseInt(m.group(2)));
            }
        }
        return ids;
    }

    /** type -> (field name -> resource name) of what exists in the res dirs. */
    static Map<String, Map<String, String>> existing(List<Path> resDirs) throws IOException {
        Map<String, Map<String, String>> found = new HashMap<>();
        Pattern value = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|integer|bool|array|plurals|drawable|fraction|item)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        for (Path dir : resDirs) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // The qualifier is dropped: drawable-hdpi becomes drawable and values-es
                    // becomes values.
                    String folder = f.getParent().getFileName().toString().split("-")[0];
                    String file = f.getFileName().toString();
                    if (!folder.equals("values")) {
                        // The name is cut at the first dot, so ic_logo.9.png gives ic_logo.
                        put(found, folder, file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                    }
                    if (!file.endsWith(".xml")) continue;
                    String xml = Files.readString(f);
                    // Ids declared with @+id/ are collected from every XML file, values folders
                    // included.
                    Matcher ids = Pattern.compile("@\\+id/(\\w+)").matcher(xml);
                    while (ids.find()) put(found, "id", ids.group(1));
                    if (!folder.equals("values")) continue;
                    Matcher v = value.matcher(xml);
                    while (v.find()) {
                        Matcher n = nameAttr.matcher(v.group(2));
                        if (!n.find()) continue;
                        String tag = v.group(1);
                        if (tag.equals("item")) {
                            Matcher t = typeAttr.matcher(v.group(2));
                            // An item without a type attribute is not counted.
                            if (!t.find()) continue;
                            tag = t.group(1);
                        }
                        // string-array and integer-array count as array, the type R uses for both.
                        if (tag.endsWith("-array")) tag = "array";
                        put(found, tag, n.group(1));
                    }
                }
            }
        }
        return found;
    }

    static void put(Map<String, Map<String, String>> found, String type, String name) {
        // The key is the R field name, with dots turned into underscores: Theme.App is stored
        // under Theme_App.
        if (name.startsWith("android:")) return;
        found.computeIfAbsent(type, k -> new HashMap<>()).put(name.replace('.', '_'), name);
    }

    static void writePublicXml(Path out, List<Path> resDirs) throws IOException {
        Map<String, Map<String, String>> exist = existing(resDirs);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Map<String, Integer>> type : givenIds().entrySet()) {
            // aapt v1 wants attr as the first type (0x7f01): cardview's attr numbers (0x7f04) can't be kept.
            if (type.getKey().equals("attr")) continue;
            Map<String, String> names = exist.getOrDefault(type.getKey(), Map.of());
            for (Map.Entry<String, Integer> e : type.getValue().entrySet()) {
                String name = names.get(e.getKey());
                // An id is always written, even when no res folder declares it: the item line
                // creates it, and its name falls back to the field name.
                if (type.getKey().equals("id")) {
                    name = name != null ? name : e.getKey();
                    sb.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                } else if (name == null) {
                    // Resources of other types that no res folder holds are left out, so only
                    // resources found there get a pinned number.
                    continue;
                }
                // The number is written as eight hex digits: 2131230720 becomes 0x7f080000.
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type.getKey(), name, e.getValue()));
            }
        }
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</resources>\n"));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each folder is empty when it is
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
