// Stand-in for the app's back end (subscription receipts only). Not the real server:
// it keeps the latest receipt in memory and checks nothing with Google Play.
// Run alone with: java stubs/server/ApiServer.java [port]
package calvivan.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One receipt is shared by every request: a POST whose body has non-empty string PurchaseToken and
 * productId replaces it and gets ResponseCode 0 with the product, else ResponseCode 1; a GET
 * returns the kept product with 0, or ResponseCode 2 before any POST succeeds; other methods get
 * 405. Keys are found by a regex on the raw text, not a JSON parser.
 */
public class ApiServer {
    private final HttpServer server;
    private String keptToken;
    private String keptProductId;

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    public static ApiServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ApiServer apiServer = new ApiServer(httpServer);
        httpServer.createContext("/subscription", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                apiServer.handleSubscription(exchange);
            }
        });
        httpServer.start();
        return apiServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer apiServer = start(port);
        System.out.println("ApiServer stand-in listening on http://127.0.0.1:" + apiServer.port() + "/");
    }

    private void handleSubscription(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if ("POST".equals(method)) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String token = stringValue(body, "PurchaseToken");
                String productId = stringValue(body, "productId");
                if (token != null && !token.isEmpty() && productId != null && !productId.isEmpty()) {
                    synchronized (this) {
                        keptToken = token;
                        keptProductId = productId;
                    }
                    sendJson(exchange, "{\"ResponseCode\":0,\"product\":\"" + escape(productId) + "\"}");
                } else {
                    sendJson(exchange, "{\"ResponseCode\":1,\"friendlyErrorMessage\":\""
                            + escape("The receipt needs a purchase token and a product id.") + "\"}");
                }
            } else if ("GET".equals(method)) {
                String productId;
                synchronized (this) {
                    productId = keptToken != null ? keptProductId : null;
                }
                if (productId != null) {
                    sendJson(exchange, "{\"ResponseCode\":0,\"product\":\"" + escape(productId) + "\"}");
                } else {
                    sendJson(exchange, "{\"ResponseCode\":2}");
                }
            } else {
                exchange.getResponseHeaders().set("Allow", "GET, POST");
                exchange.sendResponseHeaders(405, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private static String stringValue(String json, String key) {
        Pattern pattern = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
        Matcher matcher = pattern.matcher(json);
        if (!matcher.find()) {
            return null;
        }
        return unescape(matcher.group(1));
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                if (c == 'u' && i + 4 < s.length()) {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if ("btnfr".indexOf(c) >= 0) {
                    c = "\b\t\n\f\r".charAt("btnfr".indexOf(c));
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
