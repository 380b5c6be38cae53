/*
 * Parcelable creator that rebuilds ParcelableBox objects from a Parcel and allocates ParcelableBox
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class HubCreator implements Parcelable.Creator {

	@Override
	public ParcelableBox createFromParcel(Parcel source) {
		return new ParcelableBox(source);
	}

	@Override
	public ParcelableBox[] newArray(int size) {
		return new ParcelableBox[size];
	}

}
