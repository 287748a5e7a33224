/*
 * Stand-in for the SDK's collection server (the maker's, which can't be had): a small HTTP server on 127.0.0.1, on a
 * free port, that keeps the body of each request it accepts and answers as the SDK's SendCallback expects (2xx for
 * accepted; another status where one was asked for with answerNext). It answers the SDK's ask for its settings
 * (/settings) with the settings its caller gave it, or {} when none were given; such an ask is neither kept nor counted.
 */
package collection;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class CollectionServer implements AutoCloseable {
    private final HttpServer server;
    private final List<String> accepted = new ArrayList<>();
    private final Deque<Integer> statuses = new ArrayDeque<>();
    private int requests;
    private String settings = "{}";

    private CollectionServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1, on a port that is free. */
    public static CollectionServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CollectionServer collection = new CollectionServer(http);
        http.createContext("/", collection::handle);
        http.createContext("/settings", collection::answerSettings);
        http.start();
        return collection;
    }

    /** The address the SDK is to send to, such as http://127.0.0.1:PORT. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers the next request, which is then not kept, with this status instead of 200. */
    public synchronized void answerNext(int status) {
        statuses.add(status);
    }

    /** The settings (a JSON object) to answer the SDK's ask for its settings with. */
    public synchronized void setSettings(String json) {
        settings = json;
    }

    /** The bodies of the requests accepted so far, in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(accepted);
    }

    /** How many requests came, accepted or not. */
    public synchronized int requestCount() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            body = bytes.toString(StandardCharsets.UTF_8);
        }
        int status;
        synchronized (this) {
            requests++;
            Integer asked = statuses.poll();
            status = asked == null ? 200 : asked;
            if (status / 100 == 2) {
                accepted.add(body);
            }
        }
        answer(exchange, status, status / 100 == 2 ? "{\"accepted\":true}" : "{\"accepted\":false}");
    }

    private void answerSettings(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String given;
        synchronized (this) {
            given = settings;
        }
        answer(exchange, 200, given);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] answer = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
