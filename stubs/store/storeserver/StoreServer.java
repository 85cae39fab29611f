/*
 * Stand-in for the app store's details pages, which the update check (CheckService) reads.
 * GET /store/apps/details?id=PKG answers an HTML page holding
 * <div itemprop="softwareVersion">VERSION</div> for each package of the versions file
 * (package=version lines), and 404 for any other request.
 *
 * Start it by itself:  java stubs/store/storeserver/StoreServer.java PORT VERSIONS_FILE
 * then set the "MyPref" preference StoreUrl to http://127.0.0.1:PORT/store/apps/details?id=
 */
package storeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class StoreServer {

    private final HttpServer server;

    private StoreServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the versions file on 127.0.0.1; port 0 takes a free port. */
    public static StoreServer start(int port, Path versionsFile) throws IOException {
        Map<String, String> versions = new HashMap<>();
        for (String line : Files.readAllLines(versionsFile, StandardCharsets.UTF_8)) {
            int split = line.indexOf('=');
            if (split > 0)
                versions.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = "GET".equals(exchange.getRequestMethod())
                    && "/store/apps/details".equals(exchange.getRequestURI().getPath())
                    && query != null && query.startsWith("id=") ? versions.get(query.substring(3)) : null;
            byte[] body = (version == null ? "<html><body>Not found</body></html>"
                    : "<html><body><div itemprop=\"softwareVersion\">" + version + "</div></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new StoreServer(server);
    }

    /** The address to store as the StoreUrl preference. */
    public String storeUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StoreServer storeServer = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Store stand-in at " + storeServer.storeUrl());
    }
}
