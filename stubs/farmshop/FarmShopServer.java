/*
 * Stand-in for the farm shop server, which can't be had here: a small working replacement on the
 * JDK's com.sun.net.httpserver, speaking plain HTTP on 127.0.0.1.
 * Start: java stubs/farmshop/FarmShopServer.java PORT FOLDER
 * - POST /app/data_send.php stores the product request as one line of FOLDER/requests.txt (its seven
 *   fields, tab-separated, in the order below) and answers {"code":1}; without req_product,
 *   puc_center or rcm_depo it stores nothing and answers {"code":0}.
 * - GET /gallery/NAME serves the file FOLDER/gallery/NAME. Anything else is 404.
 */
package farmshop;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmShopServer {

    static final String[] FIELDS = {"fullname", "rcmidno", "mobi_no", "req_product", "puc_center", "rcm_depo", "state"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Farm shop stand-in at http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on port (0: any free port) serving folder. */
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path gallery = folder.resolve("gallery");
            Path image = path.startsWith("/gallery/") ? gallery.resolve(path.substring(9)).normalize() : null;
            byte[] body = null;
            if (path.equals("/app/data_send.php") && exchange.getRequestMethod().equals("POST")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
                body = ("{\"code\":" + store(form, folder.resolve("requests.txt")) + "}").getBytes(StandardCharsets.UTF_8);
            } else if (image != null && gallery.equals(image.getParent()) && Files.isRegularFile(image)) {
                body = Files.readAllBytes(image);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    /** Appends the request's fields to requests as one line; 1 when stored, 0 when not. */
    static synchronized int store(String form, Path requests) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.ISO_8859_1),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.ISO_8859_1) : "");
        }
        List<String> line = new ArrayList<>();
        for (String field : FIELDS) {
            line.add(values.getOrDefault(field, ""));
        }
        if (line.get(3).isEmpty() || line.get(4).isEmpty() || line.get(5).isEmpty()) {
            return 0;
        }
        Files.write(requests, (String.join("\t", line) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return 1;
    }
}
