// Stands in for the app's content backend (the GraphQL endpoint), its sign-in backend and its media
// hosts: one small HTTP server on 127.0.0.1 for tests and for the start command.
package stubs.server;

import static stubs.server.ContentData.GSON;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.GraphQL;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * POST /graphql runs graphql-java over schema.graphqls and a data file; /oauth2, /user, /email and
 * /check are the sign-in endpoints (SignIn); /media/NAME.png|m3u8|ts|vtt are generated (Media). Every
 * response sets the deviceId cookie. The caller is the user of the Authorization bearer token, or
 * else the anonymous user of its deviceId; a bearer token it did not issue, or that expired, gets
 * 401 on /graphql. Requests are handled one at a time.
 *
 * Standalone: java stubs.server.ContentServer [--port N] [--data FILE] prints the base URL; port 0
 * (the default) takes a free port, the default data file is the sample beside this file. Paths are
 * relative to the project folder.
 */
public final class ContentServer {

    public static final Path HOME = Paths.get("stubs", "stubs", "server");
    public static final Path SAMPLE_DATA = HOME.resolve("sample-data.json");

    private HttpServer http;
    private final String baseUrl;
    private final ContentData data;
    private final GraphQL graphql;
    private final SignIn signIn;

    private ContentServer(HttpServer http, Path dataFile) throws IOException {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.data = new ContentData(dataFile, baseUrl);
        this.graphql = GraphQL.newGraphQL(new ContentWiring(data)
                .schema(Files.readString(HOME.resolve("schema.graphqls")))).build();
        this.signIn = new SignIn(data);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ContentServer start(int port, Path dataFile) throws IOException {
        return new ContentServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), dataFile);
    }

    /** http://127.0.0.1:PORT: the GraphQL endpoint is baseUrl() + "/graphql", the sign-in base URL is baseUrl(). */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Unreachable, as for a device without network: connections to the port are refused until reachable() again. */
    public void unreachable() {
        http.stop(0);
    }

    public void reachable() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(baseUrl.substring(baseUrl.lastIndexOf(':') + 1))), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = 0;
        Path dataFile = SAMPLE_DATA;
        for (int i = 0; i < args.length; i += 2) {
            if (args[i].equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data") && i + 1 < args.length) {
                dataFile = Paths.get(args[i + 1]);
            } else {
                System.err.println("usage: ContentServer [--port N] [--data FILE]");
                System.exit(2);
            }
        }
        System.out.println(start(port, dataFile).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String deviceId = deviceId(exchange);
            exchange.getResponseHeaders().add("Set-Cookie", "deviceId=" + deviceId + "; Path=/; Max-Age=31536000");
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/graphql")) {
                graphql(exchange, deviceId);
            } else if (path.startsWith("/media/")) {
                Media.send(exchange, path.substring("/media/".length()), data);
            } else {
                signIn.handle(exchange, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, ContentWiring.map("error", "server_error", "error_description", e.toString()));
        } finally {
            exchange.close();
        }
    }

    @SuppressWarnings("unchecked")
    private void graphql(HttpExchange exchange, String deviceId) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("POST a JSON body {query, variables, operationName}"));
            return;
        }
        Map<String, Object> body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        if (body == null || body.get("query") == null) {
            send(exchange, 200, error("PersistedQueryNotSupported"));
            return;
        }
        Map<String, Object> user = data.user(signIn.userId(bearer(exchange)));
        if (user == null && bearer(exchange) != null) {
            send(exchange, 401, ContentWiring.map("error", "invalid_token", "error_description", "INVALID_TOKEN"));
            return;
        }
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query((String) body.get("query"))
                .operationName((String) body.get("operationName"))
                .variables(body.get("variables") == null ? Collections.emptyMap() : (Map<String, Object>) body.get("variables"))
                .graphQLContext(Collections.singletonMap("user", user != null ? user : data.device(deviceId)))
                .build();
        send(exchange, 200, graphql.execute(input).toSpecification());
    }

    private static Map<String, Object> error(String message) {
        return ContentWiring.map("errors", List.of(ContentWiring.map("message", message)));
    }

    static String bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? authorization.substring(7).trim() : null;
    }

    private static String deviceId(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                if (cookie.trim().startsWith("deviceId=")) {
                    return cookie.trim().substring("deviceId=".length());
                }
            }
        }
        return UUID.randomUUID().toString();
    }

    /** Copies into LinkedHashMap and ArrayList, which Gson writes without reflection. */
    private static Object plain(Object json) {
        if (json instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) json).forEach((k, v) -> map.put(k, plain(v)));
            return map;
        }
        if (json instanceof List) {
            List<Object> list = new ArrayList<>();
            ((List<?>) json).forEach(v -> list.add(plain(v)));
            return list;
        }
        return json;
    }

    static void send(HttpExchange exchange, int code, Object json) throws IOException {
        byte[] bytes = GSON.toJson(plain(json)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
