package app.ui;

/**
 * A deferred step of the news screens (run later through a Handler or AppUtils.postDelayed /
 * runDelayed, or called back when a favourite is removed from the post sheet).
 */
public interface DeferredAction extends Runnable {
}
