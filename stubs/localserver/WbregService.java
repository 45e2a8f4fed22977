/*
 * Local replacement server (see LocalServer): the registration site's pages under /mobile/ (data section "wbreg":
 * "pages", page name -> the service it offers). Each known page is answered with a plain page naming that service.
 */
package localserver;

import com.google.gson.JsonObject;

import java.io.IOException;

final class WbregService implements LocalServer.Part {

    private final LocalServer server;

    WbregService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        JsonObject pages = server.section("wbreg").getAsJsonObject("pages");
        if (pages == null || !pages.has(call.name())) {
            return false;
        }
        String service = pages.get(call.name()).getAsString();
        call.html("<html><head><title>" + service + "</title></head><body><h3>" + service + "</h3></body></html>");
        return true;
    }
}
