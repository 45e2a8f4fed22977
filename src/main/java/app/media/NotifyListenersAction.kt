/*
 * This is the Function0 form of ListenerNotifier. When kind is 0, invoke calls onNetworkAvailable
 * on each listener in owner.listeners, and any other kind calls nothing.
 */
package app.media

class NotifyListenersAction(private val owner: ListenerRegistry, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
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
