/*
 * Stand-in for the site's receiving script, which is not part of this project: a small upload
 * server on the JDK's com.sun.net.httpserver, listening on localhost only. It answers the applet's
 * HEAD check, saves the file parts of its multipart/form-data POSTs and prints what it saved.
 *
 * Start: java stubs/UploadServer.java PORT PATH FOLDER [USER:PASSWORD]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UploadServer implements HttpHandler {

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\\S+)");

    private final String path;
    private final File folder;
    private final String authorization;

    public UploadServer(String path, File folder, String credentials) {
        this.path = path;
        this.folder = folder;
        this.authorization = credentials == null ? null
            : "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: java stubs/UploadServer.java PORT PATH FOLDER [USER:PASSWORD]");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), args[1], new File(args[2]), args.length > 3 ? args[3] : null);
        System.out.println("Upload server on http://localhost:" + server.getAddress().getPort() + args[1]);
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, String path, File folder, String credentials) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new UploadServer(path, folder, credentials));
        server.start();
        return server;
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (authorization != null && !authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"upload\"");
                answer(exchange, 401, "Login required");
            } else if (!exchange.getRequestURI().getPath().equals(path)) {
                answer(exchange, 404, "Not found");
            } else if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.sendResponseHeaders(200, -1);
            } else if (!exchange.getRequestMethod().equals("POST")) {
                answer(exchange, 405, "Method not allowed");
            } else {
                receive(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    private void receive(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        if (type == null || !type.startsWith("multipart/form-data") || !boundary.find()
                || !parse(body, boundary.group(1), fields, files, fileNames)) {
            answer(exchange, 400, "Cannot parse the multipart/form-data body");
            return;
        }
        File target = fields.containsKey("directory") ? new File(folder, fields.get("directory")) : folder;
        target.mkdirs();
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            String name = fileNames.get(file.getKey());
            Files.write(new File(target, name).toPath(), file.getValue());
            System.out.println("saved " + file.getKey() + " " + name + " " + file.getValue().length + " bytes"
                + " path=" + fields.get("path") + " lastmodified=" + fields.get("lastmodified")
                + (fields.containsKey("directory") ? " directory=" + fields.get("directory") : ""));
        }
        answer(exchange, 200, "OK");
    }

    /** Splits the body at the boundary; parts with a filename go to files, the rest to fields. */
    private static boolean parse(byte[] body, String boundary, Map<String, String> fields,
                                 Map<String, byte[]> files, Map<String, String> fileNames) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) return false;
        pos += delimiter.length;
        while (!startsWith(body, pos, "--")) {
            if (!startsWith(body, pos, "\r\n")) return false;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos + 2);
            if (headersEnd < 0) return false;
            String headers = new String(body, pos + 2, headersEnd - pos - 2, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headersEnd + 4);
            Matcher name = NAME.matcher(headers);
            if (end < 0 || !name.find()) return false;
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, end);
            Matcher fileName = FILENAME.matcher(headers);
            if (fileName.find()) {
                files.put(name.group(1), content);
                fileNames.put(name.group(1), fileName.group(1));
            } else {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + next.length;
        }
        return true;
    }

    private static boolean startsWith(byte[] data, int pos, String text) {
        return pos + text.length() <= data.length
            && new String(data, pos, text.length(), StandardCharsets.ISO_8859_1).equals(text);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) j++;
            if (j == pattern.length) return i;
        }
        return -1;
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
