/*
 * Rebuilds a ParcelableWrapper, and so the PrintItem that it carries, from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableWrapperCreator implements Parcelable.Creator {

    @Override
    public ParcelableWrapper createFromParcel(Parcel parcel) {
        return new ParcelableWrapper(parcel);
    }

    @Override
    public ParcelableWrapper[] newArray(int size) {
        return new ParcelableWrapper[size];
    }
}
