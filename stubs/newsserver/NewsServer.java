package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's news server, which can't be had: a small HTTP server on this machine
 * serving a data folder. fetch.php?cate=&lt;category&gt;&amp;page=&lt;n&gt; answers that page of the
 * category's articles (articles.txt: category|title|summary|poster|urlink, one a line) as a JSON
 * array of {title, summary, poster, urlink}, or the word none past the last page or for an empty
 * category; android.ver and poster/&lt;name&gt; are files of the folder.
 */
public class NewsServer {
    public static final int PAGE_SIZE = 3;

    public static HttpServer start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/fetch.php"))
                    send(exchange, 200, "text/plain", fetch(data, exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
                else {
                    File f = new File(data, path.substring(1));
                    if (!path.contains("..") && f.isFile())
                        send(exchange, 200, path.startsWith("/poster/") ? "image/png" : "text/plain", Files.readAllBytes(f.toPath()));
                    else
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String fetch(File data, String query) throws IOException {
        String category = "";
        int page = 1;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].equals("cate"))
                category = value;
            else if (kv[0].equals("page"))
                page = Integer.parseInt(value);
        }
        List<String[]> items = new ArrayList<String[]>();
        for (String line : Files.readAllLines(new File(data, "articles.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|");
            if (f.length == 5 && f[0].equals(category))
                items.add(f);
        }
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= items.size())
            return "none";
        StringBuilder sb = new StringBuilder("[");
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            String[] f = items.get(i);
            sb.append(i > from ? "," : "").append("{\"title\":").append(quote(f[1])).append(",\"summary\":").append(quote(f[2]))
                    .append(",\"poster\":").append(quote(f[3])).append(",\"urlink\":").append(quote(f[4])).append("}");
        }
        return sb.append("]").toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
