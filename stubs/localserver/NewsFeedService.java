/*
 * Local replacement server (see LocalServer): the news backend's reading calls under /api/ (data section "news").
 */
package localserver;

final class NewsFeedService implements LocalServer.Part {

    private final LocalServer server;

    NewsFeedService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) {
        return false;
    }
}
