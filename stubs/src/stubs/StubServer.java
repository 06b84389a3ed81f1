package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app talks to, which can't be had here: one HTTPS/WSS server (TlsFront) on
 * 127.0.0.1 (port 443 unless -Dstubs.port / an argument says otherwise) answering for every host
 * name of stubs/hosts, computing its answers from the data of stubs/data.json.
 * The stubs folder is -Dstubs.dir, else ./stubs, else the current folder.
 */
public final class StubServer {

    public static final String AUTH = "auth.api.example";
    public static final String BACKEND = "backend.example";
    public static final String SIP = "sip.service.example";
    public static final String FILES = "files.example";
    /** Path prefix of the REST host: {server}piedpiper/. */
    static final String REST = "/piedpiper/";
    /** Password of stub-keystore.p12 and stub-truststore.p12. */
    public static final String PASSWORD = "stubpass";

    private static StubServer instance;

    private final HttpServer server;
    private final WsServer sockets;
    private final TlsFront front;
    private final Store store;

    private StubServer(int port) throws Exception {
        Path dir = dir();
        store = new Store(dir.resolve("data.json"));
        Router router = new Router(store);
        AuthEndpoints.register(router, store);
        ProfileEndpoints.register(router, store);
        RequestEndpoints.register(router, store);
        OiEndpoints.register(router, store);
        PushEndpoints.register(router, store);
        ContactEndpoints.register(router, store);
        MeterEndpoints.register(router, store);
        CheckListEndpoints.register(router, store);
        RequestExtraEndpoints.register(router, store);

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("stub-keystore.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        // plain HTTP and WebSocket servers on loopback, behind one TLS front on the hosts file's address
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", router);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        sockets = WsServer.open();
        sockets.handle("/prod", new ChatSocket(store));
        sockets.handle("/sipws", new SipSocket(store));
        front = new TlsFront(ssl, new InetSocketAddress(address(dir), port), server.getAddress().getPort(), sockets.getPort());
    }

    /** The address the host names point at: the first entry of the hosts file. */
    private static String address(Path dir) throws IOException {
        for (String line : Files.readAllLines(dir.resolve("hosts"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                return line.trim().split("\\s+")[0];
            }
        }
        return "127.0.0.1";
    }

    private static Path dir() {
        String dir = System.getProperty("stubs.dir");
        if (dir != null) {
            return Path.of(dir);
        }
        return Files.exists(Path.of("stubs", "data.json")) ? Path.of("stubs") : Path.of(".");
    }

    /** Starts the server once (port -Dstubs.port, default 443); later calls return the same one. */
    public static StubServer start() {
        return start(Integer.getInteger("stubs.port", 443));
    }

    public static synchronized StubServer start(int port) {
        if (instance == null) {
            try {
                instance = new StubServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.out.println("[stub] listening on https://" + instance.front.address().getHostAddress() + ":" + instance.port());
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            try {
                instance.front.close();
                instance.sockets.stop();
            } catch (Exception ignored) {
            }
            instance = null;
        }
    }

    public int port() {
        return front.port();
    }

    /** The SMS code last sent to the phone (10 or 11 digits) and not used yet, or null. */
    public static String lastSmsCode(String phone) {
        Store store = store();
        synchronized (store) {
            return store.smsCodes.get(Store.phone10(phone));
        }
    }

    /** Makes every issued token invalid: the next authorized call answers 401. */
    public static void revokeAll() {
        Store store = store();
        synchronized (store) {
            store.revokeAll();
        }
    }

    /** A field of the stored record of the employee with this login (what the app has sent is kept there), or null. */
    public static String employeeField(String login, String field) {
        Store store = store();
        synchronized (store) {
            JsonElement value = store.find("employees", "login", login).get(field);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** A new valid token for the employee with this login (for tests that start logged in). */
    public static String issueToken(String login) {
        Store store = store();
        synchronized (store) {
            return store.newToken(store.find("employees", "login", login));
        }
    }

    /** Sends the employee a new unread notification about an object, as the server does on an event; returns its push_id. */
    public static int sendPush(String login, String objectType, int objectId, String message) {
        Store store = store();
        synchronized (store) {
            int pushId = 1;
            for (com.google.gson.JsonElement push : store.list("pushes")) {
                pushId = Math.max(pushId, push.getAsJsonObject().get("push_id").getAsInt() + 1);
            }
            JsonObject push = new JsonObject();
            push.addProperty("push_id", pushId);
            push.add("emp_id", store.find("employees", "login", login).get("emp_id"));
            push.addProperty("message", message);
            push.addProperty("object_id", objectId);
            push.addProperty("object_type", objectType);
            push.addProperty("type_description", "Уведомление");
            push.addProperty("status", 1);
            push.addProperty("created_at", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
            store.list("pushes").add(push);
            return pushId;
        }
    }

    /** A field of the first row of a data table whose key equals the value, as text, or null (for tests to read what the app changed). */
    public static String field(String table, String key, Object value, String field) {
        Store store = store();
        synchronized (store) {
            JsonObject row = store.find(table, key, value);
            return row == null ? null : AuthEndpoints.text(row, field);
        }
    }

    private static synchronized Store store() {
        return start().store;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.port", 443));
    }
}
