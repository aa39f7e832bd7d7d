package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The bank replacement server: the JDK's HTTP server answering POST &lt;base&gt;/json/&lt;operation&gt;.
 * Request fields come as form fields (application/x-www-form-urlencoded); a form field whose value is a
 * JSON object, or a JSON body, is merged into the same field set. Every answer is
 * {"resultCode":0,"object":{...}} or {"resultCode":N,"message":"...","object":{...}?}.
 * The session is the cookie SESSION that log-in sets (or a sessionId field); every operation but
 * the public ones needs an open one.
 * Operations live in groups (AuthOps, PaymentOps, ...); a group registers its handlers under the
 * request path ("json/payBudget"). Other areas add a group class and one line to GROUPS.
 */
public final class BankServer {

    /** One server operation: reads the call, changes the state, returns the answer's "object". */
    public interface Handler {
        JsonElement handle(Call call) throws BankError;
    }

    /** Operation groups; each puts its handlers into the map. */
    static final List<Consumer<Map<String, Handler>>> GROUPS = List.of(
            AuthOps::register,
            PaymentOps::register,
            OtherOps::register,
            MainPageOps::register,
            RbiOps::register,
            DetailsOps::register,
            PayOps::register,
            WebOps::register);

    /** Operations answered without a session. */
    static final java.util.Set<String> PUBLIC = new java.util.HashSet<>(List.of(AuthOps.LOGIN));

    static final String SESSION_COOKIE = "SESSION";
    /** An answer object with these two fields is sent as a file: its type and its bytes (Base64). */
    static final String FILE_TYPE = "fileContentType", FILE_BYTES = "fileBase64";

    private final HttpServer http;
    private final BankState state;
    private final Map<String, Handler> handlers = new HashMap<>();

    private BankServer(HttpServer http, BankState state) {
        this.http = http;
        this.state = state;
        for (Consumer<Map<String, Handler>> g : GROUPS) g.accept(handlers);
    }

    /** Starts on the port (0 = a free one) with the data file found beside this program. */
    public static BankServer start(int port) throws IOException {
        return start(port, findDataFile());
    }

    public static BankServer start(int port, Path dataFile) throws IOException {
        // The server listens on localhost only, so just programs on the same machine can reach it,
        // whereas a bank's server answers over the network.
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        BankServer server = new BankServer(http, BankState.load(dataFile));
        http.createContext("/", server::serve);
        WebOps.pointAt(server.state, server.getBaseUrl());
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's requests are appended to, ending in "/". */
    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    /** The live state, for tests that look at what an operation changed. */
    public BankState getState() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds or replaces an operation at run time. */
    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BankServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Bank server at " + server.getBaseUrl());
    }

    /** stubs/bank-server/bank-data.json, or the file named by the system property bank.data. */
    static Path findDataFile() {
        String prop = System.getProperty("bank.data");
        if (prop != null) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        for (; dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/bank-server/bank-data.json");
            if (Files.exists(p)) return p;
        }
        Path p = Paths.get("bank-data.json");
        if (Files.exists(p)) return p;
        throw new IllegalStateException("bank-data.json not found");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject answer;
        try {
            Handler h = handlers.get(path);
            if (h == null) throw new BankError(BankError.UNKNOWN_OPERATION, "Неизвестная операция " + path);
            Call call = new Call(path, readFields(ex), state);
            JsonElement result;
            synchronized (state) {
                String session = call.str("sessionId") != null ? call.str("sessionId") : cookie(ex, SESSION_COOKIE);
                if (!PUBLIC.contains(path)) state.checkSession(session);
                result = h.handle(call);
            }
            if (result != null && result.isJsonObject() && result.getAsJsonObject().has("sessionId"))
                ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + result.getAsJsonObject().get("sessionId").getAsString() + "; Path=/");
            if (result != null && result.isJsonObject() && result.getAsJsonObject().has(FILE_BYTES)) {
                send(ex, java.util.Base64.getDecoder().decode(result.getAsJsonObject().get(FILE_BYTES).getAsString()),
                        result.getAsJsonObject().get(FILE_TYPE).getAsString());
                return;
            }
            answer = new JsonObject();
            answer.addProperty("resultCode", 0);
            if (result != null) answer.add("object", result);
        } catch (BankError e) {
            answer = e.toJson();
        } catch (RuntimeException e) {
            answer = new BankError(BankError.BAD_INPUT, "Ошибка обработки: " + e.getMessage()).toJson();
        }
        send(ex, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, byte[] out, String contentType) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers)
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
            }
        return null;
    }

    /** Form fields and query fields; values that are JSON objects are merged in as objects. */
    static JsonObject readFields(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject fields = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) putForm(fields, query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String trimmed = body.trim();
        if ((type != null && type.contains("json")) || trimmed.startsWith("{")) {
            if (!trimmed.isEmpty()) mergeObject(fields, JsonParser.parseString(trimmed).getAsJsonObject());
        } else {
            putForm(fields, body);
        }
        return fields;
    }

    private static void putForm(JsonObject fields, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            String v = value.trim();
            if (v.startsWith("{") && v.endsWith("}")) {
                try {
                    mergeObject(fields, JsonParser.parseString(v).getAsJsonObject());
                    continue;
                } catch (RuntimeException notJson) {
                    // an ordinary value that only looks like JSON
                }
            }
            // A repeated key keeps its first value, as a servlet's getParameter does.
            if (!fields.has(key)) fields.add(key, new JsonPrimitive(value));
        }
    }

    private static void mergeObject(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }
}
