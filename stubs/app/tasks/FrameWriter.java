// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package app.tasks;

import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FrameWriter {
    public volatile boolean stopped;
    public final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
    public WritableByteChannel channel;
    public Thread thread;
    public WebSocketConnection connection;
}
