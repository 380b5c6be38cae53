/*
 * A ParcelableId that also carries a fixed index and sets the inherited type to 1. writeToParcel
 * writes the base fields first and the index last.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexedParcelable extends ParcelableId {

	private final int index;

	public IndexedParcelable(int namespace, int index, int id) {
		super(namespace, id);
		this.index = index;
		type = 1;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * This must read in the same order writeToParcel writes: base fields through super, then the
	 * index int. Changing either side alone shifts every later value.
	 */
	public IndexedParcelable(Parcel source) {
		super(source);
		index = source.readInt();
	}

	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(index);
	}
	
	public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator();
}
