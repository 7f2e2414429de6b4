/*
 * Keeps every step incremental. Each aar's unpack is guarded by a stamp of its size, mtime, filter
 * version, API limit and framework attr count. The aapt run is guarded by a signature over its
 * full command line and every input file's size and mtime, so an unchanged build finishes without
 * running aapt. Filtering works through static state: knownAndroidAttrs must be loaded before any
 * unpack. unpackAar fills unknownAttrs for one aar, unpack saves it per aar, and main gathers all
 * of them into allUnknownAttrs to emit one values file. Library R classes are then rebuilt from
 * each aar's R.txt, with ids taken from the merged table.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares AndroidX .aar dependencies for a Maven build without Gradle/Android SDK:
 *  1. unpacks each aar (once; re-done when the aar changes) under work/<name>/
 *  2. copies classes.jar (+ libs/*.jar) contents into the Maven output dir (compile + test classpath)
 *  3. copies res/ through filters that make aapt v1 (Android 10, Debian) accept it
 *  4. runs aapt v1: merges app res + all aar res, writes R.java for the app package and every
 *     aar package (--extra-packages) and the resource apk (.ap_) that Robolectric loads.
 * Run with the single-file source launcher:  java AarPrep.java key=value ...
 */
public class AarPrep {
  /**
   * Holds the key=value arguments; p() throws for required keys, while optional ones are read with
   * getOrDefault.
   */
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Splits at the first '=', so a value may itself contain '='.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path work = p("work"), classes = p("classes"), gen = p("gen"), apk = p("apk");
    // Resource folders qualified with an API level above this limit are dropped during unpack; 29
    // unless given.
    int maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    List<Path> aars = readList(p("aarList"));

    Files.createDirectories(work);
    // Must run before any unpack, because the filters consult this set and every unpack stamp
    // includes its size.
    knownAndroidAttrs = frameworkAttrs(work);
    // test-scope aars (e.g. androidx.test:monitor pulled in by Robolectric): classes only
    if (opt.containsKey("testAarList")) {
      List<Path> testAars = readList(p("testAarList"));
      // Aars already on the main list are removed so their classes are not copied a second time
      // into the test output.
      testAars.removeAll(aars);
      for (Path aar : testAars) syncTree(unpack(aar, work, maxApi).resolve("classes"), p("testClasses"));
    }
    List<Path> resDirs = new ArrayList<>();
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    Path assets = work.resolve("_assets");
    for (Path aar : aars) {
      Path dir = unpack(aar, work, maxApi);
      syncTree(dir.resolve("classes"), classes);
      // Assets of all aars merge into one _assets directory, which becomes aapt's single -A input.
      if (Files.isDirectory(dir.resolve("assets"))) syncTree(dir.resolve("assets"), assets);
      // the old support aars are there for their classes only: their res would clash with androidx's
      if (aar.toString().contains(opt.getOrDefault("classesOnly", "\0"))) continue;
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
      // Read even when the aar was unpacked on an earlier run, since unpack keeps the file next to
      // the stamp.
      allUnknownAttrs.addAll(Files.readAllLines(dir.resolve("unknown-android-attrs.txt")));
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (pkg == null) continue;
      // One package may map to several R.txt files; their symbols are merged into a single R class
      // later.
      if (Files.exists(dir.resolve("R.txt"))) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
      else pkgs.add(pkg); // no R.txt (very old aar): let aapt write a full R class for it
    }
    if (!allUnknownAttrs.isEmpty()) {
      // one definition for every stand-in "android_x" attr referenced by the filtered styleables
      Path compat = work.resolve("_compat-res");
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      // Each unknown attr name becomes a local attr named "android_" plus that name, with a format
      // list accepting any value form.
      for (String a : allUnknownAttrs)
        sb.append("  <attr name=\"android_").append(a).append("\" format=\"").append(ANY_FORMAT).append("\"/>\n");
      Path f = compat.resolve("values/android_stand_in_attrs.xml");
      byte[] data = sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8);
      // Rewritten only when the content differs, so the file's mtime, which the aapt signature
      // covers, stays put.
      if (!Files.exists(f) || !Arrays.equals(Files.readAllBytes(f), data)) write(f, data);
      // Adds the compat res root after all aar dirs, so it has the lowest priority among the -S
      // inputs.
      resDirs.add(compat.resolve("values").getParent());
    }
    String appPkg = manifestPackage(p("manifest"));
    pkgs.remove(appPkg);
    libSymbols.remove(appPkg);
    // Packages with an R.txt get trimmed R classes written below, so they are kept out of
    // --extra-packages.
    pkgs.removeAll(libSymbols.keySet());
    // packages whose R class stands in the sources as given: no second R for them
    for (String skip : opt.getOrDefault("skipR", "").split(":")) { pkgs.remove(skip); libSymbols.remove(skip); }

    // aapt v1: the first -S wins on conflicts, so app res comes first.
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors", "-M", opt.get("manifest"), "-I", opt.get("framework")));
    Path tmpGen = work.resolve("_gen");
    // A fresh directory each run keeps R.java files of packages no longer present from reaching
    // gen.
    deleteTree(tmpGen);
    Files.createDirectories(tmpGen);
    cmd.addAll(List.of("-J", tmpGen.toString(), "--output-text-symbols", tmpGen.toString()));
    if (opt.containsKey("res") && Files.isDirectory(p("res"))) cmd.addAll(List.of("-S", opt.get("res")));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    if (!pkgs.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));
    if (opt.containsKey("assets") && Files.isDirectory(p("assets"))) syncTree(p("assets"), assets);
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    Files.createDirectories(apk.toAbsolutePath().getParent());
    cmd.addAll(List.of("-F", apk.toString()));
    if (opt.containsKey("verbose")) System.out.println(String.join(" ", cmd));
    // aapt takes seconds on the aar resources: skip it when no input changed since the last run
    Path sigFile = work.resolve("_aapt.sig");
    List<Path> inputs = new ArrayList<>(List.of(p("manifest"), p("framework")));
    // Walks the command in pairs: every -S or -A flag is followed by the directory it names.
    for (int i = 0; i < cmd.size() - 1; i++)
      if (cmd.get(i).equals("-S") || cmd.get(i).equals("-A")) inputs.add(Paths.get(cmd.get(i + 1)));
    // Any change to options, directory order or file size and mtime changes this string and forces
    // a new aapt run.
    String sig = String.join(" ", cmd) + "\n" + treeSignature(inputs);
    // The run is skipped only when the outputs still exist as well as the signature matching.
    if (Files.exists(apk) && Files.isDirectory(gen) && Files.exists(sigFile) && Files.readString(sigFile).equals(sig)) {
      System.out.println("[aarprep] " + aars.size() + " aars, resources up to date: " + apk);
      return;
    }
    // Removed before the run, so a failed or interrupted run can never look up to date next time.
    Files.deleteIfExists(sigFile);
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The whole output is read before waitFor, so a full pipe cannot stall aapt.
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    if (rc != 0) { System.err.println(out); throw new IllegalStateException("aapt failed (rc=" + rc + ")"); }
    // the app's Manifest class (its permission names) stands in the sources as given
    if (opt.containsKey("keepManifestClass")) try (Stream<Path> s = Files.walk(tmpGen)) {
      for (Path f : s.filter(f -> f.getFileName().toString().equals("Manifest.java")).collect(Collectors.toList())) Files.delete(f);
    }
    // Library R classes: only the symbols of each aar's own R.txt, with the ids of the merged table
    // (what AGP does); --extra-packages would give every package a full copy of all ids.
    Map<String, String> table = readSymbols(tmpGen.resolve("R.txt"));
    // The merged table is deleted after reading so it is not copied into gen with the R classes.
    Files.delete(tmpGen.resolve("R.txt"));
    int missing = 0;
    for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
      Map<String, TreeMap<String, String>> byType = new TreeMap<>();
      for (Path rtxt : e.getValue())
        for (String key : readSymbols(rtxt).keySet()) {
          String line = table.get(key);
          // Counted rather than failing; the sum is reported once after all packages.
          if (line == null) { missing++; continue; } // e.g. only defined in a dropped -v30+ folder
          // A key such as "attr actionBarSize" splits into the class "attr" and the field name
          // "actionBarSize". The sorted maps make the generated source stable between runs.
          String[] t = key.split(" ", 2);
          byType.computeIfAbsent(t[0], k -> new TreeMap<>()).put(t[1], line);
        }
      writeRClass(tmpGen, e.getKey(), byType);
    }
    if (missing > 0) System.out.println("[aarprep] " + missing + " library R.txt symbols not in the merged table (skipped)");
    // Copy R.java files only when changed so javac's stale check does not rebuild everything.
    int[] n = {0};
    try (Stream<Path> s = Files.walk(tmpGen)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = gen.resolve(tmpGen.relativize(f).toString());
        n[0]++;
        // Identical files are left alone so their mtime does not change.
        if (Files.exists(t) && Arrays.equals(Files.readAllBytes(t), Files.readAllBytes(f))) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    // Written last, only after every output is in place.
    Files.writeString(sigFile, sig);
    System.out.println("[aarprep] " + aars.size() + " aars, " + resDirs.size() + " res dirs, "
        + n[0] + " R.java files, apk " + apk);
  }

  /**
   * Package name mapped to the R.txt files of its aars. It is a TreeMap, so R classes are written
   * in package order.
   */
  static final Map<String, List<Path>> libSymbols = new TreeMap<>();

  /** R.txt lines keyed by "type name", e.g. "attr actionBarSize" -> "int attr actionBarSize 0x7f040001". */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      // At most four fields, so an int[] line keeps its whole brace list in the last field; lines
      // with fewer fields are skipped.
      String[] f = l.trim().split("\\s+", 4);
      if (f.length >= 4) m.put(f[1] + " " + f[2], l.trim());
    }
    return m;
  }

  /**
   * Writes one R class per library package, with one nested class per resource type and one field
   * per symbol line.
   */
  static void writeRClass(Path gen, String pkg, Map<String, TreeMap<String, String>> byType) throws IOException {
    StringBuilder sb = new StringBuilder("/* generated by AarPrep from the aar's R.txt and the merged resource table */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      for (String line : t.getValue().values()) {
        String[] f = line.split("\\s+", 4); // int|int[] type name value
        // Array values are stripped of their outer braces and re-wrapped, so "{ 0x1, 0x2 }"
        // becomes "{0x1, 0x2}".
        String value = f[0].equals("int[]") ? "{" + f[3].replaceAll("^\\{|\\}$", "").trim() + "}" : f[3];
        sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
      }
      sb.append("  }\n");
    }
    write(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Part of every unpack stamp: changing it makes every aar be unpacked and filtered again.
   */
  static final String FILTER_VERSION = "f7";
  static Set<String> knownAndroidAttrs;
  /**
   * unknownAttrs holds one aar's names and is cleared before each fresh unpack; allUnknownAttrs is
   * their union over all resource aars.
   */
  static final Set<String> unknownAttrs = new TreeSet<>(), allUnknownAttrs = new TreeSet<>();
  static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";

  /** Public attr names of the framework-res.apk that aapt links against (aapt dump, cached). */
  static Set<String> frameworkAttrs(Path work) throws Exception {
    Path fw = p("framework");
    Path cache = work.resolve("_framework-attrs.txt");
    // The cache is valid while its first line matches the framework file's size and mtime.
    String sig = "# " + Files.size(fw) + ":" + Files.getLastModifiedTime(fw).toMillis();
    if (Files.exists(cache)) {
      List<String> lines = Files.readAllLines(cache);
      if (!lines.isEmpty() && lines.get(0).equals(sig)) return new HashSet<>(lines.subList(1, lines.size()));
    }
    Process pr = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", fw.toString())
        .redirectErrorStream(true).start();
    Set<String> names = new TreeSet<>();
    // Takes only attrs with ids in package 0x01 whose dump line carries flags=0x40000000.
    Pattern spec = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:attr/([A-Za-z0-9_]+): flags=0x40000000");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) names.add(m.group(1)); }
    }
    // A failed dump or fewer than 1000 names is an error, and the cache is then not written.
    if (pr.waitFor() != 0 || names.size() < 1000) throw new IllegalStateException("cannot read attrs of " + fw);
    List<String> out = new ArrayList<>(); out.add(sig); out.addAll(names);
    Files.write(cache, out);
    return names;
  }

  static String treeSignature(List<Path> roots) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (Path r : roots) {
      // A missing root is recorded as a dash, so its later appearance changes the signature.
      if (!Files.exists(r)) { sb.append(r).append(" -\n"); continue; }
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
          sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
      }
    }
    // Returns the listing's string hash in hex and its length, such as "1a2b3c:4096", instead of
    // the whole listing.
    return Integer.toHexString(sb.toString().hashCode()) + ":" + sb.length();
  }

  static List<Path> readList(Path f) throws IOException {
    List<Path> l = new ArrayList<>();
    // Entries are split on the platform path separator, and anything not ending in .aar, such as
    // plain jars, is ignored.
    for (String s : Files.readString(f).trim().split(File.pathSeparator))
      if (s.endsWith(".aar")) l.add(Paths.get(s));
    return l;
  }

  /** Unpacks (and filters) an aar into work/<name>/ unless already done for this aar + filter version. */
  static Path unpack(Path aar, Path work, int maxApi) throws IOException {
    // <group's last segment>_<artifact>-<version>, from the local repository layout .../group/artifact/version/x.aar
    Path parent3 = aar.toAbsolutePath().getParent().getParent().getParent();
    // For .../androidx/appcompat/appcompat/V/appcompat-V.aar, parent3 is appcompat and the
    // directory is appcompat_appcompat-V.
    String name = (parent3 != null ? parent3.getFileName() + "_" : "") + aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = work.resolve(name);
    // Includes the attr count, so a different framework file re-runs the filters on every aar.
    String sig = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis() + ":" + FILTER_VERSION + ":" + maxApi
        + ":" + knownAndroidAttrs.size();
    Path stamp = dir.resolve(".stamp");
    if (!Files.exists(stamp) || !Files.readString(stamp).equals(sig)) {
      deleteTree(dir);
      // Cleared here so the list saved below holds only this aar's names.
      unknownAttrs.clear();
      unpackAar(aar, dir, maxApi);
      // Written even when empty, because main reads this file for every resource aar.
      Files.write(dir.resolve("unknown-android-attrs.txt"), unknownAttrs);
      Files.writeString(stamp, sig);
    }
    return dir;
  }

  static Path p(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing option " + k);
    return Paths.get(v);
  }

  /**
   * Lazy matching finds package in the manifest tag, and DOTALL lets the tag span lines.
   */
  static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = PKG.matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // Resource folders qualified with an API level newer than framework-res.apk (v30+ for Android 10).
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

  static void unpackAar(Path aar, Path dir, int maxApi) throws IOException {
    Files.createDirectories(dir);
    Map<String, byte[]> res = new TreeMap<>();
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          unzipClasses(new ByteArrayInputStream(zin.readAllBytes()), dir.resolve("classes"));
        } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("assets/")) {
          write(dir.resolve(n), zin.readAllBytes());
        } else if (n.startsWith("res/")) {
          String[] parts = n.split("/");
          if (parts.length != 3) continue;
          Matcher m = API_QUALIFIER.matcher(parts[1]);
          // With maxApi 29, values-v31 is dropped; a maxApi of 0 or less keeps every folder.
          if (maxApi > 0 && m.find() && Integer.parseInt(m.group(1)) > maxApi) continue;
          res.put(n, zin.readAllBytes());
        }
      }
    }
    // aapt2 <macro name="x">value</macro> (material 1.6+): aapt v1 has no macros, inline "@macro/x".
    Map<String, String> macros = new HashMap<>();
    for (Map.Entry<String, byte[]> e : res.entrySet())
      if (e.getKey().startsWith("res/values") && e.getKey().endsWith(".xml")) {
        Matcher m = MACRO_DEF.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    // aapt2 resolves "@id/x" used before the "@+id/x" that defines it (forward references in
    // layouts); aapt v1 does not: pre-declare every "@+id/" of the aar in a values file.
    Set<String> ids = new TreeSet<>();
    for (Map.Entry<String, byte[]> e : res.entrySet())
      if (!e.getKey().startsWith("res/values") && e.getKey().endsWith(".xml")) {
        Matcher m = NEW_ID.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
        while (m.find()) ids.add(m.group(1));
      }
    if (!ids.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      // Added to the same map, so the ids file goes through the filter and write loop with the
      // other entries.
      res.put("res/values/aarprep_ids.xml", sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
    }
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      String n = e.getKey();
      byte[] data = e.getValue();
      if (n.endsWith(".xml")) {
        String x = new String(data, StandardCharsets.UTF_8);
        // values files get the element rewrites; layouts, drawables and the rest only lose unknown
        // framework attributes.
        x = n.startsWith("res/values") ? filterValues(x) : filterXml(x);
        if (!macros.isEmpty()) x = inlineMacros(x, macros);
        data = x.getBytes(StandardCharsets.UTF_8);
      }
      write(dir.resolve(n), data);
    }
  }

  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern NEW_ID = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\"");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static String inlineMacros(String s, Map<String, String> macros) {
    // Repeats up to 10 times so a macro whose value names another macro resolves too; unknown
    // names stay as written.
    for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++)
      s = replace(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()));
    return s;
  }

  static void unzipClasses(InputStream in, Path out) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(in)) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        // META-INF entries are skipped except services/, which ServiceLoader reads.
        if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
        write(out.resolve(n), zin.readAllBytes());
      }
    }
  }

  // values*.xml rewrites for aapt v1
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern ANDROID_ATTR_REF = Pattern.compile("<attr\\s+[^>]*?name=\"android:([A-Za-z0-9_]+)\"[^>]*?/>");
  static final Pattern ANDROID_ITEM =
      Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
  static final Pattern AAPT2_ONLY =
      Pattern.compile("<(macro|overlayable)\\b[^>]*?(/>|>.*?</\\1>)", Pattern.DOTALL);
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  static String filterValues(String s) {
    // <id name="x"/> becomes <item type="id" name="x"/>.
    s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
    // Removing macro elements is safe to do here only because the macro values were already
    // collected before filtering.
    s = AAPT2_ONLY.matcher(s).replaceAll("");
    // aapt2 accepts fractions in <dimen> (material: "30%"); aapt v1 wants an explicit fraction item
    s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // <attr name="android:x" format=".."/> inside declare-styleable: aapt v1 rejects the format on a
    // framework attr; an attr unknown to the API-29 framework becomes a local attr "android_x" so the
    // generated field keeps its name (R.styleable.Foo_android_x) for library code that reads it.
    s = replace(ANDROID_ATTR_REF, s, m -> {
      if (knownAndroidAttrs.contains(m.group(1))) return "<attr name=\"android:" + m.group(1) + "\"/>";
      unknownAttrs.add(m.group(1));
      return "<attr name=\"android_" + m.group(1) + "\"/>";
    });
    // A style item setting a framework attr unknown to the framework is dropped as a whole
    // element.
    s = replace(ANDROID_ITEM, s, m -> knownAndroidAttrs.contains(m.group(1)) ? m.group() : "");
    return s;
  }

  /** Non-values xml (layout, drawable, color...): drop android:x="..." attributes unknown to API 29. */
  static String filterXml(String s) {
    return replace(ANDROID_XML_ATTR, s, m -> knownAndroidAttrs.contains(m.group(1)) ? m.group() : "");
  }

  static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static void write(Path f, byte[] data) throws IOException {
    Files.createDirectories(f.getParent());
    Files.write(f, data);
  }

  /** Copies files from src into dst when missing or of a different size/mtime. */
  static void syncTree(Path src, Path dst) throws IOException {
    if (!Files.isDirectory(src)) return;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = dst.resolve(src.relativize(f).toString());
        FileTime ft = Files.getLastModifiedTime(f);
        // Size plus mtime decide the copy; COPY_ATTRIBUTES carries the mtime over so the next run
        // skips the file.
        if (Files.exists(t) && Files.size(t) == Files.size(f) && Files.getLastModifiedTime(t).equals(ft)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order deletes children before their parent directories.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
