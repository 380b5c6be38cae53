/*
 * One image of the preview or gallery: the Uri of its picture file together with its page size,
 * and the rotation that the viewer shows it with. It travels in a Parcel (ImeCreator).
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ParcelableData implements Parcelable {

    public static final Creator CREATOR = new ImeCreator();

    private final Uri uri;
    private final Size2 size;
    private int rotation;

    public ParcelableData(Uri uri, Size2 size) {
        this.uri = uri;
        this.size = size;
    }

    ParcelableData(Parcel in) {
        String text = in.readString();
        uri = text != null ? Uri.parse(text) : null;
        size = new Size2(in);
        rotation = in.readInt();
    }

    public Uri getUri() {
        return uri;
    }

    public Size2 getSize() {
        return size;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Opens the picture file; null when it is missing or the Uri is not a file.
     */
    public InputStream getInputStream() {
        if (uri == null || uri.getPath() == null
                || (uri.getScheme() != null && !"file".equals(uri.getScheme()))) {
            return null;
        }
        try {
            return new FileInputStream(uri.getPath());
        } catch (IOException e) {
            Logger2.logException(e);
            return null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri != null ? uri.toString() : null);
        (size != null ? size : new Size2()).writeToParcel(dest, flags);
        dest.writeInt(rotation);
    }
}
