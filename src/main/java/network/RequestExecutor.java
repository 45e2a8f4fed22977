package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** One Volley queue for the portal requests of the whole app, made on first use. */
public final class RequestExecutor {

    private static RequestQueue queue;

    private RequestExecutor() {
    }

    public static synchronized void addToQueue(Context context, Request<?> request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }
}
