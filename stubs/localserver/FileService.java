/*
 * Local replacement server (see LocalServer): stored files (news images, videos, avatars) answered on GET by their
 * path; the data section "files" seeds them, each a path without the leading slash and its content in Base64.
 */
package localserver;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Base64;
import java.util.Map;

final class FileService implements LocalServer.Part {

    private final LocalServer server;

    FileService(LocalServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> file : server.section("files").entrySet()) {
            server.files.put(file.getKey(), Base64.getMimeDecoder().decode(file.getValue().getAsString()));
        }
    }

    @Override
    public boolean handle(Call call) throws IOException {
        byte[] content = server.files.get(call.path.substring(1));
        if (!call.method.equals("GET") || content == null) {
            return false;
        }
        call.reply(200, "application/octet-stream", content);
        return true;
    }
}
