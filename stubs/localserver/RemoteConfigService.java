/*
 * Local replacement server (see LocalServer): the remote config values under /remote-config (data section "remoteConfig").
 */
package localserver;

final class RemoteConfigService implements LocalServer.Part {

    private final LocalServer server;

    RemoteConfigService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) {
        return false;
    }
}
