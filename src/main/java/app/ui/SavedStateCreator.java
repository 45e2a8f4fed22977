package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator, told apart by kind; kind 15 re-creates a PagerSavedState (the RTL pager's
 * saved position) with the class loader it is given.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new PagerSavedState(parcel, classLoader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PagerSavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PagerSavedState[size];
    }
}
