/*
 * A Runnable that calls onNetworkAvailable on every listener in owner.listeners when kind is 0.
 * NetworkChangeCallback posts it to the main thread.
 */
package app.media

class ListenerNotifier(private val owner: ListenerRegistry, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                for (listener in owner.listeners) {
                    listener.onNetworkAvailable()
                }
            }
            else -> {
                // Listeners take no action here; each one is only null-checked.
                for (listener in owner.listeners) {
                    listener.javaClass
                }
            }
        }
    }
}
