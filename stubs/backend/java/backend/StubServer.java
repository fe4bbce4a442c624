/*
 * Stand-in for the platform's HTTP server (it can't be had here). It listens on loopback only and answers each
 * request from data files laid out by request path under a data folder: the body of `GET|POST /a/b?x=1` is the
 * file `a/b.json` (or `a/b` as it is); an optional `a/b.status` holds the HTTP status (default 200); a path with no
 * file answers 404. Files uploaded with PUT, or as multipart file parts with POST, are kept, and a later GET of the
 * same path (PUT) or of `path/filename` (multipart) returns them. It also takes the object store's uploads (the
 * OSS SDK's PUT, or its multipart upload in parts, each kept under the object key). Every request is logged for
 * the tests. An answer to a login (a path whose last part begins with loginUser) also opens a session: it sets the session cookie
 * jeesite.session.id.
 * `java backend.StubServer PORT DATA_DIR` runs it alone.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    /** One logged request. */
    public static class Request {
        public final String method, path, query, body;
        public final Map<String, List<String>> headers;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private final File dataDir;
    private final HttpServer server;
    private final ServerSocket front = new ServerSocket();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    public StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    public StubServer start() {
        server.start();
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    new Thread(() -> relay(client)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        try {
            front.close();
        } catch (IOException ignored) {
        }
    }

    /** The base URL, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort();
    }

    /**
     * Hands one connection to the HTTP server, which closes it after one answer. The request path that the
     * object-store SDK sends for an endpoint given by IP begins with "//" (the bucket is in the Host header),
     * which the HTTP server refuses; it is passed on beginning with "/". The answer's header names that the SDK
     * looks up by their exact case (the HTTP server writes "Content-type" and "Etag") are passed back in it.
     */
    private void relay(Socket client) {
        try (Socket in = client; Socket out = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.getInputStream().read()) != -1 && b != '\n'; ) {
                line.write(b);
            }
            out.getOutputStream().write((new String(line.toByteArray(), StandardCharsets.ISO_8859_1).replaceFirst(" //+", " /")
                    + "\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
            Thread up = new Thread(() -> copy(in, out));
            up.setDaemon(true);
            up.start();
            line.reset();
            while (!line.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = out.getInputStream().read();
                if (b == -1) {
                    return;
                }
                line.write(b);
            }
            in.getOutputStream().write(line.toString("ISO-8859-1").replace("\nContent-type:", "\nContent-Type:")
                    .replace("\nEtag:", "\nETag:").getBytes(StandardCharsets.ISO_8859_1));
            copy(out, in);
        } catch (IOException ignored) {
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    public File dataDir() {
        return dataDir;
    }

    public List<Request> requests() {
        return requests;
    }

    /** Writes the answer for a path (a test's data). */
    public StubServer answer(String path, int status, String body) throws IOException {
        File file = new File(dataDir, strip(path) + ".json");
        file.getParentFile().mkdirs();
        // Written aside and moved in whole, so that a request in flight never reads a half-written answer.
        File part = new File(file.getPath() + ".part");
        Files.write(part.toPath(), body.getBytes(StandardCharsets.UTF_8));
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        File statusFile = new File(dataDir, strip(path) + ".status");
        if (status == 200) {
            statusFile.delete();
        } else {
            Files.write(statusFile.toPath(), String.valueOf(status).getBytes(StandardCharsets.UTF_8));
        }
        return this;
    }

    public StubServer answer(String path, String body) throws IOException {
        return answer(path, 200, body);
    }

    private static String strip(String path) {
        return path.replaceAll("^/+", "").replaceAll("/+$", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = strip(exchange.getRequestURI().getPath());
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = contentType != null && contentType.startsWith("multipart/");
        requests.add(new Request(method, "/" + path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), multipart ? "(multipart " + body.length + " bytes)"
                : new String(body, StandardCharsets.UTF_8)));
        // The object store's uploads: PUT keeps a file, or a part (?partNumber=N&uploadId=...) of one that
        // POST ?uploads begins and POST ?uploadId=... joins in the order of the parts.
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        java.util.regex.Matcher part = java.util.regex.Pattern.compile("(?:^|&)partNumber=(\\d+)").matcher(query);
        boolean begin = "POST".equals(method) && query.matches("(.*&)?uploads(=[^&]*)?(&.*)?");
        if ("POST".equals(method) && query.contains("uploadId=") && uploads.containsKey(path + "#1")) {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (int n = 1; uploads.containsKey(path + "#" + n); n++) {
                file.write(uploads.remove(path + "#" + n));
            }
            uploads.put(path, file.toByteArray());
        }
        if ("PUT".equals(method)) {
            uploads.put(part.find() ? path + "#" + part.group(1) : path, body);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
        } else if (multipart) {
            keepParts(path, contentType, body);
        }
        byte[] answer = "GET".equals(method) ? uploads.get(path) : null;
        if (begin) {
            answer = ("<InitiateMultipartUploadResult><Key>" + path + "</Key><UploadId>" + System.nanoTime()
                    + "</UploadId></InitiateMultipartUploadResult>").getBytes(StandardCharsets.UTF_8);
        }
        int status = 200;
        if (answer == null || !"GET".equals(method)) {
            File file = new File(dataDir, path + ".json");
            if (!file.isFile()) {
                file = new File(dataDir, path);
            }
            File statusFile = new File(dataDir, path + ".status");
            if (statusFile.isFile()) {
                status = Integer.parseInt(new String(Files.readAllBytes(statusFile.toPath()), StandardCharsets.UTF_8).trim());
            }
            if (file.isFile()) {
                answer = Files.readAllBytes(file.toPath());
            } else if ("PUT".equals(method) || multipart || query.contains("uploadId=")) {
                answer = "{\"code\":0,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            } else if (answer == null) {
                status = 404;
                answer = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".json") || answer.length > 0 && answer[0] == '{'
                ? "application/json;charset=UTF-8" : "application/octet-stream");
        if (path.substring(path.lastIndexOf('/') + 1).startsWith("loginUser")) {
            exchange.getResponseHeaders().add("Set-Cookie", "jeesite.session.id=" + System.nanoTime() + "; Path=/");
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Keeps each file part of a multipart body as path/filename. */
    private void keepParts(String path, String contentType, byte[] body) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            if (name.find()) {
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                uploads.put(path + "/" + new File(name.group(1)).getName(), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.parseInt(args[0]), new File(args[1])).start();
        System.out.println("backend stand-in on " + server.url() + " serving " + args[1]);
    }
}
