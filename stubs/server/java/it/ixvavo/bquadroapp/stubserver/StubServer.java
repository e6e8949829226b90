// Stand-in for the shop's server, which cannot be had (stubs/, see the README): a small local replacement written from the
// app's own calls (clapp/* endpoints, sync text format, images, documents, tracking). It does the real work on data seeded
// from stubs/server/seed.txt; host names reach it through stubs/server/hosts (-Djdk.net.hosts.file).
package it.ixvavo.bquadroapp.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start()} (once per JVM) or {@link #main}. Listens on 127.0.0.1:80 (http) and, when the system property
 * stubserver.keystore (PKCS12, password in stubserver.storepass) is set, on 127.0.0.1:443 (https). The seed file is
 * stubserver.seed (default stubs/server/seed.txt, relative to the working directory).
 * The state is kept in JDK types only and published as an MBean, so a StubServer got in another Robolectric sandbox (other
 * class loader) sees the same data. Rows are sync lines "Type||op||id||f3||f4..." split on "||": index k is the field
 * at position k of schema.txt.
 */
public class StubServer {

    public static final String STARTED = "stubserver.started";
    private static final String MBEAN = "it.ixvavo.bquadroapp.stubserver:type=StubServer";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?\\}");
    private static final String PCL = "ProdottiCarrelloLavagna";
    public static final String TRACKING_HOST = "tracking.example";

    public interface StateMBean {
        Map<String, Object> getState();
    }

    private static StubServer instance;

    /** users: e-mail -> params (password = SHA1 hex); rows: "Type||id" -> {change time, owner, line}; requests; served; nextId. */
    private final Map<String, Object> state;

    private StubServer(Map<String, Object> state) {
        this.state = state;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("StubServer listening on 127.0.0.1:80" + (System.getProperty("stubserver.keystore") != null ? " and :443" : ""));
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM (flag: system property stubserver.started) and returns a view of its state. */
    @SuppressWarnings("unchecked")
    public static StubServer start() {
        if (instance != null)
            return instance;
        try {
            synchronized (System.getProperties()) {
                if (System.getProperty(STARTED) == null) {
                    StubServer s = new StubServer(new HashMap<>());
                    s.reset();
                    s.listen();
                    StateMBean bean = () -> s.state;
                    ManagementFactory.getPlatformMBeanServer().registerMBean(new StandardMBean(bean, StateMBean.class), new ObjectName(MBEAN));
                    System.setProperty(STARTED, "true");
                    return instance = s;
                }
            }
            return instance = new StubServer((Map<String, Object>) ManagementFactory.getPlatformMBeanServer().getAttribute(new ObjectName(MBEAN), "State"));
        } catch (Exception e) {
            throw new IllegalStateException("StubServer: " + e, e);
        }
    }

    private void listen() throws Exception {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        List<HttpServer> servers = new ArrayList<>();
        servers.add(HttpServer.create(new InetSocketAddress(lo, 80), 50));
        String ks = System.getProperty("stubserver.keystore");
        if (ks != null) {
            char[] pw = System.getProperty("stubserver.storepass", "changeit").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ctx));
            servers.add(https);
        }
        for (HttpServer server : servers) {
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
        }
        // Started from a daemon thread, so that the servers' dispatcher threads are daemons and never keep a test JVM alive.
        Thread starter = new Thread(() -> servers.forEach(HttpServer::start));
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    // ---- state, for the tests ----

    /** Empties the state and loads the seed again (users, rows); requests are forgotten. */
    public void reset() {
        try {
            String seed = System.getProperty("stubserver.seed", "stubs/server/seed.txt");
            List<String> lines = Files.readAllLines(Paths.get(seed), StandardCharsets.UTF_8);
            synchronized (state) {
                state.put("users", new LinkedHashMap<String, Map<String, String>>());
                state.put("rows", new LinkedHashMap<String, String[]>());
                state.put("requests", new ArrayList<Map<String, String>>());
                state.putIfAbsent("served", 0L);
                state.put("nextId", 10000);
                String time = newTime(), owner = "";
                for (String l : lines) {
                    Matcher m = TODAY.matcher(l);
                    StringBuffer sb = new StringBuffer();
                    while (m.find())
                        m.appendReplacement(sb, LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""))).toString());
                    l = m.appendTail(sb).toString();
                    if (l.trim().isEmpty() || l.startsWith("#"))
                        continue;
                    String[] f = l.split("\\|\\|", -1);
                    if (f[0].equals("@user")) {
                        Map<String, String> u = new LinkedHashMap<>();
                        u.put("email", f[1].toLowerCase(Locale.ROOT));
                        u.put("password", sha1(f[2]));
                        users().put(f[1].toLowerCase(Locale.ROOT), u);
                    } else if (f[0].equals("@owner")) {
                        owner = f.length > 1 ? f[1].toLowerCase(Locale.ROOT) : "";
                    } else {
                        rows().put(f[0] + "||" + f[2], new String[]{time, owner, l});
                        state.put("nextId", Math.max((Integer) state.get("nextId"), toInt(f[2]) + 1));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("StubServer seed: " + e, e);
        }
    }

    /** The user's record (email, password SHA1 and the registration params), or null. */
    public Map<String, String> user(String email) {
        synchronized (state) {
            Map<String, String> u = users().get(email.toLowerCase(Locale.ROOT));
            return u == null ? null : new LinkedHashMap<>(u);
        }
    }

    /** The live (not deleted) rows of a type, each a split sync line. */
    public List<String[]> rows(String type) {
        return rows(type, null);
    }

    /** The live row, or null. */
    public String[] row(String type, int id) {
        synchronized (state) {
            String[] r = rows().get(type + "||" + id);
            return r == null || !live(r) ? null : r[2].split("\\|\\|", -1);
        }
    }

    /** The recorded requests of an endpoint (carrello, recharge, plant, sendfattura, syncout, registrazione), with their params. */
    public List<Map<String, String>> requests(String endpoint) {
        List<Map<String, String>> list = new ArrayList<>();
        synchronized (state) {
            for (Map<String, String> r : requests())
                if (endpoint.equals(r.get("endpoint")))
                    list.add(new LinkedHashMap<>(r));
        }
        return list;
    }

    /** Stores a line ("Type||ins||id||fields..." or "Type||del||id") with a new change time; owner null or "" = public. */
    public void put(String owner, String line) {
        synchronized (state) {
            String[] f = line.split("\\|\\|", -1);
            rows().put(f[0] + "||" + f[2], new String[]{newTime(), owner == null ? "" : owner.toLowerCase(Locale.ROOT), line});
        }
    }

    public static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format(Locale.ROOT, "%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<String, String>> users() {
        return (Map<String, Map<String, String>>) state.get("users");
    }

    @SuppressWarnings("unchecked")
    private Map<String, String[]> rows() {
        return (Map<String, String[]>) state.get("rows");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> requests() {
        return (List<Map<String, String>>) state.get("requests");
    }

    /** Now, but after every sync header handed out, so that a change is never hidden by a lastSync of the same second. */
    private String newTime() {
        return TIME.format(Instant.ofEpochSecond(Math.max(Instant.now().getEpochSecond(), (Long) state.get("served") + 1)));
    }

    private static boolean live(String[] r) {
        return !r[2].split("\\|\\|", -1)[1].equals("del");
    }

    /** Live rows of a type visible to user (public rows and theirs; user null = all rows). */
    private List<String[]> rows(String type, String user) {
        List<String[]> list = new ArrayList<>();
        synchronized (state) {
            for (String[] r : rows().values())
                if (r[2].startsWith(type + "||") && live(r) && (user == null || r[1].isEmpty() || r[1].equals(user)))
                    list.add(r[2].split("\\|\\|", -1));
        }
        return list;
    }

    private String[] mine(String type, int id, String user) {
        String[] r = rows().get(type + "||" + id);
        return r != null && live(r) && (r[1].isEmpty() || r[1].equals(user)) ? r[2].split("\\|\\|", -1) : null;
    }

    private void save(String owner, String[] f) {
        put(owner, String.join("||", f));
    }

    private void delete(String owner, String type, String id) {
        put(owner, type + "||del||" + id);
    }

    private void record(String endpoint, String user, Map<String, String> p) {
        Map<String, String> r = new LinkedHashMap<>(p);
        r.put("endpoint", endpoint);
        r.put("user", user);
        requests().add(r);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equals(ex.getRequestMethod()))
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), p);
            if (path.startsWith("/clapp/")) {
                String reply;
                synchronized (state) {
                    reply = clapp(path.substring(7), p);
                }
                if (reply == null)
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else
                    send(ex, 200, "text/plain; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/imgresize.php")) {
                String pic = p.getOrDefault("pic", "");
                send(ex, 200, type(pic), image(pic, (int) toDouble(p.get("w")), (int) toDouble(p.get("h"))));
            } else if (path.contains("getTrack")) {
                String code = p.getOrDefault("trackingNumber", path.substring(path.lastIndexOf('/') + 1));
                boolean known = !code.isEmpty() && rows("Fatture", null).stream().anyMatch(f -> code.equals(f[20]));
                String json = known ? "{\"getTrack\":{\"error\":false,\"trackingUrl\":\"http://" + TRACKING_HOST + "/tracking/" + code + "\"}}"
                        : "{\"getTrack\":{\"error\":true,\"message\":\"Tracking not found\"}}";
                send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                send(ex, 200, "application/pdf", pdf());
            } else if (type(path).startsWith("image/")) {
                send(ex, 200, type(path), image(path, 0, 0));
            } else {
                send(ex, 200, "text/plain; charset=UTF-8", ("Stand-in page " + ex.getRequestHeaders().getFirst("Host") + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    /** The clapp endpoints; null for an unknown one. Runs under the state lock. */
    private String clapp(String endpoint, Map<String, String> p) {
        String user = p.getOrDefault("username", "").trim().toLowerCase(Locale.ROOT);
        Map<String, String> u = users().get(user);
        boolean auth = u != null && u.get("password").equalsIgnoreCase(p.getOrDefault("password", "").trim());
        switch (endpoint) {
            case "login":
            case "logout":
                return auth ? "ok" : "ko";
            case "registrazione":
                return register(p);
            case "check":
            case "sync":
                if (!user.isEmpty() && !auth)
                    return endpoint.equals("check") ? "ko" : "***ko";
                return sync(auth ? user : "", p.getOrDefault("lastSync", "").trim(), endpoint.equals("check"));
            case "syncout":
                return auth ? syncout(user, p) : "ko";
            case "carrello":
                return auth ? carrello(user, p) : "ko";
            case "recharge":
                return auth ? recharge(user, p) : "ko";
            case "plant":
                return auth ? plant(user, p) : "ko";
            case "sendfattura":
                if (!auth)
                    return "ko";
                if (mine("FattureDoc", toInt(p.get("id_fatture")), user) == null)
                    return "fattura";
                if (!p.getOrDefault("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    return "email";
                record(endpoint, user, p);
                return "ok";
            default:
                return null;
        }
    }

    private String register(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        if (users().containsKey(email))
            return "existinguser";
        if (p.getOrDefault("nome", "").isEmpty() || !email.contains("@") || p.getOrDefault("password", "").isEmpty()
                || (p.getOrDefault("codice_clienti", "").isEmpty() && p.getOrDefault("partita_iva", "").isEmpty()))
            return "failed";
        Map<String, String> u = new LinkedHashMap<>(p);
        u.put("email", email);
        users().put(email, u);
        int id = (Integer) state.get("nextId");
        state.put("nextId", id + 1);
        save(email, new String[]{"Utenti", "ins", "" + id, p.get("nome"), "", email, email, "0", p.getOrDefault("ragione_sociale", ""), "0", "0", "0", "0"});
        record("registrazione", email, p);
        return "ok";
    }

    /** check: updateok / updateno; sync: header (newest change visible to the user) and the rows changed after lastSync. */
    private String sync(String user, String lastSync, boolean check) {
        String newest = "";
        StringBuilder body = new StringBuilder();
        for (String[] r : rows().values()) {
            if (!r[1].isEmpty() && !r[1].equals(user))
                continue;
            if (r[0].compareTo(newest) > 0)
                newest = r[0];
            String[] f = r[2].split("\\|\\|", -1);
            boolean del = f[1].equals("del");
            if (lastSync.isEmpty() ? del : r[0].compareTo(lastSync) <= 0)
                continue;
            // Gift-list rows (neither cart nor wish list) are not sent back: the app cannot store their recharge flag.
            if (!del && f[0].equals(PCL) && f[5].equals("0") && f[7].equals("0"))
                continue;
            if (check)
                return "updateok";
            body.append(r[2]).append('\n');
        }
        if (check)
            return "updateno";
        String header = newest.isEmpty() ? TIME.format(Instant.now()) : newest;
        state.put("served", Math.max((Long) state.get("served"), Instant.from(TIME.parse(header)).getEpochSecond()));
        return header + "\n" + body;
    }

    /** Applies the app's Cache rows: "Type||ins|upd||cid||localId||repr" and "Type||del||cid||localId". */
    private String syncout(String user, Map<String, String> p) {
        StringBuilder reply = new StringBuilder();
        for (String line : p.getOrDefault("element", "").split("\n")) {
            String[] f = line.replace("\r", "").split("\\|\\|", -1);
            if (f.length < 4)
                continue;
            String[] old = toInt(f[2]) > 0 ? rows().get(f[0] + "||" + toInt(f[2])) : null;
            boolean own = old != null && live(old) && old[1].equals(user);
            if (f[1].equals("del")) {
                if (own)
                    delete(user, f[0], "" + toInt(f[2]));
                continue;
            }
            List<String> v = new ArrayList<>(Arrays.asList(f).subList(4, f.length));
            if (f[0].equals(PCL)) {
                // getSyncRepresentation: id_prodotti, id_varianti, carrello, quantita_carrello, lavagna, descrizione, immagine,
                // id_denti; the sync line has immagine_path before id_denti.
                while (v.size() < 8)
                    v.add("");
                v.add(7, "");
                for (int i : new int[]{0, 1, 2, 3, 4, 8})
                    v.set(i, "" + Math.max(0, toInt(v.get(i))));
                for (int i : new int[]{5, 6})
                    if (v.get(i).equals("null"))
                        v.set(i, "");
            }
            String id;
            if (own) {
                id = "" + toInt(f[2]);
            } else {
                id = "" + state.get("nextId");
                state.put("nextId", toInt(id) + 1);
                reply.append(f[3]).append("||").append(f[0]).append("||").append(id).append('\n');
            }
            List<String> row = new ArrayList<>(Arrays.asList(f[0], own ? "upd" : "ins", id));
            row.addAll(v);
            save(user, row.toArray(new String[0]));
        }
        record("syncout", user, p);
        return reply.length() == 0 ? "ok" : reply.toString().trim();
    }

    /** The order: every row needs a known product (or a described free item) and a quantity; then the user's cart rows go. */
    private String carrello(String user, Map<String, String> p) {
        int i = 0;
        for (; p.containsKey("p_id_prodotti_" + i); i++) {
            int pid = toInt(p.get("p_id_prodotti_" + i)), vid = toInt(p.get("p_id_varianti_" + i));
            if (pid > 0 ? mine("Prodotti", pid, user) == null : p.getOrDefault("p_descrizione_" + i, "").isEmpty())
                return "prodotto";
            if (vid > 0 && (mine("Varianti", vid, user) == null || toInt(mine("Varianti", vid, user)[3]) != pid))
                return "variante";
            if (toInt(p.get("p_quantita_carrello_" + i)) < 1)
                return "quantita";
        }
        if (i == 0)
            return "vuoto";
        for (String[] f : rows(PCL, user))
            if (user.equals(owner(f)) && f[5].equals("1"))
                delete(user, PCL, f[2]);
        record("carrello", user, p);
        return "ok";
    }

    /** Gift order: the points used must fit the client's points; recharge_punti becomes credito_rimanente. */
    private String recharge(String user, Map<String, String> p) {
        String[] ut = first("Utenti", user), cl = ut == null ? null : mine("Clienti", toInt(ut[7]), user);
        if (cl == null || !ut[9].equals("1"))
            return "ko";
        double punti = toDouble(cl[39]), used = 0, left = toDouble(p.get("credito_rimanente"));
        int i = 0;
        for (; p.containsKey("p_id_prodotti_" + i); i++) {
            String[] prod = mine("Prodotti", toInt(p.get("p_id_prodotti_" + i)), user);
            int q = toInt(p.get("p_quantita_recharge_" + i));
            if (prod == null || toDouble(prod[38]) <= 0)
                return "prodotto";
            if (q < 1)
                return "quantita";
            used += q * toDouble(prod[38]);
        }
        if (i == 0)
            return "vuoto";
        if (Double.isNaN(left) || used > punti + 0.005 || Math.abs(punti - used - left) > 0.005)
            return "credito";
        cl[1] = "upd";
        cl[39] = String.format(Locale.ROOT, "%.2f", left);
        save(user, cl);
        for (String[] f : rows(PCL, user))
            if (user.equals(owner(f)) && f[5].equals("0") && f[7].equals("0"))
                delete(user, PCL, f[2]);
        record("recharge", user, p);
        return "ok";
    }

    /** Stock unload of an implant: quantita drops by quantity. */
    private String plant(String user, Map<String, String> p) {
        String[] ut = first("Utenti", user);
        if (ut == null || !ut[10].equals("1"))
            return "ko";
        String[] imp = mine("Impianti", toInt(p.get("plant")), user);
        if (imp == null)
            return "impianto";
        int q = toInt(p.get("quantity"));
        double stock = toDouble(imp[10]);
        if (q < 1 || q > stock)
            return "quantita";
        imp[1] = "upd";
        imp[10] = String.format(Locale.ROOT, "%.2f", stock - q);
        save(user, imp);
        record("plant", user, p);
        return "ok";
    }

    private String[] first(String type, String user) {
        for (String[] f : rows(type, user))
            if (user.equals(owner(f)))
                return f;
        return null;
    }

    private String owner(String[] f) {
        return rows().get(f[0] + "||" + f[2])[1];
    }

    // ---- helpers ----

    private static void parse(String query, Map<String, String> p) {
        if (query == null || query.isEmpty())
            return;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    /** Form values arrive as UTF-8 (SyncOut) or ISO-8859-1 (HttpHandler.sendPost): UTF-8 when the bytes are valid UTF-8. */
    private static String decode(String s) {
        byte[] b = URLDecoder.decode(s, StandardCharsets.ISO_8859_1).getBytes(StandardCharsets.ISO_8859_1);
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString();
        } catch (CharacterCodingException e) {
            return new String(b, StandardCharsets.ISO_8859_1);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0)
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        ex.close();
    }

    private static String type(String path) {
        String l = path.toLowerCase(Locale.ROOT);
        return l.endsWith(".jpg") || l.endsWith(".jpeg") ? "image/jpeg" : l.matches(".*\\.(png|gif|webp|bmp)$") ? "image/png" : "text/plain";
    }

    /** A small image in the format its name asks for (PNG unless .jpg/.jpeg), coloured after its name. */
    private static byte[] image(String name, int w, int h) throws Exception {
        w = w <= 0 ? 120 : Math.min(w, 1024);
        h = h <= 0 ? (w == 120 ? 160 : w) : Math.min(h, 1024);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.drawRect(w / 8, h / 8, w * 3 / 4, h * 3 / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, type(name).equals("image/jpeg") ? "jpg" : "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF with a valid cross-reference table. */
    private static byte[] pdf() {
        String text = "BT /F1 18 Tf 20 100 Td (Documento) Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", s.length()));
            s.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = s.length();
        s.append(xref).append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return s.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return Double.NaN;
        }
    }
}
