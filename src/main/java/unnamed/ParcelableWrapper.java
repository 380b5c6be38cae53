package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A simple Parcelable wrapper for the PrintItem object
 */
public class ParcelableWrapper implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelableWrapperCreator();
    private SerializableSettings payload;

    public ParcelableWrapper()
    {

    }

    public ParcelableWrapper(Parcel in)
    {
        // Must read exactly what writeToParcel wrote: one serializable value.
        payload = (SerializableSettings) in.readSerializable();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public PrintItem getContent()
    {
    	// Returns null when nothing was set or the wrapped payload is empty; the print settings are
    	// read as a PrintItem through PrintItemAdapter.
    	return (payload != null && payload.object != null) ? new PrintItemAdapter((JobCallback) payload.object) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeSerializable(payload);
    }
}
