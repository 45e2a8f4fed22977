package app.ui;

import android.database.DataSetObserver;

/**
 * Data-set observer, told apart by kind; kind 0 sits on the adapter wrapped by an RtlPagerAdapter
 * and passes each change on to the wrapper's own observers.
 */
public final class PagerDataObserver extends DataSetObserver {

    public final Object owner;
    public final int kind;

    public PagerDataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged() {
        RtlPagerAdapter.notifyFromObserver((RtlPagerAdapter) owner);
    }
}
