import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Maven stand-in for the Android Gradle plugin's resource steps, run by exec-maven-plugin as a
 * single-file program ({@code java AndroidResources.java key=value...}). It
 * <ol>
 *   <li>unpacks every AAR (list from dependency:build-classpath, highest overlay priority first),
 *       copies the classes of classes.jar and libs/*.jar into target/classes (test-scope AARs:
 *       target/test-classes), rewriting android.support references of un-jetified AARs with
 *       the given class map, and rewrites aapt2-only values syntax that aapt v1 rejects;</li>
 *   <li>writes values/public.xml pinning every id of the hand-written R.java files (and ids.xml
 *       declaring the pinned ids);</li>
 *   <li>runs aapt v1: app res overlays AAR res, -J writes R for the AAR packages only
 *       (the R of the hand-written packages is deleted), -F writes the resource APK;</li>
 *   <li>if attr is not pinned at type 0x01 (aapt v1 insists on it), swaps the type ids back in
 *       the resource APK, the generated R.java files and R.txt;</li>
 *   <li>checks in R.txt that every pinned id came out as pinned.</li>
 * </ol>
 */
public class AndroidResources {
  /**
   * Only decimal int fields are read, so a hand-written R.java must give ids in decimal; hex
   * literals are not pinned.
   */
  static final Pattern CLASS = Pattern.compile("public static final class (\\w+)");
  static final Pattern FIELD = Pattern.compile("public static int (\\w+) = (\\d+);");

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Each argument is split at its first '=', so values may contain '='. An argument without '='
    // throws, and a repeated key keeps its last value.
    for (String a : args) o.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path out = Paths.get(o.get("out")), classes = Paths.get(o.get("classes"));
    Path gen = Paths.get(o.get("gen")), appRes = Paths.get(o.get("res"));
    if (upToDate(o, out.resolve("resources.ap_"), classes, gen)) {
      System.out.println("aapt: resources up to date");
      return;
    }
    // The last run's outputs are removed so that AARs no longer listed leave no res dirs or R
    // files behind. classes is only created, and unpacked classes overwrite files of the same
    // name.
    deleteTree(out.resolve("aar"));
    deleteTree(out.resolve("test-aar"));
    deleteTree(out.resolve("pinned"));
    deleteTree(gen);
    Files.createDirectories(classes);

    Map<String, String> jetify = new LinkedHashMap<>();
    // Kept in order because remap applies each from=to pair to the result of the pairs before it.
    for (String m : o.getOrDefault("jetify", "").split(",")) {
      if (!m.isBlank()) jetify.put(m.split("=")[0].trim(), m.split("=")[1].trim());
    }

    // 1. AARs, in the order Maven lists them.
    List<Path> resDirs = new ArrayList<>(List.of(appRes));
    List<Path> assetDirs = new ArrayList<>();
    if (Files.isDirectory(Paths.get(o.getOrDefault("assets", "-")))) assetDirs.add(Paths.get(o.get("assets")));
    Set<String> packages = new LinkedHashSet<>();
    Set<String> unmapped = new TreeSet<>();
    String list = new String(Files.readAllBytes(Paths.get(o.get("aars"))), StandardCharsets.UTF_8).trim();
    for (String aar : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
      String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = out.resolve("aar").resolve(name);
      // The whole AAR is unpacked with no remapping; only the classes from its jars are remapped
      // below.
      unzip(Files.readAllBytes(Paths.get(aar)), dir, e -> true, null, null);
      for (Path jar : jarsOf(dir)) {
        unzip(Files.readAllBytes(jar), classes,
            e -> !e.startsWith("META-INF/") && !e.equals("module-info.class") && !e.endsWith("/"),
            jetify, unmapped);
      }
      Path manifest = dir.resolve("AndroidManifest.xml");
      Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
      if (pm.find()) packages.add(pm.group(1));
      // Empty asset dirs are not passed to aapt.
      if (Files.isDirectory(dir.resolve("assets")) && Files.list(dir.resolve("assets")).findAny().isPresent()) {
        assetDirs.add(dir.resolve("assets"));
      }
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && Files.walk(res).anyMatch(Files::isRegularFile)) {
        // Values are rewritten in the unpacked copy before aapt reads them.
        normalizeValues(res);
        resDirs.add(res);
      }
      // This runs after this AAR's jars are copied, so a support class counts as present only if
      // this AAR or an earlier one supplied it. The set is reset for each AAR.
      unmapped.removeIf(c -> Files.exists(classes.resolve(c + ".class")));
      if (!unmapped.isEmpty()) System.err.println("WARNING: " + name + " uses unmapped android.support classes " + unmapped);
      unmapped.clear();
    }

    // Test-scope AARs (androidx.test:monitor and espresso-idling-resource from Robolectric): their
    // classes are needed on the test classpath, their resources do not belong in the app.
    String testList = o.containsKey("testAars") ? Files.readString(Paths.get(o.get("testAars"))).trim() : "";
    for (String aar : testList.isEmpty() ? new String[0] : testList.split(File.pathSeparator)) {
      Path dir = out.resolve("test-aar").resolve(Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", ""));
      // Only the jars are unpacked. Their res, manifest package and unmapped names are not kept.
      unzip(Files.readAllBytes(Paths.get(aar)), dir, e -> e.equals("classes.jar") || e.startsWith("libs/"), null, null);
      for (Path jar : jarsOf(dir)) {
        unzip(Files.readAllBytes(jar), Paths.get(o.get("testClasses")),
            e -> !e.startsWith("META-INF/") && !e.equals("module-info.class"), jetify, new TreeSet<>());
      }
    }

    // 2. public.xml from the hand-written R files.
    Map<String, Integer> pinned = new TreeMap<>(); // "type/name" -> id
    Set<String> handWritten = new HashSet<>();
    for (String r : o.get("rJava").split(",")) {
      String src = Files.readString(Paths.get(r.trim()));
      Matcher pk = Pattern.compile("^package ([\\w.]+);", Pattern.MULTILINE).matcher(src);
      pk.find();
      handWritten.add(pk.group(1));
      String type = null;
      // type is the nested class seen last. Styleable fields are indices into attr arrays, not
      // ids, and are skipped.
      for (String line : src.split("\n")) {
        Matcher c = CLASS.matcher(line), f = FIELD.matcher(line);
        if (c.find()) type = c.group(1);
        else if (f.find() && !"styleable".equals(type)) {
          Integer old = pinned.put(type + "/" + f.group(1), Integer.parseInt(f.group(2)));
          // old is unboxed, so this compares values. The same name with the same id in two files
          // is accepted.
          if (old != null && old != Integer.parseInt(f.group(2))) {
            throw new IllegalStateException(type + "/" + f.group(1) + " pinned to two ids in " + r);
          }
        }
      }
    }
    // aapt v1 aborts ("First type is not attr!") unless attr is type 0x01. If the pinned ids put
    // attr elsewhere, aapt gets attr and the type pinned at 0x01 swapped, and the outputs are
    // swapped back afterwards (swapTypeIds).
    int attrType = pinned.entrySet().stream().filter(e -> e.getKey().startsWith("attr/"))
        .map(e -> (e.getValue() >> 16) & 0xff).findFirst().orElse(1);
    // swap exchanges 1 and attrType and maps every other type to itself, so applying it twice
    // restores an id. For example, attr at 0x04 gives swap[1] = 4 and swap[4] = 1.
    int[] swap = new int[256];
    for (int i = 0; i < 256; i++) swap[i] = i;
    swap[1] = attrType;
    swap[attrType] = 1;
    // Resource names as R fields spell them ('.' -> '_') mapped to the real names.
    Map<String, String> defined = definitions(resDirs);
    Path pinnedRes = out.resolve("pinned");
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Integer> e : pinned.entrySet()) {
      String type = e.getKey().split("/")[0], field = e.getKey().split("/")[1];
      String name = defined.get(e.getKey());
      if (type.equals("id")) {
        // Declared in values too: aapt v1 checks public ids before it reads the @+id/ of layouts.
        name = field;
        ids.append("  <item type=\"id\" name=\"" + name + "\"/>\n");
      } else if (name == null) {
        missing.add(e.getKey());
        // Unless placeholders will be generated, a missing name gets no public entry.
        if (!"placeholder".equals(o.get("missing"))) continue;
        name = field;
      }
      // Ids are written swapped. For example, 0x7f040003 with attr at 0x04 goes in as 0x7f010003.
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, swapId(e.getValue(), swap)));
    }
    write(pinnedRes.resolve("values/public.xml"), pub.append("</resources>\n").toString());
    write(pinnedRes.resolve("values/ids.xml"), ids.append("</resources>\n").toString());
    if (!missing.isEmpty()) {
      switch (o.getOrDefault("missing", "fail")) {
        case "placeholder": placeholders(missing, pinnedRes); break;
        case "skip":
          System.out.println("aapt: " + missing.size() + " R.java names have no resource and stay unpinned, e.g. "
              + missing.stream().limit(5).collect(Collectors.toList()));
          // Dropped from pinned so that step 4 does not ask for them.
          pinned.keySet().removeAll(missing);
          break;
        // public.xml and ids.xml are already written when this throws.
        default: throw new IllegalStateException("R.java names without a resource: " + missing);
      }
    }
    // Lowest priority, so that any real definition overrides a placeholder.
    resDirs.add(pinnedRes);

    // 3. aapt v1.
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", o.get("manifest"), "-I", o.get("framework"),
        "-F", out.resolve("resources.ap_").toString(), "-J", gen.toString(),
        "--output-text-symbols", out.toString()));
    packages.removeAll(handWritten);
    // Hand-written packages were removed above, so aapt writes no extra R for them.
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
    for (Path d : assetDirs) cmd.addAll(List.of("-A", d.toString()));
    Files.createDirectories(gen);
    write(out.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed, command in " + out.resolve("aapt-command.txt"));
    // aapt still writes R for the manifest package. Where a package has a hand-written R, the
    // generated one is deleted so only one R class exists.
    for (String pkg : handWritten) Files.deleteIfExists(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
    if (attrType != 1) {
      swapTypeIds(out.resolve("resources.ap_"), swap);
      List<Path> texts;
      try (Stream<Path> s = Files.walk(gen)) {
        texts = s.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList());
      }
      texts.add(out.resolve("R.txt"));
      // This matches every app id literal, including those inside styleable arrays. The type byte
      // goes through swap and the entry part is kept, e.g. 0x7f010005 becomes 0x7f040005 with attr
      // at 0x04.
      Pattern hex = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
      for (Path f : texts) {
        Matcher m = hex.matcher(Files.readString(f));
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          // The replacement holds only hex digits, so appendReplacement finds no group references
          // in it.
          m.appendReplacement(sb, String.format("0x7f%02x%s", swap[Integer.parseInt(m.group(1), 16)], m.group(2)));
        }
        Files.writeString(f, m.appendTail(sb).toString());
      }
    }

    // 4. Every pinned id must be in the table as pinned.
    Map<String, Integer> actual = new HashMap<>();
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      // int[] lines (styleable arrays) fail the "int" test. Integer.decode reads the 0x prefix.
      String[] t = line.split(" ");
      if (t[0].equals("int") && !t[1].equals("styleable")) actual.put(t[1] + "/" + t[2], Integer.decode(t[3]));
    }
    // This runs after the swap back, so it checks that step too. A pinned name absent from R.txt
    // shows as "got null".
    List<String> wrong = pinned.entrySet().stream().filter(e -> !e.getValue().equals(actual.get(e.getKey())))
        .map(e -> e.getKey() + " want 0x" + Integer.toHexString(e.getValue()) + " got " + actual.get(e.getKey()))
        .collect(Collectors.toList());
    if (!wrong.isEmpty()) throw new IllegalStateException("ids not as pinned: " + wrong);
    // The count leaves out the app res dir and the pinned dir.
    System.out.printf("aapt: %d AAR res dirs, %d resources, %d pinned ids verified, R for %d packages%n",
        resDirs.size() - 2, actual.size(), pinned.size(), packages.size());
  }

  /**
   * Only app ids (package byte 0x7f) change; >>> keeps the test right for ids with the top bit
   * set. For example, swap[4] = 1 turns 0x7f040012 into 0x7f010012.
   */
  static int swapId(int id, int[] swap) {
    return (id >>> 24) != 0x7f ? id : (id & 0xff00ffff) | (swap[(id >> 16) & 0xff] << 16);
  }

  /**
   * Renumbers the app package's type ids in the resource APK: the type string pool, the typeSpec
   * and type chunks, and every 0x7f reference in table entries, bags and binary XML. Sizes do not
   * change, so everything is patched in place. aapt v1 writes no sparse or compact entries.
   */
  static void swapTypeIds(Path apk, int[] swap) throws IOException {
    // The copy goes to a sibling file and replaces the APK only after every entry is written.
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile zin = new ZipFile(apk.toFile());
         ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(zin.entries())) {
        byte[] data;
        try (InputStream in = zin.getInputStream(e)) { data = in.readAllBytes(); }
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Only binary XML (chunk type 0x0003) is patched; other files are copied as they are.
        if (e.getName().equals("resources.arsc")) swapInTable(b, swap);
        else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapInXml(b, swap);
        ZipEntry n = new ZipEntry(e.getName());
        n.setMethod(e.getMethod());
        // ZipOutputStream needs the size and CRC before a STORED entry is written; DEFLATED
        // entries get them computed.
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          n.setSize(data.length);
          n.setCompressedSize(data.length);
          n.setCrc(crc.getValue());
        }
        zout.putNextEntry(n);
        zout.write(data);
        zout.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }

  /**
   * Res_value layout: size u16, res0 u8, dataType u8 at +3, data u32 at +4.
   */
  static void swapInValue(java.nio.ByteBuffer b, int at, int[] swap) { // Res_value
    int dataType = b.get(at + 3) & 0xff; // REFERENCE, ATTRIBUTE, DYNAMIC_REFERENCE, DYNAMIC_ATTRIBUTE
    if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(at + 4, swapId(b.getInt(at + 4), swap));
  }

  static void swapInTable(java.nio.ByteBuffer b, int[] swap) {
    // Chunks start after the table header (headerSize at +2). Only the 0x7f package is patched,
    // and the global string pool fails the 0x0200 test.
    for (int pkg = b.getShort(2) & 0xffff; pkg < b.limit(); pkg += b.getInt(pkg + 4)) {
      if (b.getShort(pkg) != 0x0200 || b.getInt(pkg + 8) != 0x7f) continue;
      // The typeStrings offset follows the 8-byte chunk header, the u32 id and 128 UTF-16 name
      // chars (256 bytes). It is relative to the package.
      int typeStrings = pkg + b.getInt(pkg + 12 + 256);
      // stringCount is at +8 and the offsets array follows the pool header. String i names type id
      // i+1.
      int count = b.getInt(typeStrings + 8), offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
      int[] old = new int[count];
      // All offsets are read before any is written, so the permutation never reads an overwritten
      // slot.
      for (int i = 0; i < count; i++) old[i] = b.getInt(offsets + 4 * i);
      for (int i = 0; i < count; i++) {
        // Type string i moves to slot swap[i+1]-1, so each name follows its new id. An attr type
        // beyond the pool throws.
        if (swap[i + 1] > count) throw new IllegalStateException("type id " + swap[i + 1] + " beyond " + count + " types");
        b.putInt(offsets + 4 * (swap[i + 1] - 1), old[i]);
      }
      int end = pkg + b.getInt(pkg + 4);
      // Chunks inside the package start after its header. Only typeSpec (0x0202) and type (0x0201)
      // carry a type id, at +8.
      for (int c = pkg + (b.getShort(pkg + 2) & 0xffff); c < end; c += b.getInt(c + 4)) {
        int type = b.getShort(c) & 0xffff;
        if (type != 0x0201 && type != 0x0202) continue;
        b.put(c + 8, (byte) swap[b.get(c + 8) & 0xff]);
        // A typeSpec holds only flags, no entries.
        if (type == 0x0202) continue;
        // ResTable_type keeps entryCount at +12 and entriesStart at +16, with entry offsets right
        // after the header.
        int entries = c + b.getInt(c + 16), offs = c + (b.getShort(c + 2) & 0xffff);
        for (int i = 0, n = b.getInt(c + 12); i < n; i++) {
          int off = b.getInt(offs + 4 * i);
          // -1 marks an entry absent in this configuration.
          if (off == -1) continue;
          // size is the entry header's size; a simple entry's Res_value follows it.
          int e = entries + off, size = b.getShort(e) & 0xffff;
          // Flag 1 marks a map entry: parent at +8, count at +12, then 12-byte maps of a name id
          // plus a Res_value.
          if ((b.getShort(e + 2) & 1) == 0) {
            swapInValue(b, e + size, swap);
            continue;
          }
          b.putInt(e + 8, swapId(b.getInt(e + 8), swap)); // parent
          for (int j = 0, maps = e + size; j < b.getInt(e + 12); j++) {
            b.putInt(maps + 12 * j, swapId(b.getInt(maps + 12 * j), swap)); // key (attr id)
            swapInValue(b, maps + 12 * j + 4, swap);
          }
        }
      }
    }
  }

  static void swapInXml(java.nio.ByteBuffer b, int[] swap) {
    // Chunks run from the header size to the document size at +4.
    for (int c = b.getShort(2) & 0xffff; c < b.getInt(4); c += b.getInt(c + 4)) {
      int type = b.getShort(c) & 0xffff, hs = b.getShort(c + 2) & 0xffff;
      if (type == 0x0180) { // resource map: attribute ids
        for (int i = c + hs; i < c + b.getInt(c + 4); i += 4) b.putInt(i, swapId(b.getInt(i), swap));
      } else if (type == 0x0102) { // start element: typed attribute values
        // The attribute ext follows the node header. attributeStart is at +8 (counted from the
        // ext), attributeSize at +10 and the count at +12; each attribute's Res_value is at +12.
        int ext = c + hs, start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff;
        for (int i = 0, n = b.getShort(ext + 12) & 0xffff; i < n; i++) swapInValue(b, ext + start + i * size + 12, swap);
      } else if (type == 0x0104) { // CDATA
        // The CDATA ext holds a string index, then its Res_value.
        swapInValue(b, c + hs + 4, swap);
      }
    }
  }

  /** aapt2-only syntax in AAR values that aapt v1 rejects, rewritten to what aapt v1 reads. */
  static void normalizeValues(Path res) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      // Only xml files directly inside values* dirs are read.
      files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    for (Path f : files) {
      String x = Files.readString(f), y = x
          // <id name="x"/> (aapt2) -> <item name="x" type="id"/>
          .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>")
          // a format on a framework attr inside a styleable: aapt v1 reads it as a redefinition
          .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:\\w+)\"", "<attr name=\"$1\"")
          .replaceAll("<attr\\s+name=\"(android:\\w+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
      // Written only when changed, so untouched files keep their timestamps.
      if (!x.equals(y)) Files.writeString(f, y);
    }
  }

  /** "type/field_name" -> resource name for every resource the res dirs define. */
  static Map<String, String> definitions(List<Path> resDirs) throws IOException {
    Map<String, String> defined = new HashMap<>();
    Pattern valueTag = Pattern.compile("<([\\w-]+)[^>]*?\\sname=\"([^\"]+)\"[^>]*>");
    Pattern typeAttr = Pattern.compile("type=\"(\\w+)\"");
    for (Path res : resDirs) {
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // The dir name before its first '-' is the type, e.g. drawable-hdpi gives drawable. The
          // name is the file name up to its first '.', so a.9.png gives a.
          String type = f.getParent().getFileName().toString().split("-")[0];
          String fn = f.getFileName().toString();
          if (!type.equals("values")) {
            defined.put(type + "/" + fn.substring(0, fn.indexOf('.')), fn.substring(0, fn.indexOf('.')));
            continue;
          }
          // ISO_8859_1 decodes any bytes without error.
          Matcher m = valueTag.matcher(Files.readString(f, StandardCharsets.ISO_8859_1));
          while (m.find()) {
            String tag = m.group(1), name = m.group(2);
            Matcher it = typeAttr.matcher(m.group(0));
            // An item takes its type attribute, any *-array tag counts as array, and every other
            // tag is its own type.
            String t = tag.equals("item") && it.find() ? it.group(1)
                : tag.endsWith("-array") ? "array" : tag;
            // <attr name="x"/> without a format only refers to an attr defined elsewhere.
            if (t.equals("attr") && !m.group(0).contains("format=") && m.group(0).endsWith("/>")) continue;
            // The key spells '.' as '_' to match R field names and maps to the real name, e.g.
            // style/Theme_App to Theme.App.
            if (!name.startsWith("android:")) defined.put(t + "/" + name.replace('.', '_'), name);
          }
        }
      }
    }
    return defined;
  }

  /** A trivial resource for each pinned name that no res dir defines. */
  static void placeholders(List<String> missing, Path into) throws IOException {
    StringBuilder v = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int n = 0;
    for (String k : missing) {
      String type = k.split("/")[0], name = k.split("/")[1];
      n++;
      switch (type) {
        // The broad format lets the placeholder attr take any value type it is given.
        case "attr": v.append("  <attr name=\"" + name + "\" format=\"reference|color|dimension|float|integer|boolean|string\"/>\n"); break;
        case "color": v.append("  <color name=\"" + name + "\">#ff00ff</color>\n"); break;
        case "dimen": v.append("  <dimen name=\"" + name + "\">1dp</dimen>\n"); break;
        case "string": v.append("  <string name=\"" + name + "\">" + name + "</string>\n"); break;
        case "style": v.append("  <style name=\"" + name + "\"/>\n"); break;
        case "layout": write(into.resolve("layout/" + name + ".xml"),
            "<FrameLayout xmlns:android=\"http://schemas.android.com/apk/res/android\" android:layout_width=\"match_parent\" android:layout_height=\"match_parent\"/>\n"); break;
        case "anim": write(into.resolve("anim/" + name + ".xml"),
            "<alpha xmlns:android=\"http://schemas.android.com/apk/res/android\" android:fromAlpha=\"1\" android:toAlpha=\"1\"/>\n"); break;
        case "drawable": case "mipmap": write(into.resolve(type + "/" + name + ".xml"),
            "<shape xmlns:android=\"http://schemas.android.com/apk/res/android\"><solid android:color=\"#ff00ff\"/></shape>\n"); break;
        case "xml": write(into.resolve("xml/" + name + ".xml"), "<placeholder/>\n"); break;
        default: throw new IllegalStateException("no placeholder for " + k);
      }
    }
    write(into.resolve("values/placeholders.xml"), v.append("</resources>\n").toString());
    System.out.println("placeholders generated for " + n + " pinned names without a resource");
  }

  static List<Path> jarsOf(Path aarDir) throws IOException {
    List<Path> jars = new ArrayList<>();
    // classes.jar comes first, then the libs jars sorted by name; a later jar overwrites
    // same-named classes from an earlier one.
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    if (Files.isDirectory(aarDir.resolve("libs"))) {
      try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) {
        s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    return jars;
  }

  interface Filter { boolean accept(String entry); }

  static void unzip(byte[] zip, Path into, Filter filter, Map<String, String> jetify, Set<String> unmapped)
      throws IOException {
    try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        // An entry whose normalized path leaves into, e.g. ../x, aborts with an IOException.
        Path target = into.resolve(e.getName()).normalize();
        if (!target.startsWith(into)) throw new IOException("bad entry " + e.getName());
        byte[] data = in.readAllBytes();
        // Only .class entries are remapped, and only when a map is given.
        if (jetify != null && e.getName().endsWith(".class")) data = remap(data, jetify, unmapped);
        Files.createDirectories(target.getParent());
        Files.write(target, data);
      }
    }
  }

  /** Rewrites class names in the constant pool's UTF8 entries (what jetifier does for classes). */
  static byte[] remap(byte[] c, Map<String, String> map, Set<String> unmapped) throws IOException {
    // ISO_8859_1 turns each byte into one char and modified UTF-8 keeps ASCII as is, so a class
    // naming android/support/ contains that text literally. Other classes are returned untouched.
    if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    // constant_pool_count is one more than the number of entries, which are numbered from 1.
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1:
          // readUTF and writeUTF use the class file's u2-length modified UTF-8. String literals
          // are Utf8 entries too, so they are rewritten as well. writeUTF throws if the result
          // exceeds 65535 bytes.
          String s = in.readUTF();
          for (Map.Entry<String, String> m : map.entrySet()) s = s.replace(m.getKey(), m.getValue());
          Matcher left = Pattern.compile("android/support/[\\w/]+").matcher(s);
          while (left.find()) unmapped.add(left.group());
          out.writeUTF(s);
          break;
        case 3: case 4: out.writeInt(in.readInt()); break;
        // Long and double take two pool slots.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        default: throw new IOException("constant pool tag " + tag);
      }
    }
    // The pool keeps its entry count, so every index in the rest of the class stays valid and the
    // rest is copied unchanged.
    in.transferTo(out);
    return bo.toByteArray();
  }

  static void write(Path f, String s) throws IOException {
    Files.createDirectories(f.getParent());
    Files.writeString(f, s);
  }

  /** True when resources.ap_ is newer than every input and the earlier outputs are still there. */
  static boolean upToDate(Map<String, String> o, Path apk, Path classes, Path gen) throws IOException {
    // A missing AppCompatActivity.class in classes forces a full run even when the APK is newer.
    if (!Files.exists(apk) || !Files.isDirectory(gen) || !Files.exists(classes.resolve("androidx/appcompat/app/AppCompatActivity.class"))) return false;
    long built = Files.getLastModifiedTime(apk).toMillis();
    // Only these paths are compared. Changing other arguments alone (jetify, aapt, framework,
    // missing) does not trigger a rebuild.
    List<Path> inputs = new ArrayList<>(List.of(Paths.get(o.get("manifest")), Paths.get(o.get("aars")), Paths.get(o.get("res"))));
    for (String r : o.get("rJava").split(",")) inputs.add(Paths.get(r));
    if (o.containsKey("testAars")) inputs.add(Paths.get(o.get("testAars")));
    for (Path in : inputs) {
      // Inputs that do not exist are ignored; a directory counts by its newest file.
      if (!Files.exists(in)) continue;
      try (Stream<Path> walk = Files.walk(in)) {
        if (walk.anyMatch(f -> f.toFile().lastModified() > built)) return false;
      }
    }
    return true;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their directories.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
