/*
 * Android Parcelable.Creator for MenuItem3 that rebuilds an item from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {

	@Override
	public MenuItem3 createFromParcel(Parcel parcel) {
		MenuItem3 result = new MenuItem3(parcel);
		return result;
	}

	@Override
	public MenuItem3[] newArray(int i) {
		// The array has length i, and every slot is null.
		MenuItem3[] result = new MenuItem3[i];
		return result;
	}
}
