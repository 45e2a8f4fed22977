/*
 * Local replacement server (see LocalServer): the remote config values under /remote-config (data section "remoteConfig").
 * GET answers {"entries": {name: value}} with the values stored; PUT or POST of a JSON object stores its members as values
 * (a switch turned off, a new message) and answers the same way.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

final class RemoteConfigService implements LocalServer.Part {

    private final LocalServer server;

    RemoteConfigService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        JsonObject values = server.section("remoteConfig");
        if (call.method.equals("PUT") || call.method.equals("POST")) {
            for (Map.Entry<String, JsonElement> value : JsonParser.parseString(call.body).getAsJsonObject().entrySet()) {
                values.add(value.getKey(), value.getValue());
            }
        } else if (!call.method.equals("GET")) {
            return false;
        }
        JsonObject reply = new JsonObject();
        reply.add("entries", values);
        call.json(reply.toString());
        return true;
    }
}
