package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ParcelRecord objects from a Parcel for the platform.
 */
final class ParcelRecordCreator
    implements Parcelable.Creator
{

    public ParcelRecord[] newArray(int i)
    {
        return new ParcelRecord[i];
    }

    public ParcelRecord createFromParcel(Parcel parcel)
    {
        return new ParcelRecord(parcel);
    }

    ParcelRecordCreator()
    {
    }
}
