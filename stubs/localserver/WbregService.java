/*
 * Local replacement server (see LocalServer): the registration site's pages under /mobile/ (data section "wbreg").
 */
package localserver;

final class WbregService implements LocalServer.Part {

    private final LocalServer server;

    WbregService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) {
        return false;
    }
}
