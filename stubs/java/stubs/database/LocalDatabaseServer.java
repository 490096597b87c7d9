// Stand-in for the realtime database service (not served): a plain local HTTP server answering GET /<path>.json from a JSON file.
package stubs.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Serves the JSON tree of a file on loopback; a missing node answers null. */
public class LocalDatabaseServer {
    private final HttpServer server;

    private LocalDatabaseServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the port (0 = a free port); the file is read on each request. */
    public static LocalDatabaseServer start(int port, Path jsonFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // The query string is ignored, so REST parameters such as shallow, orderBy or auth,
            // which the real service honours, have no effect.
            String path = exchange.getRequestURI().getPath();
            int status = 404;
            String body = "{\"error\":\"Not found\"}";
            // Only GET is answered; writes that the real service accepts through PUT, POST, PATCH
            // or DELETE get 404 here.
            if ("GET".equals(exchange.getRequestMethod()) && path.endsWith(".json")) {
                JsonElement node;
                try (Reader in = Files.newBufferedReader(jsonFile, StandardCharsets.UTF_8)) {
                    node = JsonParser.parseReader(in);
                }
                for (String key : path.substring(0, path.length() - 5).split("/")) {
                    if (key.isEmpty()) continue;
                    node = node.isJsonObject() && node.getAsJsonObject().has(key)
                            ? node.getAsJsonObject().get(key) : JsonNull.INSTANCE;
                }
                status = 200;
                body = node.toString();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return new LocalDatabaseServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Args: port (default 9000), data file (default stubs/data/database.json). Serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/data/database.json");
        System.out.println("Serving " + file + " at " + start(port, file).url());
    }
}
