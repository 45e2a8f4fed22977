package app.sync;

import java.io.IOException;

import buffer.ByteInput;
import buffer.ForwardingByteInput;

/**
 * Counts as one open stream of its session; closing it lowers that count exactly once.
 */
public final class TrackedStream extends ForwardingByteInput {
    public boolean closed;
    public final SessionRegistry registry;
    public final Session session;

    public TrackedStream(ByteInput input, SessionRegistry registry, Session session) {
        super(input);
        this.registry = registry;
        this.session = session;
    }

    @Override
    public final void close() throws IOException {
        // The wrapped input is closed on every call; only the first call touches the session
        // count.
        super.close();
        if (this.closed) {
            return;
        }
        this.closed = true;
        SessionRegistry registry = this.registry;
        Session session = this.session;
        // The decrement and the removal check share the registry lock, so concurrent closes see
        // one consistent count.
        synchronized (registry) {
            // Drop the session once its last open stream is closed and it is marked for removal.
            int remaining = session.openStreams - 1;
            session.openStreams = remaining;
            if (remaining == 0 && session.pendingRemoval) {
                registry.removeSession(session);
            }
        }
    }
}
