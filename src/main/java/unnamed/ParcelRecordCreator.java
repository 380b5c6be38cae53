package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ParcelableId objects from a Parcel for the platform.
 */
final class ParcelRecordCreator
    implements Parcelable.Creator
{

    public ParcelableId[] newArray(int i)
    {
        return new ParcelableId[i];
    }

    public ParcelableId createFromParcel(Parcel parcel)
    {
        return new ParcelableId(parcel);
    }

    ParcelRecordCreator()
    {
    }
}
