/*
 * Parcelable creator that rebuilds ParcelableData through its Parcel constructor and allocates
 * arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ImeCreator implements Parcelable.Creator
{
	@Override
	public ParcelableData[] newArray(int size)
	{
		return new ParcelableData[size];
	}

	@Override
	public ParcelableData createFromParcel(Parcel parcel)
	{
		return new ParcelableData(parcel);
	}
}
