/*
 * A ParcelableId that also carries a payload size and sets type to 1. writeToParcel writes the
 * superclass fields and then the size, and the Parcel constructor reads them back in that order,
 * so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class SizedParcelable extends ParcelableId {

    private final int payloadSize;

    public SizedParcelable(int primaryId, int payloadSize, int secondaryId) {
        super(primaryId, secondaryId);
        this.payloadSize = payloadSize;
        this.type = 1;
    }

    public int getPayloadSize() {
        return this.payloadSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payloadSize);
    }

    public SizedParcelable(Parcel in) {
        super(in);
        this.payloadSize = in.readInt();
    }

    public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator();

}
