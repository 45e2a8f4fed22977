/*
 * Local replacement server (see LocalServer): the Realtime Database's REST form, GET and PUT of /<path>.json (data section "rtdb").
 */
package localserver;

final class RtdbService implements LocalServer.Part {

    private final LocalServer server;

    RtdbService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) {
        return false;
    }
}
