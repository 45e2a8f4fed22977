/*
 * Local replacement server (see LocalServer): the land portal's mouza map sheets under /BanglarBhumi/ (data section "portal").
 */
package localserver;

final class MouzaMapService implements LocalServer.Part {

    private final LocalServer server;

    MouzaMapService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) {
        return false;
    }
}
