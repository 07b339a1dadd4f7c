/*
 * Prepares generated inputs before compilation, from three path arguments: the generated folder,
 * the main class folder and the test class folder. It empties main-src, res and r under the
 * generated folder and copies the source tree there, skipping the listed file names. It then reads
 * the AAR lists from main-aars.txt and test-aars.txt and extracts their classes. For main AARs
 * that carry resources, it also extracts them into numbered folders and adds each folder to one
 * aapt command. After aapt has run, it deletes the app's generated R.java and patches an alias
 * field into every generated R.java.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Run by the build (pom.xml) before compiling, as: java build/Prepare.java GEN CLASSES TEST_CLASSES.
 * Maven can't open AARs: this unzips their classes into the class folders, links the app's and the
 * libraries' resources with Debian's aapt into GEN/resources.ap_ and R classes in GEN/r, and copies
 * src/main/java to GEN/main-src less the classes of other versions that stay out of the build.
 */
public class Prepare {
    /**
     * Matching is by file name alone, so a same-named file in any package under src/main/java is
     * skipped too.
     */
    static final List<String> OTHER_VERSIONS = List.of("App_HiltComponents.java",
            "MainActivity_MembersInjector.java", "CallLogItemContent.kt", "CallLogItemContent2.kt",
            "ContactItemContent.kt", "FavouriteItemsContent.kt");

    public static void main(String[] args) throws Exception {
        Path gen = Path.of(args[0]);
        // Output from an earlier run must go first, because the copy below does not replace
        // existing files and would throw.
        clean(gen.resolve("main-src"));
        clean(gen.resolve("res"));
        clean(gen.resolve("r"));
        Path src = Path.of("src/main/java");
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                if (OTHER_VERSIONS.contains(f.getFileName().toString())) continue;
                // Resolving the relative path keeps the package folder layout, so a file at
                // src/main/java/a/B.kt lands at main-src/a/B.kt.
                Path to = gen.resolve("main-src").resolve(src.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
        // -m writes R files into package folders under -J, and --auto-add-overlay lets the -S
        // folders added below introduce resources the app's folder lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", "src/main/res", "-F", gen.resolve("resources.ap_").toString(), "-J", gen.resolve("r").toString()));
        List<String> packages = new ArrayList<>();
        for (String aar : aars(gen.resolve("main-aars.txt"))) {
            unzipClasses(aar, Path.of(args[1]));
            // Folders are numbered by how many AARs were accepted so far: with resources, none,
            // then resources again, the AARs get res/0, nothing, then res/1.
            Path res = gen.resolve("res").resolve(String.valueOf(packages.size()));
            String pkg = unzipResources(aar, res);
            if (pkg != null) {
                packages.add(pkg);
                command.addAll(List.of("-S", res.toString()));
            }
        }
        // Test AARs only add classes to the test folder; their resources are never linked.
        for (String aar : aars(gen.resolve("test-aars.txt"))) unzipClasses(aar, Path.of(args[2]));
        // The ':'-joined packages make aapt write an R class into each library package, sharing
        // the app's resource ids.
        command.addAll(List.of("--extra-packages", String.join(":", packages)));
        // clean removed this folder, and aapt writes its R files into it.
        Files.createDirectories(gen.resolve("r"));
        // inheritIO sends aapt's output to the build log, and a non-zero exit stops the build.
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The checked-in R.java stays the app's R.
        Files.delete(gen.resolve("r/com/valmelor/amadz/R.java"));
        // android:lStar is dropped for the API 29 framework, but androidx.core reads its index.
        try (Stream<Path> files = Files.walk(gen.resolve("r"))) {
            // Covers the R.java of every library package, as well as any other R.java under r.
            for (Path r : files.filter(f -> f.toString().endsWith("R.java")).toList()) {
                String text = Files.readString(r);
                Matcher m = Pattern.compile("int ColorStateListItem_lStar\\s*=\\s*(\\w+);").matcher(text);
                // The alias goes right after the matched field with the same value, so "int
                // ColorStateListItem_lStar = 3;" is followed by a ColorStateListItem_android_lStar
                // field equal to 3.
                if (m.find()) Files.writeString(r, text.replace(m.group(), m.group()
                        + " public static final int ColorStateListItem_android_lStar = " + m.group(1) + ";"));
            }
        }
    }

    /**
     * The file holds paths joined by the platform path separator; a blank file yields no AARs,
     * where split would yield one empty path.
     */
    static List<String> aars(Path list) throws IOException {
        String text = Files.readString(list).trim();
        return text.isEmpty() ? List.of() : List.of(text.split(File.pathSeparator));
    }

    /**
     * Reverse order puts children before their parent folder, so each folder is already empty when
     * it is deleted; a missing folder is left alone.
     */
    static void clean(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    static void unzipClasses(String aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry jar : Collections.list(zip.entries())) {
                // Only the AAR's classes.jar and jars under libs/ are read; each is unpacked as a
                // nested stream without being written to disk.
                if (!jar.getName().equals("classes.jar") && !jar.getName().matches("libs/.*\\.jar")) continue;
                try (ZipInputStream in = new ZipInputStream(zip.getInputStream(jar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        if (e.isDirectory() || !e.getName().matches(".*\\.class|META-INF/.*\\.kotlin_module")) continue;
                        Path to = out.resolve(e.getName());
                        Files.createDirectories(to.getParent());
                        // Replacing lets a later AAR overwrite a class of the same name.
                        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** Returns the AAR's package when it has resources, cleaned for aapt1 and the API 29 framework. */
    static String unzipResources(String aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            ZipEntry rTxt = zip.getEntry("R.txt");
            // A missing or empty R.txt means there are no resources, and the method returns before
            // anything is written.
            if (rTxt == null || rTxt.getSize() == 0) return null;
            for (ZipEntry e : Collections.list(zip.entries())) {
                // For "res/values-night-v31/values.xml" group 1 is 31, which is over 29, so the
                // entry is skipped, while "res/drawable-v21/a.xml" is kept.
                Matcher version = Pattern.compile("res/[^/]*-v(\\d+)(-[^/]*)?/.*").matcher(e.getName());
                if (!e.getName().startsWith("res/") || e.isDirectory()
                        || version.matches() && Integer.parseInt(version.group(1)) > 29) continue;
                // Dropping the leading "res/" places the entry directly under the numbered folder.
                Path to = out.resolve(e.getName().substring(4));
                Files.createDirectories(to.getParent());
                byte[] data = zip.getInputStream(e).readAllBytes();
                if (e.getName().startsWith("res/values")) {
                    // `<id name="x"/>` becomes `<item type="id" name="x"/>`, and every lStar
                    // attribute reference is removed.
                    data = new String(data, "UTF-8")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replace("<attr name=\"android:lStar\"/>", "").getBytes("UTF-8");
                }
                Files.write(to, data);
            }
            // The package is the first package="..." in the AAR's manifest text.
            Matcher pkg = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), "UTF-8"));
            // out exists only if at least one entry was written, so an AAR whose resources were
            // all skipped returns null and is not linked.
            return pkg.find() && Files.isDirectory(out) ? pkg.group(1) : null;
        }
    }
}
