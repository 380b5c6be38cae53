package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds PrinterListItem through its Parcel constructor.
 */
final class PrinterListItemCreator
implements Parcelable.Creator {

	@Override
    public PrinterListItem[] newArray(int size) {
        return new PrinterListItem[size];
    }

	@Override
    public PrinterListItem createFromParcel(Parcel source) {
    	return new PrinterListItem(source);
    }

}
