/*
 * Android Parcelable.Creator for ParcelableId that rebuilds an item from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {

	@Override
	public ParcelableId createFromParcel(Parcel parcel) {
		return new ParcelableId(parcel);
	}

	@Override
	public ParcelableId[] newArray(int i) {
		// The array has length i, and every slot is null.
		return new ParcelableId[i];
	}
}
