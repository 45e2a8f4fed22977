/*
 * Local replacement server (see LocalServer): the news backend's users, comments and reports under /api/ (data section "news").
 */
package localserver;

final class NewsAccountService implements LocalServer.Part {

    private final LocalServer server;

    NewsAccountService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) {
        return false;
    }
}
