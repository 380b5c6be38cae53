/*
 * A list-row parcelable that adds a hint string resource to IndexedParcelable and sets its type to
 * 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterListItem extends IndexedParcelable {

    public static final Parcelable.Creator CREATOR = new PrinterListItemCreator();

    private final int hintResId;

    public PrinterListItem(int layoutResId, int titleResId, int hintResId, int id) {
        super(layoutResId, titleResId, id);
        this.hintResId = hintResId;
        type = 2;
    }

    /**
     * Reads the hint after the base constructor reads its fields, matching writeToParcel, which
     * writes the hint after the base fields; the two orders must stay in step.
     */
    public PrinterListItem(Parcel in) {
        super(in);
        hintResId = in.readInt();
    }

    public final int getHintResId() {
        return hintResId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(hintResId);
    }
}
