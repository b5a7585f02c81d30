/*
 * Stand-in for the media server that com.elvelor.utils.Client calls; the real one can't be had
 * here. It keeps the added ids in memory, on 127.0.0.1 only.
 * Start: java stubs/MediaServer.java PORT true|false
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MediaServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Boolean.parseBoolean(args[1]));
        System.out.println("media server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the stand-in on 127.0.0.1; port 0 takes a free one. show2 answers showLikes.
     */
    public static HttpServer start(int port, boolean showLikes) throws IOException {
        List<String> ids = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/add", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            if (query == null || !query.startsWith("id=")) {
                reply(exchange, 400, "missing id");
                return;
            }
            ids.add(query.substring(3));
            reply(exchange, 200, "ok");
        });
        server.createContext("/list", exchange -> {
            StringBuilder json = new StringBuilder("[");
            for (String id : ids) {
                if (json.length() > 1) {
                    json.append(",");
                }
                json.append('"').append(id.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            reply(exchange, 200, json.append("]").toString());
        });
        server.createContext("/show2", exchange -> reply(exchange, 200, String.valueOf(showLikes)));
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
