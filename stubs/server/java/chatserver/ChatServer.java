// Stand-in for the chat server (its HTTP API under /mytio/...tio_x), which can't be had here: the
// endpoints the app's jobs call, answering from state kept in memory and seeded at start from
// stubs/server/data.json; stubs/server/files holds the images and the APK it serves.
package chatserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChatServer {
    /** The port the app's default gateway (AppConfig) points at. */
    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new Gson();

    final File dir = new File(System.getProperty("chatserver.dir", "stubs/server"));
    public final Data data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    interface Endpoint {
        Object handle(Call call) throws Refusal;
    }

    /** The server's refusal, sent back with its message. */
    static class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    /** One request: its parameters and the user its token names. */
    class Call {
        final Map<String, String> params;
        final Data.User user;

        Call(Map<String, String> params, Data.User user) {
            this.params = params;
            this.user = user;
        }

        Data.User me() throws Refusal {
            if (user == null) throw new Refusal("请先登录");
            return user;
        }

        String text(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int number(String name) throws Refusal {
            try {
                return Integer.parseInt(text(name));
            } catch (NumberFormatException e) {
                throw new Refusal("参数错误: " + name);
            }
        }
    }

    private ChatServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dir, "data.json").toPath())) {
            data = GSON.fromJson(reader, Data.class);
        }
        Friends.register(this);
        Sys.register(this);
        Groups.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ChatServer start(int port) throws IOException {
        return new ChatServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            File file = new File(new File(dir, "files"), path);
            boolean found = !path.contains("..") && file.isFile();
            byte[] bytes = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            send(exchange, found ? 200 : 404, bytes);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Map<String, Object> reply = new LinkedHashMap<>();
        synchronized (data) {
            try {
                reply.put("data", endpoint.handle(new Call(params, data.userByToken(exchange.getRequestHeaders().getFirst("token")))));
                reply.put("ok", true);
            } catch (Refusal refusal) {
                reply.put("ok", false);
                reply.put("msg", refusal.getMessage());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("chat server stand-in on http://localhost:" + server.getPort());
    }
}
