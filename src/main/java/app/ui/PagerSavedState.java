/*
 * Parcelable holder for a pager's parent saved state plus a current position. writeToParcel writes
 * the parent state first and the position second, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState implements Parcelable {

    public static final ClassLoaderCreator<PagerSavedState> CREATOR = new SavedStateCreator(15);
    public final Parcelable superState;
    public final int position;

    public PagerSavedState(Parcelable superState, int position) {
        this.superState = superState;
        this.position = position;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        parcel.writeInt(this.position);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        // A null loader falls back to this class's own loader.
        this.superState = parcel.readParcelable(classLoader == null ? PagerSavedState.class.getClassLoader() : classLoader);
        this.position = parcel.readInt();
    }
}
