/*
 * Android Parcelable creator that rebuilds a SourceDescriptor from a Parcel and allocates typed
 * SourceDescriptor arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class SourceDescriptorCreator implements Parcelable.Creator
{
    @Override
    public SourceDescriptor[] newArray(final int n) {
        return new SourceDescriptor[n];
    }
    
    @Override
    public SourceDescriptor createFromParcel(final Parcel parcel) {
        return new SourceDescriptor(parcel);
    }
}
