/*
 * Stand-in for the backend data API (data-api.example, app-catalog.example) and its token
 * endpoint, which cannot be reached from here. A small local HTTP server (com.sun.net.httpserver):
 *
 *   GET /api/token                 checks X-Client-Id, X-Nonce, X-Timestamp and X-Signature
 *                                  (Base64 of HMAC-SHA256, key = client secret, over
 *                                  clientId + nonce + timestamp) and answers
 *                                  {"data":{"access_token":"<fresh random token>"}}, else 401.
 *   GET /api/data/{lang}/{Operation}
 *                                  GetZMCList, GetReportList, GetInterestingPointsList,
 *                                  GetWaterQualityData, GetStepsList, GetAboutUsData: the content
 *                                  of {dataDir}/{lang}/{Operation}.json, wrapped as {"data": ...}.
 *   GET /api/data/{lang}/GetAppList/{platform}/{appCode}
 *                                  the app objects in {dataDir}/{lang}/GetAppList/{platform}/*.json
 *                                  (one object per file, named by app code) except {appCode}.json,
 *                                  as {"data": [ ... ]}.
 *
 * Data requests need "Authorization: Bearer <token>" with a token this server issued (401
 * otherwise, checked first); an unknown language or operation gets 404. Errors are
 * {"error": "<text>"}. The files are served as they are; nothing is parsed.
 *
 * By hand: java stubserver.BackendServer <port|0> <dataDir> <clientId> <clientSecret>
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    private static final List<String> OPERATIONS = Arrays.asList("GetZMCList", "GetReportList",
            "GetInterestingPointsList", "GetWaterQualityData", "GetStepsList", "GetAboutUsData");
    private static final String APP_LIST = "GetAppList";
    /** Path segments (language, platform, app code) may only use these characters. */
    private static final String SEGMENT = "[A-Za-z0-9_-]+";

    private final int requestedPort;
    private final File dataDir;
    private final String clientId;
    private final String clientSecret;
    private final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public BackendServer(int port, File dataDir, String clientId, String clientSecret) {
        this.requestedPort = port;
        this.dataDir = dataDir;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                sendError(exchange, 405, "method not allowed");
            }
            else if (path.equals("/api/token")) {
                handleToken(exchange);
            }
            else if (path.startsWith("/api/data/")) {
                handleData(exchange, path.substring("/api/data/".length()));
            }
            else {
                sendError(exchange, 404, "not found");
            }
        }
        finally {
            exchange.close();
        }
    }

    private void handleToken(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestHeaders().getFirst("X-Client-Id");
        String nonce = exchange.getRequestHeaders().getFirst("X-Nonce");
        String timestamp = exchange.getRequestHeaders().getFirst("X-Timestamp");
        String signature = exchange.getRequestHeaders().getFirst("X-Signature");
        if (id == null || nonce == null || timestamp == null || signature == null
                || nonce.isEmpty() || timestamp.isEmpty()) {
            sendError(exchange, 401, "missing authentication headers");
            return;
        }
        if (!id.equals(clientId)) {
            sendError(exchange, 401, "unknown client");
            return;
        }
        byte[] expected = sign(id + nonce + timestamp).getBytes(StandardCharsets.UTF_8);
        if (!MessageDigest.isEqual(expected, signature.getBytes(StandardCharsets.UTF_8))) {
            sendError(exchange, 401, "bad signature");
            return;
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        issuedTokens.add(token);
        send(exchange, 200, "{\"data\": {\"access_token\": \"" + token + "\"}}");
    }

    /** Base64 (standard alphabet, no line wrap) of HMAC-SHA256 keyed with the client secret. */
    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(clientSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handleData(HttpExchange exchange, String rest) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : null;
        if (token == null || !issuedTokens.contains(token)) {
            sendError(exchange, 401, "missing or unknown access token");
            return;
        }

        String[] parts = rest.split("/", -1);
        for (String part : parts) {
            if (!part.matches(SEGMENT)) {
                sendError(exchange, 404, "not found");
                return;
            }
        }
        File langDir = new File(dataDir, parts[0]);
        if (!langDir.isDirectory()) {
            sendError(exchange, 404, "unknown language: " + parts[0]);
            return;
        }

        if (parts.length == 2 && OPERATIONS.contains(parts[1])) {
            File file = new File(langDir, parts[1] + ".json");
            if (!file.isFile()) {
                sendError(exchange, 404, "no data for " + parts[1]);
                return;
            }
            send(exchange, 200, "{\"data\": " + read(file) + "}");
        }
        else if (parts.length == 4 && parts[1].equals(APP_LIST)) {
            send(exchange, 200, "{\"data\": " + appList(new File(langDir, APP_LIST + "/" + parts[2]), parts[3]) + "}");
        }
        else {
            sendError(exchange, 404, "unknown operation");
        }
    }

    /** JSON array of the app objects in platformDir (one per file), leaving out appCode's own file. */
    private String appList(File platformDir, String appCode) throws IOException {
        List<String> apps = new ArrayList<>();
        File[] files = platformDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (!file.getName().equals(appCode + ".json")) {
                    apps.add(read(file));
                }
            }
        }
        return "[" + String.join(",\n", apps) + "]";
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "{\"error\": \"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 4) {
            System.err.println("usage: java stubserver.BackendServer <port|0> <dataDir> <clientId> <clientSecret>");
            System.exit(2);
        }
        BackendServer backend = new BackendServer(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
        backend.start();
        System.out.println("BackendServer listening on http://127.0.0.1:" + backend.getPort() + " serving " + args[1]);
    }
}
