/*
 * Local replacement server: stands in for the outside hosts the app talks to (the land-record web service, the land
 * portal, the registration site, the news backend, the Realtime Database's REST form and the remote config values).
 * One program on the JDK's com.sun.net.httpserver, listening on 127.0.0.1. It starts from a JSON data file
 * (sample-data.json beside it) and keeps what clients send in memory; every reply is computed from that data.
 * By hand: see the README ("The local replacement server"). Tests start it in-process on a free port.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalServer {

    /** The sample data shipped beside this file, relative to the project root. */
    public static final String SAMPLE = "stubs/localserver/sample-data.json";

    /** One part of the server: answers the calls it knows and returns false for the others. */
    public interface Part {
        boolean handle(Call call) throws IOException;
    }

    /** The whole data set, one section a part; parts read it and write what clients send into it. */
    public final JsonObject data;

    /** Codes the server "sent" by e-mail or SMS, oldest first: {address, code}. */
    public final List<String[]> outbox = Collections.synchronizedList(new ArrayList<>());

    /** Every request seen, oldest first: "METHOD /path?query" followed by the body. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Stored files by path without the leading slash, e.g. "upload/avatar/7.jpg". */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    final Map<String, Map<String, String>> sessions = new ConcurrentHashMap<>();
    private final HttpServer http;

    private LocalServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/mobileService/service/", new LiteService(this));
        route("/BanglarBhumi/", new PortalService(this), new MouzaMapService(this));
        route("/mobile/", new WbregService(this));
        route("/api/", new NewsFeedService(this), new NewsAccountService(this));
        route("/remote-config", new RemoteConfigService(this));
        route("/", new FileService(this), new RtdbService(this));
    }

    private void route(String prefix, Part... parts) {
        http.createContext(prefix, exchange -> {
            Call call = new Call(this, exchange);
            try {
                requests.add(call.method + " " + exchange.getRequestURI() + "\n" + call.body);
                for (Part part : parts) {
                    if (part.handle(call)) {
                        return;
                    }
                }
                call.reply(404, "text/plain", "Not found: " + call.path);
            } catch (RuntimeException e) {
                call.reply(500, "text/plain", String.valueOf(e));
            } finally {
                exchange.close();
            }
        });
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port) over the given data. */
    public static LocalServer start(int port, JsonObject data) throws IOException {
        LocalServer server = new LocalServer(port, data);
        server.http.start();
        return server;
    }

    /** Reads a data file. */
    public static JsonObject load(Path file) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The address clients use, e.g. "http://127.0.0.1:8080", with no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The section of the data that a part keeps, made empty when the file has none. */
    public JsonObject section(String name) {
        return object(data, name);
    }

    /** A member object, made empty when missing. */
    public static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    /** A member array, made empty when missing. */
    public static JsonArray array(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonArray());
        }
        return parent.getAsJsonArray(name);
    }

    /** A member's text, or "" when it is missing or null. */
    public static String text(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** The codes sent to an address, oldest first. */
    public List<String> sentTo(String address) {
        List<String> codes = new ArrayList<>();
        synchronized (outbox) {
            for (String[] mail : outbox) {
                if (mail[0].equals(address)) {
                    codes.add(mail[1]);
                }
            }
        }
        return codes;
    }

    /** Usage: LocalServer [port [data file]]; port 8080 and the sample data by default. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : SAMPLE);
        LocalServer server = start(port, load(file));
        System.out.println("Serving " + file + " at " + server.url());
    }
}
