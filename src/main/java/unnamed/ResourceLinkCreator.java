/*
 * Parcelable creator that rebuilds a ResourceLink from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ResourceLinkCreator implements Parcelable.Creator
{
    @Override
    public ResourceLink[] newArray(final int n) {
        return new ResourceLink[n];
    }

    @Override
    public ResourceLink createFromParcel(final Parcel parcel) {
        return new ResourceLink(parcel);
    }
}
