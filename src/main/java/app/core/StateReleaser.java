package app.core;

public final class StateReleaser {
    public final RealtimeConnection owner;

    public StateReleaser(RealtimeConnection owner) {
        this.owner = owner;
    }

    public final void release() {
        RealtimeConnection realtimeConnection = this.owner;
        // The released flag is set under the connection's own lock, and onRelease then runs after
        // that lock is dropped.
        synchronized (realtimeConnection) {
            realtimeConnection.released = true;
        }
        this.owner.onRelease();
    }
}
