// Stand-in for the municipality's SEM backend (the server behind http/WebServiceClient) and for the payment
// gateways' pages. In-memory state, seeded from /seed.json; contract: shared/spec/server.md.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class SemServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"),
            D = DateTimeFormatter.ofPattern("dd/MM/yyyy"), HM = DateTimeFormatter.ofPattern("HH:mm"),
            DM = DateTimeFormatter.ofPattern("dd/MM HH:mm");
    static final String CREDIT = "credit", FINE = "fine", SUB = "sub", PUNCTUAL = "punctual";

    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "sem-stub");
        t.setDaemon(true);
        return t;
    });
    final int port;
    final String base, urlMunicipio;
    final JsonObject seed, municipio;
    final Map<String, Function<Req, Res>> api = new HashMap<>();
    final Map<String, Function<Req, String>> pages = new LinkedHashMap<>();
    final List<User> users;
    final List<Zone> zones;
    final List<Sensor> sensors;
    final List<Plan> plans;
    final Map<String, User> sessions = new HashMap<>();
    final List<Park> parks = new ArrayList<>();
    final List<Op> ops = new ArrayList<>();
    final List<Sub> subs = new ArrayList<>();
    final List<String[]> outbox = new ArrayList<>();
    final Random rnd = new Random();
    long seq = 1000, offset;
    double minVersion;
    final Fines fines;
    final Money money;
    final Abonos abonos;

    // ---- state ----
    static final class User {
        String login, password, email = "", nombre = "", apellido = "", documento = "", calle = "", ciudad = "",
                codigoPostal = "", provincia = "", nroCuenta, tipoCuenta = "Usuario", cvu, alias;
        int carrier = 1;
        double saldo;
        boolean cambiarClave, cambiarCuenta, validarSms, validarMail;
        List<Plate> patentes = new ArrayList<>();
        List<Card> tarjetas = new ArrayList<>();
        List<Notif> notificaciones = new ArrayList<>();
        transient List<JsonObject> movs = new ArrayList<>();
        transient List<Alarm> alarmas = new ArrayList<>();
        transient List<long[]> transfers = new ArrayList<>();
        transient String anterior, nuevoCelular, codAct, codSms, codMail, codBaja, deviceId;
        transient Integer nuevoCarrier;
        transient boolean push;
    }

    static final class Plate { long id; String patente, marcaYModelo = ""; }
    static final class Card { String alias, numero, vence, marca; }
    static final class Notif { String mensaje; long horasAtras; transient long ts; }
    static final class Alarm {
        long grupoId; String inicio, fin, patente; boolean habilitado; Zone zona; List<Integer> dias;
    }

    static final class Zone {
        long id; String nombre, descripcion = "", color = "#1565C0", desde = "00:00", hasta = "24:00";
        long precioHora; int fraccion = 15; List<Integer> dias; List<double[]> poligono = new ArrayList<>();
    }

    static final class Sensor { long id; String codigo, direccion, estado; double lat, lng; Long zona; boolean fisico = true; int balde = -1; }

    static final class Plan {
        long id, zona, monto; String nombre, tipoAbono, frentista, horaInicio = "00:00", horaFin = "24:00";
        int dias; boolean soloDiasOperables;
    }

    static final class Park { long id, nroCtrl, start; Long hasta; User user; String plate; Zone zone; Sensor sensor; }

    static final class Op {
        long id, cents, fecha, start; int minutes; String ref, gw, kind, plate, email, doc, st = "PENDING";
        User user; Fines.Fine fine; Plan plan; LocalDateTime desde; Zone zone;
    }

    static final class Sub { String plate, gw; Plan plan; long desde, hasta, cents; }

    // ---- request / response ----
    static final class Req {
        final Map<String, String> p;
        Req(Map<String, String> p) { this.p = p; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return !s(k).isEmpty(); }
        Long l(String k) { try { return Long.valueOf(s(k)); } catch (NumberFormatException e) { return null; } }
    }

    static final class Res {
        final JsonObject o = new JsonObject(), x = new JsonObject();
        Res(int code, String msg) { o.addProperty("errorCode", code); o.addProperty("messageError", msg); o.add("extra", x); }
        Res x(Object... kv) { put(x, kv); return this; }
        Res top(Object... kv) { put(o, kv); return this; }
    }

    static final class Fail extends RuntimeException {
        final Res r;
        Fail(Res r) { super(null, null, false, false); this.r = r; }
    }

    static Fail fail(int code, String msg) { return new Fail(new Res(code, msg)); }

    static JsonObject obj(Object... kv) { JsonObject o = new JsonObject(); put(o, kv); return o; }

    static void put(JsonObject o, Object[] kv) {
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null)
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
    }

    // ---- lifecycle ----
    public static SemServer start(int port) {
        try {
            return new SemServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private SemServer(int p) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), p), 0);
        port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + port;
        urlMunicipio = "http://localhost:" + port + "/muni";
        try (InputStreamReader in = new InputStreamReader(SemServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = G.fromJson(in, JsonObject.class);
        }
        municipio = seed.getAsJsonObject("municipio");
        municipio.addProperty("urlSem", base);
        municipio.addProperty("urlMunicipio", urlMunicipio);
        minVersion = seed.get("minVersion").getAsDouble();
        users = new ArrayList<>(Arrays.asList(G.fromJson(seed.get("usuarios"), User[].class)));
        zones = Arrays.asList(G.fromJson(seed.get("zonas"), Zone[].class));
        sensors = Arrays.asList(G.fromJson(seed.get("sensores"), Sensor[].class));
        plans = Arrays.asList(G.fromJson(seed.get("abonos"), Plan[].class));
        for (User u : users) {
            if (u.nroCuenta == null) u.nroCuenta = String.valueOf(++seq);
            for (Notif n : u.notificaciones) n.ts = now() - n.horasAtras * 3_600_000L;
            if (u.saldo > 0) mov(u, "credit.charge", "Saldo inicial", u.saldo, 0, null, null, null);
        }
        fines = new Fines(this);
        money = new Money(this);
        abonos = new Abonos(this);
        new Account(this);
        new Parking(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        System.out.println("[SEM stub] escuchando en " + base);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("sem.port", "8089"));
        SemServer s = start(port);
        for (User u : s.users) System.out.println("[SEM stub] usuario " + u.login + " / " + u.password);
        Thread.currentThread().join();
    }

    void on(String path, Function<Req, Res> f) { api.put(path, f); }

    void page(String prefix, Function<Req, String> f) { pages.put(prefix, f); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            p.put("_path", path);
            Function<Req, Res> a = "POST".equals(ex.getRequestMethod()) ? api.get(path) : null;
            String out, type = "text/html; charset=utf-8";
            synchronized (this) {
                purge();
                if (a != null) {
                    out = call(a, new Req(p));
                    type = "application/json; charset=utf-8";
                } else {
                    Function<Req, String> pg = null;
                    for (Map.Entry<String, Function<Req, String>> e : pages.entrySet())
                        if (path.startsWith(e.getKey())) { pg = e.getValue(); break; }
                    if (pg != null) out = page(pg, new Req(p));
                    else if ("POST".equals(ex.getRequestMethod())) {
                        out = new Res(7, "Servicio inexistente: " + path).o.toString();
                        type = "application/json; charset=utf-8";
                    } else out = html("SEM", "<p>Página no encontrada: " + esc(path) + "</p>");
                }
            }
            if (out.startsWith("redirect:")) {
                ex.getResponseHeaders().add("Location", out.substring(9));
                ex.sendResponseHeaders(302, -1);
                return;
            }
            byte[] b = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", type);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        }
    }

    private String call(Function<Req, Res> a, Req r) {
        try {
            return a.apply(r).o.toString();
        } catch (Fail f) {
            return f.r.o.toString();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new Res(7, "Error interno del servidor").o.toString();
        }
    }

    private static String page(Function<Req, String> pg, Req r) {
        try {
            return pg.apply(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return html("Error", "<p>No se pudo procesar la página</p>");
        }
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif\"><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    // ---- helpers ----
    long now() { return System.currentTimeMillis() + offset; }

    static LocalDateTime at(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()); }

    static long ms(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    static String fmt(long ms) { return DT.format(at(ms)); }

    static String money(long cents) { return String.format(Locale.ROOT, "%.2f", cents / 100.0); }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    String code() { return String.format("%06d", rnd.nextInt(1_000_000)); }

    void purge() { parks.removeIf(p -> p.hasta != null && p.hasta <= now()); }

    User auth(Req r) {
        User u = sessions.get(r.s("token"));
        if (u == null) throw fail(11, "Su sesión expiró. Ingrese nuevamente.");
        return u;
    }

    User user(String login) {
        String l = login.replace(" ", "");
        for (User u : users) if (u.login.equalsIgnoreCase(l) || l.equalsIgnoreCase(u.anterior)) return u;
        return null;
    }

    String session(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, u);
        return t;
    }

    void send(User u, String dest, String text, String code) {
        outbox.add(new String[]{dest, text, code, u.login});
        System.out.println("[" + (dest.contains("@") ? "E-mail" : "SMS") + " a " + dest + "] " + text);
    }

    Zone zone(Long id) {
        for (Zone z : zones) if (id != null && z.id == id) return z;
        return null;
    }

    static int minutes(String hhmm) {
        String[] a = hhmm.split(":");
        return Integer.parseInt(a[0].trim()) * 60 + Integer.parseInt(a[1].trim());
    }

    static boolean abierta(Zone z, long ms) {
        LocalDateTime t = at(ms);
        int m = t.getHour() * 60 + t.getMinute();
        return z.dias.contains(t.getDayOfWeek().getValue()) && m >= minutes(z.desde) && m < minutes(z.hasta);
    }

    static long costo(Zone z, long min) {
        long steps = Math.max(1, (min + z.fraccion - 1) / z.fraccion);
        return Math.round(steps * z.fraccion * z.precioHora / 60.0);
    }

    static final String[] DIAS = {"", "Lun", "Mar", "Mié", "Jue", "Vie", "Sáb", "Dom"};

    static String horario(Zone z) {
        StringBuilder b = new StringBuilder();
        for (int d : z.dias) b.append(b.length() > 0 ? ", " : "").append(DIAS[d]);
        return b + " de " + z.desde + " a " + z.hasta;
    }

    static JsonObject zona(Zone z) {
        return z == null ? null : obj("id", z.id, "idZona", z.id, "name", z.nombre, "nombre", z.nombre,
                "descripcion", z.descripcion, "description", z.descripcion);
    }

    Sensor sensor(String code) {
        for (Sensor s : sensors)
            if (s.codigo.equalsIgnoreCase(code) || ("INT-" + s.id).equalsIgnoreCase(code)) return s;
        return null;
    }

    String status(Sensor s) {
        for (Park p : parks) if (p.sensor == s) return "OCCUPIED";
        return s.estado == null ? "FREE" : s.estado;
    }

    JsonObject sensorJson(Sensor s) {
        String st = status(s);
        return obj("id", s.id, "deviceCode", s.codigo, "deviceCodeOnlyNumber", Long.valueOf("0" + s.codigo.replaceAll("\\D", "")),
                "enabled", true, "externalDeviceId", s.codigo, "internalDeviceId", "INT-" + s.id, "fullAddress", s.direccion,
                "isPhysicalSensor", s.fisico, "latitud", s.lat, "longitud", s.lng, "type", s.fisico ? "PHYSICAL" : "VIRTUAL",
                "markerColor", st.equals("FREE") ? "#2E7D32" : st.equals("OCCUPIED") ? "#C62828" : "#9E9E9E", "status", st,
                "zona", zona(zone(s.zona)));
    }

    String plate(String raw) {
        String p = raw.toUpperCase(Locale.ROOT).replaceAll("[\\s.-]", "");
        if (!p.matches(seed.get("regexPatente").getAsString())) throw fail(21, "La patente ingresada es incorrecta");
        return p;
    }

    Park park(String plate) {
        for (Park p : parks) if (p.plate.equals(plate)) return p;
        return null;
    }

    void mov(User u, String type, String desc, double monto, double prev, String plate, Zone z, String device, long... times) {
        List<JsonObject> opsList = new ArrayList<>();
        String[] names = {"Inicio", "Fin"};
        if (times.length == 0) times = new long[]{now()};
        for (int i = 0; i < times.length; i++)
            opsList.add(obj("fechaHora", fmt(times[i]), "tipoOperacion", times.length > 1 ? names[i] : desc));
        u.movs.add(0, obj("codigo", String.valueOf(++seq), "descripcion", desc, "externalDeviceId", device == null ? "" : device,
                "matricula", plate == null ? "" : plate, "monto", round(monto), "movementtype", type,
                "movementType", type, "operaciones", opsList, "saldoPrevio", round(prev), "zona", z == null ? "" : z.nombre));
    }

    // ---- accessors for tests and people acting on the outside ----
    public int port() { return port; }

    public String baseUrl() { return base; }

    /** Value the Firestore stand-in should give as urlMunicipio (its host differs from the gateway pages' host). */
    public String urlMunicipio() { return urlMunicipio; }

    /** The live municipio object answered by /getParametrosMunicipio (editable, e.g. metodoPago). */
    public synchronized JsonObject municipio() { return municipio; }

    public synchronized void setMinVersion(double v) { minVersion = v; }

    public synchronized String email(String login) { return user(login).email; }

    /** The server drops a user's sessions (expiry): their next call is answered with 11. */
    public synchronized void expireSessions(String login) {
        User u = user(login);
        sessions.values().removeIf(x -> x == u);
    }

    /** Device token registered for push by a login, or null when its push is off. */
    public synchronized String pushDevice(String login) {
        User u = user(login);
        return u != null && u.push ? u.deviceId : null;
    }

    /** Last code (validation code, temporary password, activation or deletion code) sent by SMS/e-mail to a number, address or login. */
    public synchronized String lastCode(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--)
            if (outbox.get(i)[0].equalsIgnoreCase(to) || outbox.get(i)[3].equalsIgnoreCase(to)) return outbox.get(i)[2];
        return null;
    }

    /** Every text sent by SMS/e-mail to a number, address or login, oldest first. */
    public synchronized List<String> messages(String to) {
        List<String> l = new ArrayList<>();
        for (String[] m : outbox) if (m[0].equalsIgnoreCase(to) || m[3].equalsIgnoreCase(to)) l.add(m[1]);
        return l;
    }

    public synchronized Double balance(String login) {
        User u = user(login);
        return u == null ? null : u.saldo;
    }

    /** Reference of the newest gateway operation (the id in its page URL). */
    public synchronized String lastOperation() { return ops.isEmpty() ? null : ops.get(ops.size() - 1).ref; }

    public synchronized String operationState(String ref) {
        Op o = money.find(ref);
        return o == null ? null : o.st;
    }

    public synchronized String operationPage(String ref) {
        Op o = money.find(ref);
        return o == null ? null : money.pageUrl(o);
    }

    /** "Pagar" on the gateway page of a pending operation. */
    public synchronized boolean pay(String ref) { return money.act(ref, "PAID"); }

    /** "Cancelar" on the gateway page of a pending operation. */
    public synchronized boolean cancel(String ref) { return money.act(ref, "CANCELLED"); }

    /** Card added on the Bancard card page; returns its alias token. */
    public synchronized String addCard(String login, String number, String expiry) {
        User u = user(login);
        return u == null ? null : money.addCard(u, number, expiry);
    }

    /** Time passes (parking charges, due dates and subscriptions follow the shifted clock). */
    public synchronized void advanceMinutes(long m) { offset += m * 60_000L; }

    /** A push message from the municipality, listed by /notificacionesMobile. */
    public synchronized void notify(String login, String message) {
        Notif n = new Notif();
        n.mensaje = message;
        n.ts = now();
        user(login).notificaciones.add(n);
    }

    /** A car (not using the app) takes or leaves a sensed spot: FREE, OCCUPIED or NO_DATA. */
    public synchronized void setSensorStatus(String code, String status) { sensor(code).estado = status; }

    /** Where a plate is parked now: its zone, and the sensor when there is one ("Zona Centro S101"); null when it is not. */
    public synchronized String parkedAt(String plate) {
        purge();
        Park p = park(plate);
        return p == null ? null : p.zone.nombre + (p.sensor == null ? "" : " " + p.sensor.codigo);
    }
}
