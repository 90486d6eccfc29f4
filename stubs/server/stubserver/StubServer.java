// Stand-in for the school portal and centre servers: every http:// request reaches it as a proxy.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers GET and POST of a path with stubs/server/data/PATH(.json). A POST to a path without a
 * data file is kept, and later GETs of that path answer it in an envelope.
 */
public final class StubServer {
    private static final File DATA = new File("stubs/server/data");
    private static final List<Req> REQUESTS = new ArrayList<>();
    private static final Map<String, String> KEPT = new HashMap<>();
    private static volatile boolean failing;
    private static volatile String failingPath;
    private static HttpServer server;

    /** A recorded request. */
    public static final class Req {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final String authorization;
        public final String body;

        Req(String method, String host, String path, String query, String authorization, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query == null ? "" : "?" + query);
        }
    }

    private StubServer() {
    }

    /** Starts the server once and makes it the JVM's http proxy. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public static synchronized List<Req> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** Forgets the recorded requests and the kept POST bodies. */
    public static synchronized void clearRequests() {
        REQUESTS.clear();
        KEPT.clear();
    }

    /** While on, every request is answered with a 500. */
    public static void setFailing(boolean on) {
        failing = on;
    }

    /** While set, requests for paths ending with it are answered with a 500; null for none. */
    public static void setFailing(String pathEnd) {
        failingPath = pathEnd;
    }

    private static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        String method = ex.getRequestMethod();
        File file = new File(DATA, path.endsWith(".json") ? path : path + ".json");
        int status = 200;
        String answer;
        synchronized (StubServer.class) {
            REQUESTS.add(new Req(method, host, path, uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Authorization"), body));
            if (failing || (failingPath != null && path.endsWith(failingPath))) {
                status = 500;
                answer = "{\"code\":500,\"message\":\"server error\"}";
            } else if ("POST".equals(method) && !file.isFile()) {
                KEPT.put(path, body);
                answer = "{\"code\":200,\"message\":\"ok\",\"data\":\"ok\"}";
            } else if (KEPT.containsKey(path)) {
                answer = "{\"code\":200,\"message\":\"ok\",\"data\":" + KEPT.get(path) + "}";
            } else if (file.isFile()) {
                answer = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                status = 404;
                answer = "{\"code\":404,\"message\":\"not found\"}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
