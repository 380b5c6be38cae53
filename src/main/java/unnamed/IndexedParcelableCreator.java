/*
 * Rebuilds an IndexedParcelable through its Parcel constructor and allocates IndexedParcelable
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class IndexedParcelableCreator
implements Parcelable.Creator {
    @Override
    public IndexedParcelable createFromParcel(Parcel in) {
        return new IndexedParcelable(in);
    }

    @Override
    public IndexedParcelable[] newArray(int size) {
        return new IndexedParcelable[size];
    }
}
