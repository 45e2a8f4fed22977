/*
 * Local replacement server (see LocalServer): the Realtime Database's REST form, GET and PUT of /<path>.json (data section "rtdb").
 * PUT stores its JSON body at the path (objects on the way are made as needed) and answers it; GET answers the value stored
 * at the path, or null when there is none.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

final class RtdbService implements LocalServer.Part {

    private final LocalServer server;

    RtdbService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.path.endsWith(".json")) {
            return false;
        }
        String[] keys = call.path.substring(1, call.path.length() - ".json".length()).split("/");
        JsonObject parent = server.section("rtdb");
        for (int i = 0; i < keys.length - 1 && parent != null; i++) {
            if (call.method.equals("PUT") && !(parent.get(keys[i]) instanceof JsonObject)) {
                parent.add(keys[i], new JsonObject());
            }
            parent = parent.get(keys[i]) instanceof JsonObject ? parent.getAsJsonObject(keys[i]) : null;
        }
        String key = keys[keys.length - 1];
        if (call.method.equals("PUT")) {
            parent.add(key, JsonParser.parseString(call.body));
        } else if (!call.method.equals("GET")) {
            return false;
        }
        JsonElement value = parent == null ? null : parent.get(key);
        call.json(String.valueOf(value));
        return true;
    }
}
