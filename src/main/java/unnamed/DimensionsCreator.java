/*
 * Parcelable creator that rebuilds a Dimensions3 from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class DimensionsCreator implements Parcelable.Creator<Dimensions3> {
    @Override
    public Dimensions3 createFromParcel(Parcel in) {
        return new Dimensions3(in);
    }

    @Override
    public Dimensions3[] newArray(int size) {
        return new Dimensions3[size];
    }
}
