/*
 * Replacement for the app's server (no copy of it can be had here), a small JDK HTTP server on this
 * machine. Run from the project's root: java stubs/server/AppServer.java [port] [folder]
 * (8080 and stubs/server by default). It answers
 *   api/queryConfigByKey?key=K  the answer kept for K in config.properties, another code for an unknown key
 *   api/getPolicyInfo           code 200 and the page of the privacy policy
 *   m/<page>                    a page from pages/
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class AppServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs/server");
        Path pages = folder.resolve("pages").toAbsolutePath().normalize();
        Properties config = new Properties();
        try (Reader reader = Files.newBufferedReader(folder.resolve("config.properties"))) {
            config.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String key = parameter(exchange, "key");
            String answer = key == null ? null : config.getProperty(key);
            send(exchange, 200, "application/json",
                    answer != null ? answer : "{\"code\":404,\"msg\":\"unknown key\",\"closeAd\":-1,\"vacation\":0}");
        });
        server.createContext("/api/getPolicyInfo", exchange -> send(exchange, 200, "application/json",
                "{\"code\":200,\"msg\":\"\",\"obj\":{\"pageUrl\":\"privacy.html\"}}"));
        server.createContext("/m/", exchange -> {
            Path page = pages.resolve(exchange.getRequestURI().getPath().substring(3)).normalize();
            if (page.startsWith(pages) && Files.isRegularFile(page)) {
                send(exchange, 200, "text/html", Files.readString(page));
            } else {
                send(exchange, 404, "text/plain", "no such page");
            }
        });
        server.start();
        System.out.println("app server on http://127.0.0.1:" + port + "/");
    }

    private static String parameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
