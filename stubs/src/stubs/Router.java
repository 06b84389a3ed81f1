/*
 * Dispatches each HTTP request to the first registered route whose method, Host (port stripped,
 * lower-cased) and path (one trailing slash dropped) match, turning each {name} segment into a
 * URL-decoded path parameter. Handlers run one at a time under a lock on the store. Each handler
 * gets a Call that reads the query, the headers and the JSON body (read only once) and writes JSON
 * answers. A handler that writes nothing yields an empty 200, an unmatched request gets 404, a
 * missing or unknown token gets 401, and any other exception gets 500 unless an answer was already
 * sent.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers (which can't be had here): routes method + Host + path pattern
 * ("{name}" matches one path segment) to a handler and writes JSON answers.
 */
final class Router implements HttpHandler {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        void handle(Call call) throws Exception;
    }

    interface AuthedHandler {
        void handle(Call call, JsonObject employee) throws Exception;
    }

    private record Route(String method, String host, Pattern path, List<String> names, Handler handler) {
    }

    private static final class Unauthorized extends RuntimeException {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    /** A route on one host; host null matches any host. */
    void add(String method, String host, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(trim(pattern));
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(trim(pattern).substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(trim(pattern).substring(last)));
        routes.add(new Route(method, host, Pattern.compile(regex.toString()), names, handler));
    }

    /** A Ds24Api route under {server}piedpiper/: the handler gets the employee of the token, else HTTP 401. */
    void authed(String method, String pattern, AuthedHandler handler) {
        add(method, StubServer.BACKEND, StubServer.REST + pattern, call -> handler.handle(call, call.employee()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        String path = trim(exchange.getRequestURI().getRawPath());
        Call call = null;
        try {
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (route.method.equals(exchange.getRequestMethod())
                        && (route.host == null || route.host.equals(host)) && m.matches()) {
                    Map<String, String> params = new HashMap<>();
                    for (int i = 0; i < route.names.size(); i++) {
                        params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                    }
                    call = new Call(exchange, store, params);
                    synchronized (store) {
                        route.handler.handle(call);
                    }
                    if (!call.answered) {
                        call.send(200, new byte[0]);
                    }
                    break;
                }
            }
            if (call == null) {
                call = new Call(exchange, store, Map.of());
                call.json(404, Map.of("ok", false, "msg", "Метод не найден"));
            }
        } catch (Unauthorized e) {
            call.json(401, Map.of("ok", false, "token", false));
        } catch (Exception e) {
            e.printStackTrace();
            if (call != null && !call.answered) {
                call.json(500, Map.of("ok", false, "msg", "Ошибка сервера: " + e));
            }
        } finally {
            System.out.println("[stub] " + exchange.getRequestMethod() + " " + host + exchange.getRequestURI()
                    + " -> " + exchange.getResponseCode());
            exchange.close();
        }
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** One request: its path parameters, query, headers and body, and the JSON answer. */
    static final class Call {
        final HttpExchange exchange;
        private final Store store;
        private final Map<String, String> params;
        private Map<String, String> query;
        private JsonElement body;
        private boolean bodyRead;
        private boolean answered;

        Call(HttpExchange exchange, Store store, Map<String, String> params) {
            this.exchange = exchange;
            this.store = store;
            this.params = params;
        }

        String path(String name) {
            return params.get(name);
        }

        int pathInt(String name) {
            return Integer.parseInt(params.get(name));
        }

        String query(String name) {
            if (query == null) {
                query = new HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                if (raw != null) {
                    for (String pair : raw.split("&")) {
                        int eq = pair.indexOf('=');
                        String key = eq < 0 ? pair : pair.substring(0, eq);
                        String value = eq < 0 ? "" : pair.substring(eq + 1);
                        query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                    }
                }
            }
            return query.get(name);
        }

        Integer queryInt(String name) {
            String value = query(name);
            return value == null || value.isEmpty() ? null : Integer.valueOf(value);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body parsed as JSON, or null when empty. */
        JsonElement body() throws IOException {
            if (!bodyRead) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = text.isBlank() ? null : JsonParser.parseString(text);
                bodyRead = true;
            }
            return body;
        }

        JsonObject bodyObject() throws IOException {
            JsonElement element = body();
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** The employee whose token is Base64-encoded in the authorization header. */
        JsonObject employee() {
            String header = header("authorization");
            JsonObject employee = null;
            if (header != null) {
                try {
                    employee = store.employeeByToken(new String(Base64.getDecoder().decode(header.trim()), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (employee == null) {
                throw new Unauthorized();
            }
            return employee;
        }

        void json(Object answer) throws IOException {
            json(200, answer);
        }

        void json(int status, Object answer) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, byte[] bytes) throws IOException {
            answered = true;
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }
}
