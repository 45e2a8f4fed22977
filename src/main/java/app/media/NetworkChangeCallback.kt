package app.media

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Sends connectivity changes to the main looper, so ListenerRegistry listeners run there:
 * onAvailable posts kind 0 and onLost posts kind 1.
 */
class NetworkChangeCallback(private val owner: ListenerRegistry) : ConnectivityManager.NetworkCallback() {
    private val mainHandler = Handler(Looper.getMainLooper())
    override fun onAvailable(network: Network) {
        mainHandler.post(ListenerNotifier(owner, 0))
    }

    override fun onLost(network: Network) {
        mainHandler.post(ListenerNotifier(owner, 1))
    }
}
