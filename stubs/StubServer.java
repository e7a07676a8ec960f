/*
 * Stand-in for the app's server, which can't be had here. It listens on this machine only
 * (loopback) and answers the two calls the app makes (network.ApiClient, base URL from the
 * string resource base_url):
 *   GET /music_paths      -> [{"paths": [URL, ...]}], one URL per file in stubs/sounds/
 *   GET /sounds/NAME      -> that sound file (HomeActivity downloads each into its cache)
 *   GET /spell_check      -> the words in stubs/spellcheck.json (SpellCheckGame)
 * Run from the repository root: java stubs/StubServer.java [port]   (default port 8089;
 * -Dstubs.dir=DIR if the stubs folder is elsewhere).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {
    static final Path DIR = Path.of(System.getProperty("stubs.dir", "stubs"));
    static final Path SOUNDS = DIR.resolve("sounds");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/music_paths", StubServer::musicPaths);
        server.createContext("/sounds/", StubServer::sound);
        server.createContext("/spell_check", StubServer::spellCheck);
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/ serving " + DIR.toAbsolutePath());
    }

    // The URLs name the host the client asked for, so they work for any port or base URL.
    static void musicPaths(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/sounds/";
        List<String> names;
        try (Stream<Path> files = Files.list(SOUNDS)) {
            names = files.filter(Files::isRegularFile).map(p -> p.getFileName().toString()).sorted()
                    .collect(Collectors.toList());
        }
        String paths = names.stream().map(n -> "\"" + base + n + "\"").collect(Collectors.joining(", "));
        send(exchange, 200, "application/json; charset=utf-8",
                ("[{\"paths\": [" + paths + "]}]").getBytes(StandardCharsets.UTF_8));
    }

    static void sound(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/sounds/".length());
        Path file = SOUNDS.resolve(name);
        if (name.isEmpty() || name.contains("/") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "audio/wav", Files.readAllBytes(file));
    }

    static void spellCheck(HttpExchange exchange) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(DIR.resolve("spellcheck.json")));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
