/*
 * Stand-in for the config server, which can't be had here: an HTTP server on this machine, where
 * the app's config_url setting points, serving a given JSON file with a given Cache-Control.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    /** The app's config_url setting. */
    public static final String URL = "http://localhost:18080/config";

    private final HttpServer server;

    public ConfigServer(Path json, String cacheControl) throws IOException {
        URI uri = URI.create(URL);
        server = HttpServer.create(new InetSocketAddress("localhost", uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            byte[] body = Files.readAllBytes(json);
            exchange.getResponseHeaders().set("Cache-Control", cacheControl);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
