/*
 * Parcelable.Creator that rebuilds a ParcelableId through its Parcel constructor and allocates
 * ParcelableId arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableIdCreator
    implements Parcelable.Creator
{

    ParcelableIdCreator()
    {
    }

    @Override
    public ParcelableId createFromParcel(Parcel parcel)
    {
        return new ParcelableId(parcel);
    }

    @Override
    public ParcelableId[] newArray(int i)
    {
        return new ParcelableId[i];
    }
}
