// Build step run by exec-maven-plugin (Java's single-file launcher) in generate-sources.
// Maven puts no AAR on a classpath, so this unpacks them: the classes of each AAR that the app
// uses go to target/classes, the test-only AARs' to target/test-classes. Then Debian's aapt
// compiles src/main/res with the AARs' resources (rewritten where aapt 10 lacks aapt2's syntax)
// into the resource table and R classes, and test_config.properties tells Robolectric where they are.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Aars {
    /**
     * Framework resource table that both aapt runs take with -I; extrasApk also dumps it to learn
     * which android: names it already declares.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Arguments, in order: the project directory, the Maven target directory, and the
        // android-all jar that android.R ids are read from.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path androidAll = Paths.get(args[2]);
        // The work tree is wiped on each run, so that unpacked AARs from a dependency that has
        // since been removed are not scanned or passed as -S again.
        Path work = target.resolve("aar-res");
        deleteTree(work);
        Files.createDirectories(work);
        // File names of the main AARs; a test AAR with the same name is skipped, because its
        // classes are already in target/classes.
        Set<String> mainAars = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            // The output folder is the file name with ".aar" removed, e.g. "foo-1.0.aar" gives
            // aar-res/foo-1.0.
            Path out = work.resolve(aar.getFileName().toString().replace(".aar", ""));
            unpack(aar, target.resolve("classes"), out);
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                // Rewriting happens before the folder is listed, so both extrasApk's scan and the
                // main aapt call see the rewritten XML.
                rewrite(res);
                resDirs.add(res);
            }
            Path rTxt = out.resolve("R.txt");
            // Only an AAR with a non-empty R.txt adds its manifest package, so aapt writes an R
            // class for libraries that declare resources.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                packages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
            }
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                // Test AARs contribute classes only; their resources are unpacked but never added
                // to resDirs, so aapt does not compile them.
                unpack(aar, target.resolve("test-classes"), work.resolve("test-" + aar.getFileName()));
            }
        }
        // Built first, because its APK is passed with -I ahead of the framework in the main aapt
        // call.
        Path extras = extrasApk(work, resDirs, androidAll);
        // This package always gets an R class as well, whether or not an AAR declared it.
        packages.add("com.rich.oauth");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m creates package folders under -J for the R sources, and --auto-add-overlay lets the
        // later -S folders add new resources rather than only override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", extras.toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        // Assets are passed only when the folder exists; the same check decides the
        // android_merged_assets line below.
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.add("--extra-packages");
        // The TreeSet yields sorted, unique names, e.g. {"a.b", "c.d"} becomes "a.b:c.d".
        cmd.add(String.join(":", packages));
        run(cmd);
        // Robolectric reads this file from the test classpath, so it goes under test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        String props = "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.heituwangl.www\n"
                + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "");
        Files.writeString(config, props);
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list, so a build with no AARs of that scope goes on.
        // Results are sorted, so the -S order is the same on every run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpack(Path aar, Path classes, Path out) throws IOException {
        Files.createDirectories(out);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                byte[] data = zip.readAllBytes();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unjar(data, classes);
                } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    Path p = out.resolve(name);
                    Files.createDirectories(p.getParent());
                    Files.write(p, data);
                }
            }
        }
    }

    /**
     * Files.write truncates, so a class path present in two jars ends up holding the copy from the
     * last one unpacked.
     */
    static void unjar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || name.endsWith("module-info.class")) continue;
                // META-INF is skipped, except for .kotlin_module files, which Kotlin needs to
                // resolve top-level declarations across the jars.
                if (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module")) continue;
                Path p = classes.resolve(name);
                Files.createDirectories(p.getParent());
                Files.write(p, zip.readAllBytes());
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the text. With no match it returns "", which
        // is then added to the package set as it stands.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** Rewrites the aapt2-only syntax that aapt 10 rejects. */
    static void rewrite(Path res) throws IOException {
        // Macros are gathered from every XML file of this AAR before any file is edited, so a
        // @macro reference resolves whatever order the files come in. A repeated name keeps the
        // value read last.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // The trailing \s* also removes the whitespace after a macro, so deleting it leaves no
        // blank line. A macro body containing '<' is not matched.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            String text = Files.readString(f);
            Matcher m = macro.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String orig = text;
            // Any folder whose name starts with "values" counts, so values-v21 and the like are
            // rewritten too.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                text = macro.matcher(text).replaceAll("");
                // e.g. <id name="x"/> becomes <item type="id" name="x"/>.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Only dimens whose value ends in %, e.g. <dimen name="w">50%</dimen>, become
                // <item type="dimen" name="w">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item type=\"dimen\" name=\"$1\">$2</item>");
                // Removes format from attr entries that name an android: attribute, in either
                // attribute order, e.g. <attr name="android:textColor" format="color"/> becomes
                // <attr name="android:textColor"/>.
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            } else {
                // Outside values folders, "@id/x" becomes "@+id/x", so an id that is referenced
                // but declared nowhere is created instead of rejected.
                text = text.replace("\"@id/", "\"@+id/");
            }
            for (Map.Entry<String, String> e : macros.entrySet()) {
                text = text.replace("@macro/" + e.getKey(), e.getValue());
            }
            // The file is written only when something changed, so untouched files keep their
            // timestamps.
            if (!text.equals(orig)) Files.writeString(f, text);
        }
    }

    /**
     * A package-0x01 APK that declares the framework names newer than Debian's framework-res.apk
     * which the AARs use, with their real ids read from android.R in android-all.
     */
    static Path extrasApk(Path work, List<Path> resDirs, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Matches dump lines such as "spec resource 0x... android:attr/foo" and records
        // "attr/foo".
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) known.add(m.group(1) + "/" + m.group(2));
            }
        }
        dump.waitFor();
        Set<String> used = new TreeSet<>();
        // name="android:x" is counted as attr/x. @ or ?android:type/name is counted for the six
        // listed types only, e.g. "?android:attr/colorAccent" gives "attr/colorAccent".
        Pattern ref = Pattern.compile("(?:name=\"android:(\\w+)\")|(?:[@?]android:(attr|color|dimen|style|drawable|string)/(\\w+))");
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) used.add(m.group(1) != null ? "attr/" + m.group(1) : m.group(2) + "/" + m.group(3));
                }
            }
        }
        // A null parent means android.R is loaded from the android-all jar alone, not from this
        // launcher's own classpath.
        ClassLoader loader = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null);
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder publics = new StringBuilder("<resources>\n");
        for (String name : used) {
            if (known.contains(name)) continue;
            String type = name.substring(0, name.indexOf('/')), entry = name.substring(name.indexOf('/') + 1);
            int id;
            try {
                // Reads the static int field; if the class or the field does not exist, the name
                // is skipped and stays undeclared.
                id = loader.loadClass("android.R$" + type).getField(entry).getInt(null);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            // Each name gets a placeholder value of its type. An attr allows every format, so a
            // use of any format is accepted.
            switch (type) {
                case "attr": values.append("<attr name=\"").append(entry)
                        .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                case "color": values.append("<color name=\"").append(entry).append("\">#ff000000</color>\n"); break;
                case "dimen": values.append("<dimen name=\"").append(entry).append("\">0dp</dimen>\n"); break;
                case "string": values.append("<string name=\"").append(entry).append("\"></string>\n"); break;
                default: values.append("<item type=\"").append(type).append("\" name=\"").append(entry).append("\"/>\n");
            }
            // Pins the real id, printed as eight hex digits, e.g. 16843827 becomes
            // id="0x01010433".
            publics.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, entry, id));
        }
        Path dir = work.resolve("extras");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), publics + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = work.resolve("extras.apk");
        // Together with the manifest's package="android", -x gives these resources package id
        // 0x01, the framework's own package id.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        // All merged output is read before waitFor, so a full pipe cannot stall aapt. Two known
        // warning kinds are dropped and the rest is printed once the process exits.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.contains("entry count inconsistent") && !line.startsWith("ResourceType W")) out.append(line).append('\n');
            }
        }
        int code = p.waitFor();
        if (out.length() > 0) System.out.print(out);
        // A non-zero exit aborts the build step, and the filtered output printed above shows why.
        if (code != 0) throw new IllegalStateException("aapt failed (" + code + ")");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parent folders, so each directory is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
