/*
 * Carries a SerializableSettings payload through an Android Parcel by Java serialization; the
 * Parcel constructor reads back what writeToParcel wrote.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBox implements Parcelable {
    public static final Parcelable.Creator CREATOR = new HubCreator();
    private SerializableSettings payload;
    
    public ParcelableBox() {
    }
    
    public  ParcelableBox(Parcel in) {
        this.payload = (SerializableSettings) in.readSerializable();
    }
    
    public JobCallback getObject() {
        // Returns null when either the payload or its object is unset; otherwise casts the object
        // to JobCallback, throwing ClassCastException for any other type.
        return this.payload == null ? null : this.payload.object == null ? null : (JobCallback) this.payload.object;
    }
    
    @Override
    public int describeContents()
    {
      return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeSerializable(this.payload);
    }
}
