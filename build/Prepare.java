// Build step run by exec-maven-plugin (java build/Prepare.java <basedir> <target>):
// 1. unpacks every Android library of target/android-libs (aar: classes.jar and libs/*.jar; jar) into target/classes;
// 2. copies each aar's res, cleaned of the syntax that Debian's aapt1 rejects, and runs aapt on the app's res with them:
//    R for the app and each library package, the resource apk, and Robolectric's test_config.properties;
// 3. makes the stand-in's certificate (keytool) and the hosts file that point the app's host names at this machine.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each aar is handled in two passes over its entries: first its values XML is read only to collect
 * macros and percent dimens into MACROS and FRACTIONS, then its classes are unpacked and its res
 * copied through clean, so the rewrites match regardless of entry order.
 */
public class Prepare {
    /**
     * Each name goes both into the hosts file line and, as "dns:<name>", into the certificate's
     * SAN, so editing this list changes both.
     */
    static final String[] HOSTS = {"backend.example", "admin.backend.example", "api.example", "server.example", "admin.example", "charts.example"};

    public static void main(String[] args) throws Exception {
        // Three arguments are required: base directory, target directory, and args[2], the address
        // written at the head of the hosts line; fewer fail with an index exception.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), libres = target.resolve("android-res");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        List<Path> libs;
        // Sorting fixes the processing order: unjar replaces existing files, so a class present in
        // two libraries ends up from the one later in name order, and package and -S order follow
        // it too.
        try (Stream<Path> s = Files.list(target.resolve("android-libs"))) { libs = s.sorted().collect(Collectors.toList()); }
        // a rerun after an unchanged library list only redoes the resource step
        Path done = target.resolve("android-libs.unpacked");
        // A full run happens when the marker file is missing or older than pom.xml, so editing the
        // pom unpacks every library again.
        boolean fresh = !Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(base.resolve("pom.xml"))) < 0;
        for (Path lib : libs) {
            String name = lib.getFileName().toString();
            // On a rerun plain jars are skipped because their classes are already in
            // target/classes; aars are still opened because their res must be recopied and their
            // package collected.
            if (!fresh && name.endsWith(".jar")) continue;
            if (name.endsWith(".jar")) { unjar(Files.newInputStream(lib), classes); continue; }
            Path res = libres.resolve(name.replace(".aar", ""));
            try (ZipFile zip = new ZipFile(lib.toFile())) {
                boolean hasRes = false;
                // The output of clean is discarded here; this pass only fills MACROS and FRACTIONS
                // so that a layout entry listed before the values file defining its macro or
                // fraction is still rewritten in the next loop.
                for (ZipEntry e : Collections.list(zip.entries())) // material's macros serve its other files too
                    if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) clean(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Nested jars are unpacked only on a full run; on a rerun these entries are
                    // skipped and never copied as resources.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) { if (fresh) unjar(zip.getInputStream(e), classes); }
                    else if (n.startsWith("res/") && !e.isDirectory() && !skipped(n)) {
                        // n already starts with "res/", so files land in android-res/<aar name
                        // without .aar>/res/..., which is the directory added to resDirs below.
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        // XML is rewritten by clean; other resources such as images are copied
                        // byte for byte.
                        Files.write(out, n.endsWith(".xml") ? clean(new String(zip.getInputStream(e).readAllBytes(), "UTF-8")).getBytes("UTF-8") : zip.getInputStream(e).readAllBytes());
                        hasRes = true;
                    }
                }
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                // Only an aar with at least one copied resource and a manifest is passed to aapt;
                // a package already seen is skipped together with its res directory.
                if (hasRes && manifest != null) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(manifest).readAllBytes(), "UTF-8"));
                    if (m.find() && !packages.contains(m.group(1))) { packages.add(m.group(1)); resDirs.add(res.resolve("res").toString()); }
                }
            }
        }
        // The marker is written only after every library was processed, so a failure above leaves
        // the next run a full one.
        Files.writeString(done, "");
        Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.apk");
        Files.createDirectories(gen);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        // Each library res directory gets its own -S after the app's own res, and
        // --auto-add-overlay lets them add resources the app does not define.
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // -m with -J writes an R class per package under generated-sources/r, one for the app and
        // one for each colon-joined library package.
        cmd.addAll(List.of("-J", gen.toString(), "--extra-packages", String.join(":", packages), "-F", apk.toString()));
        // A nonzero aapt exit stops the build here, before the test config is written.
        run(cmd);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The properties point Robolectric at the app manifest, the apk aapt just built and the
        // package its R belongs to.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.cybevex.matka\n");
        // the stand-in's certificate and the hosts file (settings that point the app's hosts at 127.0.0.1)
        Path stubs = target.resolve("stubs");
        Files.createDirectories(stubs);
        // Rewritten on every run as a single line "<args[2]> backend.example admin.backend.example
        // ...".
        Files.writeString(stubs.resolve("hosts"), args[2] + " " + String.join(" ", HOSTS) + "\n");
        // The keystore is made only once; deleting stub.p12 regenerates it, which is needed after
        // HOSTS changes for the SAN to follow.
        if (!Files.exists(stubs.resolve("stub.p12")))
            run(List.of("keytool", "-genkeypair", "-keystore", stubs.resolve("stub.p12").toString(), "-storetype", "PKCS12",
                    "-storepass", "changeit", "-keypass", "changeit", "-alias", "stub", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=backend.example", "-ext", "SAN=" + Arrays.stream(HOSTS).map(h -> "dns:" + h).collect(Collectors.joining(","))));
    }

    // resource folders that only aapt2 knows (dynamic colour, API 30 and higher)
    static boolean skipped(String n) {
        // Matches a -vNN qualifier followed by / or -: "res/values-v31/values.xml" and
        // "res/values-night-v31/x.xml" give 31 and are skipped, "res/drawable-v21/a.xml" gives 21
        // and is kept.
        Matcher m = Pattern.compile("res/[^/]*-v(\\d+)[/-]").matcher(n);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static String clean(String xml) {
        Map<String, String> macros = new HashMap<>();
        // Only macros whose body has no '<' are harvested; other macro forms stay in the text.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
        while (m.find()) macros.put(m.group(1), m.group(2));
        // The leading whitespace is removed with each definition so no blank lines remain.
        xml = xml.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Merged into the shared map so other files and later libraries see these macros; a later
        // definition of the same name replaces an earlier one.
        MACROS.putAll(macros);
        // Up to five passes let a macro whose value is itself an @macro reference resolve; an
        // unknown name is put back unchanged, so the loop ends after five passes at most.
        for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
            Matcher r = Pattern.compile("@macro/([\\w.]+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (r.find()) r.appendReplacement(sb, Matcher.quoteReplacement(MACROS.getOrDefault(r.group(1), r.group())));
            r.appendTail(sb);
            xml = sb.toString();
        }
        xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
        // This and the next line cover both attribute orders, name before format and format before
        // name.
        xml = xml.replaceAll("(<attr name=\"android:\\w+\") format=\"[^\"]*\"", "$1");
        xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:\\w+\")", "<attr $1");
        // Only the self-closing declaration is replaced, by a local float attr named
        // android_lStar.
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        // FRACTIONS grows across files: for <dimen name="x">50%</dimen> the name x is recorded and
        // the tag becomes <item name="x" type="fraction">50%</item>.
        Matcher f = Pattern.compile("<dimen name=\"([^\"]+)\">[\\d.]+%</dimen>").matcher(xml);
        while (f.find()) FRACTIONS.add(f.group(1));
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"fraction\">$2</item>");
        // A reference is renamed only when followed by < or ", so @dimen/x_large stays when only x
        // is a fraction.
        for (String name : FRACTIONS) xml = xml.replace("@dimen/" + name + "<", "@fraction/" + name + "<").replace("@dimen/" + name + "\"", "@fraction/" + name + "\"");
        xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    /**
     * Both sets are static, shared by every file and library in one run and never cleared.
     */
    static final Map<String, String> MACROS = new HashMap<>();
    static final Set<String> FRACTIONS = new HashSet<>();

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips directories, the jar manifest, multi-release versions, signature files and
            // module-info, since these describe a single jar and not the merged classes directory.
            if (e.isDirectory() || n.matches("META-INF/(MANIFEST.MF|versions/.*|[^/]*\\.(SF|RSA|DSA))") || n.endsWith("module-info.class")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads the zip stream up to the end of the current entry, and
            // REPLACE_EXISTING lets a later jar overwrite the same class.
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends the tool's output to the build log; a nonzero exit raises
        // IllegalStateException naming the whole command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
