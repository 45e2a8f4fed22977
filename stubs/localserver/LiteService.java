/*
 * Local replacement server (see LocalServer): the land-record web service under /mobileService/service/ (data section "lite").
 */
package localserver;

final class LiteService implements LocalServer.Part {

    private final LocalServer server;

    LiteService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) {
        return false;
    }
}
