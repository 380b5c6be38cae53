/*
 * Parcelable width and height pair. Writing and reading both use the order width then height, and
 * the two must stay matched.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Dimensions3 implements Parcelable {

    public static final Creator CREATOR = new DimensionsCreator();

    public int height;
    public int width;

    public Dimensions3() {
    }    Dimensions3(Parcel in) {
        readFromParcel(in);
    }

    public Dimensions3(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Width times 31 is XORed with height; for width 2 and height 3 this gives 62 ^ 3 = 61.
        return (width * 31) ^ height;
    }

    public void readFromParcel(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
