// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package app.tasks;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.google.android.gms.internal.measurement.n3_2;

public class WebSocketConnection {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public Socket socket;
    public int state;
    public Handshake handshake;
    public FrameWriter writer;
    public Receiver receiver;
    public n3_2 eventHandler;

    public Socket createSocket() throws IOException {
        throw new IOException("not connected");
    }

    public void close() {
    }

    public void closeSocket() {
    }

    public static class Handshake {
        public byte[] getHandshake() {
            return new byte[0];
        }
    }

    public static class Receiver {
        public DataInputStream input;

        public void run() {
        }
    }
}
