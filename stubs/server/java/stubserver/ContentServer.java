/*
 * Stand-in for CampusTools' content server, which is not to be had. It serves, on 127.0.0.1 at
 * the port that res/values/strings.xml names, from a data folder given at start:
 *  - /api/<name> (news, question, material, contact, about, wonder_book, wonder_book2, video):
 *    the JSON document <data>/<name>.json, read afresh on each request;
 *  - /api/feedback: appends the form field "context" to <data>/feedback.txt and answers
 *    {"statusCode":777,"errorMsg":""}; a blank one is not stored and gets another code with a
 *    message;
 *  - any other path: the file at that path under the data folder (images, PDFs, videos), or 404.
 * Run: java stubserver.ContentServer <data folder>
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class ContentServer {

    public static final int PORT = 8087;

    private final File data;
    private final HttpServer server;

    public ContentServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api/feedback")) {
                feedback(exchange);
            } else if (path.startsWith("/api/")) {
                send(exchange, 200, "application/json", new File(data, path.substring(5) + ".json"));
            } else {
                send(exchange, 200, "application/octet-stream", new File(data, path));
            }
        } finally {
            exchange.close();
        }
    }

    private void feedback(HttpExchange exchange) throws IOException {
        String text = null;
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && URLDecoder.decode(field[0], "UTF-8").equals("context")) {
                text = URLDecoder.decode(field[1], "UTF-8");
            }
        }
        String answer;
        if (text == null || text.trim().isEmpty()) {
            answer = "{\"statusCode\":400,\"errorMsg\":\"context is blank\"}";
        } else {
            Files.write(new File(data, "feedback.txt").toPath(), (text + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer = "{\"statusCode\":777,\"errorMsg\":\"\"}";
        }
        reply(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int code, String type, File file) throws IOException {
        if (file.isFile()) {
            reply(exchange, code, type, Files.readAllBytes(file.toPath()));
        } else {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        new ContentServer(new File(args.length > 0 ? args[0] : "stubs/server/data"), PORT).start();
        System.out.println("Content server on http://127.0.0.1:" + PORT + "/");
    }
}
