/*
 * Stand-in for the YouTube Data API v3, which can't be reached here: an HTTP server on 127.0.0.1
 * from the JDK alone. GET /search answers from catalogue.txt beside this file (a video id and a
 * title a line): the videos whose title holds every word of q, ignoring case, at most maxResults,
 * in the API's JSON shape, or HTTP 400 like the API's when key is empty. Each thumbnail URL
 * points back here, at /thumb/, which serves thumb.png. The tests start it in-process; by hand,
 * from the project's root:
 *   java stubs/youtube/YoutubeStub.java [port]
 * and point FragmentDanhSach.API_URL at the address it prints.
 */
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class YoutubeStub {
    static final Path DIR = Paths.get("stubs", "youtube");
    private final HttpServer server;

    public YoutubeStub(int port) throws IOException {
        List<String> catalogue = Files.readAllLines(DIR.resolve("catalogue.txt"));
        byte[] thumb = Files.readAllBytes(DIR.resolve("thumb.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/search", exchange -> {
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            if (params.getOrDefault("key", "").isEmpty()) {
                send(exchange, 400, "application/json; charset=UTF-8",
                        "{\"error\":{\"code\":400,\"message\":\"API key not valid.\"}}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] words = params.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
            int max = Integer.parseInt(params.getOrDefault("maxResults", "5"));
            StringBuilder items = new StringBuilder();
            int found = 0;
            for (String line : catalogue) {
                String[] video = line.split("\t", 2);
                if (video.length < 2 || found == max || !holdsAll(video[1].toLowerCase(Locale.ROOT), words)) {
                    continue;
                }
                items.append(found++ > 0 ? "," : "")
                        .append("{\"id\":{\"kind\":\"youtube#video\",\"videoId\":\"").append(video[0])
                        .append("\"},\"snippet\":{\"title\":\"").append(json(video[1]))
                        .append("\",\"thumbnails\":{\"high\":{\"url\":\"").append(url()).append("thumb/")
                        .append(video[0]).append(".png\"}}}}");
            }
            send(exchange, 200, "application/json; charset=UTF-8",
                    ("{\"kind\":\"youtube#searchListResponse\",\"items\":[" + items + "]}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/thumb/", exchange -> send(exchange, 200, "image/png", thumb));
        server.start();
    }

    /** The base URL to give FragmentDanhSach.API_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static boolean holdsAll(String title, String[] words) {
        for (String word : words) {
            if (!title.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new YoutubeStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }
}
