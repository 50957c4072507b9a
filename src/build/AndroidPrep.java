import java.io.IOException;
import java.io.InputStream;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Pre-compile step run by the pom (exec-maven-plugin, phase generate-sources), as a JDK single-file program.
 * 1. Unpacks each AAR listed in target/aars-runtime.txt / target/aars-all.txt (written by
 *    dependency:build-classpath) into target/aar/NAME/, and copies the classes of its classes.jar and
 *    libs/*.jar into target/classes (AARs only in test scope: target/test-classes).
 *    aapt v1 does not know the aapt2 shorthand <id name="x"/> in values XML: rewritten to <item type="id" .../>.
 * 2. Runs Debian's aapt (v1) over src/main/res plus every AAR's res/ (overlays): R.java for the app package
 *    and for each AAR package that has resources (same ids everywhere), and the resource apk for Robolectric.
 *    The app's own packages named in OWN_R_PACKAGES (colon-separated) get an R class too.
 * usage: java AndroidPrep.java BUILD_DIR MANIFEST APP_RES FRAMEWORK_RES_APK OWN_R_PACKAGES
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        Path build = Paths.get(args[0]), manifest = Paths.get(args[1]), appRes = Paths.get(args[2]);
        String frameworkRes = args[3];
        Path aarRoot = build.resolve("aar");
        deleteTree(aarRoot);
        List<Path> runtimeAars = read(build.resolve("aars-runtime.txt"));
        List<Path> testOnlyAars = read(build.resolve("aars-all.txt"));
        testOnlyAars.removeAll(runtimeAars);
        List<Path> libs = unpackAll(runtimeAars, aarRoot, build.resolve("classes"));
        unpackAll(testOnlyAars, aarRoot, build.resolve("test-classes"));

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-S", appRes.toString()));
        List<String> packages = new ArrayList<>(List.of(args[4].split(":")));
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.list(res)) { if (s.findAny().isEmpty()) continue; }
            fixValuesForAapt1(res);
            cmd.add("-S");
            cmd.add(res.toString());
            packages.add(packageOf(lib.resolve("AndroidManifest.xml")));
        }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Path rDir = build.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        cmd.addAll(List.of("-J", rDir.toString(), "-F", build.resolve("resources.ap_").toString()));
        System.out.println("[AndroidPrep] " + String.join(" ", cmd));
        int rc;
        try {
            rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        } catch (IOException e) {
            throw new IllegalStateException("aapt not found: apt-get install -y aapt android-framework-res", e);
        }
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
    }

    static List<Path> read(Path listFile) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(listFile)) return out;
        for (String p : Files.readString(listFile).trim().split(java.io.File.pathSeparator))
            if (!p.isBlank()) out.add(Paths.get(p.trim()));
        return out;
    }

    /** Unpacks each AAR into aarRoot/NAME and its classes into classesDir; returns the unpacked dirs. */
    static List<Path> unpackAll(List<Path> aars, Path aarRoot, Path classesDir) throws IOException {
        List<Path> dirs = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = aarRoot.resolve(name);
            for (int i = 2; Files.exists(dir); i++) dir = aarRoot.resolve(name + "-" + i);
            try (InputStream in = Files.newInputStream(aar)) { unzip(in, dir, false); }
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars)
                if (Files.exists(jar)) try (InputStream in = Files.newInputStream(jar)) { unzip(in, classesDir, true); }
            dirs.add(dir);
        }
        return dirs;
    }

    static void unzip(InputStream in, Path dest, boolean classesOnly) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // a module-info.class in target/classes would turn the app into a named module for javac
                if (classesOnly && (e.getName().endsWith("module-info.class") || e.getName().startsWith("META-INF/versions/"))) continue;
                Path target = dest.resolve(e.getName()).normalize();
                if (!target.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void fixValuesForAapt1(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml"))::iterator) {
                String xml = Files.readString(f);
                String fixed = xml.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
                if (!fixed.equals(xml)) Files.writeString(f, fixed);
            }
        }
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
