/*
 * The build step that Gradle's Android plugin does for this app, for Maven and Debian's aapt (v1).
 * Run by exec-maven-plugin as a single-file Java program:
 *
 *   java build/AndroidResources.java resources <basedir> <android-all.jar>
 *       unpacks each AAR's classes into target/classes, rewrites a copy of its res/ into what aapt v1
 *       reads, builds a small framework stub for the resources that Debian's framework-res.apk
 *       (API 29) lacks, and runs aapt: R for the app and every library package, and target/resources.ap_.
 *   java build/AndroidResources.java test-classes <basedir>
 *       unpacks the classes of the test AARs (androidx.test) into target/test-classes.
 */

import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidResources {

    /**
     * Passed to every app aapt run as an -I include and dumped by frameworkStub to learn which
     * android: resources already exist and the highest id of each type.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matched with getElementsByTagNameNS in extractInline, which works only because parse builds
     * namespace-aware documents.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * args[0] picks the mode and args[1] is the base directory; args[2], the android-all jar, is
     * read only in resources mode, and a missing argument ends with
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[1]);
        Path target = base.resolve("target");
        if (args[0].equals("test-classes")) {
            // list returns an empty list for a missing directory, so test-classes mode does
            // nothing when target/aar-test does not exist.
            for (Path aar : list(target.resolve("aar-test"), ".aar")) {
                unpackClasses(aar, target.resolve("test-classes"));
            }
            return;
        }
        Path resOut = target.resolve("aar-res");
        // The unpacked res copies are rebuilt from scratch, so files from AARs no longer present
        // are not passed to aapt.
        deleteTree(resOut);
        List<Path> resDirs = new ArrayList<>();
        // The app's own res is always the first -S entry; if the directory does not exist, the
        // isDirectory check before aapt drops it.
        resDirs.add(base.resolve("src/main/res"));
        // A TreeSet drops duplicate package names and keeps them sorted, so the --extra-packages
        // value is the same on every run.
        Set<String> packages = new TreeSet<>();
        // AARs come in file-name order, and a class present in two AARs ends up as the copy from
        // the later one, since unpackClasses replaces existing files.
        for (Path aar : list(target.resolve("aar"), ".aar")) {
            unpackClasses(aar, target.resolve("classes"));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // For example, appcompat-1.6.1.aar becomes appcompat-1.6.1, whose res goes to
                // target/aar-res/appcompat-1.6.1/res.
                String name = aar.getFileName().toString().replace(".aar", "");
                Path res = resOut.resolve(name).resolve("res");
                boolean hasRes = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    // Dropping the four characters of "res/" maps res/values/values.xml to
                    // values/values.xml under this AAR's res copy.
                    Path out = res.resolve(e.getName().substring(4));
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                    hasRes = true;
                }
                // Only AARs that had at least one res/ file are rewritten and passed to aapt as a
                // resource directory.
                if (hasRes) {
                    rewrite(res);
                    resDirs.add(res);
                }
                ZipEntry rtxt = zip.getEntry("R.txt");
                // A present, non-empty R.txt (its first read is not end of stream) marks a library
                // that owns resources, so aapt must also write an R class in its package; the
                // package is the first package="..." of its manifest text.
                if (rtxt != null && zip.getInputStream(rtxt).read() != -1) {
                    String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        // Runs after every res copy is rewritten, because the stub scans those rewritten files for
        // android: references.
        Path stub = frameworkStub(target, resDirs, Paths.get(args[2]));

        Path gen = target.resolve("generated-sources/aapt/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java files into package directories under -J, and --auto-add-overlay lets
        // later -S directories add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        for (Path r : resDirs) {
            if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        }
        // The stub comes before framework-res.apk, so the android: names that framework-res.apk
        // lacks resolve to the ids the stub pins.
        cmd.addAll(List.of("-I", stub.toString(), "-I", FRAMEWORK_RES, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--min-sdk-version", "21"));
        // Packages are joined with colons, e.g. androidx.appcompat:androidx.core, one R class each
        // with the app's ids.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // run throws if aapt exits non-zero, which fails the build step.
        run(cmd);
    }

    // ---- classes ----

    static void unpackClasses(Path aar, Path dest) throws IOException {
        // Only classes.jar and jars under libs/ are read; inside them only .class entries are
        // copied, so other jar content is not unpacked.
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                            Path out = dest.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            // Copying from the ZipInputStream reads only up to the end of the
                            // current entry, so each class file gets exactly its own bytes.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    // ---- res rewrite: the aapt2-only constructs of the AARs, in the form aapt v1 reads ----

    static void rewrite(Path res) throws Exception {
        // Macros from every values file of this res tree are collected before any file is changed,
        // so a @macro/ reference resolves whichever file it sits in; with duplicate names the file
        // later in path order wins.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            if (!isValues(f)) continue;
            Document doc = parse(f);
            for (Element m : children(doc.getDocumentElement(), "macro")) {
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
            }
        }
        for (Path f : files) {
            String text = Files.readString(f);
            // Up to five passes expand macros whose value names another macro, and the loop ends
            // early once no @macro/ is left; only the forms name< (element text) and "@macro/name"
            // (a whole attribute value) are replaced, so name a does not match inside @macro/ab.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                for (Map.Entry<String, String> m : macros.entrySet()) {
                    text = text.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                            .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
                }
            }
            // In non-values files every attribute reference "@id/x" becomes "@+id/x", so aapt
            // declares the id where it is used.
            if (!isValues(f)) text = text.replace("\"@id/", "\"@+id/");
            // The text is saved before the DOM passes below, because rewriteValues and
            // extractInline parse the file again from disk.
            Files.writeString(f, text);
            if (isValues(f)) rewriteValues(f);
            else if (text.contains("aapt:attr")) extractInline(f);
        }
    }

    /**
     * True for files in any values directory, e.g. values, values-v21 or values-night.
     */
    static boolean isValues(Path f) {
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static void rewriteValues(Path f) throws Exception {
        Document doc = parse(f);
        Element root = doc.getDocumentElement();
        boolean changed = false;
        // children returns a new list, so removing or replacing root children inside the loop does
        // not upset the iteration.
        for (Element e : children(root, null)) {
            switch (e.getTagName()) {
                // Macro definitions are dropped once their uses have been inlined above.
                case "macro":
                    root.removeChild(e);
                    changed = true;
                    break;
                // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                case "id":
                    root.replaceChild(item(doc, e, "id"), e);
                    changed = true;
                    break;
                case "dimen":
                    // Only percentage dimens such as 50% become <item type="dimen">; other dimens
                    // stay as they are.
                    if (e.getTextContent().trim().endsWith("%")) {
                        root.replaceChild(item(doc, e, "dimen"), e);
                        changed = true;
                    }
                    break;
                case "declare-styleable":
                    // Within one declare-styleable the first attr of a name is kept and later ones
                    // with that name are removed.
                    Set<String> seen = new HashSet<>();
                    for (Element attr : children(e, "attr")) {
                        String name = attr.getAttribute("name");
                        if (!seen.add(name)) {
                            e.removeChild(attr);
                            changed = true;
                        } else if (name.startsWith("android:") && (attr.hasAttribute("format") || attr.hasChildNodes())) {
                            attr.removeAttribute("format");
                            while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                            changed = true;
                        }
                    }
                    break;
                default:
            }
        }
        // Files are written back only if some element changed.
        if (changed) write(doc, f);
    }

    /**
     * Only name and text content are carried over, so any child elements of e end up as plain
     * text.
     */
    static Element item(Document doc, Element e, String type) {
        Element item = doc.createElement("item");
        item.setAttribute("type", type);
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent());
        return item;
    }

    /** Writes each inline <aapt:attr> child to a file of its own beside f, as aapt2 does. */
    static void extractInline(Path f) throws Exception {
        Document doc = parse(f);
        String name = f.getFileName().toString().replace(".xml", "");
        // The NodeList is live: removing attr below shrinks it, so the loop always takes item(0)
        // until every inline attr of the file, nested ones included, has left the document.
        NodeList inline = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        int n = 0;
        while (inline.getLength() > 0) {
            Element attr = (Element) inline.item(0);
            Element parent = (Element) attr.getParentNode();
            // Each aapt:attr must hold an element; its first element child becomes the root of the
            // new file.
            Element child = children(attr, null).get(0);
            // For drawable/ic_x.xml the files are ic_x__0.xml, ic_x__1.xml and so on; a nested
            // inline attr in ic_x__0.xml becomes ic_x__0__0.xml by the recursive call.
            String file = name + "__" + n++;
            Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            sub.appendChild(sub.importNode(child, true));
            Element subRoot = sub.getDocumentElement();
            // The extracted root may use android: attributes whose prefix was declared on the old
            // root, so it gets its own declaration.
            subRoot.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
            write(sub, f.resolveSibling(file + ".xml"));
            String attrName = attr.getAttribute("name");
            parent.setAttributeNS("http://schemas.android.com/apk/res/android", attrName,
                    "@" + f.getParent().getFileName().toString().split("-")[0] + "/" + file);
            parent.removeChild(attr);
            if (sub.getElementsByTagNameNS(AAPT_NS, "attr").getLength() > 0) {
                extractInline(f.resolveSibling(file + ".xml"));
            }
        }
        write(doc, f);
    }

    // ---- framework stub: resources of API 31+ that framework-res.apk (API 29) lacks ----

    static Path frameworkStub(Path target, List<Path> resDirs, Path androidAll) throws Exception {
        // last keeps, per type, the highest id that framework-res.apk already has; known holds
        // type/name pairs such as attr/textColor.
        Map<String, Integer> last = new HashMap<>();
        Set<String> known = new HashSet<>();
        // Group 1 is the id in hex, group 2 the type and group 3 the name of each spec line of the
        // dump.
        Pattern spec = Pattern.compile("spec resource 0x(\\w+) android:(\\w+)/(\\S+):");
        for (String line : output(List.of("aapt", "dump", "resources", FRAMEWORK_RES))) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            known.add(m.group(2) + "/" + m.group(3));
            last.merge(m.group(2), Integer.parseUnsignedInt(m.group(1), 16), Math::max);
        }
        Set<String> wanted = new TreeSet<>();
        for (Path dir : resDirs) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = Files.readString(f);
                    Matcher m = Pattern.compile("@android:color/(\\w+)").matcher(text);
                    while (m.find()) if (!known.contains("color/" + m.group(1))) wanted.add("color/" + m.group(1));
                    // Four forms count as attr uses: ?android:attr/x, ?android:x, name="android:x"
                    // and an attribute written android:x after whitespace.
                    m = Pattern.compile("(?:\\?android:attr/|\\?android:|name=\"android:|\\sandroid:)(\\w+)").matcher(text);
                    while (m.find()) if (!known.contains("attr/" + m.group(1))) wanted.add("attr/" + m.group(1));
                }
            }
        }
        // With a null parent, android.R classes come only from the android-all jar.
        ClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null);
        StringBuilder values = new StringBuilder("<resources>\n");
        Map<String, Integer> max = new HashMap<>();
        for (String w : wanted) {
            String type = w.split("/")[0], name = w.split("/")[1];
            Field field;
            try {
                // A name that android.R of that type lacks is skipped, so only real framework
                // resources enter the stub; a missing R class is not caught and fails the step.
                field = Class.forName("android.R$" + type, false, loader).getField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            int id = field.getInt(null);
            max.merge(type, id, Math::max);
            // Each stub entry is a placeholder, a float attr or a black color, and its <public>
            // line pins it to the id android.R gives, so ids in the app's R match the platform.
            values.append(type.equals("attr") ? "  <attr name=\"" + name + "\" format=\"float\"/>\n"
                    : "  <color name=\"" + name + "\">#ff000000</color>\n");
            values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
        }
        for (Map.Entry<String, Integer> e : max.entrySet()) {
            // One stub_pad entry per type sits one past the larger of the stub's and the
            // framework's top id, e.g. 0x01010600 and 0x01010500 give 0x01010601.
            int pad = Math.max(e.getValue(), last.getOrDefault(e.getKey(), 0)) + 1;
            String type = e.getKey();
            values.append(type.equals("attr") ? "  <attr name=\"stub_pad\" format=\"float\"/>\n"
                    : "  <color name=\"stub_pad\">#ff000000</color>\n");
            values.append(String.format("  <public type=\"%s\" name=\"stub_pad\" id=\"0x%08x\"/>\n", type, pad));
        }
        values.append("</resources>\n");
        Path dir = target.resolve("framework-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = target.resolve("framework-stub.apk");
        // -x makes aapt give the stub ids in the framework's package range, and the manifest names
        // the package android, so references such as @android:color/x resolve to it.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    // ---- helpers ----

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing directory yields an empty list; matches are sorted by path.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * A null tag returns every direct element child; text and deeper nodes are skipped.
     */
    static List<Element> children(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) out.add((Element) n);
        }
        return out;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory f1 = DocumentBuilderFactory.newInstance();
        f1.setNamespaceAware(true);
        return f1.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document doc, Path f) throws Exception {
        // The document is written to f as is, replacing the file.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(doc), new StreamResult(f.toFile()));
    }

    static List<String> output(List<String> cmd) throws Exception {
        // Standard error is merged into the output read here, and the exit code is ignored; all
        // output is read before waitFor, so the process cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream())).lines().collect(Collectors.toList());
        p.waitFor();
        return lines;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Two kinds of aapt warning lines are dropped; everything else is printed after the
        // process exits.
        List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream())).lines()
                .filter(l -> !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount"))
                .collect(Collectors.toList());
        int rc = p.waitFor();
        lines.forEach(System.out::println);
        // The message names only the tool and its subcommand, e.g. "aapt package failed: 1".
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed: " + rc);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order lists children before parents, e.g. a/b/c before a/b before a, so
            // every directory is empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
