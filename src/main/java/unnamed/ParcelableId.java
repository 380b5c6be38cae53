/*
 * Carries three ints (type, kind and id) across an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR is the hook Android uses to rebuild
 * instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableId implements Parcelable
{

    public static final Parcelable.Creator CREATOR = new ParcelableIdCreator();
    protected int type;
    private final int kind;
    private final int id;

    ParcelableId(int i, int j)
    {
        // Instances built from two ints always start with type 1. Only a Parcel can carry a
        // different type.
        type = 1;
        kind = i;
        id = j;
    }

    public ParcelableId(Parcel parcel)
    {
        type = 1;
        // The default 1 set on the previous line is replaced at once by the value read from the
        // parcel.
        type = parcel.readInt();
        kind = parcel.readInt();
        id = parcel.readInt();
    }

    public final int getKind()
    {
        return kind;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public final int getID()
    {
        return id;
    }

    public final int getType()
    {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Writes type, kind, then id. Changing this order breaks the Parcel constructor, which
        // reads the values back in the same sequence.
        parcel.writeInt(type);
        parcel.writeInt(kind);
        parcel.writeInt(id);
    }

}
