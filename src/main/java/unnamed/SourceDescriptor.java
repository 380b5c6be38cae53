/*
 * A Parcelable record of a source's id, size metadata, index, flags and optional Uri.
 * writeToParcel and readFromParcel must keep the same order: id, a presence byte followed by the
 * Uri string, the Size2 data, index, then flags. The mime type and the cached data source are not
 * parcelled.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class SourceDescriptor implements Parcelable {

    public static final Creator CREATOR = new SourceDescriptorCreator();

    private String mimeType;
    private Uri uri;
    /**
     * Stays -1 unless read from a parcel.
     */
    private int flags = -1;
    private Size2 meta;
    private int index;
    private String sourceId;
    private ParcelableData dataSource;

    SourceDescriptor(Parcel in) {
        readFromParcel(in);
    }

    public SourceDescriptor(String id, Size2 meta, int index) {
        sourceId = id;
        this.meta = meta;
        this.index = index;
    }

    void setSource(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public int describeContents() {
        return 0;
    }

    public Size2 getMeta() {
        return meta;
    }

    public ParcelableData getDataSource() {
        // Built once from the current Uri and metadata and then cached, so a later setSource does
        // not change a data source that already exists.
        if (dataSource == null) {
            dataSource = new ParcelableData(uri, meta);
        }
        return dataSource;
    }

    public boolean matchesUri(String name) {
        return (uri != null && name != null) && uri.toString().equals(name);
    }

    public void readFromParcel(Parcel in) {
        sourceId = in.readString();
        if (in.readByte() == 1) {
            uri = Uri.parse(in.readString());
        }
        meta = (Size2) Size2.CREATOR.createFromParcel(in);
        index = in.readInt();
        flags = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceId);
        if (uri != null) {
            dest.writeByte((byte) 1);
            dest.writeString(uri.toString());
        } else {
            dest.writeByte((byte) 0);
        }
        meta.writeToParcel(dest, flags);
        dest.writeInt(index);
        dest.writeInt(this.flags);
    }

}
