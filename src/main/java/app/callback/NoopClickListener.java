package app.callback;

import android.view.View;

/**
 * Every click is ignored; the handler body is empty.
 */
public final class NoopClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Nothing to do on click.
    }
}
