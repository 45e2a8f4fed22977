/*
 * Local replacement server (see LocalServer): one request and its reply. Query and form fields are parsed whatever the
 * Content-Type says; replies carry charset=UTF-8; a JSESSIONID cookie keys a session.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Call {

    public final String method;
    /** The path without the query, e.g. "/BanglarBhumi/login.action". */
    public final String path;
    /** The raw request body. */
    public final byte[] raw;
    /** The body as UTF-8 text. */
    public final String body;
    /** Query fields, then form fields of the body (a later value wins). */
    public final Map<String, String> fields = new HashMap<>();

    private final LocalServer server;
    private final HttpExchange exchange;

    Call(LocalServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        raw = readAll(exchange.getRequestBody());
        body = new String(raw, StandardCharsets.UTF_8);
        parse(exchange.getRequestURI().getRawQuery());
        if (!body.startsWith("{") && !body.startsWith("[")) {
            parse(body);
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

    private void parse(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A field's value, or "" when the request has none. */
    public String field(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    /** The last path segment, e.g. "login.action". */
    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** The session named by the request's JSESSIONID cookie, or null when it names none. */
    public Map<String, String> session() {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String cookie : line.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("JSESSIONID") && server.sessions.containsKey(pair[1])) {
                        return server.sessions.get(pair[1]);
                    }
                }
            }
        }
        return null;
    }

    /** The request's session, or a new one whose cookie the reply sets. */
    public Map<String, String> openSession() {
        Map<String, String> session = session();
        if (session == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            session = new ConcurrentHashMap<>();
            server.sessions.put(id, session);
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
        }
        return session;
    }

    public void reply(int status, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    public void reply(int status, String type, String text) throws IOException {
        reply(status, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public void json(String json) throws IOException {
        reply(200, "application/json", json);
    }

    public void html(String html) throws IOException {
        reply(200, "text/html", html);
    }
}
