package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Size2 values from a Parcel through the Size2 parcel constructor.
 */
final class Size2Creator implements Parcelable.Creator {

	/** 
	 * Creates an array of a parcelable object.  
	 * @param size the requested size
	 */
	@Override
	public Size2[] newArray(int size)
	{
		// Returns an array of nulls of the given length.
		return new Size2[size];
	}
	
	/** 
	 * Creates a parcelable object from a parcel.  
	 * @param parcel a parcel container
	 */
	@Override
	public Size2 createFromParcel(Parcel parcel)
	{
		return new Size2(parcel);
	}
	
}
