package app.handlers;

import android.view.View;

/** Takes long clicks so the web view opens no text-selection menu. */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
